package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * The info-window state of the map.
 */
public class MapRenderer {
    public Context context;
    public Drawable background;
    public View container;
    public TextView titleView;
    public TextView contentView;
}
