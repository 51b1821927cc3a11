/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsRequest. Any
 * request here needs a location provider on, so SettingsClient.checkLocationSettings checks only
 * that.
 */
package com.google.android.gms.location;

public final class LocationSettingsRequest {
    public static final class Builder {
        public Builder() {
        }

        public Builder addLocationRequest(LocationRequest request) {
            // Drops the request, unlike Play services, which checks settings against it.
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }

    private LocationSettingsRequest() {
    }
}
