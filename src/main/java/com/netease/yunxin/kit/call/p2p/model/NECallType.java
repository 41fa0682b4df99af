/*
 * Lint checks int values marked with this against the two constants; source retention keeps the
 * annotation out of compiled classes.
 */
package com.netease.yunxin.kit.call.p2p.model;

import androidx.annotation.IntDef;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Call types; the values are those of the signalling channel types. */
@IntDef({NECallType.AUDIO, NECallType.VIDEO})
@Retention(RetentionPolicy.SOURCE)
public @interface NECallType {
  int AUDIO = 1;
  int VIDEO = 2;
}
