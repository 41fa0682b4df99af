/*
 * One shared, mutable set of search limits. Both checks are on by default, with maximums of 100,
 * 25 and 100 until overwritten.
 */
package app.auth;

/**
 * The search limits the server config sets.
 */
public final class SearchSettings {
    private static final SearchSettings INSTANCE = new SearchSettings();
    public boolean poiPageEnabled = true;
    public boolean keyWordLenEnabled = true;
    public int poiPageMaxNum = 100;
    public int poiPageMaxSize = 25;
    public int keyWordLenMaxNum = 100;

    public static SearchSettings getInstance() {
        return INSTANCE;
    }
}
