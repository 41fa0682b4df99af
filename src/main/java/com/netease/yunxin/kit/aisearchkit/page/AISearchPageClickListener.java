/*
 * One listener class serves the page's four click targets: the page and a case number are fixed at
 * construction, and onClick forwards the clicked view with the page to the matching static handler
 * on AISearchPage.
 */
package com.netease.yunxin.kit.aisearchkit.page;

import android.view.View;

// Dispatches view clicks to the page; caseId selects the handler.
public final class AISearchPageClickListener implements View.OnClickListener {
  public final int caseId;
  public final AISearchPage page;

  public AISearchPageClickListener(AISearchPage page, int caseId) {
    this.caseId = caseId;
    this.page = page;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (caseId) {
      case 0:
        AISearchPage.onCancelClick(page, view);
        return;
      case 1:
        AISearchPage.onExtendClick(page, view);
        return;
      case 2:
        AISearchPage.onConfirmClick(page, view);
        return;
      // Any case other than 0, 1 or 2, such as 3 or -1, goes to the blank-area handler.
      default:
        AISearchPage.onBlankClick(page, view);
        return;
    }
  }
}
