package com.netease.yunxin.app.im.bean;

import java.io.Serializable;

/** The WeChat pay fields of a created order. */
public class PayWXResultBean implements Serializable {
  public String appid;
  public String partnerid;
  public String prepayid;
  public String noncestr;
  public String timestamp;
  public String sign;
}
