/*
 * Draws a fretboard grid and the markers of a GuitarChord, and turns taps into edits of that same
 * chord. setChord stores the chord and the listener, then asks for a redraw. onDraw reads one
 * descriptor per string through getDesc. onTouchEvent maps a tap to a string and row, changes the
 * chord, redraws, and then tells the listener which string changed. The chord is shared by
 * reference, so the caller sees every edit at once.
 */
package com.elteno.gcfinder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The fretboard: one column per string, low E first, a top row for open or muted and four fret
 * rows above the capo.
 */
public class ChordView extends View
{
    public interface OnStringChangedListener
    {
        void onStringChanged( int iString );
    }
    
    /**
     * Row 0 holds the open and muted markers, and rows 1 to 4 are the fret rows.
     */
    private static final int ROWS = 5;
    
    private GuitarChord chord;
    private OnStringChangedListener listener;
    private final Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
    
    public ChordView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }
    
    public void setChord( GuitarChord ch, OnStringChangedListener l )
    {
        chord = ch;
        listener = l;
        invalidate();
    }
    
    @Override
    protected void onDraw( Canvas canvas )
    {
        // Six equal columns and five equal rows; for example, a 600x500 view gives 100x100 cells
        // and a marker radius of 33.3.
        float colW = getWidth() / 6f;
        float rowH = getHeight() / (float)ROWS;
        float r = Math.min( colW, rowH ) / 3;
        
        paint.setStrokeWidth( 3 );
        paint.setColor( Color.LTGRAY );
        // Lines from rowH down to getHeight close the four fret rows. The strip above the first
        // line is the top row, where the open and muted markers go.
        for( int row = 1; row <= ROWS; row ++ )
            canvas.drawLine( colW / 2, row * rowH, getWidth() - colW / 2, row * rowH, paint );
        for( int i = 0; i < 6; i ++ )
            canvas.drawLine( ( i + 0.5f ) * colW, rowH, ( i + 0.5f ) * colW, getHeight(), paint );
        
        // The empty grid is still drawn when no chord is set.
        if( chord == null ) return;
        for( int i = 0; i < 6; i ++ )
        {
            float x = ( i + 0.5f ) * colW;
            GuitarChord.eGuitarBendDesc desc = chord.getDesc( i );
            if( desc == GuitarChord.eGuitarBendDesc.EGD_X )
            {
                paint.setColor( Color.RED );
                canvas.drawLine( x - r, rowH / 2 - r, x + r, rowH / 2 + r, paint );
                canvas.drawLine( x - r, rowH / 2 + r, x + r, rowH / 2 - r, paint );
            }
            else if( desc == GuitarChord.eGuitarBendDesc.EGD_0 )
            {
                paint.setColor( Color.GREEN );
                // The Paint is shared by every draw, so its style goes back to FILL afterwards;
                // otherwise fret markers and later frames would come out as rings.
                paint.setStyle( Paint.Style.STROKE );
                canvas.drawCircle( x, rowH / 2, r, paint );
                paint.setStyle( Paint.Style.FILL );
            }
            else if( desc != GuitarChord.eGuitarBendDesc.EGD_INVALID )
            {
                paint.setColor( Color.YELLOW );
                // The descriptor's index picks the row; with 100-pixel rows, a marker at index 2
                // is centred at y 250.
                canvas.drawCircle( x, ( desc.index() + 0.5f ) * rowH, r, paint );
            }
        }
    }
    
    /**
     * The top row mutes or opens a string, a fret row fingers it there or, when it is already
     * there, opens it.
     */
    @Override
    public boolean onTouchEvent( MotionEvent event )
    {
        // Move and up events are ignored, so one tap makes exactly one edit.
        if( chord == null || event.getAction() != MotionEvent.ACTION_DOWN ) return false;
        
        // The column is clamped to 0..5, because a touch at the right edge or outside the view
        // would give 6 or a negative value; x 250 on a 600-wide view is column 2.
        int iString = Math.max( 0, Math.min( 5, (int)( event.getX() * 6 / getWidth() ) ) );
        int iRow = Math.max( 0, Math.min( ROWS - 1, (int)( event.getY() * ROWS / getHeight() ) ) );
        // Row 0 toggles the string between muted and open. Rows 1 to 4 are passed as the fret
        // above the capo, and tapping the fret the string already holds opens it again.
        if( iRow == 0 )
            chord.swapString( iString );
        else
            chord.Swap( iString, iRow );
        
        invalidate();
        // The listener runs after the chord has changed, so it reads the new fingering.
        if( listener != null ) listener.onStringChanged( iString );
        return true;
    }
}
