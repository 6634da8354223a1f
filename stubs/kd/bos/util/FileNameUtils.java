/*
 * Stand-in for the host platform's FileNameUtils (stubs/), only so that ExcelExporter compiles:
 * nothing in this library calls it at run time.
 */
package kd.bos.util;

public class FileNameUtils {

    public static String getExportFileName(String tenantId, String accountId, String appId, String tag, String filename) {
        return String.join("/", tenantId, accountId, appId, tag, filename);
    }
}
