/*
 * Draws a bitmap at a movable position. The destination rectangle keeps the bitmap's size, and an
 * optional position modifier, queried on each update with the elapsed time, moves it. A listener
 * can only be attached through a modifier that is already set.
 */
package com.elteno.base.flash;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;

import com.elteno.base.flash.modifier.FlashPositionModifier;
import com.elteno.base.flash.modifier.FlashPositionModifier.FlashModifierListener;

public class FlashSprite implements FlashObject {
	private final Bitmap mBmp;
	private Rect mrDest = new Rect();
	private FlashPositionModifier mMod;
	
	
	public FlashSprite(final Bitmap bmp){
		mBmp = bmp;
		mrDest = new Rect(0, 0, mBmp.getWidth(), mBmp.getHeight());
	}

	public void setPosition(int x, int y){
		// Keeps the current width and height, so the sprite moves without resizing.
		mrDest = new Rect(x, y, x+mrDest.width(), y+mrDest.height());
	}
	
	@Override
	public void draw(Canvas cnv) {
		// The source and destination rectangles are the same size, so the bitmap is drawn
		// unscaled.
		cnv.drawBitmap(mBmp, new Rect(0,0,mBmp.getWidth(),mBmp.getHeight()), mrDest, null);
	}
	
	@Override
	public boolean update(long t, int width, int height) {
		if (mMod != null){
			PointF newPos = mMod.getValue(t);
			setPosition(newPos);
		}
		return true;
	}
	
	private void setPosition(PointF newPos) {
		// Casting truncates toward zero, so 12.9 becomes 12.
		setPosition((int)newPos.x, (int)newPos.y);
	}

	public void setPositionModifier(FlashPositionModifier mod) {
		mMod = mod;
	}
	
	public boolean setPositionModifierListener(FlashModifierListener listener){
		// Returns false and drops the listener when setPositionModifier has not been called yet.
		boolean bRet = false;
		
		if (mMod != null){
			mMod .SetListener(listener);
			bRet = true;
		}
		
		return bRet;
	}

	@Override
	public PointF getSize() {
		return new PointF(mBmp.getWidth(), mBmp.getHeight()); 
	}
}
