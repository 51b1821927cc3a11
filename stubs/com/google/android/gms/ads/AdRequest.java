/* Stand-in for the Google Mobile Ads SDK: an ad request, built empty. */
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code of a load that got no ad from the network. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
