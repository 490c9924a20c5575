// Stand-in for the Admoda SDK's banner view: it reaches no ad server, so it never has an ad.
package com.admoda;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout
{
	public AdView(Activity activity)
	{
		super(activity);
	}

	public void setTextZoneId(int zoneId)
	{
	}

	public void requestFreshAd()
	{
	}

	public boolean hasAd()
	{
		return false;
	}
}
