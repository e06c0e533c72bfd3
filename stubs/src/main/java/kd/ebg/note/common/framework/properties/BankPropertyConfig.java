/*
 * Stand-in for the platform's property configuration of a bank channel.
 */
package kd.ebg.note.common.framework.properties;

import java.util.List;

public abstract class BankPropertyConfig {

    public abstract String getBankVersionID();

    public abstract List<PropertyConfigItem> getAllPropertyConfigItems();
}
