/*
 * Stand-in for the platform's resource manager: there are no resource files here, so every text
 * is given in the default language, the text that the caller passes.
 */
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String key, String project, Object... params) {
        return text;
    }
}
