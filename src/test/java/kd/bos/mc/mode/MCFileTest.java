/*
 * Checks how MCFile splits a path into a folder path and a name, when it treats the path as a
 * folder, and which File it builds.
 */
package kd.bos.mc.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class MCFileTest {

    @Test
    public void splitsAFilePathIntoPathAndName() {
        // The path part has no trailing separator, and a name with an extension makes a file
        // rather than a folder.
        MCFile file = new MCFile("a/b/c.txt");
        assertEquals("a/b", file.getPath());
        assertEquals("c.txt", file.getName());
        assertFalse(file.isDir());
        assertEquals(new File("a/b/c.txt"), file.getFile());
    }

    @Test
    public void aTrailingSeparatorOrTheFolderFlagGivesAFolder() {
        // A trailing separator makes the path a folder. getFile's parent being /opt/app shows that
        // the File still ends at bin.
        MCFile trailing = new MCFile("/opt/app/bin/");
        assertTrue(trailing.isDir());
        assertEquals("/opt/app", trailing.getFile().getParent());
        // With the two-argument constructor and false, the test still expects a folder, with an
        // empty name and the whole path kept as the path.
        MCFile folder = new MCFile("/opt/app/bin", false);
        assertTrue(folder.isDir());
        assertEquals("", folder.getName());
        assertEquals("/opt/app/bin", folder.getPath());
    }

    @Test
    public void aPathWrittenWithBackslashesSplitsToo() {
        // Backslashes are turned into the system separator before splitting, so the path part uses
        // File.separator, and getFile equals the File built from the slash form.
        MCFile file = new MCFile("a\\b\\c.txt");
        assertEquals("a" + File.separator + "b", file.getPath());
        assertEquals("c.txt", file.getName());
        assertEquals(new File("a/b/c.txt"), file.getFile());
    }
}
