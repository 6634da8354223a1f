/*
 * Wraps Java reflection calls so that each checked reflection exception becomes an unchecked
 * KDException. Each ErrorCode's code names the failed operation, and its message holds the target
 * name and the cause's message. The lookups return the Class, Constructor or Method that
 * newInstance and invoke then use. When the called code itself fails, the wrapped cause is the
 * exception the target threw, not the reflection wrapper.
 */
package kd.bos.mc.common.reflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDException;

/**
 * 反射工具类
 *
 */
public class ReflectHelper {

	/**
	 * 根据 Classloader 加载类.
	 * 
	 * @param classLoader
	 *            类加载器.
	 * @param classname
	 *            类名.
	 * @return 加载的类
	 */
	public static Class<?> loadClass(ClassLoader classLoader, String classname) {
		try {
			// Loading goes through the given loader, so the same name can give different Class
			// objects under different loaders.
			return classLoader.loadClass(classname);
		} catch (ClassNotFoundException e) {
			throw new KDException(e, new ErrorCode("loadClassError", "load class " + classname + " error, " + e.getMessage()));
		}
	}

	/**
	 * 获得类的构造函数.
	 * 
	 * @param clazz
	 *            类.
	 * @param parameterTypes
	 *            参数类型.
	 */
	public static Constructor<?> getConstructor(Class<?> clazz, Class<?>... parameterTypes) {
		try {
			// Only public constructors are found. The parameter types must match the declared ones
			// exactly, and an empty list selects the no-argument constructor.
			return clazz.getConstructor(parameterTypes);
		} catch (NoSuchMethodException | SecurityException e) {
			throw new KDException(e, new ErrorCode("getConstructorError", "get constructor " + clazz.getName() + " error, " + e.getMessage()));
		} 
	}

	/**
	 * 构造类的新实例.
	 * 
	 * @param constructor
	 *            构造函数.
	 * @param initargs
	 *            构造参数.
	 */
	public static <T> T newInstance(Constructor<T> constructor, Object... initargs) {
		try {
			// Arguments map to the constructor's parameters by position; a count or type mismatch
			// is reported as newInstanceError.
			return constructor.newInstance(initargs);
		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException e) {
			throw new KDException(e, new ErrorCode("newInstanceError", "new instance " + constructor.getName() + " error, " + e.getMessage()));
		} catch (InvocationTargetException e) {
			// Unwraps the target exception so callers see the constructor's own failure as the
			// cause; the error code here is the literal text InvocationTargetException.
			throw new KDException(e.getTargetException(), new ErrorCode("InvocationTargetException", "newInstance " + constructor.getName() + " error,"
					+ e.getTargetException().getMessage()));
		} 
	}

	/**
	 * 获得对象的方法
	 * 
	 * @param obj
	 *            对象.
	 * @param methodName
	 *            方法名.
	 * @param parameterTypes
	 *            参数类型.
	 */
	public static Method getMethod(Object obj, String methodName, Class<?>... parameterTypes) {
		try {
			// Searches the runtime class of obj and finds public methods, inherited ones included;
			// a null obj throws NullPointerException, which is not wrapped.
			return obj.getClass().getMethod(methodName, parameterTypes);
		} catch (NoSuchMethodException e) {
			throw new KDException(e, new ErrorCode("getMethodError", "get method " + methodName + " error, " + e.getMessage()));
		} 
	}

	/**
	 * 获得类的非继承方法
	 * 
	 * @param clazz
	 *            类.
	 * @param methodName
	 *            方法名.
	 * @param parameterTypes
	 *            参数类型.
	 */
	public static Method getDeclaredMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
		try {
			// Finds methods of any access declared directly on clazz, but not inherited ones. A
			// private method found here still needs setAccessible before invoke can run it.
			return clazz.getDeclaredMethod(methodName, parameterTypes);
		} catch (NoSuchMethodException e) {
			throw new KDException(e, new ErrorCode("getMethodError", "get declared method " + methodName + " error, " + e.getMessage()));
		} 
	}

	/**
	 * 执行方法
	 * 
	 * @param obj
	 *            对象or静态类
	 * @param method
	 *            方法
	 * @param args
	 *            方法的参数
	 * @return 方法的返回值
	 */
	public static Object invoke(Object obj, Method method, Object... args) {
		try {
			// For a static method obj may be null. An IllegalArgumentException from a bad argument
			// list is not caught and reaches the caller unwrapped.
			return method.invoke(obj, args);
		} catch (IllegalAccessException e) {
			throw new KDException(e, new ErrorCode("invokeMethodError", "invoke method " + method.getName() + " error," + e.getMessage()));
		} catch (InvocationTargetException e) {
			throw new KDException(e.getTargetException(), new ErrorCode("invokeMethodError", "invoke method " + method.getName() + " error,"
					+ e.getTargetException().getMessage()));
		}
	}
}
