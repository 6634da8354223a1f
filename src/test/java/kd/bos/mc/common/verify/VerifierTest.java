/*
 * Checks that each Verifier method throws a VerifyException carrying the caller's message when its
 * condition is met, and returns without effect otherwise.
 */
package kd.bos.mc.common.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Collections;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class VerifierTest {

    /**
     * Expects a VerifyException whose message is exactly the text passed to the check.
     */
    private static void fails(ThrowingRunnable check) {
        assertEquals("bad argument", assertThrows(VerifyException.class, check).getMessage());
    }

    @Test
    public void nullAndEmptyChecksThrowOnTheFirstBadArgument() {
        // isNull and isEmpty take the message followed by any number of values, and one bad value
        // is enough to throw.
        fails(() -> Verifier.isNull("bad argument", "a", null));
        Verifier.isNull("bad argument", "a", 1);
        fails(() -> Verifier.isEmpty("bad argument", "a", ""));
        Verifier.isEmpty("bad argument", "a", "b");
        // isEmpty also takes a collection, and throws when it is empty.
        fails(() -> Verifier.isEmpty("bad argument", Collections.emptyList()));
        Verifier.isEmpty("bad argument", Collections.singletonList("a"));
    }

    @Test
    public void isAllEmptyThrowsOnlyWhenEveryStringIsEmpty() {
        // Throws only when every string is empty or null, which also holds when no strings are
        // given. One non-empty string is enough to pass.
        fails(() -> Verifier.isAllEmpty("bad argument", "", null));
        fails(() -> Verifier.isAllEmpty("bad argument"));
        Verifier.isAllEmpty("bad argument", "", "a");
    }

    @Test
    public void isTrueThrowsOnTrueAndIsFalseOnFalse() {
        // The method names name the condition that throws: isTrue throws on true and isFalse
        // throws on false.
        fails(() -> Verifier.isTrue("bad argument", true));
        Verifier.isTrue("bad argument", false);
        fails(() -> Verifier.isFalse("bad argument", false));
        Verifier.isFalse("bad argument", true);
    }
}
