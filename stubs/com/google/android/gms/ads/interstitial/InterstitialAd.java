/*
 * Stand-in for the Google Mobile Ads SDK interstitial ad
 * (com.google.android.gms.ads.interstitial.InterstitialAd). The stand-in ad network never fills:
 * every load reports "no fill" (code 3) to the callback, on the main thread, so no instance is
 * ever made.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        LoadAdError noFill = new LoadAdError();
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(noFill));
    }

    /**
     * Only show is declared; the SDK's class also has setFullScreenContentCallback.
     */
    public abstract void show(Activity activity);
}
