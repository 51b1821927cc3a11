/*
 * Holds the app's single ad helper and builds each ad format into a container the caller supplies.
 * Banners and native ads are created fresh on each call and placed into a FrameLayout that is
 * cleared first, and a failed load hides that container. Interstitials are shown one call late:
 * each call shows the ad the previous call loaded, if any, and starts loading the next. Native ads
 * loaded through showSecondNativeAd are also kept in secondNativeAd for callers to inspect.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Every ad on the screens goes through this one instance. A container whose ad fails to load is
 * hidden, so the screen works the same without it.
 */
public class AdManager {
    // Google's published test ad units.
    private static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";
    private static AdManager instance;

    /**
     * The last second native ad that loaded; null until one does. Callers read it right after
     * showSecondNativeAd to decide whether to show the container.
     */
    public NativeAd secondNativeAd;
    /**
     * The loaded interstitial waiting to be shown. It is null until the first load finishes and
     * again right after one is shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Creates the shared instance on first use. Synchronized, so two threads asking at once cannot
     * create two instances.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadBannerAd(Activity activity, FrameLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(BANNER_ID);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                container.setVisibility(View.GONE);
            }
        });
        // Clearing first means a repeated call leaves one banner in the container, not a stack of
        // them.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial loaded by an earlier call, if there is one, and loads the next.
     */
    public void showInterstitialAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // Dropped after showing, so the same ad is never shown twice. The first call shows
            // nothing and starts a load; the second call shows that ad and loads another.
            interstitialAd = null;
        }
        InterstitialAd.load(activity, INTERSTITIAL_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // Each completed load replaces any ad still held.
                interstitialAd = ad;
            }
        });
    }

    public void showNativeAd(Activity activity, FrameLayout container) {
        loadNativeAd(activity, container, false);
    }

    public void showSecondNativeAd(Activity activity, FrameLayout container) {
        loadNativeAd(activity, container, true);
    }

    private void loadNativeAd(Activity activity, FrameLayout container, boolean second) {
        AdLoader adLoader = new AdLoader.Builder(activity, NATIVE_ID)
                .forNativeAd(nativeAd -> {
                    if (second) {
                        secondNativeAd = nativeAd;
                    }
                    NativeAdView adView = new NativeAdView(activity);
                    TextView headline = new TextView(activity);
                    headline.setText(nativeAd.getHeadline());
                    adView.addView(headline);
                    adView.setHeadlineView(headline);
                    // Called after the headline view is registered on adView.
                    adView.setNativeAd(nativeAd);
                    container.removeAllViews();
                    container.addView(adView);
                    // Made visible again because an earlier failed load on this container may have
                    // hidden it.
                    container.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        container.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
