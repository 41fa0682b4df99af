/*
 * Builds the URL and parameters of a POI search from a query and an optional bound. No bound means
 * text search, a Bound shape means around search, and any other shape means polygon search.
 */
package app.auth;

import com.amap.api.services.core.LatLonPoint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.RequestParams;
import app.map.model.SearchBound;
import app.map.model.SearchQuery;

/**
 * The POI search web request: text search, around a center, or inside a rectangle or polygon.
 */
public final class SearchRequest extends RequestParams {
    public static final String HOST = "http://restsdk.amap.com/v3/place/";
    public final SearchQuery query;
    public final SearchBound bound;

    public SearchRequest(SearchQuery query, SearchBound bound) {
        super(1);
        this.query = query;
        this.bound = bound;
        // Runs after super(1), so it copies whatever timeout the base constructor set.
        effectiveTimeout = timeout;
    }

    @Override
    public String getUrl() {
        if (bound == null) {
            return HOST + "text";
        }
        // Any shapeType other than Bound, null included, goes to the polygon endpoint.
        return HOST + ("Bound".equals(bound.shapeType) ? "around" : "polygon");
    }

    @Override
    public Map getParams() {
        Map<String, String> params = new HashMap<>();
        // A null keyword or city becomes an empty string, so the map never holds null values.
        params.put("keywords", query.keyword == null ? "" : query.keyword);
        params.put("city", query.city == null ? "" : query.city);
        params.put("offset", String.valueOf(query.pageSize));
        params.put("page", String.valueOf(query.pageNum));
        if (bound != null && "Bound".equals(bound.shapeType)) {
            // Around search sends only the centre and radius; no polygon key is added.
            params.put("location", point(bound.center));
            params.put("radius", String.valueOf(bound.radius));
        } else if (bound != null) {
            // A rectangle is sent as its two corners; any other shape sends polygonPoints in their
            // given order.
            List<LatLonPoint> points = "Rectangle".equals(bound.shapeType)
                    ? List.of(bound.lowerLeft, bound.upperRight) : bound.polygonPoints;
            StringBuilder polygon = new StringBuilder();
            for (LatLonPoint p : points) {
                // The separator goes before every point except the first, so three points give
                // p1;p2;p3 with no trailing semicolon.
                polygon.append(polygon.length() > 0 ? ";" : "").append(point(p));
            }
            params.put("polygon", polygon.toString());
        }
        return params;
    }

    private static String point(LatLonPoint p) {
        // Writes field b first, then a. SearchTask reads location text back the same way, passing
        // part 1 and then part 0 to LatLonPoint.
        return p.b + "," + p.a;
    }
}
