/*
 * Streams accelerometer readings into six text views: the latest X, Y and Z values and a running
 * maximum for each axis. The listener is registered in onResume and removed in onPause, so
 * readings arrive only while the screen is in the foreground. The maxima are fields, so they last
 * for the life of the activity and carry across pause and resume. onCreate must run first, because
 * both callbacks use the binding and sensorManager it sets.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Accelerometer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Ads.AdManager;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.databinding.AccelerometerBinding;

/**
 * Shows the current acceleration on each axis, in m/s², and the largest value seen on each since
 * the screen opened.
 */
public class Accelerometer extends AppCompatActivity implements SensorEventListener {
    private AccelerometerBinding binding;
    private SensorManager sensorManager;
    /**
     * Starting at negative infinity lets the first reading become the maximum even when it is
     * negative: a first X of -0.3 gives maxX -0.3.
     */
    private float maxX = Float.NEGATIVE_INFINITY, maxY = Float.NEGATIVE_INFINITY, maxZ = Float.NEGATIVE_INFINITY;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AccelerometerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AdManager.getInstance().loadBannerAd(this, binding.adContainer);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops readings while the screen is hidden. The maxima are kept and continue from their
        // old values after onResume.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(
                this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
        );
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0..2] are the X, Y and Z accelerations, gravity included.
        float x = event.values[0], y = event.values[1], z = event.values[2];
        maxX = Math.max(maxX, x);
        maxY = Math.max(maxY, y);
        maxZ = Math.max(maxZ, z);

        binding.currentX.setText(String.valueOf(x));
        binding.currentY.setText(String.valueOf(y));
        binding.currentZ.setText(String.valueOf(z));
        binding.maxX.setText(String.valueOf(maxX));
        binding.maxY.setText(String.valueOf(maxY));
        binding.maxZ.setText(String.valueOf(maxZ));
    }
}
