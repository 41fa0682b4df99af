/*
 * Runs the request through HttpExecutor and parses the UTF-8 answer as JSON. It rejects any status
 * other than 1 and turns each pois entry into a PoiItem.
 */
package app.auth;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.core.HttpExecutor;
import app.exception.ServiceException;
import app.map.model.SearchResult;

/**
 * Sends a POI search and reads its answer into a SearchResult.
 */
public final class SearchTask {
    public final Context context;
    public final SearchRequest request;

    public SearchTask(Context context, SearchRequest request) {
        this.context = context;
        this.request = request;
    }

    public Object execute() throws ServiceException {
        JSONObject answer;
        try {
            // Network, decoding and JSON parse failures all become one ServiceException carrying
            // the cause's message.
            answer = new JSONObject(new String(new HttpExecutor().execute(request).data, "UTF-8"));
        } catch (Exception e) {
            throw new ServiceException("http or socket connection error - " + e.getMessage());
        }
        if (!"1".equals(answer.optString("status"))) {
            // The answer's info text becomes the error message; without it, the message is "search
            // failed".
            throw new ServiceException(answer.optString("info", "search failed"));
        }
        List<PoiItem> pois = new ArrayList<>();
        JSONArray items = answer.optJSONArray("pois");
        // A missing pois array gives an empty list, not an error.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // The location text is split on a comma and its parts passed in reverse, so "x,y"
            // gives LatLonPoint(y, x).
            String[] location = item.optString("location").split(",");
            pois.add(new PoiItem(item.optString("id"), item.optString("name"),
                    new LatLonPoint(Double.parseDouble(location[1]), Double.parseDouble(location[0])),
                    item.optString("address"), item.optInt("distance")));
        }
        // count comes from the answer, 0 when absent, not from the size of the list.
        return new SearchResult(request.query, request.bound, answer.optInt("count"), pois);
    }
}
