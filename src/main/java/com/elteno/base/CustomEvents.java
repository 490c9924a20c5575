/*
 * Drives MobFox and AdMob banners for an AdWhirl slot, with a local image as fallback. The
 * constructor posts a container holding the image right away, then wires a listener to each
 * network. A failed or empty load calls rollover on the AdWhirl layout, while a successful load
 * posts the ad view and schedules a delayed rollover. mobfoxBanner and onAdMob start loads and
 * onDummy reposts the container; because the constructor sets both listeners, every load started
 * later reports back through them.
 */
package com.elteno.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlLayout.AdWhirlInterface;
import com.adwhirl.AdWhirlLayout.ViewAdRunnable;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.mobfox.sdk.BannerListener;
import com.mobfox.sdk.MobFoxView;
import com.mobfox.sdk.Mode;
import com.mobfox.sdk.RequestException;

public class CustomEvents implements AdWhirlInterface 
{
	private Activity mActivity;
	private AdView mAdMobView;
	private MobFoxView mBanner;
	private RelativeLayout mViewElteNo;
	private LayoutParams mBannerViewParams;
	private ImageView mImgElteNo;
	private AdWhirlLayout mAdWhirlLayout;
	private Handler handler;
	public CustomEvents(AdWhirlLayout adWhirlLayout,Activity activity,Context context,String mobFoxPublisherId,String adMobPublisherID,String greyStripeID,int idDefAd)
	{
		mAdWhirlLayout = adWhirlLayout;
		mActivity = activity;
		boolean INC_LOC = true;
		Mode MODE = Mode.LIVE;
		boolean ANIMATION = true;
		mBanner = new MobFoxView(mActivity, mobFoxPublisherId, MODE, INC_LOC,ANIMATION);
		mBanner.setInternalBrowser(true);
		mImgElteNo = new ImageView (context );  
		mImgElteNo.setImageResource(idDefAd);
		
		mViewElteNo = new RelativeLayout(mActivity);
		mBannerViewParams = new RelativeLayout.LayoutParams(  
		    RelativeLayout.LayoutParams.FILL_PARENT,  
		    RelativeLayout.LayoutParams.WRAP_CONTENT);  
		mBannerViewParams.addRule(RelativeLayout.CENTER_IN_PARENT); 
		// The fallback image goes in first so the slot is filled before either network answers.
		mViewElteNo.addView(mImgElteNo,mBannerViewParams);
		mAdWhirlLayout.handler.post(new ViewAdRunnable(mAdWhirlLayout, mViewElteNo));
		
		mAdMobView = new AdView(mActivity, AdSize.BANNER, adMobPublisherID);
		// Set the AdListener.
		mAdMobView.setAdListener(new AdListener() {

		  @Override
		  public void onDismissScreen(Ad ad) {
		    Log.v("AdMob Listener", "onDismissScreen");

		  }

		  @Override
		  public void onFailedToReceiveAd(Ad ad, ErrorCode error) 
		  {
		    Log.v("AdMob Listener", "onFailedToReceiveAd");
			    
			// An AdMob failure hands the slot to the AdWhirl layout's next network instead of
			// leaving the image up.
			mAdWhirlLayout.rollover();

		  }

		  @Override
		  public void onLeaveApplication(Ad ad) {
		    Log.v("AdMob Listener", "onLeaveApplication.");

		  }

		  @Override
		  public void onPresentScreen(Ad ad) {
		    Log.v("AdMob Listener", "onPresentScreen");

		  }

		  @Override
		  public void onReceiveAd(Ad ad) 
		  {
		    Log.v("AdMob Listener", "onReceiveAd");
		
			// Replaces the fallback image with the AdMob view, keeping the container to one child,
			// then reposts it.
			mViewElteNo.removeAllViews();
			mViewElteNo.addView(mAdMobView, mBannerViewParams);
			mAdWhirlLayout.handler.post(new ViewAdRunnable(mAdWhirlLayout, mViewElteNo));
			requestAdWhirl();
		  }
		});
		
		mBanner.setBannerListener(new BannerListener() 
		{
			@Override
			public void noAdFound() 
			{
				Log.v("Mobfox Banner Listener","No Ad Found.");
				mAdWhirlLayout.rollover();

			}
			
			@Override
			public void bannerLoadSucceeded() 
			{  
				Log.v("Mobfox Banner Listener","Ad Received.");

				
				// The MobFox view is posted on its own, not inside the shared container, so
				// mViewElteNo keeps the fallback image.
				mAdWhirlLayout.handler.post(new ViewAdRunnable(mAdWhirlLayout, mBanner));
				
				requestAdWhirl();

			}
			
			@Override
			public void bannerLoadFailed(RequestException e) 
			{
				Log.v("Mobfox Banner Listener","Ad Failed.");
				
				mAdWhirlLayout.rollover();

			}
			@Override
			public void adClicked() {}
		});

	
	}
	// Rolls over to the next ad network after 30 seconds.
	private void requestAdWhirl()
	{
		// A new Handler is made on each call and bound to the calling thread's Looper, so the
		// thread calling this must have one.
		handler = new Handler();
		final Runnable r = new Runnable()
		{	
			@Override
			public void run()
			{	
				mAdWhirlLayout.rollover();
			}
		};
		handler.postDelayed(r, 30000);
	}
	@Override
	public void adWhirlGeneric() 
	{
	
	}
	public void mobfoxBanner()
	{
		// Only starts a load; the result arrives through the banner listener set in the
		// constructor.
		mBanner.loadNextAd();
	}
	public void onAdMob()
	{
		AdRequest request = new AdRequest();
		// Marks the emulator as a test device, so runs on an emulator get test ads while real
		// devices get live ones.
		request.addTestDevice(AdRequest.TEST_EMULATOR);
		mAdMobView.loadAd(request);
	}
	public void onDummy()
	{
		// Reposts the shared container as it stands: after an AdMob success it holds the AdMob
		// view, otherwise the fallback image.
		mAdWhirlLayout.handler.post(new ViewAdRunnable(mAdWhirlLayout, mViewElteNo));

	}
	
}
