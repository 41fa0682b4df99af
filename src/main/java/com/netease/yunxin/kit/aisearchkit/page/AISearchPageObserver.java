/*
 * One observer class serves two page streams: the case number fixed at construction picks whether
 * a change is handled as a new message or as a loading flag, and the value is cast to that type
 * before the static page handler runs.
 */
package com.netease.yunxin.kit.aisearchkit.page;

import androidx.lifecycle.Observer;

import com.netease.nimlib.sdk.v2.ai.params.V2NIMAIModelCallContent;

// Dispatches LiveData changes to the page; caseId selects the handler.
public final class AISearchPageObserver implements Observer {
  public final int caseId;
  public final AISearchPage page;

  public AISearchPageObserver(AISearchPage page, int caseId) {
    this.caseId = caseId;
    this.page = page;
  }

  @Override //  androidx.lifecycle.Observer
  public final void onChanged(Object value) {
    switch (caseId) {
      case 0:
        // Observer is raw, so the cast is unchecked until run time; a value of another type throws
        // ClassCastException here.
        AISearchPage.onMessageChanged(page, (V2NIMAIModelCallContent) value);
        return;
      // Any case other than 0 reads the value as a Boolean loading state.
      default:
        AISearchPage.onLoadingChanged(page, (Boolean) value);
        return;
    }
  }
}
