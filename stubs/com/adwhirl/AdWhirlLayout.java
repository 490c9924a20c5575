// Stand-in for the AdWhirl SDK's layout: no ad server is asked; it only shows the views the custom
// events hand it, and keeps their handler where a run can call them.
package com.adwhirl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

public class AdWhirlLayout extends RelativeLayout
{
	public interface AdWhirlInterface
	{
		void adWhirlGeneric();
	}

	/** Shows its view as the layout's only child. */
	public static class ViewAdRunnable implements Runnable
	{
		private final AdWhirlLayout mLayout;
		private final View mView;

		public ViewAdRunnable(AdWhirlLayout layout, View view)
		{
			mLayout = layout;
			mView = view;
		}

		@Override
		public void run()
		{
			mLayout.removeAllViews();
			mLayout.addView(mView);
		}
	}

	public final Handler handler = new Handler(Looper.getMainLooper());
	/** The custom events; the ad server's configuration would name which of their methods to call. */
	public AdWhirlInterface adWhirlInterface;

	/**
	 * keyAdWhirl is ignored here; the AdWhirl SDK uses it to fetch its network configuration.
	 */
	public AdWhirlLayout(Activity context, String keyAdWhirl)
	{
		super(context);
	}

	public void setAdWhirlInterface(AdWhirlInterface i)
	{
		adWhirlInterface = i;
	}

	/** No ad network is configured here, so there is none to move on to. */
	public void rollover()
	{
	}
}
