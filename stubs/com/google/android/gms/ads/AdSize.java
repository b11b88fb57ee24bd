/* Stand-in for the Google Mobile Ads SDK (see README): no ad can be had here, so nothing ever fills. */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner's size in dp. */
public class AdSize {

    private final int width, height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner as wide as asked, about a sixth of that high, between 50 and 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width / 6)));
    }
}
