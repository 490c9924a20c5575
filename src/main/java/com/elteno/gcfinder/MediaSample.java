/*
 * Pairs a raw resource id with the Tone it plays and keeps a MediaPlayer slot, which the
 * constructor leaves null.
 */
package com.elteno.gcfinder;

import android.media.MediaPlayer;

class MediaSample
{
    public final int iResID;    
    public final Tone t;
    public MediaPlayer ply;
    public MediaSample( int resID, Tone _t )
    {
        iResID = resID;
        t = _t;
    }
};
