/*
 * Static helpers that turn chord text into a named GuitarChord and convert between frets and
 * tones. A name is built from GuitarChord.getChordContent: the root tone's name, then "m" for
 * minor, then sus2, sus4 and 7 from the bScale flags. GetToneFromBend is what
 * GuitarChord.GetChordTones calls for each string.
 */
package com.elteno.gcfinder;

public class GuitarChordScale
{ 
    public static GuitarChord FromString( String lpszChord )
    {
        // The text is parsed once here only to guess a name. The second parse below replaces that
        // name with any text before "(". The result is null when six strings are not found.
        String strName = GuessName( lpszChord );
        GuitarChord pChord = new GuitarChord( strName );
        
        if( pChord.FromString( lpszChord ) == false )
        {
            pChord = null;
        }
        return pChord;
    }
    
    public static String GuessName( String lpszChord )
    {
        String strName = null;
        
        GuitarChord ch = new GuitarChord();
        if( ch.FromString( lpszChord ) == false ) return strName;
        
        strName = GuessName( ch );
        return strName;
    }
    
    public static String GuessName( GuitarChord pChord )
    {
        String strName = null;
        
        ChordContent con = pChord.getChordContent();
        if( con != null )
        {
            if( con.eT != eTone.IST_INVALID )
            {
                Tone tbase = new Tone( con.eT, -1 );
                strName = tbase.getName();
                if( con.eM == eMode.TSM_MOLL )
                    strName += "m";
                else if( con.eM == eMode.TSM_DUR )
                {
                }
                
                // Suffixes stack in this order, so a minor result with a second and a seventh
                // reads as root name + "m" + "sus2" + "7".
                if( con.bScale[ 1 ] )
                    strName += "sus2";
                
                if( con.bScale[ 3 ] )
                    strName += "sus4";
                
                if( con.bScale[ 6 ] )
                    strName += "7";
            }
        }
        
        return strName;
    }
    
    public static int GetBendFromChord( GuitarChord pChord, int iString )
    {   
        int iBend = -1;

        ChordTones tones = pChord.GetChordTones();
        // A muted string has an invalid tone and keeps -1. Otherwise the result is the semitone
        // count above the open string, capo included.
        Tone tone = tones.tone[ iString ];
        if( tones.tone[ iString ].IsValid() )
            iBend = Tone.Subtract( tone, pChord.tuneTone( iString ) );
 
        return iBend;
    }
 
    public static Tone GetToneFromBend( GuitarTune tune, int iString, int iBend )
    {
        Tone tone = new Tone( tune.tone[ iString ] );
        // A negative bend marks a muted string, so the copy is cleared to an invalid tone instead
        // of being raised.
        if( iBend >= 0 )
        {
            if( tone.IsValid() ) tone.Inc( iBend );
        }
        else
            tone.Clear();
        
        return tone;        
    };
    
}
