/*
 * Builds a seven-note major or minor scale on a root and maps each eInterval to a pitch class.
 * GuitarChord uses it to ask which interval a sounding string forms with a candidate root. The
 * constructor and SetBase both rebuild the map through SetBaseTone, and GetInterval then searches
 * it.
 */
package com.elteno.gcfinder;

import java.util.EnumMap;
import java.util.Map;

public class ToneScale
{
    private eMode mode = eMode.TSM_INVALID;
    private eTone tone = eTone.IST_INVALID;
    
    /**
     * EnumMap iterates in declaration order, which is what lets GetInterval prefer PRIM over
     * OCTAVE.
     */
    private Map< eInterval, eTone > scale = new EnumMap< eInterval, eTone >( eInterval.class );
    
    public ToneScale( eMode e, eTone t )
    {
        mode = e;
        SetBaseTone( t );
    }
    
    public static String[] GetIntervalList()
    {
        // The array is sized by TSI_LAST's index, 10. Each constant except TSI_INVALID lands at
        // its index minus 1, labelled with its constant name rather than displayName.
        String[] labels = new String[ eInterval.TSI_LAST.index() ];
        for( eInterval e : eInterval.values() )
        {
            if( e != eInterval.TSI_INVALID ) labels[ e.index() - 1 ] = e.toString();
        }
        return labels;
    }
    
    public String ToString()
    {
        return mode.toString() + " - " + tone.toString();
    }
    
    private void SetBaseTone( eTone t )
    {
        Clear();
        
        this.tone = t;
        
        // step widths in semitones; major starts at 0, minor at 5
        int iMode[] = { 2,2,1,2,2,2,1,2,2,1,2,2,2,1 };
        
        // Minor reads the same pattern from slot 5, giving steps 2,1,2,2,1,2,2. That places notes
        // at semitones 0,2,3,5,7,8,10 from the root, against 0,2,4,5,7,9,11 for major.
        int iIdx = ( mode == eMode.TSM_DUR ) ? 0 : 5;
        
        int i = 0;
        // The octave -1 is never read; only the pitch class is stored.
        Tone tbase = new Tone( this.tone, -1 );
        for( eInterval eIVal: eInterval.values() )
        {
            // The keys visited run from PRIM through TSI_LAST, nine in all, so i reaches 8 and i +
            // 5 reaches 13, the pattern's last slot. TSI_LAST receives the note one step past the
            // octave.
            if( eIVal == eInterval.TSI_SEPTIMEMAJOR || eIVal == eInterval.TSI_INVALID ) continue;

            scale.put( eIVal, tbase.getValue() );

            // For major, the stored SEPTIME is lowered to 10 semitones above the root and
            // SEPTIMEMAJOR keeps 11. For minor, both hold 10.
            if( eIVal == eInterval.TSI_SEPTIME )
            {
                if( mode == eMode.TSM_DUR )
                {
                    // octave 1, so that Dec can wrap below C
                    Tone tone = new Tone( scale.get( eIVal ), 1 );
                    tone.Dec( 1 );
                    scale.put( eIVal, tone.getTone() );
                }
                scale.put( eInterval.TSI_SEPTIMEMAJOR, tbase.getTone() );
            }
            
            tbase.Inc( iMode[ i + iIdx ] );
            i ++;
        }
    }
    
    void SetBase( eMode e, eTone t )
    {
        mode = e;
        SetBaseTone( t );
    }
    
    public eTone GetTone( eInterval eI )
    {
        return scale.get( eI );
    }
    
    /**
     * Compares pitch class only. Several intervals can share a tone, and then the first in
     * declaration order comes back.
     */
    public eInterval GetInterval( Tone tone )
    {
        for( eInterval eI: scale.keySet() )
        {
            if( scale.get( eI ) == tone.getTone() ) return eI;
        }
        return eInterval.TSI_INVALID;
    } 
    
    void Clear()
    {
        scale.clear();
    } 
}
