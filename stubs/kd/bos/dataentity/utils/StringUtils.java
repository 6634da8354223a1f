/*
 * Stand-in for the host platform's kd.bos.dataentity.utils.StringUtils (stubs/): equals, isBlank
 * and isNotBlank as commons-lang3 has them.
 */
package kd.bos.dataentity.utils;

public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
