/* Stand-in for the Google Mobile Ads SDK (see README): no ad can be had here, so nothing ever fills. */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner's size. */
public class AdSize {

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores width; the SDK sizes the banner from it.
        return new AdSize();
    }
}
