/*
 * Static holder for shared counters and an asset bitmap decoder.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * The map's error code, the counter that numbers icon ids, and the asset bitmap loader.
 */
public final class ErrorConstants {
    public static int defaultCode;
    public static int iconCounter;

    public static Bitmap loadAssetBitmap(Context context, String name) throws IOException {
        // The stream closes even on failure; open throws IOException for a missing asset, and
        // decodeStream returns null for undecodable data.
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
