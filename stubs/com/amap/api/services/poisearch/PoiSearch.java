// Stand-in for the search SDK's place search (outside code; the search server can't be had): it answers from
// the small place list it ships (places.json), by keyword and by distance from the bound's centre.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;

public class PoiSearch {
  public static final int CODE_SUCCESS = 1000;
  private static final double EARTH_RADIUS = 6371000;
  private static PoiItem[] places;

  private final Query query;
  private SearchBound bound;
  private OnPoiSearchListener listener;

  public static class Query {
    final String keyword;

    /** An empty keyword matches every place. */
    public Query(String keyword) {
      this.keyword = keyword;
    }
  }

  public static class SearchBound {
    final LatLonPoint center;
    final int radius;

    public SearchBound(LatLonPoint center, int radiusInMeters) {
      this.center = center;
      this.radius = radiusInMeters;
    }
  }

  public interface OnPoiSearchListener {
    void onPoiSearched(PoiResult result, int code);
  }

  public PoiSearch(Context context, Query query) {
    this.query = query;
  }

  public void setBound(SearchBound bound) {
    this.bound = bound;
  }

  public void setOnPoiSearchListener(OnPoiSearchListener listener) {
    this.listener = listener;
  }

  /** The answer comes to the listener on the main thread. */
  public void searchPOIAsyn() {
    new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(new PoiResult(search()), CODE_SUCCESS));
  }

  private ArrayList<PoiItem> search() {
    ArrayList<PoiItem> found = new ArrayList<>();
    for (PoiItem place : places()) {
      int distance = (int) Math.round(distance(bound.center, place.getLatLonPoint()));
      boolean matches = place.getTitle().contains(query.keyword) || place.getSnippet().contains(query.keyword);
      if (matches && distance <= bound.radius) {
        found.add(new PoiItem(place.getTitle(), place.getSnippet(), place.getLatLonPoint(), distance));
      }
    }
    found.sort(Comparator.comparingInt(PoiItem::getDistance));
    return found;
  }

  private static synchronized PoiItem[] places() {
    if (places == null) {
      places = new Gson().fromJson(new InputStreamReader(PoiSearch.class.getResourceAsStream("places.json"),
          StandardCharsets.UTF_8), PoiItem[].class);
    }
    return places;
  }

  /** Great-circle distance in metres. */
  private static double distance(LatLonPoint a, LatLonPoint b) {
    double lat1 = Math.toRadians(a.getLatitude());
    double lat2 = Math.toRadians(b.getLatitude());
    double dLat = lat2 - lat1;
    double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
    double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
    return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
  }
}
