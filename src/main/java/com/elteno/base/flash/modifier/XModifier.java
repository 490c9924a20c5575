package com.elteno.base.flash.modifier;

import android.graphics.PointF;

import com.elteno.base.flash.FlashObject;

public class XModifier extends FlashPositionModifier {
	private int mFrom;
	private int mTo;
	private long mTime;
	private int mY;
	private long mDelay;
	private boolean mFinished = false;

	public XModifier(final FlashObject obj, int xFrom, int xTo, int y, long lTime, long lDelay){
		super(obj);
		
		mFrom = xFrom;
		mTo = xTo;
		mY = y;
		mTime = lTime;
		mDelay = lDelay;
	}
	
	public XModifier(final FlashObject obj, int xFrom, int xTo, PointF screen, long lTime, long lDelay){
		super(obj, screen);
		
		mFrom = xFrom;
		mTo = xTo;
		final PointF size = obj.getSize();
		// The difference is cast to int before halving, so 801 - 100 = 701 gives 350.
		mY = (int) (screen.y - size.y) / 2;
		mTime = lTime;
		mDelay = lDelay;
	}
	
	
	@Override
	public PointF getValue(long t) {
		PointF pos;
		// The movement starts after the delay and holds the start position until then.
		t = Math.max(0, t - mDelay);
		
		// Past the duration callOnFinish runs once, on the first such frame.
		if (t > mTime){
			if (!mFinished){
				mFinished = true;
				callOnFinish();
			}
			pos = new PointF(mTo, mY);
		}
		else {
			// Linear interpolation: from 0 to 200 over 1000 ms gives 50 at t = 250.
			final float fX = (mTo - mFrom) * ((float)t/mTime);
			pos =  new PointF(mFrom + fX, mY);
		}
		
		return pos;
	}


}
