/* Stand-in for the Google Mobile Ads SDK (see README): no ad can be had here, so nothing ever fills. */
package com.google.ads.mediation.admob;

/** The AdMob network, the key of its extras in an ad request. */
public class AdMobAdapter {
}
