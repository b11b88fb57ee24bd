/* Stand-in for the Google Mobile Ads SDK (see README): no ad can be had here, so nothing ever fills. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner view; loading it serves nothing, so it stays empty. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the SDK throws when the ID is set twice.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
