/*
 * Shows a compass dial that follows the device heading from the orientation sensor. The listener
 * is registered in onResume and removed in onPause, so readings arrive only while the screen is in
 * the foreground. Each reading writes the whole-degree heading to the label and animates the dial
 * image from its previous angle to the new one. lastAzimuth carries that angle from one sensor
 * event to the next.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Compass;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.appcompat.app.AppCompatActivity;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Ads.AdManager;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.databinding.CompassBinding;

public class CompassActivity extends AppCompatActivity implements SensorEventListener {
    private CompassBinding binding;
    /**
     * The dial's current rotation in degrees, which is the negated heading. Each new animation
     * starts from it, and it is 0 before the first reading.
     */
    private float lastAzimuth = 0f;
    private SensorManager sensorManager;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CompassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AdManager.getInstance().loadBannerAd(this, binding.adContainer);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must pair with the registration in onResume, so that updates stop while the screen is
        // hidden.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(
                this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME
        );
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Rounds to whole degrees, so a reading of 123.6 becomes 124.0 and the label shows "124
        // °".
        float azimuth = Math.round(event.values[0]);
        binding.sotwLabel.setText(((int) azimuth) + " °");

        // The dial turns against the heading so north stays in place.
        RotateAnimation rotation = new RotateAnimation(lastAzimuth, -azimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Keeps the dial at the animation's end angle after the 210 ms run instead of snapping
        // back to its start.
        rotation.setFillAfter(true);
        rotation.setDuration(210);

        binding.dialImage.startAnimation(rotation);
        // Stored negated so that the next animation begins where this one ends; a heading of 90
        // leaves -90 here.
        lastAzimuth = -azimuth;
    }
}
