/*
 * Base for modifiers that compute an object's position from elapsed time. It keeps the target
 * object, an optional screen size, and a listener that subclasses notify through callOnFinish.
 */
package com.elteno.base.flash.modifier;

import android.graphics.PointF;

import com.elteno.base.flash.FlashObject;

public abstract class FlashPositionModifier implements FlashModifier<PointF>{
	protected FlashObject mObj;
	/**
	 * Null unless the two-argument constructor ran; subclasses that read it need that constructor.
	 */
	protected PointF mScreen;
	private FlashModifierListener mListener;
	
	public FlashPositionModifier(final FlashObject obj){
		mObj = obj;
	}
	
	public FlashPositionModifier(final FlashObject obj, final PointF screen){
		mObj = obj;
		mScreen = screen;
	}
	
	public interface FlashModifierListener{
		public void onPositionModifierFinished(FlashObject obj);
	}
	
	public void SetListener(FlashModifierListener listener){
		mListener = listener;
	}
	
	protected void callOnFinish(){
		if (mListener != null){
			mListener.onPositionModifierFinished(mObj);
		}
	}
}
