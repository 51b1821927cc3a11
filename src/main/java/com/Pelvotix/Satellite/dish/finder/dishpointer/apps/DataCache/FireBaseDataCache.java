/*
 * Application-wide setup that runs once when the process starts, before any activity. It registers
 * remote config defaults and starts a fetch, turns on offline persistence for the realtime
 * database, and initializes the ads SDK and the app-open ad handler. The order matters for the
 * database, which must be configured before any screen uses it.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.DataCache;

import android.app.Application;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Ads.AppOpenManager;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

public class FireBaseDataCache extends Application {
    private static final String TAG = FireBaseDataCache.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        configureRemoteConfig();
        // setPersistenceEnabled must run before any other use of the FirebaseDatabase instance.
        // Doing it here puts it ahead of the channel screen's getReference calls.
        enableDatabasePersistence();
        initAds();
    }
    private void initAds() {
        MobileAds.initialize(this, initializationStatus -> {});
        new AppOpenManager(this);
    }

    private void configureRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // These values answer config reads until a fetched config has been activated.
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("force_update_required", false);
        defaults.put("force_update_current_version", "2.9.8");
        defaults.put("force_update_store_url", "https://play.google.com/store/apps/details?id=" + getPackageName());
        remoteConfig.setDefaultsAsync(defaults);

        // Minimum fetch interval in seconds. A cached config younger than 60 seconds is reused
        // instead of fetching again.
        long cacheExpiration = 60;
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Fetched values take effect only after activate. A failed fetch leaves the
                // defaults or the earlier activated values in place.
                remoteConfig.activate();
            }
        });
    }

    private void enableDatabasePersistence() {
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }
}
