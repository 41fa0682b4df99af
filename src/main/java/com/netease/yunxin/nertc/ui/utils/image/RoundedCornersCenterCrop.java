/*
 * Glide keys cached results through equals, hashCode and updateDiskCacheKey, and all three here
 * depend on the radius alone. Instances with equal radii therefore share cached results.
 */
package com.netease.yunxin.nertc.ui.utils.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/** Crops an image to the view's size from its centre, then rounds its corners with the given radius in pixels. */
public class RoundedCornersCenterCrop extends BitmapTransformation {
  private static final byte[] ID = RoundedCornersCenterCrop.class.getName().getBytes(CHARSET);
  private final int radius;

  public RoundedCornersCenterCrop(int radius) {
    this.radius = radius;
  }

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    // Cropping comes first so the corners are rounded at the final size; the other order would
    // crop the rounded corners away.
    Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    return TransformationUtils.roundedCorners(pool, cropped, radius);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof RoundedCornersCenterCrop && ((RoundedCornersCenterCrop) o).radius == radius;
  }

  @Override
  public int hashCode() {
    return ID.hashCode() * 31 + radius;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID);
    // The radius goes in as four big-endian bytes after the class-name bytes, so each radius gets
    // its own disk key.
    messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
  }
}
