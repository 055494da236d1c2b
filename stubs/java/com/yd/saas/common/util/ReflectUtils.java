// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): its reflection helper: follows a path of field names through an object graph.
package com.yd.saas.common.util;

import java.lang.reflect.Field;

public class ReflectUtils {
    /**
     * Returns the value at the end of the field path, looking in each class and its superclasses;
     * null when the object is null or a field on the path is missing.
     */
    public static Object getFieldRecursionValue(Object object, String... names) {
        Object current = object;
        for (String name : names) {
            if (current == null) {
                return null;
            }
            Field field = findField(current.getClass(), name);
            if (field == null) {
                return null;
            }
            try {
                field.setAccessible(true);
                current = field.get(current);
            } catch (Exception e) {
                return null;
            }
        }
        return current;
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }
}
