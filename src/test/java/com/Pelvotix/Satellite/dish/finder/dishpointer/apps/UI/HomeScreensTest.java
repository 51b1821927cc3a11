/*
 * Tests the home screen's compass, accelerometer and help buttons by following each click into the
 * screen it starts and then driving that screen. Sensor readings go through the application's
 * shadow SensorManager: a test registers its sensor, opens the screen, sends events and reads the
 * labels. The tests also check that pausing a sensor screen leaves no listener registered, and
 * that the help pager's last page swaps its next button for one that closes the screen.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The compass, accelerometer and help screens, opened from the home screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /** Clicks a home button and creates the screen it starts, from the intent it started. */
    static ActivityController<? extends Activity> open(int button) throws Exception {
        // Each call uses a fresh home screen, so the started intent read below is the one this
        // click produced.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(button).performClick();
        // If the click started nothing, this is null and the next line fails.
        android.content.Intent intent = shadowOf(home).getNextStartedActivity();
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The caller drives the rest of the lifecycle, such as pause, through the returned
        // controller.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static ShadowSensorManager sensors(Sensor sensor) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // This is the application's manager, the same one the screens register with, so events
        // sent through the returned shadow reach them.
        shadowOf(manager).addSensor(sensor);
        return shadowOf(manager);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void compassLabelFollowsTheHeading() throws Exception {
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        ShadowSensorManager sensors = sensors(orientation);
        // The feature is declared before open() because the screen is created inside that call.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true);
        ActivityController<? extends Activity> compass = open(R.id.compass);
        Activity screen = compass.get();
        // The screen itself is the listener, and it is registered for the orientation sensor once
        // setup() has resumed it.
        assertTrue(sensors.hasListener((SensorEventListener) screen, orientation));

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[]{89.6f, 0f, 0f}).build());
        // 89.6 rounds to 90, shown with a space before the degree sign.
        assertEquals("90 °", text(screen, R.id.sotw_label));

        compass.pause();
        // After pause no listener remains for any sensor.
        assertFalse(sensors.hasListener((SensorEventListener) screen));
    }

    @Test
    public void accelerometerShowsCurrentAndLargestValuePerAxis() throws Exception {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        ShadowSensorManager sensors = sensors(accelerometer);
        ActivityController<? extends Activity> controller = open(R.id.accelerometer);
        Activity screen = controller.get();
        // Idle so that work posted at start-up has run before the ad container's visibility is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, screen.findViewById(R.id.ad_view_containerACC).getVisibility());
        assertTrue(sensors.hasListener((SensorEventListener) screen, accelerometer));

        // The current labels show the last reading and the max labels the largest value per axis:
        // X = max(1, 5, −3) = 5, Y = max(1, 6, 2) = 6 and Z = max(1, 9.8, 9) = 9.8. The maxima
        // therefore come from different readings.
        for (float[] values : new float[][]{{1f, 1f, 1f}, {5f, 6f, 9.8f}, {-3f, 2f, 9f}}) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(values).build());
        }
        assertEquals("-3.0 2.0 9.0", text(screen, R.id.currentX) + " " + text(screen, R.id.currentY)
                + " " + text(screen, R.id.currentZ));
        assertEquals("5.0 6.0 9.8", text(screen, R.id.maxX) + " " + text(screen, R.id.maxY)
                + " " + text(screen, R.id.maxZ));

        controller.pause();
        assertFalse(sensors.hasListener((SensorEventListener) screen));
    }

    @Test
    public void helpPagerStepsToItsLastPageAndGetStartedCloses() throws Exception {
        Activity help = open(R.id.help).get();
        ViewPager pager = help.findViewById(R.id.viewPagerMain);
        View next = help.findViewById(R.id.helpNextBTNid), getStarted = help.findViewById(R.id.getStartedID);
        // Five clicks walk pages 1 to 5, and after each click the pager must sit exactly on that
        // page.
        for (int page = 1; page <= 5; page++) {
            next.performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        // On the last page the next button and the dots hide, and the get-started button is
        // visible in their place.
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals(View.INVISIBLE, help.findViewById(R.id.SliderDots).getVisibility());
        assertEquals(View.VISIBLE, getStarted.getVisibility());
        getStarted.performClick();
        assertTrue(help.isFinishing());
    }
}
