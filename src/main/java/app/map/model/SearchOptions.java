package app.map.model;

/**
 * Extra options of a POI search.
 */
public class SearchOptions {
}
