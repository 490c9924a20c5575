/*
 * Lists the intervals a ToneScale maps to tones, numbered 1 to 9, with TSI_LAST at 10 as the count
 * and TSI_INVALID at -1. fromIndex searches linearly and falls back to TSI_INVALID, so getNext
 * moves OCTAVE to TSI_LAST and TSI_LAST to TSI_INVALID.
 */
package com.elteno.gcfinder;

public enum eInterval
{
    TSI_INVALID( -1, "Invalid" ),
    TSI_PRIM( 1, "Prim" ), 
    TSI_SEKUNDE( 2, "Sekunde" ),
    TSI_TERZ( 3, "Terz" ),
    TSI_QUARTE( 4, "Quarte" ),
    TSI_QUINTE( 5, "Quinte" ),
    TSI_SEXTE( 6, "Sexte"  ),
    TSI_SEPTIME( 7, "Septime" ),
    TSI_SEPTIMEMAJOR( 8, "Septime major" ),
    TSI_OCTAVE( 9, "Oktave" ),
    TSI_LAST( 10, "Count" );
    
    private final int index;
    private final String displayName;
    
    eInterval( int index, String displayName )
    {
        this.index = index;
        this.displayName = displayName;
    }
    
    public int index()
    {
        return index;
    }
    
    public String displayName()
    {
        return displayName;
    }
    
    public static eInterval fromIndex( int i )
    {
        for( eInterval f: eInterval.values() )
        {
            if( f.index() == i ) return f;
        }        
        return eInterval.TSI_INVALID;
    }
    
    public eInterval getNext()
    {
        return fromIndex( index() + 1 );
    }
};
