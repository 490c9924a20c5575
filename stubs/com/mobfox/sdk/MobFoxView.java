// Stand-in for the MobFox SDK's banner view: it reaches no ad server, so every load finds no ad.
package com.mobfox.sdk;

import android.app.Activity;
import android.widget.RelativeLayout;

public class MobFoxView extends RelativeLayout
{
	private BannerListener mListener;

	/**
	 * The arguments are ignored here, whereas the SDK's view sends publisherId with its ad
	 * requests.
	 */
	public MobFoxView(Activity activity, String publisherId, Mode mode, boolean includeLocation, boolean animation)
	{
		super(activity);
	}

	public void setInternalBrowser(boolean internal)
	{
	}

	public void setBannerListener(BannerListener listener)
	{
		mListener = listener;
	}

	public void loadNextAd()
	{
		if (mListener != null)
			mListener.noAdFound();
	}
}
