/*
 * Reports a bitmap's allocated size, which can exceed the bytes its pixels need.
 */
package app.util;

import android.graphics.Bitmap;

public final class BitmapUtil {
    public static int getByteSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
