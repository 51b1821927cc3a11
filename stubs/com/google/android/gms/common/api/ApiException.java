/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.ApiException: a failed
 * Play-services call, carrying its Status.
 */
package com.google.android.gms.common.api;

/**
 * Lacks the SDK's getStatus and getStatusMessage.
 */
public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        mStatus = status;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
