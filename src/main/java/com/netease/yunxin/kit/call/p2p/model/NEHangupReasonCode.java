package com.netease.yunxin.kit.call.p2p.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an int that holds a reason code a call ends with (NECallEndInfo.reasonCode). */
@Retention(RetentionPolicy.SOURCE)
public @interface NEHangupReasonCode {}
