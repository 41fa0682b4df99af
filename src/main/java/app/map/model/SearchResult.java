/*
 * Bundles one page of POIs with the query and bound that produced it and the total count, all
 * final and kept as the references given.
 */
package app.map.model;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * One page of a POI search: the POIs found and how many there are in all.
 */
public class SearchResult {
    public final SearchQuery query;
    public final SearchBound bound;
    public final int count;
    public final List<PoiItem> pois;

    public SearchResult(SearchQuery query, SearchBound bound, int count, List<PoiItem> pois) {
        this.query = query;
        this.bound = bound;
        this.count = count;
        this.pois = pois;
    }
}
