/*
 * Covers GuitarChord and GuitarChordScale: parsing fingering text, folding high frets onto a capo,
 * naming chords from their tones, editing single strings, computing tones, and comparing and
 * copying chords.
 */
package com.elteno.gcfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GuitarChordTest
{
    @Test
    public void readsFingeringText()
    {
        // The part in parentheses is the fingering, and the text before it becomes the name.
        GuitarChord am = GuitarChordScale.FromString( "Am (x02210)" );
        // toString writes the name, then the six strings in parentheses, with X for a muted string
        // and | after each string.
        assertEquals( "Am (X|0|2|2|1|0|)", am.toString() );
        assertEquals( GuitarChord.eGuitarBendDesc.EGD_X, am.getDesc( 0 ) );

        // frets above 4 are folded onto the capo
        GuitarChord high = GuitarChordScale.FromString( "x79987" );
        // The highest fret, 9, must land in fret row 4, so the capo is 9 - 4 = 5 and fret 9 reads
        // as EGD_4.
        assertEquals( 5, high.getCapo() );
        assertEquals( GuitarChord.eGuitarBendDesc.EGD_4, high.getDesc( 2 ) );
        // getDesc with no argument gives absolute frets, with the capo added back.
        assertEquals( "X|7|9|9|8|7|", high.getDesc() );
        // an open string cannot sit below the capo
        assertNull( GuitarChordScale.FromString( "050000" ) );
    }

    @Test
    public void fewerThanSixStringsGiveNothing()
    {
        assertNull( GuitarChordScale.FromString( "x0221" ) );
        assertNull( GuitarChordScale.GuessName( "x0221" ) );
        GuitarChord ch = new GuitarChord( "kept" );
        // Three strings are too few, so FromString returns false and the name stays as it was.
        assertFalse( ch.FromString( "022" ) );
        assertFalse( ch.IsValid() );
        assertNull( ch.getDesc() );
        assertEquals( "kept", ch.getName() );
    }

    @Test
    public void guessesNames()
    {
        // Names come from the root, the mode and the intervals present.
        assertEquals( "C", GuitarChordScale.GuessName( "x32010" ) );
        assertEquals( "Am", GuitarChordScale.GuessName( "x02210" ) );
        assertEquals( "D", GuitarChordScale.GuessName( "xx0232" ) );
        assertEquals( "Am7", GuitarChordScale.GuessName( "x02010" ) );
        // where intervals share a tone, the first in order decides
        assertEquals( "Asus2", GuitarChordScale.GuessName( "x02200" ) );
        // 022030 sounds E, H, E, G, D, E: root E, with the minor third G, the fifth H and the
        // seventh D.
        assertEquals( "Em7", GuitarChordScale.GuessName( "022030" ) );
        assertEquals( "Am", GuitarChordScale.FromString( "x02210" ).GuessedName() );
        // no sounding string, no root
        assertNull( GuitarChordScale.GuessName( "xxxxxx" ) );
    }

    @Test
    public void editsStringByString()
    {
        GuitarChord ch = GuitarChordScale.FromString( "x02210" );
        // Puts fret 3 on the A string; the other strings keep their frets.
        ch.Swap( 1, 3 );
        assertEquals( "X|3|2|2|1|0|", ch.getDesc() );
        // the fret a string already holds sets it back to open
        ch.Swap( 1, 3 );
        assertEquals( GuitarChord.eGuitarBendDesc.EGD_0, ch.getDesc( 1 ) );
        // swapString turns a muted string open and an open string muted.
        ch.swapString( 0 );
        ch.swapString( 5 );
        assertEquals( "0|0|2|2|1|X|", ch.getDesc() );
        // A capo of 3 raises every sounding string: open strings read 3, and frets 2 and 1 read 5
        // and 4.
        ch.setCapo( 3 );
        assertEquals( "3|3|5|5|4|X|", ch.getDesc() );
        // GetBend gives the capo plus the fret, 3 + 2 = 5, and -1 for a muted string.
        assertEquals( 5, ch.GetBend( 2 ) );
        assertEquals( -1, ch.GetBend( 5 ) );
        ch.Clear();
        assertEquals( 0, ch.getCapo() );
        assertNull( ch.getDesc() );
        assertFalse( ch.IsValid() );
    }

    @Test
    public void computesTones()
    {
        GuitarChord am = GuitarChordScale.FromString( "x02210" );
        // The open A string is A/3; octave numbers change at C, so fret 2 on the D string is E/4.
        assertTrue( am.chordTone( 1 ).Equals( new Tone( eTone.IST_A, 3 ) ) );
        assertTrue( am.chordTone( 2 ).Equals( new Tone( eTone.IST_E, 4 ) ) );
        // a muted string has an invalid tone and no bend
        assertFalse( am.chordTone( 0 ).IsValid() );
        assertEquals( -1, GuitarChordScale.GetBendFromChord( am, 0 ) );
        assertEquals( 2, GuitarChordScale.GetBendFromChord( am, 3 ) );
        // tuneTone ignores the fingering and gives the open tone, E/5 for the high string.
        assertTrue( am.tuneTone( 5 ).Equals( new Tone( eTone.IST_E, 5 ) ) );
        // Five semitones above the low E string's E/3 is A/3.
        Tone a = GuitarChordScale.GetToneFromBend( new GuitarTune(), 0, 5 );
        assertEquals( "A/3", a.toString() );
        // an unset string gives no tones at all
        am.setDesc( 4, GuitarChord.eGuitarBendDesc.EGD_INVALID );
        assertNull( am.GetChordTones() );
        assertEquals( eMode.TSM_INVALID, am.getMode() );
        assertNull( am.GuessedName() );
    }

    @Test
    public void comparesAndCopies()
    {
        GuitarChord am = GuitarChordScale.FromString( "Am (x02210)" );
        GuitarChord copy = new GuitarChord();
        copy.Clone( am );
        // Clone copies the name, capo and fingering, so Equals holds.
        assertTrue( copy.Equals( am ) );
        copy.setName( "other" );
        assertFalse( copy.Equals( am ) );
        // EqualsContent ignores the name but still compares the capo.
        assertTrue( copy.EqualsContent( am ) );
        assertFalse( new GuitarChord().Equals( am ) );
        copy.setCapo( 1 );
        assertFalse( copy.EqualsContent( am ) );
        // x02210 is minor and x32010 is major.
        assertEquals( eMode.TSM_MOLL, am.getMode() );
        assertEquals( eMode.TSM_DUR, GuitarChordScale.FromString( "x32010" ).getMode() );
    }
}
