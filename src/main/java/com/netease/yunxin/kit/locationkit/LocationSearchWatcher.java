/*
 * Debounces the search box: each text change cancels the pending search and schedules a new one,
 * so only the text left after a pause is searched. The watcher also passes a place picked from the
 * list on to the page.
 */
package com.netease.yunxin.kit.locationkit;

import android.text.Editable;
import android.text.TextWatcher;

import com.netease.yunxin.kit.chatkit.map.ChatLocationBean;

/**
 * The search box of the location page: it searches a moment after the typing stops, and takes the
 * place picked from the list.
 */
final class LocationSearchWatcher implements TextWatcher {
  /**
   * Milliseconds to wait after the last change: typing a, b and c 100 ms apart sends one search,
   * 300 ms after the c.
   */
  private static final long SEARCH_DELAY = 300;

  final LocationPageActivity page;
  /**
   * One task instance is reused, so removeCallbacks can find the pending run and cancel it.
   */
  private final LocationTask searchTask = new LocationTask(0, this);

  LocationSearchWatcher(LocationPageActivity page) {
    this.page = page;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public void afterTextChanged(Editable s) {
    // The pending run is removed before the new one is posted, so at most one search waits at a
    // time.
    page.binding.locationSearch.removeCallbacks(searchTask);
    page.binding.locationSearch.postDelayed(searchTask, SEARCH_DELAY);
  }

  static void runScheduledTask(LocationSearchWatcher watcher) {
    // The text is read when the task runs, not when it was scheduled, and then trimmed, so spaces
    // alone become an empty keyword, which searches the nearby places.
    watcher.page.pageMap.search(watcher.page.binding.locationSearch.getText().toString().trim());
  }

  static void handleLocationSelected(LocationSearchWatcher watcher, ChatLocationBean bean) {
    watcher.page.select(bean);
  }
}
