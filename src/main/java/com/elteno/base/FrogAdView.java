/*
 * Wraps an AdWhirl layout with a transparent background and test mode off, and attaches the event
 * handler chosen by the constructor. MobFox and AdMob keys create a CustomEvents, while an Admoda
 * zone id creates an AdultEvents; either one gets this layout to post ads into.
 */
package com.elteno.base;

import android.app.Activity;
import android.graphics.Color;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlTargeting;

public class FrogAdView extends AdWhirlLayout
{
	public FrogAdView(Activity context, String keyAdWhirl,String keyMobFox,String keyAdMob,String keyGreyStripe,int iDefAd)
	{
		super(context,keyAdWhirl);
		setBackgroundColor(Color.TRANSPARENT);
	    AdWhirlTargeting.setTestMode(false);
	    setAdWhirlInterface(new CustomEvents(this,context,context,keyMobFox,keyAdMob,keyGreyStripe,iDefAd));

	}
	public FrogAdView(Activity context, String keyAdWhirl,int keyAdultModa,int iDefAd) 
	{
		super(context,keyAdWhirl);
		setBackgroundColor(Color.TRANSPARENT);
	    AdWhirlTargeting.setTestMode(false);
	    setAdWhirlInterface(new AdultEvents(this,context,context,keyAdultModa,iDefAd));

	}
}
