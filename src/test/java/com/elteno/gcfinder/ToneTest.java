/*
 * Checks Tone arithmetic and naming, ToneScale's interval lookups in both directions, and
 * eInterval's index and ordering helpers.
 */
package com.elteno.gcfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ToneTest
{
    @Test
    public void toneArithmetic()
    {
        Tone t = new Tone( eTone.IST_H, 3 );
        // Octaves change at C: H/3 plus one semitone is C/4.
        assertTrue( t.Inc( 1 ) );
        assertEquals( "C/4", t.toString() );
        assertTrue( t.Dec( 2 ) );
        assertEquals( "Ais/3", t.toString() );
        // A/4 minus E/3 is 12 + (9 - 4) = 17 semitones.
        assertEquals( 17, Tone.Subtract( new Tone( eTone.IST_A, 4 ), new Tone( eTone.IST_E, 3 ) ) );
        // The octave times 12 plus the pitch index: 12 * 3 + 4 = 40 for E/3.
        assertEquals( 40, new Tone( eTone.IST_E, 3 ).getMidiValue() );
        // no octave below 0
        assertFalse( new Tone( eTone.IST_C, 0 ).Dec( 1 ) );
    }

    @Test
    public void toneNames()
    {
        // Spaces are trimmed, case is ignored, and the octave defaults to 3.
        Tone fis = Tone.fromString( " fis " );
        assertTrue( fis.Equals( new Tone( eTone.IST_FIS, 3 ) ) );
        assertEquals( "Fis", fis.getName() );
        assertEquals( eTone.IST_GIS, Tone.GetToneFromName( "GIS" ) );
        // With an octave given, an unknown name gives null instead of IST_INVALID.
        assertNull( Tone.GetToneFromName( "Xy", 3 ) );
        assertEquals( eTone.IST_INVALID, Tone.GetToneFromName( "Count" ) );
        assertFalse( fis.setName( "Q" ) );
    }

    @Test
    public void scalesAndIntervals()
    {
        ToneScale c = new ToneScale( eMode.TSM_DUR, eTone.IST_C );
        assertEquals( eTone.IST_G, c.GetTone( eInterval.TSI_QUINTE ) );
        // TSI_SEPTIME is the minor seventh, 10 semitones up; TSI_SEPTIMEMAJOR is 11 semitones up.
        assertEquals( eTone.IST_AIS, c.GetTone( eInterval.TSI_SEPTIME ) );
        assertEquals( eTone.IST_H, c.GetTone( eInterval.TSI_SEPTIMEMAJOR ) );
        assertEquals( "TSM_DUR - C", c.ToString() );
        // the lowered seventh wraps below C
        assertEquals( eTone.IST_H, new ToneScale( eMode.TSM_DUR, eTone.IST_CIS ).GetTone( eInterval.TSI_SEPTIME ) );
        // The octave plays no part in finding the interval, even an octave of -1.
        assertEquals( eInterval.TSI_PRIM, c.GetInterval( new Tone( eTone.IST_C, 5 ) ) );
        assertEquals( eInterval.TSI_INVALID, c.GetInterval( new Tone( eTone.IST_CIS, -1 ) ) );
        ToneScale am = new ToneScale( eMode.TSM_MOLL, eTone.IST_A );
        // In A minor, C is three semitones up, the minor third.
        assertEquals( eInterval.TSI_TERZ, am.GetInterval( new Tone( eTone.IST_C, -1 ) ) );
        assertEquals( eInterval.TSI_SEKUNDE, am.GetInterval( new Tone( eTone.IST_H, -1 ) ) );

        String[] labels = ToneScale.GetIntervalList();
        // Ten labels, from TSI_PRIM through TSI_LAST, with TSI_INVALID left out.
        assertEquals( 10, labels.length );
        assertEquals( "TSI_PRIM", labels[ 0 ] );
        assertEquals( "TSI_LAST", labels[ 9 ] );
        // An interval's index is its number, so 5 is the fifth and 0 has no interval.
        assertEquals( eInterval.TSI_QUINTE, eInterval.fromIndex( 5 ) );
        assertEquals( eInterval.TSI_INVALID, eInterval.fromIndex( 0 ) );
        assertEquals( eInterval.TSI_LAST, eInterval.TSI_OCTAVE.getNext() );
        assertEquals( eInterval.TSI_INVALID, eInterval.TSI_LAST.getNext() );
    }
}
