/*
 * Guides the user to aim a dish at a geostationary satellite. A list screen returns the
 * satellite's name, longitude, latitude and side, and selectSatellite turns the longitude into
 * azimuth, elevation and skew, measured from the site coordinates held in SatelliteFinderList's
 * static fields. On each resume the activity registers for orientation readings when a magnetic
 * field sensor exists, and it checks the location settings. A successful check starts fused
 * location updates, whose callback stores currentLocation, moves the map once it is ready and
 * fills the address views from a background Geocoder lookup. While the azimuth panel is visible,
 * each orientation event compares the rounded heading with targetAzimuth to pick a turn hint, then
 * rotates the arrow, the dial and the map snapshot. onPause stops both the sensor listener and the
 * location updates.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.SatelliteFinderCompass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.databinding.SatMainNewBinding;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Ads.AdManager;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Help.HelpScreenForSatelliteFinder;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.SatelliteFinderMap.MapSatelliteMain;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.SatelliteListData.SatelliteFinderList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Serves as both the orientation SensorEventListener and the map-ready callback. Its state is read
 * and written on the main thread. The one exception is the Geocoder lookup, which works on local
 * copies and posts its view updates back with runOnUiThread.
 */
public class SatellitemainActivity extends AppCompatActivity implements SensorEventListener, OnMapReadyCallback {
    /**
     * Null until onMapReady. updateLocation checks it, so fixes that arrive earlier only store
     * their coordinates.
     */
    private GoogleMap googleMap;
    Marker userMarker;
    private LocationCallback locationCallback;
    private SettingsClient settingsClient;
    /**
     * Newest fix from the location callback. It stays null until the first one, and updateLocation
     * does nothing while it is null.
     */
    private Location currentLocation;
    private AlertDialog infoDialog;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private LocationSettingsRequest locationSettingsRequest;
    /**
     * Copied from currentLocation in updateLocation and shown in the info dialog. The angle
     * computations read SatelliteFinderList's coordinates, not these fields.
     */
    public double longitude;
    public double latitude;
    /**
     * End angles of the previous preview and dial animations. Each new RotateAnimation starts from
     * them, so the image turns on from where the last one stopped instead of snapping back to 0.
     */
    private float lastPreviewRotation = 0f;
    private float lastCompassRotation = 0f;
    /**
     * Results of the last selectSatellite call, in degrees. They stay 0 until a satellite is
     * chosen and are also sent to the map screen.
     */
    double azimuth;
    double skew;
    double elevation;
    private String satelliteName, satelliteSide;
    /**
     * Looked up once in buildInfoDialog, then written by selectSatellite and updateAddressViews.
     */
    private TextView infoSatNameView, infoPositionView, infoAzimuthView,   infoElevationView, infoSkewView, infoLatitudeView, infoLongitudeView, infoAltitudeView, infoAccuracyView, infoCountryView, infoCityView, infoAddressView;
    /**
     * Both stay 0.0 until the list screen returns a satellite. The longitude feeds all three angle
     * computations, while the latitude is only forwarded to the map screen.
     */
    private double satelliteLongitude = 0.0;
    private double satelliteLatitude = 0.0;
    private Vibrator vibrator;
    /**
     * Holds the same value as azimuth after selectSatellite. onSensorChanged truncates it to whole
     * degrees for comparison.
     */
    private double targetAzimuth;
    private SensorManager sensorManager;
    /**
     * Set by inflateLayout in onCreate, before any other step reads views through it.
     */
    private SatMainNewBinding binding;
    /** Set when the location settings dialog opens, cleared once location is on. */
    private boolean locationDialogShown;
    /**
     * Registered as a field initializer so that it exists before the activity is started, as the
     * Activity Result API requires. Only RESULT_OK is handled; any other result leaves the current
     * selection as it was.
     */
    ActivityResultLauncher<Intent> satelliteResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // A RESULT_OK with no Intent throws here. Missing longitude or latitude
                        // extras fall back to 0.0.
                        Objects.requireNonNull(data);
                        String selectedSatelliteName = data.getStringExtra("satellite");
                        satelliteLongitude = data.getDoubleExtra("longi", 0.0);
                        satelliteLatitude = data.getDoubleExtra("lati", 0.0);
                        satelliteSide = data.getStringExtra("side");
                        // The field satelliteLongitude is passed on, and inside selectSatellite
                        // the parameter of the same name shadows that field.
                        selectSatellite(selectedSatelliteName, satelliteLongitude, satelliteSide);
                    }
                }
            });

    /**
     * Opens the satellite list only when the GPS provider is on and a connected network is active.
     * If either is missing, a snackbar appears and nothing is launched. The chosen satellite comes
     * back through satelliteResultLauncher.
     */
    private void openSatelliteList(View view) {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts here, so with location set to network-only the list stays
        // closed.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Snackbar.make(binding.baseLayout, getString(R.string.enable_location), Snackbar.LENGTH_SHORT).show();
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                Intent intent = new Intent(this, SatelliteFinderList.class);
                satelliteResultLauncher.launch(intent);
                AdManager.getInstance().showInterstitialAd(this);
            } else {
                Snackbar.make(binding.baseLayout, getString(R.string.internet_error), Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    private void openHelp(View view) {
        startActivity(new Intent(this, HelpScreenForSatelliteFinder.class));
    }

    /**
     * With a satellite chosen, the name, the three computed angles, the satellite coordinates and
     * the side go to the map screen under these exact keys. While the label shows the placeholder,
     * the map screen opens with no extras.
     */
    private void openMap(View view) {
        if (!binding.selectSatelliteText.getText().equals(getString(R.string.select_satellite))) {
            String selectedSatellite = binding.selectSatelliteText.getText().toString();
            Intent intent = new Intent(this, MapSatelliteMain.class);
            intent.putExtra("namea", selectedSatellite);
            intent.putExtra("azimuth", azimuth);
            intent.putExtra("elevation", elevation);
            intent.putExtra("skew", skew);
            intent.putExtra("satlongi", satelliteLongitude);
            intent.putExtra("satlati", satelliteLatitude);
            intent.putExtra("side", satelliteSide);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, MapSatelliteMain.class));
        }
    }

    private void dismissInfoDialog(View view) {
        infoDialog.dismiss();
    }

    /**
     * Shows only the azimuth panel and gives its button the selector background, while the
     * elevation and skew buttons get the plain one. Each visibility check changes a panel only
     * when it is not already in the wanted state. An interstitial is requested on every tab press
     * except home.
     */
    private void showAzimuthTab(View view) {
        AdManager.getInstance().showInterstitialAd(this);
        if (binding.aziLayout.getVisibility() == View.INVISIBLE) {
            binding.aziLayout.setVisibility(View.VISIBLE);
        }
        if (binding.eleLayout.getVisibility() == View.VISIBLE) {
            binding.eleLayout.setVisibility(View.INVISIBLE);
        }
        if (binding.skewLayout.getVisibility() == View.VISIBLE) {
            binding.skewLayout.setVisibility(View.INVISIBLE);
        }
        if (binding.helpLayout.getVisibility() == View.VISIBLE) {
            binding.helpLayout.setVisibility(View.INVISIBLE);
        }
        binding.aziButton.setBackgroundResource(R.drawable.threebtnselector);
        binding.eleButton.setBackgroundResource(R.drawable.threebtn);
        binding.skewButton.setBackgroundResource(R.drawable.threebtn);
        binding.homeButton.setBackgroundResource(R.drawable.home_btn);
    }

    /**
     * Same pattern as showAzimuthTab, with the elevation panel as the one left visible.
     */
    private void showElevationTab(View view) {
        AdManager.getInstance().showInterstitialAd(this);
        if (binding.aziLayout.getVisibility() == View.VISIBLE) {
            binding.aziLayout.setVisibility(View.INVISIBLE);
        }
        if (binding.eleLayout.getVisibility() == View.INVISIBLE) {
            binding.eleLayout.setVisibility(View.VISIBLE);
        }
        if (binding.skewLayout.getVisibility() == View.VISIBLE) {
            binding.skewLayout.setVisibility(View.INVISIBLE);
        }
        if (binding.helpLayout.getVisibility() == View.VISIBLE) {
            binding.helpLayout.setVisibility(View.INVISIBLE);
        }
        binding.aziButton.setBackgroundResource(R.drawable.threebtn);
        binding.eleButton.setBackgroundResource(R.drawable.threebtnselector);
        binding.skewButton.setBackgroundResource(R.drawable.threebtn);
        binding.homeButton.setBackgroundResource(R.drawable.home_btn);
    }

    /**
     * Same pattern again, with the skew panel left visible and the skew button marked.
     */
    private void showSkewTab(View view) {
        AdManager.getInstance().showInterstitialAd(this);
        if (binding.aziLayout.getVisibility() == View.VISIBLE) {
            binding.aziLayout.setVisibility(View.INVISIBLE);
        }
        if (binding.eleLayout.getVisibility() == View.VISIBLE) {
            binding.eleLayout.setVisibility(View.INVISIBLE);
        }
        if (binding.skewLayout.getVisibility() == View.INVISIBLE) {
            binding.skewLayout.setVisibility(View.VISIBLE);
        }
        if (binding.helpLayout.getVisibility() == View.VISIBLE) {
            binding.helpLayout.setVisibility(View.INVISIBLE);
        }
        binding.aziButton.setBackgroundResource(R.drawable.threebtn);
        binding.eleButton.setBackgroundResource(R.drawable.threebtn);
        binding.skewButton.setBackgroundResource(R.drawable.threebtnselector);
        binding.homeButton.setBackgroundResource(R.drawable.home_btn);
    }

    /**
     * The dialog shows whatever selectSatellite and updateAddressViews last wrote. A
     * NullPointerException raised while requesting the ad or showing the dialog is only logged.
     */
    private void showInfoDialog(View view) {
        try {
            AdManager.getInstance().showInterstitialAd(this);
            infoDialog.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns to the help panel and resets all three tab buttons to the plain background. Unlike
     * the other tabs, it requests no interstitial.
     */
    private void showHomeTab(View view) {
        if (binding.helpLayout.getVisibility() == View.INVISIBLE) {
            binding.helpLayout.setVisibility(View.VISIBLE);
        }
        if (binding.aziLayout.getVisibility() == View.VISIBLE) {
            binding.aziLayout.setVisibility(View.INVISIBLE);
        }
        if (binding.eleLayout.getVisibility() == View.VISIBLE) {
            binding.eleLayout.setVisibility(View.INVISIBLE);
        }
        if (binding.skewLayout.getVisibility() == View.VISIBLE) {
            binding.skewLayout.setVisibility(View.INVISIBLE);
        }
        binding.aziButton.setBackgroundResource(R.drawable.threebtn);
        binding.eleButton.setBackgroundResource(R.drawable.threebtn);
        binding.skewButton.setBackgroundResource(R.drawable.threebtn);
        binding.homeButton.setBackgroundResource(R.drawable.home_btn);
    }

    /**
     * Success path of checkLocationSettings. Clearing locationDialogShown lets the settings dialog
     * open again if location is later switched off. Updates are delivered on the calling thread's
     * looper, which is the main thread for an activity-bound task listener, and updateLocation
     * redraws any fix already held.
     */
    private void startLocationUpdates(LocationSettingsResponse locationSettingsResponse) {
        locationDialogShown = false;
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        updateLocation();
    }

    private void onLocationSettingsFailure(Exception exception) {
        // Every failure is assumed to be an ApiException. Only RESOLUTION_REQUIRED starts the
        // system dialog, with request code 1, and only once until location is on, so a declined
        // dialog is not reopened on return. updateLocation still runs afterwards, so a fix
        // received earlier is still shown.
        int statusCode = ((ApiException) exception).getStatusCode();
        switch (statusCode) {
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                if (locationDialogShown) {
                    break;
                }
                locationDialogShown = true;
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) exception;
                    resolvable.startResolutionForResult(SatellitemainActivity.this, 1);
                } catch (IntentSender.SendIntentException sendException) {
                    sendException.printStackTrace();
                }
                break;
        }
        updateLocation();
    }

    /**
     * Reverse-geocodes the current fix and writes city and address to the main screen. It also
     * writes coordinates, altitude, accuracy, country, city and address to the info dialog. Every
     * call starts a new thread, so each location update makes one lookup.
     */
    @SuppressLint("SetTextI18n")
    private void updateAddressViews() {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        // The fix is copied into a local, so the thread geocodes the location that was current
        // when the call was made, even if the field changes meanwhile.
        Location fix = currentLocation;
        // The lookup may wait on the network, so it runs on a thread of its own and the views are
        // filled back on the main thread.
        new Thread(() -> {
            List<Address> found = null;
            try {
                // At most one result is requested, so only index 0 is read. An IOException or
                // IllegalArgumentException leaves the list null and leads to the Unknown branch.
                found = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            } catch (IOException | IllegalArgumentException ioException) {
                ioException.printStackTrace();
            }
            List<Address> addresses = found;
            runOnUiThread(() -> {
                // When the lookup fails or finds nothing, only the address, city and country
                // entries change. The dialog's latitude, longitude, altitude and accuracy keep
                // their earlier values.
                if (addresses == null || addresses.size() == 0) {
                    infoAddressView.setText("No Address returned!");
                    infoCityView.setText("Unknown");
                    infoCountryView.setText("Unknown");
                    binding.cityText.setText("Unknown");
                    binding.addressText.setText("Unknown");
                } else {
                    String addressText = addresses.get(0).getAddressLine(0);
                    String cityText = addresses.get(0).getLocality();
                    binding.cityText.setText(cityText);
                    binding.addressText.setText(addressText);
                    // Selecting the view is what lets a TextView set to marquee ellipsizing start
                    // scrolling.
                    binding.addressText.setSelected(true);
                    // These read the fields when the posted block runs. If a newer fix arrived in
                    // between, the coordinates, altitude and accuracy belong to that fix rather
                    // than to the one geocoded.
                    infoLatitudeView.setText(String.valueOf(latitude));
                    infoLongitudeView.setText(String.valueOf(longitude));
                    infoAltitudeView.setText(String.valueOf(currentLocation.getAltitude()));
                    infoAccuracyView.setText(String.valueOf(currentLocation.getAccuracy()));
                    infoCountryView.setText(addresses.get(0).getCountryName());
                    infoCityView.setText(cityText);
                    infoAddressView.setText(addressText);
                    infoAddressView.setSelected(true);
                }
            });
        }).start();
    }

    /**
     * The visibility depends on whether AdManager already holds secondNativeAd at the moment of
     * this check. An ad that arrives later does not change it here.
     */
    private void loadAdBanner() {
        AdManager.getInstance().showSecondNativeAd(this, binding.nativeAdLayout);

        if (AdManager.getInstance().secondNativeAd == null) {
            binding.nativeAdLayout.setVisibility(View.GONE);
        } else {
            binding.nativeAdLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the azimuth, elevation, skew and info-dialog views from the chosen satellite, so
     * buildInfoDialog must already have run. Tab panels switch only when the name differs from the
     * placeholder, but the click listeners below are attached in both cases.
     */
    private void selectSatellite(String selectedSatellite, double satelliteLongitude, String satelliteSide) {
        TextView elevationText = findViewById(R.id.elelayouttxtID);
        TextView skewText = findViewById(R.id.skewlayoutTXTID);
        binding.selectSatelliteText.setText(selectedSatellite);
        // Each value is computed from the site stored in SatelliteFinderList. For example, site
        // latitude 45 and longitude 0 with a satellite at longitude 10 give an elevation of about
        // 37.2 and a skew of about -9.85. computeAzimuth returns about 194.0, so the stored
        // azimuth is 360 - 194.0 = 166.0.
        elevation = computeElevation(satelliteLongitude);
        skew = computeSkew(satelliteLongitude);
        // azimuth and targetAzimuth always receive the same value here.
        targetAzimuth = azimuth = 360 - computeAzimuth(satelliteLongitude);
        elevationText.setText(String.valueOf(elevation));
        skewText.setText(String.valueOf(skew));
        infoSatNameView.setText(selectedSatellite);
        infoPositionView.setText(satelliteSide);
        infoAzimuthView.setText(String.valueOf(targetAzimuth));
        infoElevationView.setText(String.valueOf(elevation));
        infoSkewView.setText(String.valueOf(skew));
        satelliteName = selectedSatellite;
        if (!selectedSatellite.equals(getString(R.string.select_satellite))) {
            if (binding.aziLayout.getVisibility() == View.INVISIBLE) {
                binding.aziLayout.setVisibility(View.VISIBLE);
            }
            if (binding.helpLayout.getVisibility() == View.VISIBLE) {
                binding.helpLayout.setVisibility(View.INVISIBLE);
            }
            if (binding.eleLayout.getVisibility() == View.VISIBLE) {
                binding.eleLayout.setVisibility(View.INVISIBLE);
            }
            if (binding.skewLayout.getVisibility() == View.VISIBLE) {
                binding.skewLayout.setVisibility(View.INVISIBLE);
            }
            if (binding.homeButton.getVisibility() == View.INVISIBLE) {
                binding.homeButton.setVisibility(View.VISIBLE);
            }
            if (binding.infoButton.getVisibility() == View.INVISIBLE) {
                binding.infoButton.setVisibility(View.VISIBLE);
            }
            binding.aziButton.setBackgroundResource(R.drawable.threebtnselector);
            binding.tabBarLayout.setVisibility(View.VISIBLE);
            if (binding.pleaseSelectLayout.getVisibility() == View.VISIBLE) {
                binding.pleaseSelectLayout.setVisibility(View.INVISIBLE);
            }
            binding.helpImage.setVisibility(View.VISIBLE);
            binding.homeButton.setBackgroundResource(R.drawable.home_btn);
            // Re-enables the buttons that refreshSatelliteSelection made unclickable while the
            // placeholder was shown.
            binding.aziButton.setClickable(true);
            binding.eleButton.setClickable(true);
            binding.skewButton.setClickable(true);
            binding.infoButton.setClickable(true);
        }
        // setOnClickListener also marks each view clickable. These calls therefore re-enable the
        // buttons even when the branch above was skipped for the placeholder name.
        binding.aziButton.setOnClickListener(this::showAzimuthTab);
        binding.eleButton.setOnClickListener(this::showElevationTab);
        binding.skewButton.setOnClickListener(this::showSkewTab);
        binding.infoButton.setOnClickListener(this::showInfoDialog);
        binding.homeButton.setOnClickListener(this::showHomeTab);
    }

    /**
     * Both listeners are tied to this activity, so they run on the main thread and are dropped if
     * the activity stops before the check completes.
     */
    private void checkLocationSettings() {
        settingsClient.checkLocationSettings(locationSettingsRequest).addOnSuccessListener(this,
                this::startLocationUpdates).addOnFailureListener(this, this::onLocationSettingsFailure);
    }

    @SuppressLint("SetTextI18n")
    private void updateLocation() {
        // Nothing happens until a location callback has set currentLocation. A fix that comes
        // before the map is ready moves the map once onMapReady runs.
        if (currentLocation != null) {
            // Copied here so the info dialog and openMap see the latest coordinates.
            latitude = currentLocation.getLatitude();
            longitude = currentLocation.getLongitude();
            if (googleMap != null) {
                moveMapToLocation();
            }
            updateAddressViews();
        }
    }

    /**
     * Used below API 26, where VibrationEffect does not exist. The 200 ms length matches
     * vibrateOneShot.
     */
    @SuppressWarnings("deprecation")
    private void vibrateShort() {
        vibrator.vibrate(200);
    }

    /**
     * createLocationRequest must run before buildLocationSettingsRequest, because the latter adds
     * locationRequest to its builder. The callback is created first so it exists before onResume
     * requests any updates.
     */
    private void initLocationClients() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();
    }

    /**
     * Only fetches the services; the listener is registered later, in onResume.
     */
    private void initSensors() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    /**
     * Throws if the layout has no fragment with the map id. onMapReady is called later and
     * asynchronously.
     */
    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        Objects.requireNonNull(mapFragment).getMapAsync(this);
    }

    /**
     * Puts the screen into its no-satellite state when the label still shows the placeholder. The
     * azimuth, elevation and skew panels and the home and info buttons are hidden, the tab buttons
     * stop responding, and the help and please-select panels appear. A label with any other text
     * leaves the views unchanged.
     */
    private void refreshSatelliteSelection() {
        satelliteName = binding.selectSatelliteText.getText().toString();
        if (satelliteName.equals(getString(R.string.select_satellite))) {
            if (binding.helpLayout.getVisibility() == View.INVISIBLE) {
                binding.helpLayout.setVisibility(View.VISIBLE);
            }
            if (binding.aziLayout.getVisibility() == View.VISIBLE) {
                binding.aziLayout.setVisibility(View.INVISIBLE);
            }
            if (binding.eleLayout.getVisibility() == View.VISIBLE) {
                binding.eleLayout.setVisibility(View.INVISIBLE);
            }
            if (binding.skewLayout.getVisibility() == View.VISIBLE) {
                binding.skewLayout.setVisibility(View.INVISIBLE);
            }
            if (binding.homeButton.getVisibility() == View.VISIBLE) {
                binding.homeButton.setVisibility(View.INVISIBLE);
            }
            if (binding.infoButton.getVisibility() == View.VISIBLE) {
                binding.infoButton.setVisibility(View.INVISIBLE);
            }
            binding.aziButton.setClickable(false);
            binding.eleButton.setClickable(false);
            binding.skewButton.setClickable(false);
            binding.infoButton.setClickable(false);
            binding.homeButton.setBackgroundResource(R.drawable.home_btn);
            binding.pleaseSelectLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs both googleMap and currentLocation to be non-null, and both callers check this first.
     * The camera jumps without animation to zoom 17 in satellite view.
     */
    private void moveMapToLocation() {
        if (userMarker != null) {
            userMarker.remove();
        }
        LatLng myLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(true);
        googleMap.setMyLocationEnabled(false);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 17));
        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        // The preview is emptied and collapsed to zero size, so no stale snapshot shows until
        // showMapSnapshot receives the new one. Each call replaces the previous map-loaded
        // callback.
        binding.previewMap.setImageBitmap(null);
        binding.previewMap.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        // Once the map has loaded, a snapshot of it is shown in the preview image
        googleMap.setOnMapLoadedCallback(this::takeMapSnapshot);
    }

    /**
     * Must run before anything that reads binding, which is why onCreate calls it first.
     */
    private void inflateLayout() {
        binding = SatMainNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
    }

    /**
     * getLastLocation gives the newest fix in each delivered batch; any earlier fixes in the batch
     * are not used.
     */
    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                currentLocation = locationResult.getLastLocation();
                updateLocation();
            }
        };
    }

    /**
     * Asks for a high-accuracy fix every 30 s and accepts fixes as often as every 15 s when other
     * clients obtain them.
     */
    private void createLocationRequest() {
        locationRequest = LocationRequest.create().setInterval(30000)
                .setFastestInterval(15000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * API 26 and later path, using a 200 ms one-shot at the default amplitude.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private void vibrateOneShot() {
        VibrationEffect oneShot = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE);
        vibrator.vibrate(oneShot);
    }

    /**
     * The top bar is a ConstraintLayout rather than an ImageView, so Glide loads into a
     * CustomTarget whose onResourceReady sets the drawable as the background. The empty
     * onLoadCleared leaves that background in place. The help image stays hidden until
     * selectSatellite shows it.
     */
    @SuppressLint("RestrictedApi")
    private void setupViews() {
        ConstraintLayout topBar = findViewById(R.id.compassTopBar);
        Glide.with(this)
                .load(R.drawable.topbar11)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        topBar.setBackground(resource);
                    }
                });
        ImageView logoImage = findViewById(R.id.satFlogo);
        Glide.with(this).load(R.drawable.logo).into(logoImage);
        binding.helpImage.setVisibility(View.INVISIBLE);
        binding.selectSatelliteText.setOnClickListener(this::openSatelliteList);
        binding.helpImage.setOnClickListener(this::openHelp);
        binding.satcomButtonLayout.setOnClickListener(this::openMap);
    }

    /**
     * Inflated with a null parent because AlertDialog supplies the container. The text views are
     * kept in fields for selectSatellite and updateAddressViews to fill later, so this must run
     * before either of them writes.
     */
    @SuppressLint("InflateParams")
    private void buildInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogb);
        LayoutInflater inflater = getLayoutInflater();
        View infoView = inflater.inflate(R.layout.infodailog, null);

        builder.setView(infoView);

        infoSatNameView = infoView.findViewById(R.id.dSatNameID);
        infoPositionView = infoView.findViewById(R.id.dsatPositionID);
        infoAzimuthView = infoView.findViewById(R.id.daziID);
        infoElevationView = infoView.findViewById(R.id.deleID);
        infoSkewView = infoView.findViewById(R.id.dskewid);
        infoLatitudeView = infoView.findViewById(R.id.dlatitudeID);
        infoLongitudeView = infoView.findViewById(R.id.dlongiID);
        infoAltitudeView = infoView.findViewById(R.id.daltiID);
        infoAccuracyView = infoView.findViewById(R.id.daccuracyid);
        infoCountryView = infoView.findViewById(R.id.dcountryID);
        infoCityView = infoView.findViewById(R.id.dcityID);
        infoAddressView = infoView.findViewById(R.id.dAddressID);
        TextView doneButton = infoView.findViewById(R.id.dDoneBTNid);
        doneButton.setOnClickListener(this::dismissInfoDialog);
        infoDialog = builder.create();
    }

    /**
     * Undoes the zero size set in moveMapToLocation once a bitmap exists.
     */
    private void showMapSnapshot(Bitmap snapshot) {
        binding.previewMap.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        binding.previewMap.setImageBitmap(snapshot);
    }

    /**
     * Runs as the map-loaded callback. The bitmap is delivered asynchronously to showMapSnapshot.
     */
    private void takeMapSnapshot() {
        googleMap.snapshot(this::showMapSnapshot);
    }

    /**
     * If a fix arrived before the map was ready, the camera moves to it now. Otherwise the next
     * updateLocation call does it.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (currentLocation != null) {
            moveMapToLocation();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * inflateLayout comes first because every later step uses binding. The location clients, map
     * and dialog are only prepared here. Sensor registration and location updates start in
     * onResume, after the info dialog exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout();
        loadAdBanner();
        setupViews();
        refreshSatelliteSelection();
        initLocationClients();
        initMap();
        initSensors();
        buildInfoDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops heading events and location updates while the activity is in the background. onResume
     * starts both again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Registration for TYPE_ORIENTATION readings at game rate happens only when a magnetic field
     * sensor is present. Without one, a snackbar appears and no heading ever arrives.
     * checkLocationSettings runs on every resume, which restarts the updates removed in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
            sensorManager.registerListener(this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
        } else {
            Snackbar.make(binding.baseLayout, getString(R.string.sensor_error), Snackbar.LENGTH_SHORT).show();
        }
        checkLocationSettings();
    }

    /**
     * Works only while the azimuth panel is visible, so no guidance or rotation happens on the
     * other tabs. values[0] of an orientation event is the heading in degrees from magnetic north.
     * It is rounded to whole degrees before both the text comparison and the animations.
     */
    @Override
    @SuppressLint("SetTextI18n")
    @SuppressWarnings("deprecation")
    public void onSensorChanged(SensorEvent event) {
        if (binding.aziLayout.getVisibility() == View.VISIBLE) {
            try {
                if (!binding.selectSatelliteText.getText().equals(getString(R.string.select_satellite))) {
                    // This local shadows the azimuth field and holds targetAzimuth as a float.
                    // intAzimuth drops the fraction, so a target of 166.9 compares as 166.
                    float azimuth = (float) targetAzimuth;
                    int intAzimuth = (int) azimuth;
                    float heading = Math.round(event.values[0]);
                    int intHeading = (int) heading;
                    // The heading is taken within 180° of the target, so the turn goes the short
                    // way across 0/360: a heading of 355 with a target of 5 reads as 10° right.
                    if (intHeading - intAzimuth > 180) {
                        intHeading -= 360;
                    } else if (intAzimuth - intHeading > 180) {
                        intHeading += 360;
                    }
                    // This text is replaced at once by the direction message. The wrapped
                    // intHeading feeds only the text; the animations below use the unwrapped
                    // heading.
                    binding.sotwLabel.setTextColor(Color.WHITE);
                    binding.sotwLabel.setText(getString(R.string.move_arrow));
                    // Example: with a target of 166, a heading of 150 reads 16° right and a
                    // heading of 180 reads 14° left.
                    if (intHeading > intAzimuth) {
                        binding.sotwLabel.setText(getString(R.string.move_arrow2) + (intHeading - intAzimuth) + "° " + getString(R.string.left));
                    } else {
                        binding.sotwLabel.setText(getString(R.string.move_arrow2) + (intAzimuth - intHeading) + "° " + getString(R.string.right));
                    }
                    // Within 10° either side of the target, the message set above is overwritten
                    // by a "move slowly" or "near perfect" message; beyond 10° the generic message
                    // stays. intAzimuth == intHeading - k means the heading is k degrees past the
                    // target, so the hint says left, matching the branch above.
                    if (intAzimuth == (intHeading - 10)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "10°" + ' ' + getString(R.string.left));
                    } else if (intAzimuth == (intHeading - 9)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "09°" + ' ' + getString(R.string.left));
                    } else if (intAzimuth == (intHeading - 8)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "08°" + ' ' + getString(R.string.left));
                    } else if (intAzimuth == (intHeading - 7)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "07°" + ' ' + getString(R.string.left));
                    } else if (intAzimuth == (intHeading - 6)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "06°" + ' ' + getString(R.string.left));
                    } else if (intAzimuth == (intHeading - 5)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "05°" + ' ' + getString(R.string.left));
                    } else if (intAzimuth == (intHeading - 4)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "04°" + ' ' + getString(R.string.left));
                    } else if (intAzimuth == (intHeading - 3)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "03°" + ' ' + getString(R.string.left));
                    } else if (intAzimuth == (intHeading - 2)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "02°" + ' ' + getString(R.string.left));
                    } else if (intAzimuth == (intHeading - 1)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.near_perfect) + ' ' + "01°" + ' ' + getString(R.string.left));
                    } else if (intAzimuth == intHeading) {
                        binding.sotwLabel.setTextColor(Color.GREEN);
                        binding.sotwLabel.setText(getString(R.string.perfect));
                        if (vibrator != null && vibrator.hasVibrator()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrateOneShot();
                            } else {
                                vibrateShort();
                            }
                        } else {
                            // Without a vibrator, the snackbar likewise appears on every matching
                            // event.
                            Log.v("Can Vibrate", "NO");
                            Snackbar.make(binding.baseLayout, "Device does not support vibration", Snackbar.LENGTH_SHORT).show();
                        }
                    } else if (intAzimuth == (intHeading + 1)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.near_perfect) + ' ' + "01°" + ' ' + getString(R.string.right));
                    } else if (intAzimuth == (intHeading + 2)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "02°" + ' ' + getString(R.string.right));
                    } else if (intAzimuth == (intHeading + 3)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "03°" + ' ' + getString(R.string.right));
                    } else if (intAzimuth == (intHeading + 4)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "04°" + ' ' + getString(R.string.right));
                    } else if (intAzimuth == (intHeading + 5)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "05°" + ' ' + getString(R.string.right));
                    } else if (intAzimuth == (intHeading + 6)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "06°" + ' ' + getString(R.string.right));
                    } else if (intAzimuth == (intHeading + 7)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "07°" + ' ' + getString(R.string.right));
                    } else if (intAzimuth == (intHeading + 8)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "08°" + ' ' + getString(R.string.right));
                    } else if (intAzimuth == (intHeading + 9)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "09°" + ' ' + getString(R.string.right));
                    } else if (intAzimuth == (intHeading + 10)) {
                        binding.sotwLabel.setTextColor(Color.WHITE);
                        binding.sotwLabel.setText(getString(R.string.move_slowly) + ' ' + "10°" + ' ' + getString(R.string.right));
                    }

                    // The arrow turns from its last pose (the dial's, plus the target) to target
                    // minus heading, the satellite's direction on screen, and stays there.
                    RotateAnimation arrowAnimation = new RotateAnimation(azimuth + lastCompassRotation, azimuth - heading,
                            Animation.RELATIVE_TO_SELF, 0.51f,
                            Animation.RELATIVE_TO_SELF, 0.51f);
                    arrowAnimation.setInterpolator(new LinearInterpolator());
                    arrowAnimation.setDuration(210);
                    // fillAfter keeps each image at its end angle after the 210 ms animation, and
                    // that end angle is the pose the next event starts from.
                    arrowAnimation.setFillAfter(true);

                    binding.gifView.startAnimation(arrowAnimation);

                    RotateAnimation dialAnimation = new RotateAnimation(lastCompassRotation, -heading,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    dialAnimation.setDuration(210);
                    dialAnimation.setFillAfter(true);
                    binding.mainImageDial.startAnimation(dialAnimation);
                    // Updated only after the arrow animation was built, so the arrow's start angle
                    // used the previous dial angle.
                    lastCompassRotation = -heading;

                    // The map preview turns exactly like the dial, tracked by its own last angle.
                    RotateAnimation previewAnimation = new RotateAnimation(lastPreviewRotation, -heading,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    previewAnimation.setDuration(210);
                    previewAnimation.setFillAfter(true);
                    binding.previewMap.startAnimation(previewAnimation);
                    lastPreviewRotation = -heading;
                } else {
                    // With the placeholder label, the dial and preview still follow the heading,
                    // the text turns red and the arrow is hidden.
                    float heading = Math.round(event.values[0]);
                    binding.sotwLabel.setTextColor(Color.RED);
                    binding.sotwLabel.setText("No Selected Satellite");

                    RotateAnimation dialAnimation = new RotateAnimation(lastCompassRotation, -heading,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    dialAnimation.setDuration(210);
                    dialAnimation.setFillAfter(true);

                    RotateAnimation previewAnimation = new RotateAnimation(lastPreviewRotation, -heading,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    previewAnimation.setDuration(210);
                    previewAnimation.setFillAfter(true);
                    binding.previewMap.startAnimation(previewAnimation);
                    lastPreviewRotation = -heading;

                    binding.mainImageDial.startAnimation(dialAnimation);
                    binding.gifView.setVisibility(View.INVISIBLE);
                    lastCompassRotation = -heading;
                }
            } catch (NullPointerException e) {
                // A NullPointerException anywhere in the handler is only logged, and the rest of
                // that event's steps are skipped.
                e.printStackTrace();
            }
        }
    }

    // Azimuth in degrees towards a geostationary satellite, seen from the site stored in SatelliteFinderList
    public double computeAzimuth(double satelliteLongitude) {
        double siteLatitude = SatelliteFinderList.latitude;
        // 57.29578 is degrees per radian. The longitude difference is satellite minus site, the
        // reverse of the order in computeSkew.
        double longitudeDelta = (satelliteLongitude - SatelliteFinderList.longitude) / 57.29578;
        double latitudeRadians = siteLatitude / 57.29578;
        // At latitude 0 the division by sin 0 gives plus or minus Infinity, so alpha ends near
        // 270° or 90°. With equal longitudes at latitude 0 it is 0/0, and the result is NaN.
        double alpha = 3.14159 + Math.atan(Math.tan(longitudeDelta) / Math.sin(latitudeRadians));
        // North of the equator alpha stays between about 90° and 270°, around south. South of it,
        // π is removed so that the result sits around north. At latitude -30 with equal
        // longitudes, 3.14159 minus Math.PI is slightly negative, and the wrap below turns it into
        // just under 360°.
        if (latitudeRadians < 0) {
            alpha -= Math.PI;
        }
        return Math.toDegrees(alpha < 0 ? alpha + 2 * Math.PI : alpha);
    }

    // Elevation in degrees of a geostationary satellite above the horizon of the stored site
    public double computeElevation(double satelliteLongitude) {
        // Reads the same static site coordinates as the other two methods, and all three return
        // degrees.
        double latitudeRadians = Math.toRadians(SatelliteFinderList.latitude);
        double longitudeDelta = Math.toRadians(satelliteLongitude) - Math.toRadians(SatelliteFinderList.longitude);
        double c = Math.cos(longitudeDelta) * Math.cos(latitudeRadians);
        // Earth radius divided by the geostationary orbit radius
        double radiusRatio = 0.15119999647140503;
        // For example, at site latitude 45 with equal longitudes, c is 0.7071, the numerator is
        // 0.5559, the root sqrt(1 - 0.5) is 0.7071, the ratio is 0.786 and the elevation is about
        // 38.2°. Directly under the satellite (latitude 0, equal longitudes) the root is 0, the
        // ratio is +Infinity and the result is exactly 90°. A negative result comes from c below
        // radiusRatio.
        return Math.toDegrees(Math.atan((c - radiusRatio)
                / Math.sqrt(1 - Math.pow(Math.cos(longitudeDelta), 2) * Math.pow(Math.cos(latitudeRadians), 2))));
    }

    // Polarization skew in degrees for the given satellite longitude
    public double computeSkew(double satelliteLongitude) {
        // The longitude difference here is site minus satellite. At site latitude 0 the tangent is
        // 0, so the result is ±90 for any other satellite longitude and NaN when the longitudes
        // are equal. At latitude 45, site longitude 0 and satellite longitude 10, it is
        // atan(-0.1736), about -9.85.
        double longitudeDelta = (SatelliteFinderList.longitude - satelliteLongitude) / 57.29578;
        double latitudeRadians = Math.toRadians(SatelliteFinderList.latitude);
        return Math.toDegrees(Math.atan(Math.sin(longitudeDelta) / Math.tan(latitudeRadians)));
    }
}
