/*
 * Holds the standard six-string tuning as ChordTones: the constructor copies each preset Tone,
 * from E3 up to E5, into the inherited tone array, so every instance owns its own Tone objects.
 */
package com.elteno.gcfinder;

public class GuitarTune extends ChordTones
{
    
    private Tone tones[] =
    {
        new Tone( eTone.IST_E, 3 ),
        new Tone( eTone.IST_A, 3 ),
        new Tone( eTone.IST_D, 4 ),
        new Tone( eTone.IST_G, 4 ),
        new Tone( eTone.IST_H, 4 ),
        new Tone( eTone.IST_E, 5 )
    };
    
    public GuitarTune()
    {
        for( int i = 0; i < 6; i ++ )
        {
            tone[ i ] = new Tone( tones[ i ] );
        }
    };
}
