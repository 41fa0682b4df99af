/*
 * Wraps a marker's MarkerOptions together with a weak reference to the GlOverlayManager that
 * manages it, keyed by the name inherited from LabeledItem. Setters change the options and then
 * push them through updateMarker, which sends them to the manager under that name. getPosition
 * returns either the stored LatLng or a point the map delegate computes from the stored u/v pair.
 * The methods other than the constructor and hashCode catch Throwable, so calls on a holder whose
 * manager is gone return null, false or nothing.
 */
package app.map.model;

import android.text.TextUtils;

import app.core.MapDelegate;
import app.core.GlOverlayManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import app.geo.GeoPoint;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class MarkerHolder extends LabeledItem {

    public MarkerOptions options;
    /**
     * Held weakly so the holder does not keep the manager alive; it is cast to GlOverlayManager at
     * each use.
     */
    public WeakReference mapRef;
    /**
     * Scratch point that getPosition hands to screenToGeo to be filled; it is shared, so each call
     * overwrites it.
     */
    public GeoPoint point;
    public boolean infoWindowShown;

    public MarkerHolder(String id) {
        super(id);
    }


    @Override
    public String getLabel() {
        try {
            return name;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Pushes the options only when the name is non-empty and the manager is still reachable; any
     * exception, including one from a null mapRef, is ignored without logging.
     */
    public void updateMarker() {
        try {
            String id = name;
            GlOverlayManager glOverlayManager = (GlOverlayManager) mapRef.get();
            if (!TextUtils.isEmpty(id) && glOverlayManager != null) {
                glOverlayManager.updateOption(id, options);
            }

        } catch (Throwable e) {
        }
    }

    /**
     * Returns options.o cast to ArrayList; a null options makes the access throw, which is printed
     * before null is returned.
     */
    public ArrayList getIcons() {
        try {
            return (ArrayList) options.o;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setPosition(LatLng position) {
        try {

            if (options != null) {
                options.c = position;
                // Clearing w makes getPosition return this LatLng instead of converting u/v.
                options.w = false;
                options.l();
                options.D.getClass();
                updateMarker();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public LatLng getPosition() {
        try {
            GeoPoint myPosition = point;
            // when flagged, the position is resolved from the stored u/v coordinates by the map
            if (options != null && options.w) {
                ((MapDelegate) ((GlOverlayManager) mapRef.get()).mapHost).screenToGeo(options.u, options.v, myPosition);
                return new LatLng(myPosition.latitude, myPosition.longitude, true);
            } else if (options != null) {
                return options.c;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setRotation(float rotation) {
        try {

            if (options != null) {
                options.B = rotation;
                updateMarker();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * First clears the "isInfoWindowShown" property by setting it to null, which is done only for
     * a non-empty name. Then it asks the manager to remove the overlay under the same name; that
     * removal checks only that the manager is present.
     */
    public void hideInfoWindow() {
        String id = name;
        try {
            GlOverlayManager glOverlayManager = (GlOverlayManager) mapRef.get();
            if (!TextUtils.isEmpty(id) && glOverlayManager != null) {
                try {
                    GlOverlayManager manager = (GlOverlayManager) mapRef.get();
                    if (!TextUtils.isEmpty(id) && manager != null) {
                        manager.setProperty(id, "isInfoWindowShown", null);
                    }
                } catch (Throwable e) {
                }
            }

            GlOverlayManager overlayManager = (GlOverlayManager) mapRef.get();
            if (overlayManager != null) {
                overlayManager.removeOverlay(id);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 方法重写: @hashCode <br>
     */
    @Override
    public int hashCode() {
        // Combines the name hash and the options hash. For example, a null name gives 31 * (0 +
        // 31) = 961 plus the options hash. With null options it falls back to the superclass hash.
        if (options != null) {
            String id = name;
            int nameHash = id == null ? 0 : id.hashCode();
            int hash = 31 * (nameHash + 31);
            int optionsHash = options.hashCode();
            return hash + optionsHash;
        }
        return super.hashCode();
    }

    /**
     * 方法重写: @equals <br>
     */
    @Override
    public boolean equals(Object obj) {
        try {

            // True only when both the options and the names are equal. Null options on this side
            // give false, and a null name throws inside the try, which is printed before false is
            // returned.
            if (obj != null && (obj instanceof MarkerHolder)) {
                if (options != null) {
                    MarkerHolder other = (MarkerHolder) obj;
                    if (options.equals(other.options) && name.equals(other.name)) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
