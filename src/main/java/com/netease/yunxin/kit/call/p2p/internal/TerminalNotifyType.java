package com.netease.yunxin.kit.call.p2p.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** When terminal reports the end: 0 never (destroy), 1 at once, 2 when the signal succeeds (hangup). */
@Retention(RetentionPolicy.SOURCE)
@interface TerminalNotifyType {}
