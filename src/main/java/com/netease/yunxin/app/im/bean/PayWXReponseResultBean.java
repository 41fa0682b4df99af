/*
 * Wraps a PayWXResultBean payload in the shared BaseResBean response shape, with a plain getter
 * and setter.
 */
package com.netease.yunxin.app.im.bean;

import java.io.Serializable;

public class PayWXReponseResultBean extends BaseResBean implements Serializable {
  private PayWXResultBean data;

  public PayWXResultBean getData() {
    return data;
  }

  public void setData(PayWXResultBean data) {
    this.data = data;
  }
}
