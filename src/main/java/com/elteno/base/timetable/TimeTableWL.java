/*
 * Queries a timetable web service for locations. Each public search builds an XML request, and
 * LoadXML posts it. On HTTP 200, the response goes to a DOM parser that turns every location
 * element into a TTLocation. Results come back through a caller-supplied list, which is cleared
 * first and filled only when the whole request and parse succeed; the boolean result reports that
 * success. Calls block on the network.
 */
package com.elteno.base.timetable;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.elteno.base.timetable.TTObj.ObjType;

public class TimeTableWL {
	/**
	 * The endpoint can be overridden with the timetable.url system property; otherwise the
	 * built-in default is used.
	 */
	public static final String mUrl = System.getProperty("timetable.url", "http://webservice.qando.at/2.0/webservice.ft");
	private final static String clientId = "clientId=\"123\"";

	public static boolean search_stop_around_geoloc(String strLong, String strLat, List<TTLocation> lstOut){
		boolean bRet;
		// Cleared up front so a failed call leaves the list empty rather than holding stale
		// results.
		lstOut.clear();
		
		// The coordinate strings are sent as given, escaped into the latitude and longitude
		// elements; the longitude is the first parameter.
		final String xmlData = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
				"<ft> " +
				"<request clientId=\"123\" apiName=\"api_search_location_stops_nearby\" apiVersion=\"2.0\">" +
				"<client clientId=\"123\"/>" +
				"<requestType>api_search_location_stops_nearby</requestType>" +
				"<outputCoords>WGS84</outputCoords>" +
				"<fromCoordName>WGS84</fromCoordName>" +
				"<fromType>coords</fromType>" +
				"<fromWgs84Lat>" + escapeXml(strLat) + "</fromWgs84Lat> " +
				"<fromWgs84Lon>" + escapeXml(strLong) + "</fromWgs84Lon> " +
				"</request> " +
				"</ft> ";
		
		
		List<TTObj> lstObj = new ArrayList<TTObj>();
		// Only Location objects are requested, so every cast below holds.
		bRet = LoadXML(xmlData, ObjType.Location, lstObj);
		
		// Copied only on success. ReadXmlLocations may have added some entries before failing, and
		// these are dropped along with lstObj.
		if (bRet == true){
			for (final TTObj o : lstObj){
				lstOut.add((TTLocation)o);
			}
		}
		
		return bRet;
	}
	
	public static boolean search_around_loc(String strLocation, List<TTLocation> lstOut){
		boolean bRet;
		lstOut.clear();
		
		// Sends the free-text location in the from element, using the api_search_location request
		// type.
		final String xmlData = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
				"<ft> " +
				"<request clientId=\"123\" apiName=\"api_search_location_stops_nearby\" apiVersion=\"2.0\">" +
				"<client clientId=\"123\"/>" +
				"<requestType>api_search_location</requestType>" +
				"<outputCoords>WGS84</outputCoords>" +
				"<from>" + escapeXml(strLocation) + "</from> " +
				"</request> " +
				"</ft> ";
		
		
		List<TTObj> lstObj = new ArrayList<TTObj>();
		bRet = LoadXML(xmlData, ObjType.Location, lstObj);
		
		if (bRet == true){
			for (final TTObj o : lstObj){
				lstOut.add((TTLocation)o);
			}
		}
		
		return bRet;
	}
	
	// Escapes a value for use as XML text content.
	private static String escapeXml(final String value){
		// Ampersands are replaced first so that entities added afterwards are not escaped again;
		// for example, a<b&c becomes a&lt;b&amp;c. String.valueOf turns null into the text null.
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	
	/**
	 * Returns true only when the server answers 200 with a body and the parser succeeds. Protocol
	 * and I/O errors are printed and give false.
	 */
	private static boolean LoadXML(final String xmlData, final ObjType type, List<TTObj> out){
		boolean bRet = false;
		
		try {
		    final HttpPost request = new HttpPost(mUrl);

		    final ContentProducer myContentProducer = new ContentProducer() {
				@Override
				public void writeTo(OutputStream out) throws IOException {
					// Encodes the request with the platform's default charset.
					out.write(xmlData.getBytes());
				}
		    	
		    };
		    final HttpEntity myEntity = new EntityTemplate(myContentProducer);
		    request.setEntity(myEntity);

		    final HttpClient client = new DefaultHttpClient();
		    final HttpResponse httpResponse = client.execute(request);

		    if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
		        final HttpEntity entity = httpResponse.getEntity();
	
		        if (entity != null) {
		            final InputStream instream = entity.getContent();
		            
		            // Only the Location type has a parser; any other type leaves the result false.
		            if (type == ObjType.Location){
		            	bRet = ReadXmlLocations(instream, out);
		            }
		            
		            instream.close();
		        }
		    }
		    
		    
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bRet;
	}
	
    private static boolean ReadXmlLocations(final InputStream xmlIn, List<TTObj> locs) {
        try {
        	final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        	// Do not resolve external entities where the parser supports it
        	try {
        		// Turns off resolution of external general and parameter entities. If the factory
        		// rejects a feature, the error is printed and parsing continues without it.
        		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        	} catch (final ParserConfigurationException e) {
        		e.printStackTrace();
        	}
            final DocumentBuilder db = dbf.newDocumentBuilder();
	        final Document doc = db.parse(xmlIn);
	        // Merges adjacent text nodes before the elements are read.
	        doc.getDocumentElement().normalize();
            // Matches location elements at any depth in the response, in document order.
            final NodeList xlocs = doc.getElementsByTagName("location");

            for (int i=0; i < xlocs.getLength(); i++)
            {
                final Node node = xlocs.item(i);
                Log.d("location", node.toString());
                final NamedNodeMap map = node.getAttributes();
                final TTLocation loc = new TTLocation();	               
                
                // If the name, title or municipality attribute is missing, getNamedItem returns
                // null. The resulting exception is caught below, and the whole read returns false.
                loc.Name = map.getNamedItem("name").getNodeValue();
                loc.Title = map.getNamedItem("title").getNodeValue();
                loc.Municipality = map.getNamedItem("municipality").getNodeValue();
                
                locs.add(loc);
            }
        }
        catch (final Exception e){
            e.printStackTrace();
            return false;
        }
        return true;
    }
	    
	/**
	 * Reads the stream line by line, ending each line with a newline, and closes the stream even
	 * when reading fails.
	 */
	private static String convertStreamToString(final InputStream is) {
	    final BufferedReader reader = new BufferedReader(new InputStreamReader(is));
	    final StringBuilder sb = new StringBuilder();
	    String line = null;
	    try {
	        while ((line = reader.readLine()) != null) {
	            sb.append(line+"\n");
	        }
	    } catch (IOException e) {
	        e.printStackTrace();
	    } finally {
	        try {
	            is.close();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
	    return sb.toString();
	}
	
}
