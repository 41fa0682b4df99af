/*
 * Base for frame-stepped animations: a subclass implements step, and finish records completion in
 * a shared flag.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * A camera animation, advanced one frame per step. As the map's logo holder it keeps the day and
 * night logos, each loaded from its file when that is there.
 */
public abstract class AnimationTask {
    public boolean finished;
    public Context context;
    public Bitmap dayLogo;
    public Bitmap nightLogo;

    public abstract void step();

    public void addLogo(String path, int type) {
        // A null, missing or non-file path leaves a null logo and clears any earlier one;
        // decodeFile also returns null for undecodable files.
        Bitmap logo = path != null && new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
        // Type 0 selects the day logo; every other value, not only 1, replaces the night logo.
        if (type == 0) {
            dayLogo = logo;
        } else {
            nightLogo = logo;
        }
    }

    public void finish(boolean finished) {
        this.finished = finished;
    }
}
