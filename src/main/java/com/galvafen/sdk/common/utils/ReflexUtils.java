/*
 * Creates objects and calls public methods by name through reflection; every reflective exception
 * is passed on to the caller.
 */
package com.galvafen.sdk.common.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

/**
 * 反射调用
 */
public class ReflexUtils {

    /**
     * 用无参构造函数创建实例
     */
    public static Object newInstance(String className) throws Exception {
        // Requires an accessible no-argument constructor.
        return Class.forName(className).newInstance();
    }

    /**
     * 调用 target 的公有方法 name，按参数个数和类型匹配；基本类型参数以包装类型传入
     */
    public static Object invokeMethod(Object target, String name, Object... args) throws Exception {
        // getMethods includes inherited public methods. The first method whose name and arguments
        // fit is called, so when two overloads both fit, which one runs is not defined.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + name);
    }

    /**
     * 按给定的参数类型查找公有方法并调用
     */
    public static Object invokeMethod(Object target, String name, Class<?>[] types, Object[] args) throws Exception {
        return target.getClass().getMethod(name, types).invoke(target, args);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // A null argument fits any non-primitive parameter. Otherwise the argument must be an
            // instance of the parameter type, boxed for primitives, with no widening, so a Long
            // does not fit an int.
            if (args[i] == null ? types[i].isPrimitive() : !boxed(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * 基本类型对应的包装类型（由一个元素的数组取出的默认值得到），其他类型不变
     */
    private static Class<?> boxed(Class<?> type) {
        // For int, Array.newInstance gives an int[1] whose element is read back as an Integer, so
        // Integer.class is returned.
        return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0).getClass() : type;
    }
}
