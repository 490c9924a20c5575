/*
 * Base for timetable records, tagging each with its kind; Location is the only kind.
 */
package com.elteno.base.timetable;

public class TTObj {
	private ObjType mType;
	
	public enum ObjType{
		Location
	}
	
	public TTObj(final ObjType type){
		mType = type;
	}
}
