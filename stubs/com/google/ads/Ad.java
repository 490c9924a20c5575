// Stand-in for the AdMob SDK: an ad the listener is told about.
package com.google.ads;

public interface Ad
{
}
