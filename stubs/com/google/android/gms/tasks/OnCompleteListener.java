/* Stand-in for the Google Play services Tasks API: the listener interface that Task calls. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
