// Stand-in for the search SDK's POI web service: searches the POIs of pois.json.
package com.amap.api.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers /v3/place/text, /around and /polygon: the POIs whose name or address holds the keywords, in the
 * city, within the radius (metres, nearest first, each with its distance) or polygon, one page of them.
 */
public final class PoiSearch {
    static final JsonArray POIS = JsonParser.parseReader(new InputStreamReader(
            PoiSearch.class.getResourceAsStream("pois.json"), StandardCharsets.UTF_8)).getAsJsonArray();

    static String answer(URI uri) {
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(uri.getRawQuery()).split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        JsonArray found = new JsonArray();
        for (int i = 0; i < POIS.size(); i++) {
            JsonObject poi = POIS.get(i).getAsJsonObject();
            double[] p = point(poi.get("location").getAsString());
            String keywords = query.getOrDefault("keywords", "");
            String city = query.getOrDefault("city", "");
            boolean match = (poi.get("name").getAsString().contains(keywords)
                    || poi.has("address") && poi.get("address").getAsString().contains(keywords))
                    && (city.isEmpty() || city.equals(poi.get("cityname").getAsString()));
            if (uri.getPath().endsWith("/around")) {
                long distance = Math.round(distance(p, point(query.get("location"))));
                poi = poi.deepCopy();
                poi.addProperty("distance", distance);
                match &= distance <= Double.parseDouble(query.get("radius"));
            } else if (uri.getPath().endsWith("/polygon")) {
                match &= inside(p, query.get("polygon").split(";"));
            }
            if (match) {
                found.add(poi);
            }
        }
        if (uri.getPath().endsWith("/around")) {
            found.asList().sort(Comparator.comparingLong(poi -> poi.getAsJsonObject().get("distance").getAsLong()));
        }
        int size = Integer.parseInt(query.getOrDefault("offset", "20"));
        int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, found.size()); i++) {
            page.add(found.get(i));
        }
        // The answer holds only status, count and pois, while the real web service also sends
        // info, infocode and suggestion.
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("count", found.size());
        answer.add("pois", page);
        return answer.toString();
    }

    private static double[] point(String lngLat) {
        String[] parts = lngLat.split(",");
        return new double[] {Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    private static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Two corners give a rectangle; more points a polygon. */
    private static boolean inside(double[] p, String[] corners) {
        if (corners.length == 2) {
            double[] low = point(corners[0]);
            double[] high = point(corners[1]);
            return p[0] >= low[0] && p[0] <= high[0] && p[1] >= low[1] && p[1] <= high[1];
        }
        boolean in = false;
        for (int i = 0, j = corners.length - 1; i < corners.length; j = i++) {
            double[] a = point(corners[i]);
            double[] b = point(corners[j]);
            if ((a[1] > p[1]) != (b[1] > p[1]) && p[0] < (b[0] - a[0]) * (p[1] - a[1]) / (b[1] - a[1]) + a[0]) {
                in = !in;
            }
        }
        return in;
    }
}
