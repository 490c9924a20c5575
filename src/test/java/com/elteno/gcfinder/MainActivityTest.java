/*
 * Drives MainActivity through touch events on its fretboard. It checks the chord name in the
 * header, the sample that played, the fallback logo in the ad slot, and the return of the prompt.
 */
package com.elteno.gcfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private static void tap( View fretboard, int iString, int iRow )
    {
        // Aims at the centre of cell (iString, iRow) in the 6 by 5 grid; string 2 on a 600-wide
        // view is x 250, which ChordView maps back to column 2.
        float x = ( iString + 0.5f ) * fretboard.getWidth() / 6;
        float y = ( iRow + 0.5f ) * fretboard.getHeight() / 5;
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is needed, because ChordView ignores every other action.
        fretboard.dispatchTouchEvent( MotionEvent.obtain( now, now, MotionEvent.ACTION_DOWN, x, y, 0 ) );
    }

    @Test
    public void fingeringNamesTheChordAndPlaysTheString()
    {
        // Gives every media source a 500 ms duration, so MediaPlayer.create succeeds under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider( source -> new ShadowMediaPlayer.MediaInfo( 500, 0 ) );
        MainActivity activity = Robolectric.buildActivity( MainActivity.class ).setup().get();
        // Lets posted work, such as the ad banner, run before the views are read.
        shadowOf( Looper.getMainLooper() ).idle();
        TextView header = activity.findViewById( R.id.textViewHeader );
        View fretboard = activity.findViewById( R.id.chordView );
        assertEquals( activity.getString( R.string.hello ), header.getText().toString() );
        // The taps are computed from the laid-out size, so that size must be non-zero.
        assertTrue( fretboard.getWidth() > 0 && fretboard.getHeight() > 0 );

        // x02210: mute the low E, then finger D and G at fret 2 and H at fret 1
        tap( fretboard, 0, 0 );
        // Starting from 000000, these taps give x02210.
        tap( fretboard, 2, 2 );
        tap( fretboard, 3, 2 );
        tap( fretboard, 4, 1 );
        assertEquals( "Am", header.getText().toString() );
        // The last tap, fret 1 on the H string, sounds C/5, the 21st sample.
        MediaSample c5 = activity.samples[ 20 ];
        assertTrue( c5.t.Equals( new Tone( eTone.IST_C, 5 ) ) );
        assertTrue( c5.ply.isPlaying() );
        // the muted string played nothing
        assertNull( activity.samples[ 0 ].ply );

        ViewGroup adSlot = activity.findViewById( R.id.mobfoxContent );
        // Walks from the slot to FrogAdView, then to its layout, whose only child is the logo.
        ViewGroup container = (ViewGroup)( (ViewGroup)adSlot.getChildAt( 0 ) ).getChildAt( 0 );
        ImageView fallback = (ImageView)container.getChildAt( 0 );
        assertEquals( R.drawable.elteno_darklogo, shadowOf( fallback.getDrawable() ).getCreatedFromResId() );

        // x02110 has no name: the prompt comes back
        tap( fretboard, 3, 1 );
        assertEquals( activity.getString( R.string.hello ), header.getText().toString() );
    }
}
