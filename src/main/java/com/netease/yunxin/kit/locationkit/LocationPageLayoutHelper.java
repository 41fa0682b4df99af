/*
 * Switches which views of the location page are visible for each of its states, writing only to
 * the binding it was given. After each new place list it posts a task that scrolls the list back
 * to its top.
 */
package com.netease.yunxin.kit.locationkit;

import android.view.View;

import com.netease.yunxin.kit.chatkit.map.ChatLocationBean;
import com.netease.yunxin.kit.locationkit.databinding.ActivityLocationBinding;

/**
 * Shows the parts of the location page for what it does: pick a place on the map, tell that the
 * device location is unknown, or show one place.
 */
public class LocationPageLayoutHelper {
  final ActivityLocationBinding binding;

  LocationPageLayoutHelper(ActivityLocationBinding binding) {
    this.binding = binding;
  }

  void showUnknownLocation() {
    // The empty-state view takes the place of the location area; nothing here hides it again, so
    // the state lasts for the rest of this page.
    binding.mapLocation.setVisibility(View.GONE);
    binding.mapViewEmpty.setVisibility(View.VISIBLE);
  }

  void showDetail(ChatLocationBean place) {
    // Detail mode hides the picking area and fills the title and address from the place given.
    binding.mapLocation.setVisibility(View.GONE);
    binding.mapDetail.setVisibility(View.VISIBLE);
    binding.mapDetailTitle.setText(place.getTitle());
    binding.mapDetailAddress.setText(place.getAddress());
  }

  /** A new list starts from its top once it is laid out. */
  void showPlaces(boolean empty) {
    binding.locationSearchEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    // Posting defers the scroll until the list's queued work has run, so the scroll acts on the
    // new list rather than the old one.
    binding.locationSearchList.post(new LocationTask(1, this));
  }

  static void runLayoutTask(LocationPageLayoutHelper helper) {
    // Jumps to the first item without animation.
    helper.binding.locationSearchList.scrollToPosition(0);
  }
}
