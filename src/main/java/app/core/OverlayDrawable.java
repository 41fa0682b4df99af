/*
 * Paints a tile in three steps: the background colour, then the style's bitmap stretched from the
 * top-left corner to the style's width and height, then a border stroked around the canvas clip
 * bounds.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class OverlayDrawable extends Drawable {
	public final OverlayStyle style;
	
	public OverlayDrawable(OverlayStyle style) {
		this.style = style;
	}

	@Override  // android.graphics.drawable.Drawable
	public final void draw(Canvas canvas) {
     // Any exception, such as one from a null bitmap, is swallowed, so a failure leaves whatever
     // was already painted.
     try {   OverlayStyle style = this.style;
      
       canvas.drawColor(style.backgroundColor);
       this.drawImage(canvas);
       Paint paint = new Paint();
       Rect clipBounds = canvas.getClipBounds();
        
        paint.setColor(style.borderColor);
        paint.setStyle(Paint.Style.STROKE);
         paint.setStrokeWidth(style.borderWidth);
         canvas.drawRect(clipBounds, paint);
         } catch (Throwable ignored) {
         
     } 
    }

	public final void drawImage(Canvas canvas) {
		Paint bitmapPaint = new Paint();
		Rect source = new Rect();
		Rect target = new Rect();
		source.left = 0;
		source.top = 0;
		// The whole bitmap is mapped onto the target rectangle, so a 100×50 bitmap with width 200
		// and height 100 is drawn at double size.
		source.right  = this.style.bitmap.getWidth();
		source.bottom = this.style.bitmap.getHeight();
		target.left = 0;
		target.top = 0;
		target.right = this.style.width;
		target.bottom = this.style.height;
		canvas.drawBitmap(this.style.bitmap, source, target, bitmapPaint);

	}


	@Override  // android.graphics.drawable.Drawable
	public final int getOpacity() {
		// Zero equals PixelFormat.UNKNOWN; the alpha and colour-filter setters below keep nothing,
		// so neither changes how the tile is drawn.
		return 0;
	}

	@Override  // android.graphics.drawable.Drawable
	public final void setAlpha(int alpha) {
	}

	@Override  // android.graphics.drawable.Drawable
	public final void setColorFilter(ColorFilter filter) {
	}
}
