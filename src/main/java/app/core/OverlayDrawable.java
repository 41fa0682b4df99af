package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Paints the background color, then the style bitmap, then a stroked border along the canvas clip
 * bounds, in that order so each layer covers the one before.
 */
public final class OverlayDrawable extends Drawable {
	public final OverlayStyle style;
	
	public OverlayDrawable(OverlayStyle style) {
		this.style = style;
	}

	@Override  // android.graphics.drawable.Drawable
	public final void draw(Canvas canvas) {
     // Any throwable while drawing is caught and dropped, so draw never propagates an exception
     // and may leave a partly drawn frame.
     try {   OverlayStyle style = this.style;
      
       canvas.drawColor(style.backgroundColor);
       this.drawImage(canvas);
       Paint paint = new Paint();
       Rect clipBounds = canvas.getClipBounds();
        
        paint.setColor(style.borderColor);
        paint.setStyle(Paint.Style.STROKE);
         paint.setStrokeWidth(style.borderWidth);
         // The stroke is centered on the clip edge, so only about half of borderWidth stays
         // visible.
         canvas.drawRect(clipBounds, paint);
         } catch (Throwable ignored) {
         
     } 
    }

	/**
	 * The source rectangle always spans the whole bitmap.
	 */
	public final void drawImage(Canvas canvas) {
		Paint paint1 = new Paint();
		Rect bounds1 = new Rect();
		Rect bounds2 = new Rect();
		bounds1.left = 0;
		bounds1.top = 0;
		bounds1.right  = this.style.bitmap.getWidth();
		bounds1.bottom = this.style.bitmap.getHeight();
		bounds2.left = 0;
		bounds2.top = 0;
		bounds2.right = this.style.width;
		bounds2.bottom = this.style.height;
		canvas.drawBitmap(this.style.bitmap, bounds1, bounds2, paint1);

	}


	@Override  // android.graphics.drawable.Drawable
	public final int getOpacity() {
		return 0;
	}

	@Override  // android.graphics.drawable.Drawable
	public final void setAlpha(int alpha) {
	}

	@Override  // android.graphics.drawable.Drawable
	public final void setColorFilter(ColorFilter filter) {
	}
}
