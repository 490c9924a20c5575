/*
 * Holds an ordered list of objects and draws them in insertion order, so later objects paint over
 * earlier ones. It forwards each update to every object.
 */
package com.elteno.base.flash;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class FlashScene {
	public List<FlashObject> mObj = new ArrayList<FlashObject>();
	
	public void addObject(FlashObject o){
		mObj.add(o);
	}
	
	public void removeObject(FlashObject o){
		mObj.remove(o);
	}
	
	public void render(Canvas cnv){
		for (FlashObject o : mObj){
			o.draw(cnv);
		}
	}
	
	public boolean update(long t, int width, int height){
		boolean bRet = true;
		
		for (FlashObject o : mObj){
			o.update(t, width, height);
		}
		
		// Returns true whatever the objects report.
		return bRet;
	}
}
