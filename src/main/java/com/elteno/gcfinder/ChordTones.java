/*
 * Six per-string tones, equal only when the tone on every string matches, in string order.
 */
package com.elteno.gcfinder;

/**
 * One tone per string, low E first.
 */
public class ChordTones
{
    public Tone tone[] = new Tone[ 6 ];
    
    public boolean Equals( ChordTones other )
    {
        for( int i = 0; i < 6; i ++ )
        {
            // All six entries must be set on both chords, since each one is compared directly.
            if( tone[ i ].Equals( other.tone[ i ] ) == false ) return false;
        }
        return true;
    }
}
