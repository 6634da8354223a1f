/*
 * Checks RetryHelper.apply: it stops at the first attempt that doesn't throw, makes three attempts
 * by default, and rethrows the last attempt's own exception rather than a wrapper.
 */
package kd.bos.mc.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RetryHelperTest {

    /**
     * Each failed attempt adds its exception here, so a test can count the attempts and compare
     * the last exception by identity. JUnit creates a new instance for each test, so the list
     * starts empty every time.
     */
    private final List<Exception> thrown = new ArrayList<>();

    private void alwaysFail() throws Exception {
        Exception e = new IllegalStateException("attempt " + (thrown.size() + 1));
        thrown.add(e);
        throw e;
    }

    @Test
    public void stopsAtTheFirstSuccess() throws Exception {
        int[] attempts = {0};
        RetryHelper.apply(() -> {
            // Attempt 1 throws and attempt 2 succeeds, so only 2 of the allowed 5 attempts run.
            if (++attempts[0] < 2) {
                throw new IllegalStateException("not yet");
            }
        }, 5);
        assertEquals(2, attempts[0]);
    }

    @Test
    public void theLastAttemptsOwnExceptionComesOutAfterThreeAttempts() {
        Exception e = assertThrows(IllegalStateException.class, () -> RetryHelper.apply(this::alwaysFail));
        assertEquals(3, thrown.size());
        assertSame(thrown.get(2), e);
    }

    @Test
    public void aCountOfZeroMakesOneAttempt() {
        // Even with a count of 0, the action runs once.
        assertThrows(IllegalStateException.class, () -> RetryHelper.apply(this::alwaysFail, 0));
        assertEquals(1, thrown.size());
    }
}
