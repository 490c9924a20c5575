// Stand-in for the AdMob SDK's banner sizes.
package com.google.ads;

public enum AdSize { BANNER }
