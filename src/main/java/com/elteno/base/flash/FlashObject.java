/*
 * Contract for drawable items: report a size, advance with elapsed milliseconds and the view size,
 * and paint onto a canvas.
 */
package com.elteno.base.flash;

import android.graphics.Canvas;
import android.graphics.PointF;

public interface FlashObject {
	public PointF getSize();
	public boolean update(long time, int w, int h);
	public void draw(Canvas canvas);
}
