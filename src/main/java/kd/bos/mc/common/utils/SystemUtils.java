/*
 * Package-private static wrappers over System.getProperty, System.setProperty and System.getenv,
 * used by SystemParam. They add typed boolean and int reads that return the caller's default for
 * empty values.
 */
package kd.bos.mc.common.utils;

import kd.bos.util.StringUtils;

public class SystemUtils {

    static String getProperty(String key) {
        return System.getProperty(key);
    }

    static String getProperty(String key, String defaultValue) {
        return System.getProperty(key, defaultValue);
    }

    static boolean getBoolean(String key, boolean defaultValue) {
        String value = getProperty(key);
        if (StringUtils.isEmpty(value)) {
            return defaultValue;
        }
        return Boolean.parseBoolean(value);
    }

    static int getInt(String key, int def) {
        String value = getProperty(key);
        // Empty or non-numeric text yields def instead of a NumberFormatException from
        // Integer.parseInt.
        if (StringUtils.isEmpty(value) || !StringUtils.isNumeric(value)) {
            return def;
        }
        return Integer.parseInt(value);
    }

    static void setProperty(String key, String value) {
        System.setProperty(key, value);
    }

    static String getEnv(String key) {
        return System.getenv(key);
    }
}
