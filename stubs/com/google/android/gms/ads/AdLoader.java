/*
 * Stand-in for the Google Mobile Ads SDK native ad loader (com.google.android.gms.ads.AdLoader).
 * The stand-in ad network never fills: every load reports "no fill" (code 3) to the ad listener,
 * on the main thread, and the native ad listener is never called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        LoadAdError noFill = new LoadAdError();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(noFill);
            }
        });
    }

    public static class Builder {
        private AdListener adListener;

        /**
         * Both arguments are ignored here; the SDK's builder keeps them for the load.
         */
        public Builder(Context context, String adUnitId) {
        }

        /** Where a filled native ad would go; the stand-in network never fills one. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
