/*
 * Stand-in for the Google Mobile Ads SDK native ad (com.google.android.gms.ads.nativead.NativeAd).
 * The stand-in ad network never fills, so no instance is ever made.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    /**
     * Only the headline; the SDK also gives body, icon and call to action.
     */
    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
