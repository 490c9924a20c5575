/*
 * Plain record of a timetable location with public string fields; the parser in TimeTableWL fills
 * only Name, Title and Municipality.
 */
package com.elteno.base.timetable;

public class TTLocation extends TTObj {

	public String Name;
	public String Title;
	public String Municipality;
	public String wgs84Lon;
	public String distanceMeter;
	public String relatedLines;
	public String durationMinutes;
	public String coordName;
	public String coordX;
	public String coordY;
	public String wgs84Lat;

	
	public TTLocation(){
		super(TTObj.ObjType.Location);
	}
}
