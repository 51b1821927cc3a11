/* Stand-in for the Google Mobile Ads SDK: why an ad failed to load (here always no fill). */
package com.google.android.gms.ads;

/**
 * No code or message, unlike the SDK's getCode and getMessage.
 */
public class LoadAdError {
}
