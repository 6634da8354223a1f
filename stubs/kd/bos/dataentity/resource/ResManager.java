/*
 * Stand-in for the host platform's ResManager (stubs/): no resource files are loaded here, so
 * every text comes back in the default language that the caller passes.
 */
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String description, String resourceID, String systemType, Object... args) {
        return description;
    }
}
