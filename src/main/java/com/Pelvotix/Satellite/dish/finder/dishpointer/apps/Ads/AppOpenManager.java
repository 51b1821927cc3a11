/*
 * Counts started activities to detect the app coming to the foreground, and shows the one held
 * app-open ad at that moment. The constructor registers the lifecycle callbacks and starts the
 * first load, so creating one instance is the whole setup. The held ad is cleared when shown, and
 * a new load begins at once.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad and shows it when the app comes to the foreground, if one has loaded by
 * then. Showing one loads the next.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    // Google's published test ad unit.
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";
    private final Application application;
    /**
     * Null until a load completes, and again from each show until the next load completes.
     */
    private AppOpenAd appOpenAd;
    private int startedActivities;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    private void loadAd() {
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    /**
     * The first started activity after none were started means the app has come to the
     * foreground.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The post-increment compares the count from before this start. Going from 0 to 1 means no
        // activity was started before, so the app is returning to the foreground; going from 1 to
        // 2 is only a move between screens.
        if (startedActivities++ == 0 && appOpenAd != null) {
            appOpenAd.show(activity);
            appOpenAd = null;
            loadAd();
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {}
}
