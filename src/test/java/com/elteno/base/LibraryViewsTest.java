/*
 * Exercises three library pieces on Robolectric: FrogBaseAdapter's row binding and reuse,
 * FlashEngine's moving sprites and finish notice, and RoundGradient's settings. The engine test
 * reads sprite positions through a canvas that records each bitmap's destination rectangle instead
 * of drawing.
 */
package com.elteno.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elteno.base.flash.FlashEngine;
import com.elteno.base.flash.FlashObject;
import com.elteno.base.flash.FlashScene;
import com.elteno.base.flash.FlashSprite;
import com.elteno.base.flash.modifier.VerticalCenterModifier;
import com.elteno.base.flash.modifier.XModifier;
import com.elteno.base.gradient.RoundGradient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryViewsTest
{
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void adapterInflatesRowsAndLetsSubclassBind()
	{
		// The adapter inflates the given row layout and passes it to onGetView together with the
		// item at that position.
		FrogBaseAdapter<String> adapter = new FrogBaseAdapter<String>(activity,
				android.R.layout.simple_list_item_1, Arrays.asList("Am", "C")) {
			@Override
			public boolean onGetView(View v, String item) {
				((TextView) v).setText(item);
				return true;
			}
		};
		// Position 1 is C; with no row to reuse, the adapter inflates a new one into the parent.
		View row = adapter.getView(1, null, new FrameLayout(activity));
		assertEquals("C", ((TextView) row).getText().toString());
		// a recycled row is bound again, not inflated anew
		assertSame(row, adapter.getView(0, row, null));
		assertEquals("Am", ((TextView) row).getText().toString());
	}

	/** Records where bitmaps are drawn. */
	private static class RecordingCanvas extends Canvas
	{
		final List<Rect> drawn = new ArrayList<Rect>();

		@Override
		public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
			// Copied so the record keeps its values even if the caller reuses the Rect.
			drawn.add(new Rect(dst));
		}
	}

	@Test
	public void engineMovesSpritesAndTellsWhenFinished() throws InterruptedException
	{
		View view = new View(activity);
		// The view's 800x400 size is the area the sprites move in.
		view.layout(0, 0, 800, 400);
		FlashSprite slider = new FlashSprite(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
		// Slides x from 0 to 200, centred vertically in 800x400, over 5 ms with no delay.
		slider.setPositionModifier(new XModifier(slider, 0, 200, new PointF(800, 400), 5, 0));
		final List<FlashObject> finished = new ArrayList<FlashObject>();
		assertTrue(slider.setPositionModifierListener(obj -> finished.add(obj)));
		FlashSprite centered = new FlashSprite(Bitmap.createBitmap(10, 100, Bitmap.Config.ARGB_8888));
		// Fixed at x 30 and centred vertically: (400 - 100) / 2 = 150.
		centered.setPositionModifier(new VerticalCenterModifier(centered, new PointF(800, 400), 30));
		FlashScene scene = new FlashScene();
		scene.addObject(slider);
		scene.addObject(centered);

		FlashEngine engine = new FlashEngine(view);
		// Without a scene, update reports that there is nothing to draw.
		assertFalse(engine.update());
		engine.setScene(scene);
		assertTrue(engine.update());
		RecordingCanvas canvas = new RecordingCanvas();
		engine.render(canvas);
		// The slider starts at x 0 with y (400 - 50) / 2 = 175; the tall sprite spans y 150 to
		// 250.
		assertEquals(Arrays.asList(new Rect(0, 175, 100, 225), new Rect(30, 150, 40, 250)), canvas.drawn);
		assertTrue(finished.isEmpty());

		// 20 ms is well past the slider's 5 ms run, so it should sit at x 200.
		Thread.sleep(20);
		engine.update();
		canvas.drawn.clear();
		engine.render(canvas);
		assertEquals(new Rect(200, 175, 300, 225), canvas.drawn.get(0));
		// told once, not on every later frame
		engine.update();
		assertEquals(Arrays.asList(slider), finished);

		// Runs from 0 to 200 at y 0 over 1000 ms after a 500 ms delay. At 250 it has not started,
		// and at 1000 it is halfway, at x 100.
		XModifier delayed = new XModifier(slider, 0, 200, 0, 1000, 500);
		assertEquals(new PointF(0, 0), delayed.getValue(250));
		assertEquals(new PointF(100, 0), delayed.getValue(1000));
	}

	@Test
	public void roundGradientWithTransparency()
	{
		// 25 percent transparency is expected to give alpha 192; the radius passes through and the
		// orientation is top-to-bottom.
		RoundGradient g = new RoundGradient(new int[] { 0xFF000000, 0xFFFFFFFF }, 10, 0xFF00FF00).SetTransparency(25);
		assertEquals(192, g.getAlpha());
		assertEquals(10f, g.getCornerRadius(), 0f);
		assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, g.getOrientation());
	}
}
