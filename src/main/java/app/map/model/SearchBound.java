/*
 * Describes a POI search area whose meaningful fields depend on shapeType, and can be compared,
 * hashed and copied. A copy shares the point objects and the polygon list with the bound it came
 * from.
 */
package app.map.model;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;
import java.util.Objects;

/**
 * Where a POI search looks: "Bound" (radius metres around center), "Rectangle" (lowerLeft to
 * upperRight) or "Polygon" (polygonPoints).
 */
public class SearchBound implements Cloneable {
    public String shapeType;
    public LatLonPoint center;
    public int radius;
    public LatLonPoint lowerLeft;
    public LatLonPoint upperRight;
    public List<LatLonPoint> polygonPoints;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SearchBound)) {
            return false;
        }
        SearchBound other = (SearchBound) o;
        return Objects.equals(shapeType, other.shapeType) && center == other.center && radius == other.radius
                && lowerLeft == other.lowerLeft && upperRight == other.upperRight
                && Objects.equals(polygonPoints, other.polygonPoints);
    }

    @Override
    public int hashCode() {
        // Hashes only shapeType and radius, both of which equals also compares, so equal bounds
        // always hash alike.
        return Objects.hash(shapeType, radius);
    }

    @Override
    public SearchBound clone() {
        try {
            // SearchBound implements Cloneable, so this never throws; the catch only satisfies the
            // checked exception.
            return (SearchBound) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
