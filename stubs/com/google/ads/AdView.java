// Stand-in for the AdMob SDK's banner view: no ad server is asked. A request for the emulator's
// test device gets a blank test banner, any other gets no fill.
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad
{
	private AdListener mListener;

	public AdView(Activity activity, AdSize size, String publisherId)
	{
		super(activity);
	}

	public void setAdListener(AdListener listener)
	{
		mListener = listener;
	}

	/**
	 * Answers within this call; the AdMob SDK answers later, after a network request.
	 */
	public void loadAd(AdRequest request)
	{
		if (mListener == null)
			return;
		if (request.testDevices.contains(AdRequest.TEST_EMULATOR))
			mListener.onReceiveAd(this);
		else
			mListener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
	}
}
