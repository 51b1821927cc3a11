/*
 * Compares a remote config flag and version string with the installed app's versionName. When an
 * update is required and the versions differ, it passes the configured store URL to a listener. It
 * reads only values already active in FirebaseRemoteConfig and starts no fetch. Callers chain
 * with, then setListener, then check.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.DataCache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Asks its listener for the update dialog when the active remote config requires an update and
 * names a version other than this app's versionName. The keys and their defaults are set in
 * FireBaseDataCache.
 */
public class UpdateChecker {
    private static final String TAG = UpdateChecker.class.getSimpleName();

    public static final String KEY_UPDATE_REQUIRED = "force_update_required";
    public static final String KEY_CURRENT_VERSION = "force_update_current_version";
    public static final String KEY_UPDATE_URL = "force_update_store_url";

    public interface OnUpdateNeededListener {
        void showUpdateDialog(String url);
    }

    private final Context context;
    private OnUpdateNeededListener listener;

    private UpdateChecker(Context context) {
        this.context = context;
    }

    public static UpdateChecker with(Context context) {
        return new UpdateChecker(context);
    }

    public UpdateChecker setListener(OnUpdateNeededListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // An unset flag reads as false in remote config, so the check stops here unless the key is
        // on.
        if (!remoteConfig.getBoolean(KEY_UPDATE_REQUIRED)) {
            return;
        }
        String requiredVersion = remoteConfig.getString(KEY_CURRENT_VERSION);
        // A required version of "2.0" against an installed "1.9" calls the listener. Equal
        // strings, or a null listener, do nothing.
        if (!TextUtils.equals(requiredVersion, getAppVersion()) && listener != null) {
            listener.showUpdateDialog(remoteConfig.getString(KEY_UPDATE_URL));
        }
    }

    private String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "No package info for " + context.getPackageName(), e);
            return "";
        }
    }
}
