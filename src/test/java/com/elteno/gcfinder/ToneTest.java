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
        assertTrue( t.Inc( 1 ) );
        assertEquals( "C/4", t.toString() );
        assertTrue( t.Dec( 2 ) );
        assertEquals( "Ais/3", t.toString() );
        assertEquals( 17, Tone.Subtract( new Tone( eTone.IST_A, 4 ), new Tone( eTone.IST_E, 3 ) ) );
        assertEquals( 40, new Tone( eTone.IST_E, 3 ).getMidiValue() );
        // no octave below 0
        assertFalse( new Tone( eTone.IST_C, 0 ).Dec( 1 ) );
    }

    @Test
    public void toneNames()
    {
        Tone fis = Tone.fromString( " fis " );
        assertTrue( fis.Equals( new Tone( eTone.IST_FIS, 3 ) ) );
        assertEquals( "Fis", fis.getName() );
        assertEquals( eTone.IST_GIS, Tone.GetToneFromName( "GIS" ) );
        assertNull( Tone.GetToneFromName( "Xy", 3 ) );
        assertEquals( eTone.IST_INVALID, Tone.GetToneFromName( "Count" ) );
        assertFalse( fis.setName( "Q" ) );
    }
}
