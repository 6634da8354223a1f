/*
 * Stand-in for the host platform's MainEntityType (stubs/), only so that ExcelExporter compiles.
 */
package kd.bos.entity;

public class MainEntityType {

    private String appId;
    private String name;

    public String getAppId() {
        return appId;
    }

    public String getName() {
        return name;
    }
}
