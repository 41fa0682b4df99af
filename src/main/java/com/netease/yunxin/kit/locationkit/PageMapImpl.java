/*
 * Drives place searches for the location page. Each centre change records the new centre and runs
 * an empty-keyword search, and a typed keyword searches a wider area around the same centre. Only
 * the most recently started search may deliver its answer: its items become ChatLocationBean
 * entries that go to the page's showPlaces.
 */
package com.netease.yunxin.kit.locationkit;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import com.netease.yunxin.kit.chatkit.map.ChatLocationBean;

import java.util.ArrayList;
import java.util.List;

/** The location page's map: lists the places around its centre, and finds places by keyword. */
public class PageMapImpl {
  /**
   * Radii in metres for the search bound: 1000 around the centre when listing places nearby, and
   * 50000 when a keyword is given.
   */
  private static final int NEARBY_RADIUS = 1000;
  private static final int SEARCH_RADIUS = 50000;

  final LocationPageActivity page;
  final ChatMapWrapperHolder holder;
  // where the map centre rests; the map starts at 0,0 until it moves
  private LatLonPoint centre = new LatLonPoint(0, 0);
  // the last search sent, until it answers; an earlier search answering later is passed by
  PoiSearch latest;

  PageMapImpl(LocationPageActivity page) {
    this.page = page;
    holder = new ChatMapWrapperHolder(new ChatMapWrapper(page));
  }

  /** From now on each move of the map lists the places around its new centre. */
  void followCentre() {
    holder.chatMapWrapper.setLocationListener(new LocationCallbackAdapter(this));
  }

  static void handleScreenLocationChange(PageMapImpl map, double lat, double lng) {
    // The centre is stored before the search so that the search's bound uses the new point.
    map.centre = new LatLonPoint(lat, lng);
    map.page.onCentreChanged(lat, lng);
    // Every centre change, including one caused by picking a place, replaces any pending keyword
    // search, since search makes the new one the latest.
    map.search("");
  }

  /** The places whose name or address holds the keyword, nearest to the centre first; all places nearby for none. */
  void search(String keyword) {
    // Assigning latest before the search starts marks it as the one whose answer counts; any
    // search started later takes its place.
    PoiSearch search = latest = new PoiSearch(page, new PoiSearch.Query(keyword));
    search.setBound(new PoiSearch.SearchBound(centre, keyword.isEmpty() ? NEARBY_RADIUS : SEARCH_RADIUS));
    search.setOnPoiSearchListener((result, code) -> {
      // An answer from a search that has been replaced is dropped, so a slow nearby search cannot
      // overwrite the list of a later keyword search.
      if (search != latest) {
        return;
      }
      // Clearing latest means a second answer from this same search is ignored too.
      latest = null;
      List<ChatLocationBean> places = new ArrayList<>();
      // Items keep the order the service returned them in, and each distance is taken from the
      // item as it comes.
      for (PoiItem item : result.getPois()) {
        LatLonPoint point = item.getLatLonPoint();
        places.add(new ChatLocationBean(item.getTitle(), item.getSnippet(), point.getLatitude(),
            point.getLongitude(), item.getDistance()));
      }
      page.showPlaces(places);
    });
    search.searchPOIAsyn();
  }
}
