package com.Pelvotix.Satellite.dish.finder.dishpointer.apps;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.DataCache.FireBaseDataCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsTheSplashScreenThroughTheApplicationClass() throws Exception {
        Activity splash = StartApp.launch();

        assertTrue(RuntimeEnvironment.getApplication() instanceof FireBaseDataCache);
        for (int id : new int[] {R.id.logo, R.id.checkBoxID, R.id.go, R.id.priPolID}) {
            assertTrue(splash.findViewById(id).isShown());
        }
    }
}
