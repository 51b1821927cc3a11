/*
 * Shadows the GIF library's native handle class so that views built on that library can inflate in
 * JVM tests.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * Stand-in for the native GIF decoder of android-gif-drawable, whose library ships for Android
 * ABIs only: the library is not loaded and every open fails, so GifImageView falls back to a plain
 * ImageView source, as it does for a resource that is not a GIF.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    /**
     * Runs instead of the class's static initializer, so none of its static setup happens.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /**
     * Replaces the descriptor constructor; because it always throws, no handle is ever created
     * from an asset.
     */
    @Implementation
    protected void __constructor__(AssetFileDescriptor descriptor) throws IOException {
        throw new IOException("no native GIF decoder on the JVM");
    }
}
