// Stand-in for an experiment lambda host of the IM SDK (outside code): a plain stand-in with no protocol layer; hands back the config it is given.
package com.netease.nimlib.abtest;

public final class c {
  public static Object b(com.netease.nimlib.abtest.a.b_2 experiment, com.netease.nimlib.abtest.a.d config) {
    return config;
  }
}
