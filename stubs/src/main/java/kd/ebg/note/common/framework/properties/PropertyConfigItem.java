/*
 * Stand-in for one item of the platform's property configuration; the channel offers none.
 */
package kd.ebg.note.common.framework.properties;

public class PropertyConfigItem {
}
