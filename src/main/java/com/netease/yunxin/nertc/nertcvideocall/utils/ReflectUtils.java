/*
 * Reads a field by name through reflection, searching the object's class and then its
 * superclasses.
 */
package com.netease.yunxin.nertc.nertcvideocall.utils;

import java.lang.reflect.Field;

public final class ReflectUtils {
  private ReflectUtils() {}

  /** The value of the named field of the instance (its own or inherited), or null when it has none of that type. */
  public static <T> T getFiledFromInstance(Object instance, String fieldName, Class<T> clazz) {
    // The nearest class that declares the name decides: a value of another type gives null, and
    // the search does not go further up.
    for (Class<?> type = instance.getClass(); type != null; type = type.getSuperclass()) {
      try {
        Field field = type.getDeclaredField(fieldName);
        // Lets private fields be read.
        field.setAccessible(true);
        Object value = field.get(instance);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
      } catch (NoSuchFieldException e) {
        // look in the superclass
      } catch (IllegalAccessException e) {
        return null;
      }
    }
    return null;
  }
}
