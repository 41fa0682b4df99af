/*
 * Holds a paged POI search; clone gives an independent copy because every field is a string or an
 * int.
 */
package app.map.model;

import android.text.TextUtils;

/**
 * A POI search by keyword and city, one page of results at a time.
 */
public class SearchQuery implements Cloneable {
    public String keyword;
    public String city;
    public int pageSize = 20;
    public int pageNum = 1;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /** The same search, whatever page it is on. */
    public boolean isSame(SearchQuery other) {
        // Two null keywords or two null cities count as equal; pages 1 and 3 of one search, with
        // pageSize 20 in both, give true.
        return other != null && TextUtils.equals(keyword, other.keyword) && TextUtils.equals(city, other.city)
                && pageSize == other.pageSize;
    }

    @Override
    public SearchQuery clone() {
        try {
            return (SearchQuery) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
