/*
 * Stand-in for Google Maps' com.google.android.gms.maps.UiSettings: which map controls and
 * gestures are on. The stand-in map draws no controls, so the settings change nothing.
 */
package com.google.android.gms.maps;

/**
 * Keeps nothing, unlike Play services, which reports each setting back, as isCompassEnabled does.
 */
public final class UiSettings {
    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
