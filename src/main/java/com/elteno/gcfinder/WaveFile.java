/*
 * Returns null for every resource id, through both the 0 case and the default case.
 */
package com.elteno.gcfinder;

public class WaveFile
{
    static byte[] GetWaveData( int iResID )
    {
        switch( iResID )
        {
            case 0: return null;
            
            default: return null;
        }
    }
}
