/*
 * The call id is fixed at construction; each operation sends it to the server.
 */
package com.netease.yunxin.kit.call.group.param;

import java.io.Serializable;

/** The parameters of an operation on one group call. */
public class BaseActionParam implements Serializable {
  public final String callId;

  public BaseActionParam(String callId) {
    this.callId = callId;
  }
}
