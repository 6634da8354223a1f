/*
 * Checks that LoggerBuilder.getLogger returns the same logger for repeated calls with one class.
 * It also checks that an info line reaches mc.log in the folder named by the logPath system
 * property, with the class name followed by " Line:" and the message. The random marker stops a
 * line left by an earlier run from passing the test.
 */
package kd.bos.mc.common.log;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Test;
import org.slf4j.Logger;

public class LoggerBuilderTest {

    @Test
    public void aLoggedLineEndsUpInMcLogUnderLogPath() throws Exception {
        Logger logger = LoggerBuilder.getLogger(LoggerBuilderTest.class);
        assertSame(logger, LoggerBuilder.getLogger(LoggerBuilderTest.class));
        String marker = "marker-" + UUID.randomUUID();
        logger.info(marker);
        // The file is read right after logging, so the line has to be written to disk by the time
        // logger.info returns.
        File log = new File(System.getProperty("logPath"), "mc.log");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains(LoggerBuilderTest.class.getName() + " Line:"));
        assertTrue(text.contains(marker));
    }
}
