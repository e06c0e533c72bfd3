/*
 * Stand-in for the bank SDK's string helper: hands on to commons-lang3.
 */
package kd.sdk.ebg.trd.util;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return org.apache.commons.lang3.StringUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return org.apache.commons.lang3.StringUtils.isNotEmpty(text);
    }
}
