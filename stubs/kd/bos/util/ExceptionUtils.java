/*
 * Stand-in for the host platform's ExceptionUtils (stubs/): the stack trace as text.
 */
package kd.bos.util;

public class ExceptionUtils {

    public static String getExceptionStackTraceMessage(Throwable e) {
        return org.apache.commons.lang3.exception.ExceptionUtils.getStackTrace(e);
    }
}
