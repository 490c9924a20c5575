/*
 * Holds one six-string chord shape as frets above a capo, reads and writes it as text, and turns
 * it into tones and a guessed root and mode. FromString fills eDesc and iCapo. getDesc,
 * GetChordTones and GetBend add the capo back to get absolute frets. GetChordTones feeds
 * GetBaseTone, and its ChordContent drives getMode and the name guessing in GuitarChordScale.
 * Tones come from the chord's own GuitarTune, which starts in the tuning GuitarTune builds.
 */
package com.elteno.gcfinder;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GuitarChord
{
    private String strName = null;
    /**
     * One descriptor per string, where index 0 is the string GuitarTune sets to E3. Each value is
     * an offset above iCapo, not an absolute fret.
     */
    private eGuitarBendDesc[] eDesc = new eGuitarBendDesc[6];
    /**
     * Both constructors call Clear, which sets this to 0, so -1 is not seen after construction.
     */
    private int iCapo = -1;
    
    private GuitarTune tune = new GuitarTune();
    
    /**
     * Offsets 0 to 4 above the capo, plus EGD_X for a muted string and EGD_INVALID for an unset
     * one. EGD_X has index 5, so fromIndex(5) yields EGD_X rather than a fret.
     */
    public static enum eGuitarBendDesc
    {
        EGD_INVALID( -1 ),
        EGD_0( 0 ), 
        EGD_1( 1 ),
        EGD_2( 2 ),
        EGD_3( 3 ),
        EGD_4( 4 ),
        EGD_X( 5 );

        private final int index;
        eGuitarBendDesc( int index ) { this.index = index; }
        public int index() { return index; }    
        /**
         * Linear search; any value without a constant, such as a negative offset or 6, gives
         * EGD_INVALID.
         */
        public static eGuitarBendDesc fromIndex( int bend ) 
        {
            for( eGuitarBendDesc e : values() ) if( e.index() == bend ) return e;
            return EGD_INVALID; 
        }
    }
    
    /**
     * Pairs a string number with its descriptor. The int constructor maps the offset through
     * fromIndex, so an out-of-range offset becomes EGD_INVALID. As a non-static inner class it
     * needs an enclosing GuitarChord.
     */
    public class BendString
    {
        public int mString;
        public eGuitarBendDesc mDesc = eGuitarBendDesc.EGD_INVALID;
        BendString( int iString, int iBend )
        {
            mString = iString;
            mDesc = eGuitarBendDesc.fromIndex( iBend );
        }
        BendString( int iString, eGuitarBendDesc desc )
        {
            mString = iString;
            mDesc = desc;
        }
    }
    
    public GuitarChord()
    {
        Clear();
    }
    
    /**
     * Clear runs after the name is stored and does not touch strName.
     */
    public GuitarChord( String lpszName )
    {
        strName = lpszName;
        Clear();
    }
    
    public String GuessedName()
    {
        return GuitarChordScale.GuessName( this );
    }
    
    /**
     * Rebuilds all six tones on each call and needs every string set, because GetChordTones
     * returns null otherwise.
     */
    public Tone chordTone( int iIdx )
    {
        return GetChordTones().tone[ iIdx ];
    }
    
    public Tone tuneTone( int iIdx )
    {
        // Returns the open-string tone from the tuning, not the fretted tone.
        return tune.tone[ iIdx ];
    }
    
    public ChordContent getChordContent()
    {
        return GetBaseTone( GetChordTones() );
    }
    
    public int getCapo()
    {
        return iCapo;
    }
    
    public void setCapo( int value )
    {
        iCapo = value;
    }
    
    public eGuitarBendDesc getDesc( int iIdx )
    {
        return eDesc[ iIdx ];
    }
    
    public void setDesc( int iIdx, eGuitarBendDesc value )
    {
        eDesc[ iIdx ] = value;
    }
    
    /**
     * Writes one field per string, each followed by "|", with the capo added back. For example,
     * capo 1 with offsets 2,4,4,3,2,2 gives "3|5|5|4|3|3|". An unset string makes the result null,
     * and FromString uses that as its success test.
     */
    public String getDesc()
    {
        String strDesc = "";
        for( int i = 0; i < 6; i ++ )
        {         
            if( eDesc[ i ] == eGuitarBendDesc.EGD_INVALID )
            {
                strDesc = null;
                break;
            }
            
            String str;
            if( eDesc[ i ] == eGuitarBendDesc.EGD_X )
            {
                str = "X";
            }
            else
            {
                int iVal = eDesc[ i ].index();
                iVal += getCapo();
                str = "" + iVal;
            }
            strDesc += str;
            strDesc += "|";
        }
        return strDesc;
    }
    
    /**
     * True when at least one string is set, not only when all six are.
     */
    public boolean IsValid()
    {
        for( int i = 0; i < 6; i ++ )
        {
            if( eDesc[ i ] != eGuitarBendDesc.EGD_INVALID )
                return true;
        }
        return false;
    }
    
    /**
     * Resets capo and strings but keeps the name and the tune.
     */
    public void Clear()
    {
        iCapo = 0;        
        for( int i = 0; i < 6; i ++ )
            eDesc[ i ] = eGuitarBendDesc.EGD_INVALID;
    }
    
    /**
     * Text before "(" becomes the name and only the rest is scanned. Every X or single digit is
     * one string, so "x02210" sets six strings and a two-digit fret reads as two strings. Returns
     * false unless six are found, and the chord is already cleared by then; also false when a
     * fret falls below the capo, as an open string beside a fret above 4 does.
     */
    public boolean FromString( String lpszChord )
    {
        Clear();
        
        String strDesc = lpszChord.toUpperCase();
        // Only the first "(" splits the text. The scanned part still begins with "(", which the
        // pattern does not match.
        if( lpszChord.contains( "(" ) )
        {
            int iIdx = lpszChord.indexOf( "(" );
            strName = lpszChord.substring( 0, iIdx ).trim();
            strDesc = strDesc.substring( iIdx );
        }
        
        int iBendIdx = 0;        
        int iBend[] = new int[ 6 ];
        Pattern p = Pattern.compile( "[Xx]|[0-9]" );
        Matcher m = p.matcher( strDesc );
        // Tokens after the sixth are ignored.
        while( m.find() && iBendIdx < 6 )
        {
            String value = m.group();
            if( value.compareToIgnoreCase( "X" ) == 0 )
                iBend[ iBendIdx ++ ] = -1;
            else
                iBend[ iBendIdx ++ ] = Integer.parseInt( value );
        }
        
        if( iBendIdx == 6 )
        {
            eGuitarBendDesc desc = eGuitarBendDesc.EGD_INVALID;
            
            // frets above 4 are moved onto the capo
            for( int i = 0; i < 6; i ++ )
            {
                if( iBend[ i ] > 4 )
                {
                    // The capo becomes the largest excess over 4. For example, frets 3,5,5,4,3,3
                    // give capo 1, so the highest fret sits at offset 4.
                    int iDiff = iBend[ i ] - 4;
                    if( iDiff > getCapo() )
                    {
                        setCapo( iDiff );
                    }
                }
            }
            
            for( int i = 0; i < 6; i ++ )
            {   
                int iNum = iBend[ i ];
                
                // The offset is the fret minus the capo, and fromIndex turns anything below 0 into
                // EGD_INVALID.
                if( iNum != -1 )
                {
                    iNum -= getCapo();
                    desc = eGuitarBendDesc.fromIndex( iNum ); 
                }
                else
                    desc = eGuitarBendDesc.EGD_X;
                    
                setDesc( i, desc );
            }
            // When this returns false, the capo set above has not been undone.
            return getDesc() != null;
        }
        else
            return false;
    }

    public String getName()
    {
        return strName;
    }

    public void setName( String value )
    {
        strName = value;
    }
    
    /**
     * Uses the same shape FromString reads. When every fret is below 10, the text parses back to
     * the same name and the same absolute frets.
     */
    public String toString()
    {
        return getName() + " (" + getDesc() + ")";
    }
    
    public static boolean DescEqual( eGuitarBendDesc[] first, eGuitarBendDesc[] second )
    {
        // Compares constants by identity, and arrays of different lengths are never equal.
        if( first.length != second.length ) return false;
        for( int i = 0; i < first.length; i ++ )
        {
            if( first[ i ] != second[ i ] )
                return false;
        }
        return true;
    }
    
    public boolean EqualsContent( GuitarChord ch )
    {
        // The name is not compared here; Equals adds that check.
        boolean bTuneEqual = tune.Equals( ch.tune );        
        return 
            ( DescEqual( eDesc, ch.eDesc ) ) 
            && ( iCapo == ch.getCapo() )
            && bTuneEqual;
    }
        
    public boolean Equals( GuitarChord obj )
    {
        // Objects.equals lets either name be null.
        return Objects.equals( strName, obj.strName ) && EqualsContent( obj );
    }
    
    /**
     * Each tone is the open string raised by capo plus offset semitones. A muted string passes -1
     * and gets an invalid Tone, not null, so its slot is still filled.
     */
    public ChordTones GetChordTones()
    {
        ChordTones chordTones = new ChordTones();
        
        for( int i = 0; i < 6; i ++ )
        {
            // A single unset string makes the whole result null.
            if( eDesc[ i ] == eGuitarBendDesc.EGD_INVALID )
            {
                chordTones = null;
                break;
            }
            
            int iBend = -1;
            if( eDesc[ i ] != eGuitarBendDesc.EGD_X )
            {
                iBend = getCapo() + eDesc[ i ].index();
            }
            
            chordTones.tone[ i ] = GuitarChordScale.GetToneFromBend( tune, i, iBend );
            
            if( chordTones.tone[ i ] == null )
            {
                chordTones = null;
                break;
            }
        }
        return chordTones;
    }
    
    /**
     * Tries each string as root, low string first, and stops at the first one whose tone lets
     * every other sounding string fit its major or minor scale. Major wins when both fit. The
     * bScale flags are never reset, so they collect from every root tried up to the winner.
     * Returns null when a string is unset.
     */
    public ChordContent GetBaseTone( ChordTones pTones )
    {
        // A bScale slot is only checked while false, so once it turns true it stays true for the
        // rest of the call.
        ChordContent con = new ChordContent();
        // Passing null makes the method build the tones itself.
        if( pTones == null ) pTones = GetChordTones();
        if( pTones == null ) return null;
            
        for( int iIdx = 0; iIdx < 6; iIdx ++ )
        {
            boolean b7Dur = false;
            boolean b7Moll = false;
            boolean bDur = true;
            boolean bMoll = true;
            
            // The copy gives both scales the root's pitch class without touching pTones.
            Tone tbase = new Tone( pTones.tone[ iIdx ] );
            if( tbase.IsValid() )
            {
                ToneScale scDur = new ToneScale( eMode.TSM_DUR, tbase.getTone() );
                ToneScale scMoll = new ToneScale( eMode.TSM_MOLL, tbase.getTone() );
                
                for( int i = 0; i < 6; i ++ )
                {
                    if( i != iIdx )
                    {
                        Tone test = pTones.tone[ i ];
                        if( test.IsValid() )
                        {
                            eInterval eInt = scDur.GetInterval( test );
                            
                            // bDur latches: once any sounding string lies outside the major scale,
                            // it stays false for this root.
                            if( bDur )
                            {
                                if( eInt == eInterval.TSI_INVALID ) bDur = false;
                                else bDur = true;
                            }
                            // b7Dur latches true once a string hits either seventh while bDur
                            // holds. In the major scale SEPTIME is the lowered seventh and
                            // SEPTIMEMAJOR the natural one.
                            if( bDur && !b7Dur )
                            {
                                if( eInt == eInterval.TSI_SEPTIME ||
                                    eInt == eInterval.TSI_SEPTIMEMAJOR )
                                    b7Dur = true;
                                else
                                    b7Dur = false;
                            }
                            
                            // From here eInt holds the minor-scale interval, and this is the value
                            // the bScale checks below test.
                            eInt = scMoll.GetInterval( test );
                            
                            if( bMoll )
                            {
                                if( eInt == eInterval.TSI_INVALID ) bMoll = false;
                                else bMoll = true;
                            }
                            // In the minor scale both sevenths share one tone and GetInterval
                            // returns SEPTIME first, so only SEPTIME is checked.
                            if( bMoll && !b7Moll )
                            {
                                if( eInt == eInterval.TSI_SEPTIME )
                                    b7Moll = true;
                                else
                                    b7Moll = false;
                            }                           
                            
                            // bScale slots 0, 1, 3 and 6 mark prime, second, fourth and a seventh.
                            // GuessName reads slots 1, 3 and 6 as sus2, sus4 and 7.
                            int iIdx2 = 0;
                            if( con.bScale[ iIdx2 ] == false ) 
                                con.bScale[ iIdx2 ] = ( eInt == eInterval.TSI_PRIM );
                            iIdx2 ++;
                            
                            if( con.bScale[ iIdx2 ] == false )
                                con.bScale[ iIdx2 ] = ( eInt == eInterval.TSI_SEKUNDE );
                            iIdx2 += 2;
                            
                            if( con.bScale[ iIdx2 ] == false )
                                con.bScale[ iIdx2 ] = ( eInt == eInterval.TSI_QUARTE );
                            iIdx2 += 3;
                            
                            if( con.bScale[ iIdx2 ] == false )
                                con.bScale[ iIdx2 ] = ( b7Moll || b7Dur );
                        }
                    }
                }
                // If no root fits, the loop ends without a break and con keeps its defaults.
                if( bDur || bMoll )
                {
                    con.eT = tbase.getValue();
                    if( bDur )
                    {
                        con.eM = eMode.TSM_DUR;
                    }
                    else if( bMoll )
                    {
                        con.eM = eMode.TSM_MOLL;
                    }
                    else
                    {
                        con.eM = eMode.TSM_INVALID;
                    }
                    break;
                }
            }
        }
        return con;
    }    
    
    /**
     * Returns the absolute fret: capo plus offset, or -1 for a muted string. The string must be
     * set, because EGD_INVALID would add -1 to the capo.
     */
    public int GetBend( int iString )
    {   
        int iBend = -1;

        eGuitarBendDesc desc = eDesc[ iString ];
        if( desc == eGuitarBendDesc.EGD_X ) iBend = -1;
        else iBend = getCapo() + desc.index();        
    
        return iBend;
    }
    
    /**
     * Toggles the string between the given offset and open, so the same offset twice leaves EGD_0.
     * A bend of 5 stores EGD_X, and a bend without a constant stores EGD_INVALID.
     */
    public void Swap( int iString, int bend )
    {
        eGuitarBendDesc desc = eGuitarBendDesc.fromIndex( bend );

        if( eDesc[ iString ] == desc )
        {
            eDesc[ iString ] = eGuitarBendDesc.EGD_0;
        }
        else
        {
            eDesc[ iString ] = desc;            
        }
    }
    
    /**
     * Copies the name, the six descriptors and the capo; the tune is not copied.
     */
    public void Clone( GuitarChord value )
    {
        strName = value.getName();
        for( int i = 0; i < eDesc.length; i ++ )
        {
            eDesc[ i ] = value.eDesc[ i ];
        }
        iCapo = value.getCapo();
    }
    
    public eMode getMode()
    {
        ChordTones tones = GetChordTones();
        ChordContent con = GetBaseTone( tones );
        // Null content, caused by an unset string, maps to TSM_INVALID.
        return ( con != null ) ? con.eM : eMode.TSM_INVALID;
    }

    /**
     * A muted string becomes open; any other value, fretted or unset, becomes muted.
     */
    public void swapString( int iString )
    {
        if( eDesc[ iString ] == eGuitarBendDesc.EGD_X )
            eDesc[ iString ] = eGuitarBendDesc.EGD_0;
        else
            eDesc[ iString ] = eGuitarBendDesc.EGD_X;
    }
}
