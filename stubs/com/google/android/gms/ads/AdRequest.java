/* Stand-in for the Google Mobile Ads SDK (see README): no ad can be had here, so nothing ever fills. */
package com.google.android.gms.ads;

import android.os.Bundle;

/** An ad request. */
public class AdRequest {

    public static class Builder {

        /**
         * Drops the extras; the SDK sends them with the request.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
