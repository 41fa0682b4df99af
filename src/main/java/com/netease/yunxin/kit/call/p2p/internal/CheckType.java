package com.netease.yunxin.kit.call.p2p.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** What terminal compares its id with: 1 the call id, 2 the IM channel id. */
@Retention(RetentionPolicy.SOURCE)
@interface CheckType {}
