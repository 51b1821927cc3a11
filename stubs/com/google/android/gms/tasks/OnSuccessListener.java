/* Stand-in for the Google Play services Tasks API: the listener interface that Task calls. */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
