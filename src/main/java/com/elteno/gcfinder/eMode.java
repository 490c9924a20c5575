/*
 * Scale modes: ToneScale uses its major step pattern only for TSM_DUR and builds every other mode
 * from the minor offset.
 */
package com.elteno.gcfinder;

public enum eMode { TSM_INVALID, TSM_DUR, TSM_MOLL, TSM_PENTATONIK };
