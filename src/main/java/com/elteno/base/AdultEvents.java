/*
 * Shows an Admoda ad in an AdWhirl slot, or a local fallback image when Admoda reports no ad. The
 * constructor builds a centred container holding one of the two views and posts it to the AdWhirl
 * layout. onAdultModa asks for a fresh ad and repeats that choice, reusing the same container and
 * layout params.
 */
package com.elteno.base;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.admoda.AdView;
import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlLayout.AdWhirlInterface;
import com.adwhirl.AdWhirlLayout.ViewAdRunnable;

public class AdultEvents implements AdWhirlInterface 
{
	private Activity mActivity;
	private AdView mAdmodaView;
	private RelativeLayout mViewElteNo;
	private LayoutParams mBannerViewParams;
	private ImageView mImgElteNo;
	private AdWhirlLayout mAdWhirlLayout;
	
	public AdultEvents(AdWhirlLayout adWhirlLayout,Activity activity,Context context,int keyAdmoda,int idDefAd)
	{
		mAdWhirlLayout = adWhirlLayout;
		mActivity = activity;
		mAdmodaView = new AdView(mActivity);
		mAdmodaView.setTextZoneId(keyAdmoda);
		mImgElteNo = new ImageView (context );  
		mImgElteNo.setImageResource(idDefAd);
		mViewElteNo = new RelativeLayout(mActivity);
		mBannerViewParams = new RelativeLayout.LayoutParams(  
		    RelativeLayout.LayoutParams.FILL_PARENT,  
		    RelativeLayout.LayoutParams.WRAP_CONTENT);  
		mBannerViewParams.addRule(RelativeLayout.CENTER_IN_PARENT); 
		
		// The choice is made once per call, and the view added here stays until onAdultModa
		// rebuilds the container.
		if(mAdmodaView.hasAd())
			mViewElteNo.addView(mAdmodaView,mBannerViewParams);
		else
			mViewElteNo.addView(mImgElteNo,mBannerViewParams);
		mAdWhirlLayout.handler.post(new ViewAdRunnable(mAdWhirlLayout, mViewElteNo));
	}

	@Override
	public void adWhirlGeneric() 
	{
	
	}
	public void onAdultModa()
	{
		mAdmodaView.requestFreshAd();
		// Clearing first keeps the container at one child, so repeated calls never stack the ad
		// and the image.
		mViewElteNo.removeAllViews();
		if(mAdmodaView.hasAd())
			mViewElteNo.addView(mAdmodaView,mBannerViewParams);
		else
			mViewElteNo.addView(mImgElteNo,mBannerViewParams);
		mAdWhirlLayout.handler.post(new ViewAdRunnable(mAdWhirlLayout, mViewElteNo));
	}
	
}
