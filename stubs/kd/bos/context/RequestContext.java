/*
 * Stand-in for the host platform's RequestContext (stubs/), only so that ExcelExporter compiles:
 * there is no host request here, so tenant and account are empty.
 */
package kd.bos.context;

public class RequestContext {

    public static RequestContext getOrCreate() {
        return new RequestContext();
    }

    public String getTenantId() {
        return "";
    }

    public String getAccountId() {
        return "";
    }
}
