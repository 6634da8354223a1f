/*
 * Checks that PatchType turns a type constant into its code and its name text, and that it refuses
 * a type outside the accepted range.
 */
package kd.bos.mc.common.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import kd.bos.exception.KDException;

import org.junit.Test;

public class PatchTypeTest {

    @Test
    public void typeConstantsMapToTheirCodesAndNames() {
        PatchType whole = new PatchType(PatchType.WHOLE);
        assertEquals(1, whole.getCode());
        assertEquals("全量补丁", whole.getName());
        assertEquals(8, new PatchType(PatchType.PTCM).getCode());
    }

    @Test
    public void aTypeOutsideZeroToEightThrowsErrorCode619() {
        // Type 9 lies just past the range 0 to 8 named in the test method. The KDException thrown
        // must carry error code "619".
        KDException e = assertThrows(KDException.class, () -> new PatchType(9));
        assertEquals("619", e.getErrorCode().getCode());
    }
}
