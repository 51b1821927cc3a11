/*
 * Stand-in for Google Maps' com.google.android.gms.maps.UiSettings: which map controls and
 * gestures are on. The stand-in map draws no controls, so the settings change nothing. Shrunk
 * names kept as the app calls them: a = setAllGesturesEnabled, b = setCompassEnabled,
 * c = setMapToolbarEnabled, d = setMyLocationButtonEnabled.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    /** setAllGesturesEnabled */
    public void a(boolean enabled) {
    }

    /** setCompassEnabled */
    public void b(boolean enabled) {
    }

    /** setMapToolbarEnabled */
    public void c(boolean enabled) {
    }

    /** setMyLocationButtonEnabled */
    public void d(boolean enabled) {
    }
}
