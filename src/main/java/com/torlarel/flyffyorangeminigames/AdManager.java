/*
 * Wraps the Google Mobile Ads SDK for one activity, which holds one banner AdView and at most one
 * loaded interstitial. The constructor runs initAds. initAds sets a process-wide child-directed,
 * G-rated request configuration, starts the SDK and creates the banner hidden, using the unit ID
 * from resources. The caller must fetch the banner with getBannerAd, place it, and then call
 * loadBanner. loadInterstitial's callbacks set or clear the interstitialAd field, and
 * showInterstitial shows that ad only when it is loaded and otherwise starts a load for a later
 * call. View changes are posted with runOnUiThread, and the activity's pause, resume and destroy
 * steps go to the banner methods.
 */
package com.torlarel.flyffyorangeminigames;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdManager {

    /**
     * Supplies the window metrics, string resources and UI thread for every call, and is kept for
     * the object's whole life.
     */
    Activity activity;
    /**
     * initAds creates the banner, so it is non-null once the constructor returns; the null checks
     * only matter before that.
     */
    private AdView bannerAd =null;
    /**
     * Holds a loaded ad that has not been shown yet. It is null while none is loaded, and it is
     * reset to null on dismissal, on a failed show or on a failed load, so the next show request
     * triggers a new load.
     */
    private InterstitialAd interstitialAd=null;


    public AdManager(Activity context)
    {
        this.activity = context;
        initAds();
    }


    /**
     * Converts the screen width from pixels to density-independent units and asks the SDK for an
     * anchored adaptive size for the current orientation; for example, 1080 pixels at density 3.0
     * give a width of 360.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The int cast truncates, so a fractional width is rounded down, for example 392.7 becomes
        // 392.
        int adWidth = (int) (widthPixels / density);

        // Determine the optimal ad height/width for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Shows nothing on a call where no ad is cached and only starts a load, so a later call can
     * succeed. It is only called from showInterstitialAndHideBanner's UI-thread runnable.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            log("Show Interstitial ad",0);
            interstitialAd.show(activity);
        } else {
            log("Interstitial ad not loaded, load again",0);
            loadInterstitial();
        }
    }

    /**
     * Nothing here adds the view to a layout, so the caller must attach it before it can be seen.
     */
    public AdView getBannerAd() {
        return bannerAd;
    }

    /**
     * Posts the change to the UI thread because views may only be touched there. GONE also gives
     * up the banner's layout space, unlike the INVISIBLE state set in initAds.
     */
    public void hideBanner()
    {
        if(bannerAd!=null)
        {
            try {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerAd.setEnabled(false);
                        bannerAd.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {};
        }
    }


    /**
     * The constructor already calls this; calling it again replaces the banner with a new view
     * that has not been loaded.
     */
    public void initAds()
    {
        RequestConfiguration configuration =
                MobileAds.getRequestConfiguration()
                        .toBuilder()
                        .setTagForChildDirectedTreatment(
                                RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                        .build();
        // The configuration is process-wide, so it applies to every request made after this point,
        // including the interstitial loads.
        MobileAds.setRequestConfiguration(configuration);

        // The completion listener is empty, so nothing waits for initialization to finish before
        // loading.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        bannerAd = new AdView(activity);
        bannerAd.setAdUnitId(activity.getString(R.string.admob_banner_id));
        // INVISIBLE keeps the view's space but shows nothing until showBanner sets VISIBLE.
        bannerAd.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds a request whose AdMob extras carry npa=1, which asks for non-personalized ads, and
     * sizes the banner for the current screen before loading.
     */
    public void loadBanner() {

        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        AdRequest adRequest =
                 new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,extras)
                                        .build();

        bannerAd.setAdSize(getAdSize());
        bannerAd.loadAd(adRequest);
    }

    /**
     * The load is asynchronous, and the callback fills or clears interstitialAd later. The field
     * stays null until a load succeeds, so each call made while a load is still pending starts
     * another request.
     */
    public void loadInterstitial() {

        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,extras).build();

        String interstitialId = activity.getString(R.string.admob_interstitial_id);

        InterstitialAd.load(activity,interstitialId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd=ad;
                        log("Interstitial onAdLoaded()",0);

                        // This callback is registered on each loaded ad, so whether the ad is
                        // closed or fails to show, the field is cleared and a spent ad is not
                        // shown again.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                interstitialAd =null;
                                log("The ad was dismissed",0);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                interstitialAd =null;
                                log("The ad failed to show",0);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                log("The Interstitial ad was shown",0);
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        // Joins the error's domain, numeric code and message into one line. The
                        // private log ignores its input, so only the GameUtils call records it.
                        String error = String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                        log("onAdFailedToLoad() with error: "+error,1);
                        GameUtils.getInstance().log("onAdFailedToLoad() with error: "+error);
                    }
                });
    }

    /**
     * destroyBanner, pauseBanner and resumeBanner forward to the AdView's own lifecycle calls, to
     * be called from the matching activity lifecycle steps.
     */
    public void destroyBanner()
    {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    public void pauseBanner()
    {
        if(bannerAd!=null) {
            bannerAd.pause();
        }
    }

    public void resumeBanner()
    {
        if(bannerAd!=null)
        {
            bannerAd.resume();
        }
    }

    /**
     * Loads only when no ad is cached, posting the load to the UI thread. An ad that is already
     * loaded is kept, not replaced.
     */
    public void preloadInterstitial() {

        if(interstitialAd==null) {
            log("preloadInterstitial",0);
            try {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadInterstitial();
                    }
                });
            } catch (Exception e) {};
        }
    }

    /**
     * Returns early only before initAds has run. The log call runs at once, even if the posted
     * runnable has not run yet.
     */
    public void showBanner()
    {

        if(bannerAd==null) return;

        try {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerAd.setEnabled(true);
                        bannerAd.setBackgroundColor(Color.BLACK);
                        bannerAd.setVisibility(View.VISIBLE);
                    }
                });

        } catch (Exception e) {};
        log("showAdmobBanner",0);
    }

    /**
     * The banner is hidden only when an interstitial is ready, so without one the banner stays
     * visible while showInterstitial starts a load. hideBanner posts again with runOnUiThread,
     * which runs at once on the UI thread.
     */
    public void showInterstitialAndHideBanner() {

        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(interstitialAd!=null) {
                        hideBanner();
                    }
                    showInterstitial();
                }
            });

        } catch (Exception e) {}
    }

    // Logging is disabled; messages are ignored.
    private void log(CharSequence txt,int level)
    {
    }

}
