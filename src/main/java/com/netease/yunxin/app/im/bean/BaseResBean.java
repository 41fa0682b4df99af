package com.netease.yunxin.app.im.bean;

/** Common part of the app server's answers: code 1 is success, msg tells why not. */
public class BaseResBean {
  private int code;
  private String msg;

  public int getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }
}
