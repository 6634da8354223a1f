/*
 * Checks how SystemParam reads JVM system properties: defaults for absent keys, boolean and int
 * parsing, which of two keys wins for the domain context URL, and copying one property into
 * another. Every property a test touches goes through set, which records its first value. restore
 * puts each one back after every test, so no test leaks settings into another test or test class.
 */
package kd.bos.mc.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class SystemParamTest {

    private final Map<String, String> saved = new HashMap<>();

    private void set(String key, String value) {
        if (!saved.containsKey(key)) {
            // Only the first value is saved, so setting a key twice in one test still restores
            // what it held before the test. The saved value is null when the key was absent.
            saved.put(key, System.getProperty(key));
        }
        // System.setProperty refuses a null value, so an absent property is restored by clearing
        // it.
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    @After
    public void restore() {
        // Calling set for a key that is already saved never writes to the map, so looping over its
        // entries here doesn't modify the map during iteration.
        for (Map.Entry<String, String> entry : saved.entrySet()) {
            set(entry.getKey(), entry.getValue());
        }
    }

    @Test
    public void defaultsWhenPropertiesAreAbsent() {
        set("improvement", null);
        set("bgdeploy_enable", null);
        set("mc.getLicense.timeout", null);
        set("configUrl.type", null);
        // With no properties set, improvement defaults to true and background deployment defaults
        // to false.
        assertTrue(SystemParam.isImprovement());
        assertFalse(SystemParam.isBgDeployEnable());
        assertEquals(10000, SystemParam.getMcGetLicenseTimeout());
        assertEquals("zookeeper", SystemParam.getConfigUrlType());
    }

    @Test
    public void aBooleanIsTrueOnlyForTrue() {
        set("improvement", "yes");
        // Only the text "true" counts as true, in upper case as well as lower case: "yes" gives
        // false and "TRUE" gives true.
        assertFalse(SystemParam.isImprovement());
        set("improvement", "TRUE");
        assertTrue(SystemParam.isImprovement());
    }

    @Test
    public void aNonNumericIntFallsBackToItsDefault() {
        set("mc.getLicense.timeout", "abc");
        // A value that isn't a number falls back to 10000 instead of throwing.
        assertEquals(10000, SystemParam.getMcGetLicenseTimeout());
        set("mc.getLicense.timeout", "20");
        assertEquals(20, SystemParam.getMcGetLicenseTimeout());
    }

    @Test
    public void domainContextUrlPrefersTheDefaultKey() {
        set("domain_contextUrl", "http://first");
        set("domain.contextUrl", "http://second");
        assertEquals("http://first", SystemParam.getDomainContextUrl());
        set("domain_contextUrl", "");
        // An empty value under the underscore key counts as absent, so the value under the dotted
        // key is used.
        assertEquals("http://second", SystemParam.getDomainContextUrl());
    }

    @Test
    public void setRedisDefaultTimeoutCopiesTheSessionTimeout() {
        set("session.timeout", "600");
        set("redis.defaulttimeout", "1");
        // Overwrites redis.defaulttimeout with the text of session.timeout.
        SystemParam.setRedisDefaultTimeout();
        assertEquals("600", System.getProperty("redis.defaulttimeout"));
    }
}
