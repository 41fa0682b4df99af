/*
 * Converts objects to and from JSON through one shared Gson instance, which Gson allows to be used
 * from several threads at once; parse failures come back as null.
 */
package com.netease.yunxin.nertc.nertcvideocall.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class GsonUtils {
  private static final Gson GSON = new Gson();

  private GsonUtils() {}

  public static String toJson(Object object) {
    return GSON.toJson(object);
  }

  /** The object the JSON holds, or null when it is empty or not JSON of that class. */
  public static <T> T fromJson(String json, Class<T> clazz) {
    try {
      return GSON.fromJson(json, clazz);
    } catch (JsonParseException e) {
      return null;
    }
  }
}
