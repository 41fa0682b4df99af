// Stand-in for the search SDK's public place search (outside code): it hands each search to the SDK's own code
// (app.auth.PoiSearcher, which asks the map server) on the SDK's pool, and its places or its error code to the
// listener on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import app.auth.PoiSearcher;
import app.auth.ThreadPool;
import app.exception.ServiceException;
import app.map.model.SearchQuery;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import java.util.ArrayList;

public class PoiSearch {
  public static final int CODE_SUCCESS = 1000;

  private final Context context;
  private final Query query;
  private SearchBound bound;
  private OnPoiSearchListener listener;

  /**
   * Holds only a keyword, while the SDK's Query constructors also take a category and a city.
   */
  public static class Query extends SearchQuery {
    /** An empty keyword matches every place. */
    public Query(String keyword) {
      this.keyword = keyword;
    }
  }

  public static class SearchBound extends app.map.model.SearchBound {
    public SearchBound(LatLonPoint center, int radiusInMeters) {
      shapeType = "Bound";
      this.center = center;
      radius = radiusInMeters;
    }
  }

  public interface OnPoiSearchListener {
    void onPoiSearched(PoiResult result, int code);
  }

  public PoiSearch(Context context, Query query) {
    this.context = context;
    this.query = query;
  }

  public void setBound(SearchBound bound) {
    this.bound = bound;
  }

  public void setOnPoiSearchListener(OnPoiSearchListener listener) {
    this.listener = listener;
  }

  /** The answer comes to the listener on the main thread; a refused or failed search finds no places. */
  public void searchPOIAsyn() {
    Handler main = new Handler(Looper.getMainLooper());
    ThreadPool.pool.enqueue(() -> {
      ArrayList<PoiItem> places = new ArrayList<>();
      int code = CODE_SUCCESS;
      try {
        PoiSearcher searcher = new PoiSearcher(context, query);
        searcher.bound = bound;
        places.addAll(searcher.searchPOI().pois);
      } catch (ServiceException e) {
        code = e.errorCode;
      }
      int answer = code;
      main.post(() -> listener.onPoiSearched(new PoiResult(places), answer));
    });
  }
}
