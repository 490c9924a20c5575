/*
 * Maps each pitch class to a fixed index and display name, and looks tones up by either one, with
 * IST_INVALID as the fallback.
 */
package com.elteno.gcfinder;

/**
 * The twelve pitch classes in the German naming, C = 0 to H = 11. IST_LAST only marks the count.
 */
public enum eTone
{
    IST_INVALID( -1, "Invalid" ),
    IST_C( 0, "C" ),
    IST_CIS( 1, "Cis" ),
    IST_D( 2, "D" ),
    IST_DIS( 3, "Dis" ),
    IST_E( 4, "E" ),
    IST_F( 5, "F" ),
    IST_FIS( 6, "Fis" ),
    IST_G( 7, "G" ),
    IST_GIS( 8, "Gis" ),
    IST_A( 9, "A" ),
    IST_AIS( 10, "Ais" ),
    IST_H( 11, "H" ),
    /**
     * Its index of 12 is the number of real tones and the loop bound in ToneFromName.
     */
    IST_LAST( 12, "Count" );
    
    private final int index;
    private final String displayName;
    
    eTone( int index, String displayName )
    {
        this.index = index;
        this.displayName = displayName;
    }
    
    public int index()
    {
        return index;
    }
    
    /**
     * ToneFromName matches against this text, so changing a display name changes which input
     * parses.
     */
    public String toString()
    {
        return displayName;
    }
    
    /**
     * Ignores case; anything but the twelve names gives IST_INVALID.
     */
    public static eTone ToneFromName( String lpszName )
    {
        // Only indices 0 to 11 are tried, so the names Invalid and Count are never accepted.
        for( int i = 0; i < IST_LAST.index(); i ++ )
        {
            eTone e = ToneFromIndex( i );
            // A null name matches nothing, because equalsIgnoreCase(null) is false, so it gives
            // IST_INVALID.
            if( e.toString().equalsIgnoreCase( lpszName ) ) return e;
        }
        return IST_INVALID;
    }
    
    /**
     * Unknown indices give IST_INVALID.
     */
    public static eTone ToneFromIndex( int i )
    {
        // Scans every constant, including IST_INVALID and IST_LAST, so -1 and 12 return those two.
        for( eTone e: eTone.values() )
        {
            if( e.index() == i ) return e;
        }
        return IST_INVALID;
    }
};
