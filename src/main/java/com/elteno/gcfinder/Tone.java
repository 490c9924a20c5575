/*
 * Represents a pitch as an eTone plus an octave number, with semitone arithmetic built on it. Inc
 * and Dec move by semitones and carry into the octave 12 at a time. Subtract and getMidiValue turn
 * tones into semitone counts. Equals compares both fields, whereas ToneScale compares only the
 * eTone.
 */
package com.elteno.gcfinder;

public class Tone
{
    protected int m_iOct;
    protected eTone m_eT;
    
    public Tone( eTone eT, int iOct )
    {
        m_eT = eT;
        m_iOct = iOct;
    }
    
    public Tone( Tone t )
    {
        Set( t );
    }
    
    public void Set( Tone t )
    {
        Set( t.m_eT, t.m_iOct );
    }
    
    public void Set( eTone e, int i )
    {
        m_eT = e;
        m_iOct = i;
    }
    
    public String toString()
    {
        String strName = m_eT.toString();
        strName += "/" + m_iOct;
        return strName;
    }

    public boolean IsValid()
    {
        return ( m_eT != eTone.IST_INVALID );
    };
    
    public eTone getValue()
    {
        return m_eT;
    }
    
    public eTone getTone()
    {
        return m_eT;
    }
    
    public int getOctave()
    {
        return m_iOct;
    }

    public void setOctave( int value )
    {
        m_iOct = value;
    }

    static String GetNameFromTone( Tone t )
    {
        return GetNameFromTone( t.m_eT );
    }

    public static String GetNameFromTone( eTone eT )
    {
        return eT.toString();
    }
    
    public static Tone GetToneFromName( String lpszName, int iOct )
    {
        Tone t = new Tone( Tone.GetToneFromName( lpszName ), iOct );
        if( t.IsValid() == false ) t = null;
        return t;
    };
    
    public static eTone GetToneFromName( String lpszName )
    {
        return eTone.ToneFromName( lpszName );
    };
    
    /**
     * Reads a name ignoring case and surrounding spaces and fixes the octave at 3; an unknown name
     * gives null.
     */
    public static Tone fromString( String data )
    {
        return GetToneFromName( data.toUpperCase().trim(), 3 );
    }
    
    public boolean Equals( Tone obj )
    {
        return ( m_eT == obj.m_eT ) && ( m_iOct == obj.m_iOct );        
    }
    
    /**
     * Returns t minus tSub in semitones: 12 per octave of difference plus the eTone index
     * difference. The same tone one octave higher gives 12.
     */
    public static int Subtract( Tone t, Tone tSub )
    {
        int iCnt = ( t.m_iOct - tSub.m_iOct ) * 12;
        iCnt += ( t.m_eT.index() - tSub.m_eT.index() );
        return iCnt;
    }
    
    /**
     * Produces the invalid marker used for muted strings: IST_INVALID with octave -1.
     */
    public void Clear()
    {
        Set( eTone.IST_INVALID, -1 );
    }
    
    /**
     * Adds iCnt semitones. While the index would reach IST_LAST, one octave is carried and 12 is
     * taken off. Always returns true.
     */
    public boolean Inc( int iCnt )
    {
        int iTone = m_eT.index(); 
        while( iTone + iCnt >= eTone.IST_LAST.index() )
        {
            m_iOct ++;
            iCnt -= 12;
        }
        m_eT = eTone.ToneFromIndex( iTone + iCnt );
        return true;
    }
    
    /**
     * Mirrors Inc, borrowing an octave while the index would fall to IST_INVALID's index or below.
     * It returns false, with the tone name unchanged, when that would take the octave below 0.
     */
    public boolean Dec( int iCnt )
    {
        int iTone = m_eT.index(); 
        while( iTone - iCnt <= eTone.IST_INVALID.index() )
        {
            if( m_iOct - 1 < 0 ) return false;
            m_iOct--;
            iCnt -= 12;
        }
        m_eT = eTone.ToneFromIndex( iTone - iCnt );
        return true;
    }
    
    static Tone GetNextTone( Tone t )
    {
        Tone tRet = new Tone( t.m_eT, t.m_iOct );
        if( tRet.Inc( 1 ) == false )
            tRet = null;
        return tRet;
    }
    
    public String getName()
    {
        return GetNameFromTone( m_eT );
    };
    
    public boolean setName( String value )
    {
        m_eT = GetToneFromName( value );
        return IsValid();
    }
    
    /**
     * Octave times 12 plus the eTone index.
     */
    public int getMidiValue()
    {
        return m_iOct * 12 + m_eT.index();
    }
}
