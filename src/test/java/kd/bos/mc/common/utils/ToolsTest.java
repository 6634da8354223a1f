/*
 * Checks Tools: compareVersion returns 1, 0 or -1 for two versions it can compare and -2
 * otherwise, getPathString makes a path end in a separator, and isWindowsLoaclPath recognises file
 * URLs and share paths.
 */
package kd.bos.mc.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class ToolsTest {

    @Test
    public void compareVersionPadsTheShorterAndComparesSegmentsAsNumbers() {
        // "1.2" is padded to "1.2.0", so the two compare as equal. Segments compare as numbers, so
        // 10 beats 9, although in text order "1.10" would come first.
        assertEquals(0, Tools.compareVersion("1.2", "1.2.0"));
        assertEquals(1, Tools.compareVersion("1.10", "1.9"));
        assertEquals(-1, Tools.compareVersion("1.2", "1.2.1"));
    }

    @Test
    public void compareVersionGivesMinusTwoForInputItCannotCompare() {
        assertEquals(-2, Tools.compareVersion(null, "1.0"));
        // A non-String argument, here the Integer 1, also gives -2, as does a segment such as "a"
        // that isn't a number.
        assertEquals(-2, Tools.compareVersion("1.0", 1));
        assertEquals(-2, Tools.compareVersion("1.a", "1.0"));
    }

    @Test
    public void getPathStringEndsThePathWithTheSeparatorItUses() {
        // A path with backslashes gets a backslash added and one with slashes gets a slash. A path
        // that already ends in a separator is left as it is, and a plain name gets File.separator.
        assertEquals("C:\\data\\", Tools.getPathString("C:\\data"));
        assertEquals("a/b/", Tools.getPathString("a/b"));
        assertEquals("a/b/", Tools.getPathString("a/b/"));
        assertEquals("name" + File.separator, Tools.getPathString("name"));
    }

    @Test
    public void isWindowsLoaclPathForFileUrlsAndSharePaths() {
        assertTrue(Tools.isWindowsLoaclPath("FILE://C:/patches"));
        assertTrue(Tools.isWindowsLoaclPath("\\\\server\\patches"));
        assertFalse(Tools.isWindowsLoaclPath("/opt/patches"));
        assertFalse(Tools.isWindowsLoaclPath(null));
    }
}
