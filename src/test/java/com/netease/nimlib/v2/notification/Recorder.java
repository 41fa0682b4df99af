/*
 * Builds a dynamic proxy for any listener interface and records, in the same order, the method
 * name and argument array of each call, failing the test if a call comes off the main thread.
 */
package com.netease.nimlib.v2.notification;

import static org.junit.Assert.assertSame;

import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A listener of any listener interface that writes down each call it gets; every call must come on the main thread. */
public final class Recorder<T> implements InvocationHandler {
  public final T listener;
  public final List<String> calls = new ArrayList<>();
  public final List<Object[]> args = new ArrayList<>();

  public Recorder(Class<T> type) {
    listener = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this));
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] arguments) {
    switch (method.getName()) {
      case "equals":
        // Object methods use identity, so removing a listener matches only this very proxy.
        return proxy == arguments[0];
      case "hashCode":
        return System.identityHashCode(proxy);
      case "toString":
        return "Recorder" + calls;
      default:
        assertSame(Looper.getMainLooper(), Looper.myLooper());
        calls.add(method.getName());
        // The array is null for a method without parameters.
        args.add(arguments);
        return null;
    }
  }
}
