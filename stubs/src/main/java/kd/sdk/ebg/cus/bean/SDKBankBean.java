/*
 * Stand-in for the bank SDK's connection settings of a bank version.
 */
package kd.sdk.ebg.cus.bean;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class SDKBankBean {
    private Protocol protocol;
    private CharSet charSet;
    private int timeout_minute;

    public enum Protocol {
        HTTP, TCP;

        public String getName() {
            return name();
        }
    }

    @Getter
    @AllArgsConstructor
    public enum CharSet {
        UTF_8("UTF-8"), GB18030("GB18030");

        private final String name;
    }
}
