/*
 * Checks two static enum lookups, each with its fallback value for input it doesn't match.
 */
package kd.bos.mc.common.enums;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LookupTest {

    @Test
    public void getServerByNameFallsBackToLinux() {
        assertEquals(Server.WINDOWS, Server.getServer("WINDOWS"));
        // The name match is case-sensitive: "windows" fails to match, and so does null, and both
        // give LINUX.
        assertEquals(Server.LINUX, Server.getServer("windows"));
        assertEquals(Server.LINUX, Server.getServer(null));
    }

    @Test
    public void getStatusByCodeFallsBackToTheErrorText() {
        assertEquals("警告", ValidateStatus.getStatus("E"));
        // "Z" matches no code, so ERROR's own text comes back.
        assertEquals(ValidateStatus.ERROR.getStatus(), ValidateStatus.getStatus("Z"));
    }
}
