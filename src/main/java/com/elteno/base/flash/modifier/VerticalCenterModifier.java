/*
 * Places an object at a fixed x and centres it vertically on the screen, ignoring time. A 200-high
 * object on an 800-high screen gets y = (800 - 200) / 2 = 300.
 */
package com.elteno.base.flash.modifier;

import android.graphics.PointF;

import com.elteno.base.flash.FlashObject;

public class VerticalCenterModifier extends FlashPositionModifier {

	private final float mX;
	public VerticalCenterModifier(final FlashObject obj, final PointF screen, float x) {
		super(obj, screen);
		mX = x;
	}

	@Override
	public PointF getValue(long t) {
		final PointF size = mObj.getSize();
		final float fY = (mScreen.y - size.y) / 2;
		return new PointF(mX, fY);
	}

}
