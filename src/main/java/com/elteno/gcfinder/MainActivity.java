/*
 * Hosts the chord editor: one GuitarChord is shared with ChordView, which edits it on each tap and
 * calls back here. The callback recomputes the header from GuessedName and plays the tapped
 * string's tone by finding the sample with that exact tone. A sample's player is created on first
 * use and then kept in the sample entry. At startup an ad banner is added to its slot in the
 * layout.
 */
package com.elteno.gcfinder;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elteno.base.FrogAdView;

/**
 * The fretboard, the guessed name of the chord it holds, the touched string's tone and the ad slot.
 */
public class MainActivity extends Activity implements ChordView.OnStringChangedListener
{
    /**
     * These four keys are handed to FrogAdView in the order AdWhirl, MobFox, AdMob, Greystripe.
     */
    static final String KEY_ADWHIRL = "ADWHIRL_KEY";
    static final String KEY_MOBFOX = "MOBFOX_KEY";
    static final String KEY_ADMOB = "ADMOB_KEY";
    static final String KEY_GREYSTRIPE = "GREYSTRIPE_KEY";
    
    /**
     * Raw sample <tone>_<n> holds that tone at octave n + 1, from the low E string's open tone to
     * four frets above the high E string's open tone.
     */
    final MediaSample samples[] =
    {
        new MediaSample( R.raw.e_2, new Tone( eTone.IST_E, 3 ) ),
        new MediaSample( R.raw.f_2, new Tone( eTone.IST_F, 3 ) ),
        new MediaSample( R.raw.fis_2, new Tone( eTone.IST_FIS, 3 ) ),
        new MediaSample( R.raw.g_2, new Tone( eTone.IST_G, 3 ) ),
        new MediaSample( R.raw.gis_2, new Tone( eTone.IST_GIS, 3 ) ),
        new MediaSample( R.raw.a_2, new Tone( eTone.IST_A, 3 ) ),
        new MediaSample( R.raw.ais_2, new Tone( eTone.IST_AIS, 3 ) ),
        new MediaSample( R.raw.h_2, new Tone( eTone.IST_H, 3 ) ),
        new MediaSample( R.raw.c_3, new Tone( eTone.IST_C, 4 ) ),
        new MediaSample( R.raw.cis_3, new Tone( eTone.IST_CIS, 4 ) ),
        new MediaSample( R.raw.d_3, new Tone( eTone.IST_D, 4 ) ),
        new MediaSample( R.raw.dis_3, new Tone( eTone.IST_DIS, 4 ) ),
        new MediaSample( R.raw.e_3, new Tone( eTone.IST_E, 4 ) ),
        new MediaSample( R.raw.f_3, new Tone( eTone.IST_F, 4 ) ),
        new MediaSample( R.raw.fis_3, new Tone( eTone.IST_FIS, 4 ) ),
        new MediaSample( R.raw.g_3, new Tone( eTone.IST_G, 4 ) ),
        new MediaSample( R.raw.gis_3, new Tone( eTone.IST_GIS, 4 ) ),
        new MediaSample( R.raw.a_3, new Tone( eTone.IST_A, 4 ) ),
        new MediaSample( R.raw.ais_3, new Tone( eTone.IST_AIS, 4 ) ),
        new MediaSample( R.raw.h_3, new Tone( eTone.IST_H, 4 ) ),
        new MediaSample( R.raw.c_4, new Tone( eTone.IST_C, 5 ) ),
        new MediaSample( R.raw.cis_4, new Tone( eTone.IST_CIS, 5 ) ),
        new MediaSample( R.raw.d_4, new Tone( eTone.IST_D, 5 ) ),
        new MediaSample( R.raw.dis_4, new Tone( eTone.IST_DIS, 5 ) ),
        new MediaSample( R.raw.e_4, new Tone( eTone.IST_E, 5 ) ),
        new MediaSample( R.raw.f_4, new Tone( eTone.IST_F, 5 ) ),
        new MediaSample( R.raw.fis_4, new Tone( eTone.IST_FIS, 5 ) ),
        new MediaSample( R.raw.g_4, new Tone( eTone.IST_G, 5 ) ),
        new MediaSample( R.raw.gis_4, new Tone( eTone.IST_GIS, 5 ) )
    };
    
    /**
     * Created with the activity and edited in place by ChordView; onStringChanged reads it after
     * each edit.
     */
    private final GuitarChord chord = new GuitarChord();
    private TextView header;
    
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.main );
        
        // Starts with all six strings open, so the fretboard first shows six open markers. Nothing
        // calls onStringChanged here, so the header keeps its layout text until the first tap.
        chord.FromString( "000000" );
        header = (TextView)findViewById( R.id.textViewHeader );
        ( (ChordView)findViewById( R.id.chordView ) ).setChord( chord, this );
        ( (ViewGroup)findViewById( R.id.mobfoxContent ) ).addView( new FrogAdView( this, KEY_ADWHIRL,
            KEY_MOBFOX, KEY_ADMOB, KEY_GREYSTRIPE, R.drawable.elteno_darklogo ) );
    }
    
    @Override
    public void onStringChanged( int iString )
    {
        // GuessedName gives null when no name fits or a string is unset, and the prompt string
        // then comes back, as it does for x02110.
        String strName = chord.GuessedName();
        header.setText( strName != null ? strName : getString( R.string.hello ) );
        // A muted string's tone is invalid and matches no sample. For example, tapping fret 1 on
        // the H string of x02210 plays C/5, which is samples[20].
        play( chord.chordTone( iString ) );
    }
    
    /**
     * A muted string or a tone with no sample plays nothing, nor does a sample the device cannot
     * play.
     */
    private void play( Tone t )
    {
        // A linear search that uses the first sample whose tone equals t; a tone outside E/3 to
        // Gis/5 finds none.
        for( MediaSample s : samples )
        {
            if( s.t.Equals( t ) )
            {
                // When create fails it gives null, so the next tap on that tone tries again.
                if( s.ply == null ) s.ply = MediaPlayer.create( this, s.iResID );
                if( s.ply != null )
                {
                    // Rewinding makes a repeated tap restart the tone, whether it is still playing
                    // or has already ended.
                    s.ply.seekTo( 0 );
                    s.ply.start();
                }
                // Stops at the first match even when no player could be made.
                return;
            }
        }
    }
}
