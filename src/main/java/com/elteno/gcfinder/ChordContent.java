/*
 * Fields start at the invalid markers, with every interval slot false, until a search fills them.
 */
package com.elteno.gcfinder;

/**
 * Root and mode that GuitarChord.GetBaseTone finds, with one flag per interval slot (slot =
 * interval index - 1).
 */
public class ChordContent
{
    public eTone eT = eTone.IST_INVALID;
    public eMode eM = eMode.TSM_INVALID;
    public boolean bScale[] = new boolean[ eInterval.TSI_LAST.index() ];
}
