/*
 * Builds a top-to-bottom linear gradient rectangle with the given corner radius, a 2-pixel border
 * in the stroke colour, and an intrinsic size of 28 by 28 pixels.
 */
package com.elteno.base.gradient;

import android.graphics.drawable.GradientDrawable;

public class RoundGradient extends GradientDrawable{
	public RoundGradient(int colors[], int radius, int stroke) {
		super(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		try{
			this.setShape(GradientDrawable.RECTANGLE);
			this.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			this.setCornerRadius(radius);
			setSize(28, 28);
			this.setStroke(2, stroke);
		}
		catch (final Exception e){
			e.printStackTrace();
		}
	}
	
	public RoundGradient SetTransparency(final int transparencyPercent){
		// Maps percent to alpha with integer math: 25 gives 255 - 6375/100 = 255 - 63 = 192. A
		// value of 0 is opaque and 100 is fully transparent.
		this.setAlpha((255-(transparencyPercent*255/100)));
		return this;
	}
}
