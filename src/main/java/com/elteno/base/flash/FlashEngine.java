/*
 * Drives a single current scene: each update passes the scene the milliseconds elapsed since its
 * first update, along with the view's width and height. Render draws the scene onto a canvas. Both
 * do nothing while no scene is set, and update then returns false.
 */
package com.elteno.base.flash;

import android.graphics.Canvas;
import android.view.View;

public class FlashEngine {
	private FlashScene mCurScene = null;
	private long mTime = 0;
	private final View mView;
	
	
	public FlashEngine(final View view){
		mView = view;
	}
	
	public boolean update(){
		boolean bRet = false;
		
		if (mCurScene != null){
			long now  = System.currentTimeMillis();
			
			// The first update after setScene anchors time zero, so the scene sees 0 on its first
			// frame.
			if (mTime == 0){
				mTime = now;
			}
			
			final long elapsed = now - mTime;
			mCurScene.update(elapsed, mView.getWidth(), mView.getHeight());
			bRet = true;
		}

	
		return bRet;
	}
	
	public void render(final Canvas canvas){
		if (mCurScene != null){
			mCurScene.render(canvas);
		}
	}

	public void setScene(final FlashScene scene) {
		mCurScene = scene;
		// Resetting the clock makes the next update restart elapsed time from zero for the new
		// scene.
		mTime = 0;
	}
}
