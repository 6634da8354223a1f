/*
 * Stand-in for the host platform's kd.bos.util.StringUtils (stubs/): isEmpty, isNotEmpty and
 * isNumeric as commons-lang3 has them, and getEmpty for the empty string.
 */
package kd.bos.util;

public class StringUtils extends org.apache.commons.lang3.StringUtils {

    public static String getEmpty() {
        return EMPTY;
    }
}
