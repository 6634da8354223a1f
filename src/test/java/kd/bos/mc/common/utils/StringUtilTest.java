/*
 * Checks StringUtil: the byte-length substring and size check, blank removal, line splitting, the
 * JSON and XML format checks, and getValue's fallback for blank input. The expected results follow
 * UTF-8 byte counts, where 'a' and 'b' take 1 byte each and '中' takes 3.
 */
package kd.bos.mc.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void substringCountsBytesAndTakesACharacterWholeOrNotAtAll() {
        // A limit of 3 bytes cannot hold 'a' plus the 3 bytes of '中', so the character is dropped
        // whole rather than cut. A limit of 4 bytes holds both.
        assertEquals("a", StringUtil.substring("a中b", 3));
        assertEquals("a中", StringUtil.substring("a中b", 4));
        // Read as a start byte of 1 and a length of 3, the window covers exactly the bytes of '中'.
        // A start of 5 is past the 5 bytes of the string and gives an empty string.
        assertEquals("中", StringUtil.substring("a中b", 1, 3, StandardCharsets.UTF_8));
        assertEquals("", StringUtil.substring("a中b", 5, 3, StandardCharsets.UTF_8));
    }

    @Test
    public void checkStrSizeIsStrictOnTheEncodedLength() {
        assertTrue(StringUtil.checkStrSize("abc", 4));
        // The check is strict: 3 bytes against a limit of 3 fails, and so does '中', which is 3
        // bytes long.
        assertFalse(StringUtil.checkStrSize("abc", 3));
        assertFalse(StringUtil.checkStrSize("中", 3));
    }

    @Test
    public void replaceBlankAndSplitString() {
        // Spaces, tabs, carriage returns and newlines are all removed, and null becomes an empty
        // string.
        assertEquals("abc", StringUtil.replaceBlank(" a b\tc\r\n"));
        assertEquals("", StringUtil.replaceBlank(null));
        assertEquals("abc\r\nde\r\nf", StringUtil.splitString("abcdef", 2));
    }

    @Test
    public void isFormatJsonForObjectArrayAndBadText() {
        assertTrue(StringUtil.isFormatJson("{\"a\":1}"));
        assertTrue(StringUtil.isFormatJson("[1,2]"));
        // Text that fails to parse gives false instead of throwing.
        assertFalse(StringUtil.isFormatJson("{a:"));
    }

    @Test
    public void isFormatXmlForGoodAndBadXml() {
        assertTrue(StringUtil.isFormatXml("<a><b/></a>"));
        assertFalse(StringUtil.isFormatXml("<a><b></a>"));
    }

    @Test
    public void getValueFallsBackToTheSubstituteThenToEmpty() {
        assertEquals("x", StringUtil.getValue("x", "y"));
        // A value of only whitespace counts as blank and is replaced by the substitute.
        assertEquals("y", StringUtil.getValue(" ", "y"));
        assertEquals("", StringUtil.getValue(null, ""));
    }
}
