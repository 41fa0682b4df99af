/*
 * Identifies pooled bitmaps by size and config, so bitmaps of equal shape share one pool group.
 */
package app.bitmap;

import android.graphics.Bitmap;

import java.util.Objects;

import amap.config.ConfigManager;

public final class BitmapKey implements Poolable {
    public int width;
    public int height;
    public Bitmap.Config config;

    @Override
    public boolean equals(Object other) {
        // Config is compared by reference, which is exact for enum constants; equals and hashCode
        // use the same three fields, keeping hash lookups consistent.
        return other instanceof BitmapKey && ((BitmapKey) other).width == width
                && ((BitmapKey) other).height == height && ((BitmapKey) other).config == config;
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, config);
    }

    @Override
    public String toString() {
        return ConfigManager.describeBitmap(width, height, config);
    }
}
