// Stand-in for the AdWhirl SDK's targeting settings: with no ad server, test mode changes nothing.
package com.adwhirl;

public class AdWhirlTargeting
{
	public static void setTestMode(boolean testMode)
	{
	}
}
