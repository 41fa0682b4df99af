/*
 * Adds onProgress to the two result methods, taking the progress as an int.
 */
package com.netease.yunxin.kit.corekit.im2.extend;

/** A {@link FetchCallback} that also hears how far an upload or send has come. */
public interface ProgressFetchCallback<T> extends FetchCallback<T> {
  void onProgress(int progress);
}
