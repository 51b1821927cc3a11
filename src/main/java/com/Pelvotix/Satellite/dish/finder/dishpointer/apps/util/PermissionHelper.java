/*
 * Keeps one boolean flag per permission in a single private preferences file, and compares the
 * stored flag with the activity's current rationale state.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PermissionHelper {

    public static boolean getFlag(Context context, final String key){
        // setFlag opens the same file name, so the two must change together.
        SharedPreferences prefs = context.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE);
        // A key that was never set reads as false.
        return prefs.getBoolean(key,false);
    }
    /**
     * True when the stored flag differs from the current rationale state; with nothing stored,
     * that is whenever a rationale is due.
     */
    public static boolean isPermissionPermanentlyDenied(Activity activity,final String permission){
        // Stored false with a rationale due gives true, and stored true with no rationale due also
        // gives true. Matching values give false.
        boolean prevSaved = getFlag(activity,permission);
        boolean currentRationale = activity.shouldShowRequestPermissionRationale(permission);
        return prevSaved != currentRationale;
    }

    /**
     * Only ever stores true, and commit writes synchronously before returning.
     */
    @SuppressLint("ApplySharedPref")
    public static void setFlag(Context context, final String key){
        SharedPreferences.Editor editor = context.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key,true);
        editor.commit();
    }
}
