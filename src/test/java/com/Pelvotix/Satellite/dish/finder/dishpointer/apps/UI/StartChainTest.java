/*
 * Walks a new user's first start from launch to the home screen. StartApp.launch gives the splash
 * activity, with the Application already a FireBaseDataCache. The go button is refused with the
 * accept_privacy toast until the checkbox is ticked; after that the splash starts the tutorial and
 * finishes. Each next screen is built from the intent the previous one started, so whatever that
 * intent carries reaches the next activity. In the tutorial both skip and back lead to
 * MainActivity, and only back is checked for finishing.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.DataCache.FireBaseDataCache;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.HelpTutorial.MainHelpTutorialActivity;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Launcher (through the Application class) -> splash -> tutorial -> home, as a new user starts the app. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    @Test
    public void splashNeedsTheTickThenTutorialSkipAndBackLeadHome() throws Exception {
        Activity splash = StartApp.launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof FireBaseDataCache);
        for (int id : new int[] {R.id.logo, R.id.checkBoxID, R.id.go, R.id.priPolID}) {
            assertTrue(splash.findViewById(id).isShown());
        }

        splash.findViewById(R.id.go).performClick();
        // Runs posted main-thread work before the toast is read and before checking that nothing
        // started.
        ShadowLooper.idleMainLooper();
        assertEquals(splash.getString(R.string.accept_privacy), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Ticking is done by a click, so the checkbox's own listener runs as it would for a user.
        splash.findViewById(R.id.checkBoxID).performClick();
        splash.findViewById(R.id.go).performClick();
        Intent toTutorial = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainHelpTutorialActivity.class.getName(), toTutorial.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity tutorial = Robolectric.buildActivity(MainHelpTutorialActivity.class, toTutorial).setup().get();
        tutorial.findViewById(R.id.skipBTNidT).performClick();
        // The skip intent is removed here, so the next getNextStartedActivity sees only what back
        // starts.
        assertEquals(MainActivity.class.getName(),
                shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());

        tutorial.onBackPressed();
        Intent toHome = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toHome.getComponent().getClassName());
        assertTrue(tutorial.isFinishing());

        Activity home = Robolectric.buildActivity(MainActivity.class, toHome).setup().get();
        // gosat being shown confirms that the home layout, not the tutorial's, is on screen.
        assertTrue(home.findViewById(R.id.gosat).isShown());
    }
}
