/*
 * Checks ReflectHelper's wrappers for loading classes, finding constructors and methods, creating
 * instances and invoking methods, with the nested Greeter as target. The passing case chains the
 * calls: the loaded class gives a constructor, the constructor builds an instance, and a method
 * found on the instance is invoked. The failure cases expect each reflective error to come out as
 * a KDException whose cause is the underlying exception, including an exception thrown inside the
 * target.
 */
package kd.bos.mc.common.reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import kd.bos.exception.KDException;

import org.junit.Test;

public class ReflectHelperTest {

    /**
     * Greeter is public and static, so it can be loaded by name and built reflectively without an
     * outer instance.
     */
    public static class Greeter {
        private final String greeting;

        public Greeter(String greeting) {
            // Throwing on null gives the tests a way to make a constructor fail through
            // newInstance.
            if (greeting == null) {
                throw new IllegalArgumentException("no greeting");
            }
            this.greeting = greeting;
        }

        public String greet(String name) {
            return greeting + ", " + name;
        }

        public void fail() {
            throw new UnsupportedOperationException("failed inside");
        }
    }

    @Test
    public void loadsConstructsAndInvokes() {
        // getName returns the binary name of the nested class, joined with '$', which is the form
        // a class loader accepts.
        Class<?> clazz = ReflectHelper.loadClass(getClass().getClassLoader(), Greeter.class.getName());
        Constructor<?> constructor = ReflectHelper.getConstructor(clazz, String.class);
        Object greeter = ReflectHelper.newInstance(constructor, "Hello");
        // getMethod takes an instance, while getDeclaredMethod below takes the class. Here both
        // find the same public greet.
        Method greet = ReflectHelper.getMethod(greeter, "greet", String.class);
        assertEquals("Hello, mc", ReflectHelper.invoke(greeter, greet, "mc"));
        Method declared = ReflectHelper.getDeclaredMethod(clazz, "greet", String.class);
        assertEquals("Hello, you", ReflectHelper.invoke(greeter, declared, "you"));
    }

    @Test
    public void missingClassConstructorOrMethodComesOutAsKDException() {
        ClassLoader loader = getClass().getClassLoader();
        // Each error keeps its cause, so a caller can still tell which reflective step failed.
        KDException e = assertThrows(KDException.class, () -> ReflectHelper.loadClass(loader, "no.such.Type"));
        assertTrue(e.getCause() instanceof ClassNotFoundException);
        e = assertThrows(KDException.class, () -> ReflectHelper.getConstructor(Greeter.class, Integer.class));
        assertTrue(e.getCause() instanceof NoSuchMethodException);
        e = assertThrows(KDException.class, () -> ReflectHelper.getMethod(new Greeter("Hi"), "wave"));
        assertTrue(e.getCause() instanceof NoSuchMethodException);
        // A missing method also carries the error code "getMethodError".
        assertEquals("getMethodError", e.getErrorCode().getCode());
    }

    @Test
    public void anExceptionInsideTheTargetBecomesTheCause() throws Exception {
        Greeter greeter = new Greeter("Hi");
        // fail throws inside the target. The KDException must have that exception as its cause,
        // not the reflection wrapper, and its message must end with the target's own message.
        KDException e = assertThrows(KDException.class,
                () -> ReflectHelper.invoke(greeter, Greeter.class.getMethod("fail")));
        assertTrue(e.getCause() instanceof UnsupportedOperationException);
        assertTrue(e.getMessage().endsWith("failed inside"));
        Constructor<Greeter> constructor = Greeter.class.getConstructor(String.class);
        // The cast makes null a single argument rather than a null varargs array, so the
        // constructor actually runs and throws. assertSame then checks the cause's exact class.
        e = assertThrows(KDException.class, () -> ReflectHelper.newInstance(constructor, (Object) null));
        assertSame(IllegalArgumentException.class, e.getCause().getClass());
    }
}
