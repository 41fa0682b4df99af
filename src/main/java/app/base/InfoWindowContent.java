/*
 * Pairs an info-window content type with a view that callers assign later.
 */
package app.base;

import android.view.View;

public final class InfoWindowContent {
    public int type;
    public View view;

    public InfoWindowContent(int type, int unused) {
        this.type = type;
    }
}
