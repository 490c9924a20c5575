/*
 * Checks TimeTableWL's stop and location searches against a local HTTP service that is started
 * once for the class and stopped after it. The searches reach that service through the
 * timetable.url system property. Results are compared by name in the order returned, and a failed
 * search must leave the list empty.
 */
package com.elteno.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elteno.base.timetable.TTLocation;
import com.elteno.base.timetable.TimeTableWL;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import webservice.TimeTableServer;

@RunWith(RobolectricTestRunner.class)
public class TimeTableWLTest
{
	private static HttpServer server;

	@BeforeClass
	public static void startService() throws Exception
	{
		// Port 0 lets the system choose a free port, which is read back on the next line.
		server = TimeTableServer.start(0);
		// Set before any test runs, so every search goes to this local service.
		System.setProperty("timetable.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/2.0/webservice.ft");
	}

	@AfterClass
	public static void stopService()
	{
		server.stop(0);
	}

	/**
	 * Collects the location names in list order, for comparison.
	 */
	private static List<String> names(List<TTLocation> locs)
	{
		List<String> names = new ArrayList<String>();
		for (TTLocation loc : locs)
			names.add(loc.Name);
		return names;
	}

	@Test
	public void stopsAroundPositionNearestFirst()
	{
		List<TTLocation> stops = new ArrayList<TTLocation>();
		assertTrue(TimeTableWL.search_stop_around_geoloc("16.3755", "48.2100", stops));
		// Expects the nearest stop first.
		assertEquals(List.of("Stephansplatz", "Schwedenplatz"), names(stops));
		assertEquals("Wien", stops.get(0).Municipality);
	}

	@Test
	public void locationsByName()
	{
		List<TTLocation> locs = new ArrayList<TTLocation>();
		assertTrue(TimeTableWL.search_around_loc("PLATZ", locs));
		assertEquals(List.of("Stephansplatz", "Schwedenplatz", "Karlsplatz"), names(locs));
		assertEquals("Karlsplatz (U1, U2, U4)", locs.get(2).Title);
	}

	@Test
	public void refusedRequestGivesFalseAndEmptyList()
	{
		List<TTLocation> stops = new ArrayList<TTLocation>();
		// A leftover entry shows that a failed search clears the list, not only that it adds
		// nothing.
		stops.add(new TTLocation());
		// Non-numeric coordinates must give false.
		assertFalse(TimeTableWL.search_stop_around_geoloc("east", "north", stops));
		assertTrue(stops.isEmpty());
	}
}
