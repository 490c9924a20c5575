/*
 * Runs FrogAdView on Robolectric with the stub ad SDKs, which reach no server. The fallback logo
 * shows first, stays when a network has no ad, and gives way to the AdMob banner once its event
 * runs. Every check drains the main looper first, because views can reach the layout through its
 * handler.
 */
package com.elteno.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrogAdViewTest
{
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private static View shown(FrogAdView ad)
	{
		// Runs work posted to the main looper, such as a ViewAdRunnable, before the view tree is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// Expects FrogAdView to hold one layout that itself shows exactly one view.
		assertEquals(1, ad.getChildCount());
		ViewGroup container = (ViewGroup) ad.getChildAt(0);
		assertEquals(1, container.getChildCount());
		return container.getChildAt(0);
	}

	private static void assertFallbackImage(View v)
	{
		ImageView img = (ImageView) v;
		// The logo is recognised by the resource its drawable was created from.
		assertEquals(R.drawable.elteno_darklogo, shadowOf(img.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void adMobMobFoxBannerShowsFallbackThenAdMob()
	{
		FrogAdView ad = new FrogAdView(activity, "adwhirl", "mobfox", "admob", "grey", R.drawable.elteno_darklogo);
		assertFallbackImage(shown(ad));
		// The constructor taking the four network keys installs CustomEvents; the test calls its
		// methods directly.
		CustomEvents events = (CustomEvents) ad.adWhirlInterface;
		// MobFox finds no ad: the fallback image stays
		events.mobfoxBanner();
		events.onDummy();
		assertFallbackImage(shown(ad));
		events.onAdMob();
		// Only after onAdMob does the AdMob view replace the logo.
		assertTrue(shown(ad) instanceof com.google.ads.AdView);
	}

	@Test
	public void admodaBannerKeepsFallbackWithoutAd()
	{
		// The constructor taking an int installs AdultEvents instead.
		FrogAdView ad = new FrogAdView(activity, "adwhirl", 42, R.drawable.elteno_darklogo);
		assertFallbackImage(shown(ad));
		((AdultEvents) ad.adWhirlInterface).onAdultModa();
		assertFallbackImage(shown(ad));
	}
}
