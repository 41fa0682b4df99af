package com.netease.yunxin.kit.call.p2p.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The signal that ended the call: 0 none (local), 1 a cancel, 2 a reject, 3 a close from the other side. */
@Retention(RetentionPolicy.SOURCE)
@interface FromSignalType {}
