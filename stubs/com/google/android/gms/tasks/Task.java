/*
 * Stand-in for the Google Play services Tasks API (com.google.android.gms.tasks), which these
 * machines lack. A Task is settled once, by its maker, with a result or an exception; listeners
 * run on the main thread, including those added after it settled.
 */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /** A task already settled with this result. */
    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.setResult(result);
        return task;
    }

    /** A task already settled with this failure. */
    public static <T> Task<T> forException(Exception exception) {
        Task<T> task = new Task<>();
        task.setException(exception);
        return task;
    }

    /**
     * Firebase settles a task only through TaskCompletionSource and throws IllegalStateException
     * on a second settle; this stub lets any caller settle it again, overwriting the value while
     * posting nothing new.
     */
    public synchronized void setResult(T value) {
        result = value;
        settle();
    }

    public synchronized void setException(Exception value) {
        exception = value;
        settle();
    }

    private void settle() {
        complete = true;
        for (Runnable listener : pending) {
            mainHandler.post(listener);
        }
        pending.clear();
    }

    private synchronized void whenDone(Runnable listener) {
        if (complete) {
            mainHandler.post(listener);
        } else {
            pending.add(listener);
        }
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        whenDone(() -> {
            if (exception == null) listener.onSuccess(result);
        });
        return this;
    }

    /** The listener is dropped once the activity is destroyed. */
    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        // Firebase removes an Activity-scoped listener in the activity's onStop; this stub still
        // calls it after onStop and skips it only once isDestroyed is true.
        return addOnSuccessListener(value -> {
            if (!activity.isDestroyed()) listener.onSuccess(value);
        });
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        whenDone(() -> {
            if (exception != null) listener.onFailure(exception);
        });
        return this;
    }

    /** The listener is dropped once the activity is destroyed. */
    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(failure -> {
            if (!activity.isDestroyed()) listener.onFailure(failure);
        });
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        whenDone(() -> listener.onComplete(this));
        return this;
    }
}
