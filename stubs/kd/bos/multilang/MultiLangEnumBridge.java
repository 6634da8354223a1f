/*
 * Stand-in for the host platform's MultiLangEnumBridge (stubs/): holds an enum constant's text and
 * looks it up through ResManager on each call.
 */
package kd.bos.multilang;

import kd.bos.dataentity.resource.ResManager;

public class MultiLangEnumBridge {

    private final String description;
    private final String resourceID;
    private final String systemType;

    public MultiLangEnumBridge(String description, String resourceID, String systemType) {
        this.description = description;
        this.resourceID = resourceID;
        this.systemType = systemType;
    }

    public String loadKDString() {
        return ResManager.loadKDString(description, resourceID, systemType);
    }
}
