/*
 * Mutable holder shared by the map's info-window code: the views and background that draw a
 * window, the overlay listener and the selected overlay.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import app.listener.OverlayListener;
import app.map.model.NamedBase;

/**
 * The info-window and overlay-selection state of the map.
 */
public class InfoWindowState {
    public Context context;
    public Drawable background;
    public View container;
    public TextView titleView;
    public TextView contentView;
    public OverlayListener overlayListener;
    public NamedBase selectedOverlay;
}
