/*
 * Sets out how a bitmap pool stores, finds, evicts, sizes and logs bitmaps.
 */
package app.bitmap;

import android.graphics.Bitmap;

public interface PoolStrategy {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String logBitmap(int width, int height, Bitmap.Config config);

    String logBitmap(Bitmap bitmap);

    int getSize(Bitmap bitmap);
}
