/*
 * Shows the user's position on a Google map and, once a satellite is chosen, draws a line from the
 * dish to the satellite and shows its azimuth, elevation and LNB skew. onCreate binds the views,
 * builds the info dialog and requests the map asynchronously. onResume checks the location
 * settings and starts fused location updates, and onPause stops them. Each fix passes through
 * onLocationUpdated into updateMapLocation, which moves the dish marker and stores the dish
 * coordinates, and into updateAddress, which reverse-geocodes off the main thread. A satellite
 * arrives either as launch extras read by readIntentExtras or as a result from the
 * SatelliteFinderList picker, which onSatelliteSelected passes to updateSatelliteDisplay.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.SatelliteFinderMap;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Ads.AdManager;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Help.HelpScreenForSatelliteFinder;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.SatelliteListData.SatelliteFinderList;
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Only the geocoder lookup in updateAddress runs off the main thread, and it reads a captured
 * Location rather than the shared fields. The location callback, the map callbacks and the click
 * handlers all run on the main thread, so the map, marker and coordinate fields are written from
 * that thread only.
 */
public class MapSatelliteMain extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Copied from lastLocation in onLocationUpdated and shown in the info dialog; both stay 0
     * until the first fix arrives.
     */
    public double userLatitude = 0;
    public double userLongitude = 0;

    private ImageView mapTypeButton;
    private TextView countryText;
    private TextView addressText;
    private TextView elevationText;
    private TextView adjustLnbText;
    /**
     * Starts as the layout's text for the name view and later holds the last chosen name;
     * comparing it with the select_satellite string decides whether the direction panels are
     * unlocked.
     */
    private String satelliteLabelText;

    private TextView satelliteNameText;
    private SupportMapFragment mapFragment;

    /**
     * Latest fix from the location callback. It stays null until the first result, and
     * onLocationUpdated and onMapReady both check for that before drawing.
     */
    private Location lastLocation;
    private FusedLocationProviderClient locationClient;
    private SettingsClient settingsClient;
    private LocationSettingsRequest settingsRequest;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /** Set when the location settings dialog opens, cleared once location is on. */
    private boolean locationDialogShown;


    private GoogleMap map;

    private ImageButton infoButton;
    private TextView azimuthButton;
    private TextView elevationButton;
    private TextView skewButton;
    private ConstraintLayout helpLayout;
    private ConstraintLayout directionLayout;
    private ConstraintLayout elevationLayout;
    private ConstraintLayout skewLayout;
    private LinearLayout bottomPanel;
    private ConstraintLayout pleaseSelectLayout;



    private ImageButton homeButton;


    private ConstraintLayout mapLayout;


    private ImageView helpButton;




    private AlertDialog infoDialog;

    /**
     * Written only by updateMapLocation. A value of 0 means no fix has been drawn yet:
     * onSelectSatelliteClick refuses to open the picker, and updateMapLocation skips the satellite
     * line.
     */
    private double dishLatitude = 0,dishLongitude= 0;
    /**
     * Filled from the launch extras "satlati"/"satlongi" or from the picker result "lati"/"longi";
     * a missing extra leaves 0.
     */
    private double satelliteLatitude = 0, satelliteLongitude= 0;


    /**
     * Satellite name from the launch extras. updateMapLocation draws the launch satellite's line
     * while the name view still shows this value, then sets it to "" so later fixes do not draw it
     * again.
     */
    private String satelliteName;

    private TextView infoSatelliteName;
    private TextView infoPosition;
    private TextView infoAzimuth;
    private TextView infoElevation;
    private TextView infoSkew;
    private TextView infoLatitude;
    private TextView infoLongitude;
    private TextView infoAltitude;
    private TextView infoAccuracy;
    private TextView infoCountry;
    private TextView infoCity;
    private TextView infoAddress;

    /**
     * Codes written by the map type handlers: "1" normal, "2" satellite, "3" hybrid, "4" terrain.
     * "0" is the start value, and the dialog highlights it like "2", matching the satellite type
     * set in onMapReady.
     */
    private String mapType ="0";

    /**
     * Current dish marker, replaced on every fix so that only one stays on the map.
     */
    private Marker dishMarker;
    /**
     * Null until the first satellite line is drawn; once it is non-null, updateSatelliteDisplay
     * clears the map and redraws instead of adding a second line.
     */
    private Polyline polyline;
    ActivityResultLauncher<Intent> satellitePickerLauncher;




    public MapSatelliteMain() {
        // registerForActivityResult must be called before the activity reaches STARTED, so
        // registering it during construction meets that rule; the result is routed to
        // onSatelliteSelected.
        satellitePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result->onSatelliteSelected(result));
    }

    /**
     * The checks run in order: GPS provider on, network present, dish position known. The picker
     * is launched only when all three pass; otherwise a snackbar names the first one that failed.
     */
    private void onSelectSatelliteClick(View view) {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            Snackbar.make(mapLayout, getString(R.string.enable_location), Snackbar.LENGTH_SHORT).show();
            return;
        }
        if (isInternetAvailable()) {
            // dishLatitude and dishLongitude become non-zero only after updateMapLocation has run,
            // which needs both a ready map and a fix. Until then the user is asked to wait.
            if (dishLatitude != 0.0 && dishLongitude != 0.0) {
                Intent intent = new Intent(MapSatelliteMain.this, SatelliteFinderList.class);
                satellitePickerLauncher.launch(intent);
                // The interstitial is requested right after the picker launch, so it is shown over
                // the picker's opening.
                AdManager.getInstance().showInterstitialAd(MapSatelliteMain.this);
            } else {
                Snackbar.make(mapLayout, "Please wait...", Snackbar.LENGTH_SHORT).show();
            }


        } else {
            Snackbar.make(mapLayout, getString(R.string.internet_error), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Each tab method makes exactly one of the four panels (direction, elevation, skew, help)
     * visible, hides the other three, and gives the matching button the selected background.
     * Touching a panel only when it is in the opposite state leaves a GONE panel untouched.
     */
    private void showAzimuthTab(View view) {
        AdManager.getInstance().showInterstitialAd(MapSatelliteMain.this);
        if (directionLayout.getVisibility() == View.INVISIBLE) {
            directionLayout.setVisibility(View.VISIBLE);
        }
        if (elevationLayout.getVisibility() == View.VISIBLE) {
            elevationLayout.setVisibility(View.INVISIBLE);
        }
        if (skewLayout.getVisibility() == View.VISIBLE) {
            skewLayout.setVisibility(View.INVISIBLE);
        }
        if (helpLayout.getVisibility() == View.VISIBLE) {
            helpLayout.setVisibility(View.INVISIBLE);
        }
        azimuthButton.setBackgroundResource(R.drawable.threebtnselector);
        elevationButton.setBackgroundResource(R.drawable.threebtn);
        skewButton.setBackgroundResource(R.drawable.threebtn);
        homeButton.setBackgroundResource(R.drawable.home_btn);
    }

    private void showElevationTab(View view) {
        AdManager.getInstance().showInterstitialAd(MapSatelliteMain.this);
        if (directionLayout.getVisibility() == View.VISIBLE) {
            directionLayout.setVisibility(View.INVISIBLE);
        }
        if (elevationLayout.getVisibility() == View.INVISIBLE) {
            elevationLayout.setVisibility(View.VISIBLE);
        }
        if (skewLayout.getVisibility() == View.VISIBLE) {
            skewLayout.setVisibility(View.INVISIBLE);
        }
        if (helpLayout.getVisibility() == View.VISIBLE) {
            helpLayout.setVisibility(View.INVISIBLE);
        }
        azimuthButton.setBackgroundResource(R.drawable.threebtn);
        elevationButton.setBackgroundResource(R.drawable.threebtnselector);
        skewButton.setBackgroundResource(R.drawable.threebtn);
        homeButton.setBackgroundResource(R.drawable.home_btn);
    }

    private void showSkewTab(View view) {
        AdManager.getInstance().showInterstitialAd(MapSatelliteMain.this);
        if (directionLayout.getVisibility() == View.VISIBLE) {
            directionLayout.setVisibility(View.INVISIBLE);
        }
        if (elevationLayout.getVisibility() == View.VISIBLE) {
            elevationLayout.setVisibility(View.INVISIBLE);
        }
        if (skewLayout.getVisibility() == View.INVISIBLE) {
            skewLayout.setVisibility(View.VISIBLE);
        }
        if (helpLayout.getVisibility() == View.VISIBLE) {
            helpLayout.setVisibility(View.INVISIBLE);
        }
        azimuthButton.setBackgroundResource(R.drawable.threebtn);
        elevationButton.setBackgroundResource(R.drawable.threebtn);
        skewButton.setBackgroundResource(R.drawable.threebtnselector);
        homeButton.setBackgroundResource(R.drawable.home_btn);
    }

    /**
     * Shows the help panel and sets all three tab buttons to the unselected background. Unlike the
     * tab methods, it shows no interstitial.
     */
    private void showHelpPanel(View view) {
        if (helpLayout.getVisibility() == View.INVISIBLE) {
            helpLayout.setVisibility(View.VISIBLE);
        }
        if (directionLayout.getVisibility() == View.VISIBLE) {
            directionLayout.setVisibility(View.INVISIBLE);
        }
        if (elevationLayout.getVisibility() == View.VISIBLE) {
            elevationLayout.setVisibility(View.INVISIBLE);
        }
        if (skewLayout.getVisibility() == View.VISIBLE) {
            skewLayout.setVisibility(View.INVISIBLE);
        }
        azimuthButton.setBackgroundResource(R.drawable.threebtn);
        elevationButton.setBackgroundResource(R.drawable.threebtn);
        skewButton.setBackgroundResource(R.drawable.threebtn);

        homeButton.setBackgroundResource(R.drawable.home_btn);
    }

    private void showInfoDialog(View view) {
        AdManager.getInstance().showInterstitialAd(MapSatelliteMain.this);
        infoDialog.show();
    }

    private void dismissInfoDialog(View view) {
        infoDialog.dismiss();
    }

    /**
     * Fires when the picker returns. Anything other than RESULT_OK, or a result without data,
     * leaves the current satellite and drawing unchanged.
     */
    private void onSatelliteSelected(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String satName = data.getStringExtra("satellite");
                String satPos = data.getStringExtra("side");

                // The coordinates are stored in the fields before updateSatelliteDisplay runs,
                // because that method draws the line from these fields and not from its arguments;
                // only the longitude is passed for the angle formulas.
                satelliteLatitude = data.getDoubleExtra("lati", 0);
                satelliteLongitude = data.getDoubleExtra("longi", 0);
                updateSatelliteDisplay(satName,satelliteLongitude,satPos);
            }
        }
    }

    /**
     * Opens the map type chooser; this handler is attached only in onMapReady.
     */
    private void onMapTypeButtonClick(View view) {
        showMapTypeDialog();
    }

    /**
     * Does the same as showHelpPanel and is the home handler that updateSatelliteDisplay installs.
     */
    private void onHomeClick(View view) {
        if (helpLayout.getVisibility() == View.INVISIBLE) {
            helpLayout.setVisibility(View.VISIBLE);
        }
        if (directionLayout.getVisibility() == View.VISIBLE) {
            directionLayout.setVisibility(View.INVISIBLE);
        }
        if (elevationLayout.getVisibility() == View.VISIBLE) {
            elevationLayout.setVisibility(View.INVISIBLE);
        }
        if (skewLayout.getVisibility() == View.VISIBLE) {
            skewLayout.setVisibility(View.INVISIBLE);
        }
        azimuthButton.setBackgroundResource(R.drawable.threebtn);
        elevationButton.setBackgroundResource(R.drawable.threebtn);
        skewButton.setBackgroundResource(R.drawable.threebtn);

        homeButton.setBackgroundResource(R.drawable.home_btn);
    }

    private void onAzimuthClick(View view) {
        AdManager.getInstance().showInterstitialAd(MapSatelliteMain.this);
        if (directionLayout.getVisibility() == View.INVISIBLE) {
            directionLayout.setVisibility(View.VISIBLE);
        }
        if (elevationLayout.getVisibility() == View.VISIBLE) {
            elevationLayout.setVisibility(View.INVISIBLE);
        }
        if (skewLayout.getVisibility() == View.VISIBLE) {
            skewLayout.setVisibility(View.INVISIBLE);
        }
        if (helpLayout.getVisibility() == View.VISIBLE) {
            helpLayout.setVisibility(View.INVISIBLE);
        }
        azimuthButton.setBackgroundResource(R.drawable.threebtnselector);
        elevationButton.setBackgroundResource(R.drawable.threebtn);
        skewButton.setBackgroundResource(R.drawable.threebtn);

        homeButton.setBackgroundResource(R.drawable.home_btn);
    }

    /**
     * Reverse-geocodes the current fix into a single address and fills both the top bar and the
     * info dialog. When the lookup fails or returns nothing, only the address, city and country
     * fields get placeholder text, and latitude, longitude, altitude and accuracy keep their old
     * values.
     */
    private void updateAddress() {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        // The fix is captured in a local variable so that a newer fix replacing lastLocation
        // during the lookup does not change the coordinates being looked up.
        Location fix = lastLocation;
        // The lookup may wait on the network, so it runs on a thread of its own and the views are
        // filled back on the main thread.
        new Thread(() -> {
            List<Address> found = null;
            try {
                // Asks for at most one result. An IOException, or an IllegalArgumentException from
                // out-of-range coordinates, is printed and leaves found null, which is then
                // handled like an empty list.
                found = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            List<Address> addresses = found;
            runOnUiThread(() -> {
                if (addresses == null || addresses.size() == 0) {
                    infoAddress.setText("No Address returned!");
                    infoCity.setText("Unknown");
                    infoCountry.setText("Unknown");
                    countryText.setText("Unknown");
                    addressText.setText("No Address returned!");
                } else {
                    countryText.setText(addresses.get(0).getCountryName());
                    addressText.setText(addresses.get(0).getAddressLine(0));
                    // Selecting the TextView is what lets a marquee-style TextView scroll a long
                    // single line.
                    addressText.setSelected(true);
                    // These values are read when the UI block runs, so they come from userLatitude
                    // and lastLocation at that moment rather than from the captured fix.
                    infoLatitude.setText(String.valueOf(userLatitude));
                    infoLongitude.setText(String.valueOf(userLongitude));
                    infoAltitude.setText(String.valueOf(lastLocation.getAltitude()));
                    infoAccuracy.setText(String.valueOf(lastLocation.getAccuracy()));
                    infoCountry.setText(addresses.get(0).getCountryName());
                    infoCity.setText(addresses.get(0).getLocality());
                    infoAddress.setText(addresses.get(0).getAddressLine(0));
                    infoAddress.setSelected(true);
                }
            });
        }).start();
    }

    /**
     * Asks AdManager to place its second native ad into the bottom container.
     */
    private void loadNativeAd() {
        FrameLayout nativeAdContainer = findViewById(R.id.mapbuttomNative);

        AdManager.getInstance().showSecondNativeAd(this, nativeAdContainer); // Pass context and container

        // Visibility follows whether AdManager holds a second native ad at the moment of this
        // check. Nothing in this class re-checks it later.
        if (AdManager.getInstance().secondNativeAd == null) {
            nativeAdContainer.setVisibility(View.GONE);
        } else {
            nativeAdContainer.setVisibility(View.VISIBLE);
        }
    }

    private void onElevationClick(View view) {
        AdManager.getInstance().showInterstitialAd(MapSatelliteMain.this);


        if (directionLayout.getVisibility() == View.VISIBLE) {
            directionLayout.setVisibility(View.INVISIBLE);
        }
        if (elevationLayout.getVisibility() == View.INVISIBLE) {
            elevationLayout.setVisibility(View.VISIBLE);
        }
        if (skewLayout.getVisibility() == View.VISIBLE) {
            skewLayout.setVisibility(View.INVISIBLE);
        }
        if (helpLayout.getVisibility() == View.VISIBLE) {
            helpLayout.setVisibility(View.INVISIBLE);
        }
        azimuthButton.setBackgroundResource(R.drawable.threebtn);
        elevationButton.setBackgroundResource(R.drawable.threebtnselector);
        skewButton.setBackgroundResource(R.drawable.threebtn);

        homeButton.setBackgroundResource(R.drawable.home_btn);
    }

    private void onSkewClick(View view) {
        AdManager.getInstance().showInterstitialAd(MapSatelliteMain.this);
        if (directionLayout.getVisibility() == View.VISIBLE) {
            directionLayout.setVisibility(View.INVISIBLE);
        }
        if (elevationLayout.getVisibility() == View.VISIBLE) {
            elevationLayout.setVisibility(View.INVISIBLE);
        }
        if (skewLayout.getVisibility() == View.INVISIBLE) {
            skewLayout.setVisibility(View.VISIBLE);
        }
        if (helpLayout.getVisibility() == View.VISIBLE) {
            helpLayout.setVisibility(View.INVISIBLE);
        }
        azimuthButton.setBackgroundResource(R.drawable.threebtn);
        elevationButton.setBackgroundResource(R.drawable.threebtn);
        skewButton.setBackgroundResource(R.drawable.threebtnselector);

        homeButton.setBackgroundResource(R.drawable.home_btn);
    }

    private void onInfoButtonClick(View view) {
        AdManager.getInstance().showInterstitialAd(MapSatelliteMain.this);
        infoDialog.show();
    }

    /**
     * The request must exist before buildSettingsRequest adds it to the settings request, so
     * createLocationRequest has to come before buildSettingsRequest.
     */
    private void initLocationClients() {
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        createLocationCallback();
        createLocationRequest();
        buildSettingsRequest();
    }

    private void initMapFragment() {
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapGraph);
        // Throws if the layout has no fragment with this id, so this must run after
        // setContentView. onMapReady is delivered later on the main thread.
        Objects.requireNonNull(mapFragment).getMapAsync(this);
    }

    /**
     * Runs when the settings check succeeds. It clears the dialog flag so a later failure can
     * prompt again.
     */
    private void startLocationUpdates(LocationSettingsResponse response) {
        locationDialogShown = false;
        // Looper.myLooper() is the main looper here, because activity-scoped task listeners run on
        // the main thread, so location results arrive on the main thread.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        // Redraws from any fix already held, so the map and address refresh at once instead of
        // waiting up to the request interval.
        onLocationUpdated();
    }


    /**
     * Builds a fresh chooser each time it opens and highlights the icon for the current mapType;
     * any unknown code leaves the layout's default images.
     */
    private void showMapTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogb);
        View view = getLayoutInflater().inflate(R.layout.maptype, null);
        builder.setView(view);
        ImageView normalIcon= view.findViewById(R.id.normalID);
        ImageView satelliteIcon=view.findViewById(R.id.satelliteID);
        ImageView hybridIcon =view.findViewById(R.id.hybridID);
        ImageView terrainIcon=view.findViewById(R.id.terrainID);
        switch(mapType){
            case "0":
            case "2":
                normalIcon.setImageResource(R.drawable.normal);
                satelliteIcon.setImageResource(R.drawable.satelliteselectore);
                hybridIcon.setImageResource(R.drawable.hybird);
                terrainIcon.setImageResource(R.drawable.terrain);
                break;
            case "1":
                normalIcon.setImageResource(R.drawable.normalselectore);
                satelliteIcon.setImageResource(R.drawable.satellite);
                hybridIcon.setImageResource(R.drawable.hybird);
                terrainIcon.setImageResource(R.drawable.terrain);
                break;
            case "3":
                normalIcon.setImageResource(R.drawable.normal);
                satelliteIcon.setImageResource(R.drawable.satellite);
                hybridIcon.setImageResource(R.drawable.hybirdselectore);
                terrainIcon.setImageResource(R.drawable.terrain);
                break;
            case "4":
                normalIcon.setImageResource(R.drawable.normal);
                satelliteIcon.setImageResource(R.drawable.satellite);
                hybridIcon.setImageResource(R.drawable.hybird);
                terrainIcon.setImageResource(R.drawable.terrainselectore);
                break;
            default:
                break;
        }
        // The dialog is created before the listeners are attached so that each handler can receive
        // it and dismiss it after switching the type.
        AlertDialog dialog = builder.create();
        dialog.show();
        normalIcon.setOnClickListener(v -> onNormalMapTypeClick(dialog, v));
        satelliteIcon.setOnClickListener(v -> onSatelliteMapTypeClick(dialog, v));
        hybridIcon.setOnClickListener(v -> onHybridMapTypeClick(dialog, v));
        terrainIcon.setOnClickListener(v -> onTerrainMapTypeClick(dialog, v));
    }

    /**
     * Assumes the failure is an ApiException. RESOLUTION_REQUIRED opens the system settings dialog
     * with request code 1, once until location is on, so a declined dialog is not reopened on
     * return. Every code ends by redrawing from the last held fix.
     */
    private void onLocationSettingsFailure(Exception e) {
        int code = ((ApiException) e).getStatusCode();
        switch (code) {
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                if (locationDialogShown) {
                    break;
                }
                locationDialogShown = true;
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult(this, 1);
                } catch (IntentSender.SendIntentException ex) {
                    ex.printStackTrace();
                }
        }
        onLocationUpdated();
    }

    /**
     * Ends the activity; bindViews wires it to the compass button.
     */
    private void onCloseClick(View view) {
        finish();
    }



    /**
     * The settings request carries the same high-accuracy request that is later used for updates,
     * so the settings check verifies exactly what startLocationUpdates will ask for.
     */
    private void buildSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        settingsRequest = builder.build();
    }

    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // getLastLocation() is the most recent fix in the batch; it replaces lastLocation
                // before the redraw.
                lastLocation = locationResult.getLastLocation();
                onLocationUpdated();
            }
        };
    }

    private void onHelpClick(View view) {
        startActivity(new Intent(this, HelpScreenForSatelliteFinder.class));
    }

    /**
     * Updates are requested about every 30 s at high accuracy and are accepted at most every 15 s.
     * Each accepted fix starts a new geocoder thread in updateAddress.
     */
    private void createLocationRequest() {
        locationRequest = LocationRequest.create()
                .setInterval(30000)
                .setFastestInterval(15000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Tapping the satellite name is the entry point to the picker and goes through the GPS,
     * network and position checks in onSelectSatelliteClick.
     */
    private void setupSatelliteNameClick() {
        satelliteNameText.setOnClickListener(v -> {
            onSelectSatelliteClick(v);
        });
    }

    /**
     * Writes the chosen satellite's angles into the panels and the info dialog, redraws the
     * dish-to-satellite line, and unlocks the direction panels unless the name is the
     * select_satellite placeholder. It needs map, the info views and the satellite coordinate
     * fields to be set already.
     */
    private void updateSatelliteDisplay(String name,double longi, String pos) {
        satelliteNameText.setText(name);
        // The panel texts cast to int, which truncates toward zero, so the 38.2° elevation from
        // the example below shows as 38°; the info dialog shows the unrounded doubles.
        elevationText.setText(getString(R.string.elevation_layout) + " " + ((int) calculateElevation(longi)) + "°");
        adjustLnbText.setText(getString(R.string.adjust_your_lnb) + " " + ((int) calculateSkew(longi)) + "°");
        infoSatelliteName.setText(name);
        infoPosition.setText(pos);
        // calculateAzimuth returns a bearing measured by its own convention, and the dialog shows
        // 360 minus it. The example under calculateAzimuth gives 194.0°, which is displayed as
        // 166.0.
        infoAzimuth.setText(String.valueOf(360-calculateAzimuth(longi)));
        infoElevation.setText(String.valueOf(calculateElevation(longi)));
        infoSkew.setText(String.valueOf(calculateSkew(longi)));



        // A polyline already exists, so this is a later selection. The dish marker, line and
        // satellite icon are added again, and the new dish marker is stored in dishMarker for
        // updateMapLocation to replace.
        if (polyline != null){
            polyline.remove();

            map.clear();

            LatLng satellite =new LatLng(satelliteLatitude,satelliteLongitude);
            LatLng dish =new LatLng(dishLatitude,dishLongitude);

            MarkerOptions dishMarkerOptions = new MarkerOptions();
            dishMarkerOptions.position(dish);
            dishMarkerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
            if (map != null) {
                dishMarker = map.addMarker(dishMarkerOptions);

                polyline = map.addPolyline(new PolylineOptions()
                        .color(Color.BLUE)
                        .width(5)
                        .add(new LatLng(dishLatitude, dishLongitude), new LatLng(satelliteLatitude,satelliteLongitude)));
                map.addMarker(new MarkerOptions().position(satellite).icon(BitmapDescriptorFactory.fromResource(R.drawable.zee)));
            }

        }else {
            if (map != null) {
                polyline = map.addPolyline(new PolylineOptions()
                        .color(Color.BLUE)
                        .width(5)
                        .add(new LatLng(dishLatitude, dishLongitude), new LatLng(satelliteLatitude, satelliteLongitude)));
                LatLng satellite = new LatLng(satelliteLatitude, satelliteLongitude);
                map.addMarker(new MarkerOptions().position(satellite).icon(BitmapDescriptorFactory.fromResource(R.drawable.zee)));
            }
        }

        satelliteLabelText = name;


        // A name equal to the placeholder string leaves the panels, buttons and clickability
        // exactly as they were.
        if (!satelliteLabelText.equals(getString(R.string.select_satellite))) {
            if (directionLayout.getVisibility() == View.INVISIBLE) {
                directionLayout.setVisibility(View.VISIBLE);
            }
            if (helpLayout.getVisibility() == View.VISIBLE) {
                helpLayout.setVisibility(View.INVISIBLE);
            }
            if (elevationLayout.getVisibility() == View.VISIBLE) {
                elevationLayout.setVisibility(View.INVISIBLE);
            }
            if (skewLayout.getVisibility() == View.VISIBLE) {
                skewLayout.setVisibility(View.INVISIBLE);
            }
            azimuthButton.setBackgroundResource(R.drawable.threebtnselector);
            bottomPanel.setVisibility(View.VISIBLE);
            if (pleaseSelectLayout.getVisibility() == View.VISIBLE) {
                pleaseSelectLayout.setVisibility(View.INVISIBLE);
            }
            helpButton.setVisibility(View.VISIBLE);
            homeButton.setBackgroundResource(R.drawable.home_btn);
            homeButton.setVisibility(View.VISIBLE);
            infoButton.setVisibility(View.VISIBLE);
            azimuthButton.setClickable(true);
            elevationButton.setClickable(true);
            skewButton.setClickable(true);
            infoButton.setClickable(true);
        }

        // These listeners are set whatever the name is, and they replace the ones readIntentExtras
        // may have installed.
        azimuthButton.setOnClickListener(this::onAzimuthClick);
        elevationButton.setOnClickListener(this::onElevationClick);
        skewButton.setOnClickListener(this::onSkewClick);
        infoButton.setOnClickListener(this::onInfoButtonClick);
        homeButton.setOnClickListener(this::onHomeClick);
    }

    /**
     * Applies a satellite passed in by the launching screen. It uses the angles computed there
     * instead of recomputing them, and unlocks the direction panel the same way
     * updateSatelliteDisplay does.
     */
    private void readIntentExtras() {
        try {
            Intent intent = getIntent();
            // All seven extras must be present; if any one is missing the whole method does
            // nothing and the placeholder state from bindViews remains.
            if (intent.hasExtra("namea") && intent.hasExtra("azimuth") && intent.hasExtra("elevation") && intent.hasExtra("skew") && intent.hasExtra("satlongi")&& intent.hasExtra("satlati") && intent.hasExtra("side")) {
                satelliteName= intent.getStringExtra("namea");
                // Only the coordinates and the name are kept in fields; the line for them is drawn
                // later in updateMapLocation once a fix and the map exist.
                satelliteLatitude=intent.getDoubleExtra("satlati",0);
                satelliteLongitude=intent.getDoubleExtra("satlongi",0);
                satelliteNameText.setText(satelliteName);
                infoSatelliteName.setText(satelliteName);
                infoPosition.setText(intent.getStringExtra("side"));
                infoAzimuth.setText(String.valueOf(intent.getDoubleExtra("azimuth",0.0)));
                infoElevation.setText(String.valueOf(intent.getDoubleExtra("elevation",0.0)));
                infoSkew.setText(String.valueOf(intent.getDoubleExtra("skew",0.0)));
                elevationText.setText((getString(R.string.elevation_layout) + " " + ((int) intent.getDoubleExtra("elevation",0.0)) + "°"));
                adjustLnbText.setText(getString(R.string.adjust_your_lnb) + " " + ((int) intent.getDoubleExtra("skew",0.0)) + "°");

                if (helpLayout.getVisibility() == View.VISIBLE) {
                    helpLayout.setVisibility(View.INVISIBLE);
                }
                if (directionLayout.getVisibility() == View.INVISIBLE) {
                    directionLayout.setVisibility(View.VISIBLE);
                }

                if (elevationLayout.getVisibility() == View.VISIBLE) {
                    elevationLayout.setVisibility(View.INVISIBLE);
                }
                if (skewLayout.getVisibility() == View.VISIBLE) {
                    skewLayout.setVisibility(View.INVISIBLE);
                }
                if (pleaseSelectLayout.getVisibility() == View.VISIBLE) {
                    pleaseSelectLayout.setVisibility(View.INVISIBLE);
                }

                homeButton.setBackgroundResource(R.drawable.home_btn);
                bottomPanel.setVisibility(View.VISIBLE);
                azimuthButton.setBackgroundResource(R.drawable.threebtnselector);
                elevationButton.setBackgroundResource(R.drawable.threebtn);
                skewButton.setBackgroundResource(R.drawable.threebtn);
                helpButton.setVisibility(View.VISIBLE);

                homeButton.setVisibility(View.VISIBLE);
                infoButton.setVisibility(View.VISIBLE);

                azimuthButton.setClickable(true);
                elevationButton.setClickable(true);
                skewButton.setClickable(true);
                infoButton.setClickable(true);

                azimuthButton.setOnClickListener(v -> {
                    showAzimuthTab(v);
                });
                elevationButton.setOnClickListener(v -> {
                    showElevationTab(v);
                });
                skewButton.setOnClickListener(v -> {
                    showSkewTab(v);
                });

                homeButton.setOnClickListener(v -> {
                    showHelpPanel(v);
                });

                infoButton.setOnClickListener(v -> {
                    showInfoDialog(v);
                });
            }
        } catch (NullPointerException e) {
            // Each of these exceptions is printed and swallowed, so a failure partway through
            // leaves the panels half updated.
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both listeners are scoped to this activity, so they are dropped once it stops. Success
     * starts the updates; failure may open the system dialog and redraws from the last fix.
     */
    private void checkLocationSettings() {
        settingsClient.checkLocationSettings(settingsRequest)
                .addOnSuccessListener(this, this::startLocationUpdates)
                .addOnFailureListener(this, this::onLocationSettingsFailure);
    }

    /**
     * Inflates the info dialog once and keeps references to its twelve value views.
     * readIntentExtras, updateSatelliteDisplay and updateAddress write into these, so this must
     * run before any of them.
     */
    private void buildInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogb);
        View view = getLayoutInflater().inflate(R.layout.infodailog, null);
        builder.setView(view);
        infoSatelliteName = view.findViewById(R.id.dSatNameID);
        infoPosition = view.findViewById(R.id.dsatPositionID);
        infoAzimuth = view.findViewById(R.id.daziID);
        infoElevation = view.findViewById(R.id.deleID);
        infoSkew = view.findViewById(R.id.dskewid);
        infoLatitude = view.findViewById(R.id.dlatitudeID);
        infoLongitude = view.findViewById(R.id.dlongiID);
        infoAltitude = view.findViewById(R.id.daltiID);
        infoAccuracy = view.findViewById(R.id.daccuracyid);
        infoCountry = view.findViewById(R.id.dcountryID);
        infoCity = view.findViewById(R.id.dcityID);
        infoAddress = view.findViewById(R.id.dAddressID);
        TextView doneButton = view.findViewById(R.id.dDoneBTNid);
        doneButton.setOnClickListener(v -> dismissInfoDialog(v));
        infoDialog = builder.create();
    }



    /**
     * Called from the location callback, from startLocationUpdates and from the settings failure
     * handler. With no fix yet it does nothing at all.
     */
    private void onLocationUpdated() {
        if (lastLocation != null) {
            userLatitude = lastLocation.getLatitude();
            userLongitude = lastLocation.getLongitude();
            // A fix that comes before the map is ready is drawn once onMapReady runs.
            if (map != null) {
                updateMapLocation();
            }
            // The address lookup does not depend on the map, so it runs even before onMapReady.
            updateAddress();
        }
    }

    /**
     * On API 23 and above, a network counts as available only when its capabilities list Wi-Fi,
     * cellular, Ethernet or Bluetooth transport; with no active network the result is false.
     */
    private Boolean isInternetAvailable() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork != null) {


                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
                return networkCapabilities != null
                        && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
            }
            return false;
        } else {
            // Below API 23 the deprecated NetworkInfo is used: a missing or disconnected active
            // network gives false, and anything else keeps the initial true.
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();

            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                isConnected = false;
            }
        }
        return isConnected;
    }

    /**
     * Looks up the main layout's views and, when the name view still shows the select_satellite
     * placeholder, locks the screen into the help panel with the tab and info buttons disabled and
     * hidden.
     */
    private void bindViews() {
        elevationText = findViewById(R.id.elelayouttxtIDm);
        adjustLnbText = findViewById(R.id.skewlayoutTXTIDm);

        helpLayout = findViewById(R.id.helpLayoutm);
        directionLayout = findViewById(R.id.directionLayoutM);
        elevationLayout = findViewById(R.id.eleLayoutm);
        skewLayout = findViewById(R.id.skewLayoutm);

        satelliteNameText = findViewById(R.id.selectsatellitem);
        // Read straight from the layout, so the lock-down below depends on the layout's default
        // text being the same string resource.
        satelliteLabelText = satelliteNameText.getText().toString();

        homeButton = findViewById(R.id.hlphomeBTNidm);

        mapLayout = findViewById(R.id.mapLayout);

        infoButton = findViewById(R.id.infoIDm);
        azimuthButton = findViewById(R.id.aziBTNIDm);
        elevationButton = findViewById(R.id.eleBTNIDm);
        skewButton = findViewById(R.id.skewBTNIDm);

        TextView compassButton =findViewById(R.id.setbyCompassID);
        bottomPanel = findViewById(R.id.linearLayout322);

        pleaseSelectLayout = findViewById(R.id.pleaseselectSlatoutIDM);
        countryText = findViewById(R.id.topCounteryID);
        addressText = findViewById(R.id.topAddressID);
        mapTypeButton=findViewById(R.id.mapTypeChangeID);


        helpButton = findViewById(R.id.helpsattm);



        // The tab buttons are made unclickable here, and their listeners are installed only when a
        // satellite is applied, which also sets them clickable again.
        if (satelliteLabelText.equals(getString(R.string.select_satellite))) {
            if (helpLayout.getVisibility() == View.INVISIBLE) {
                helpLayout.setVisibility(View.VISIBLE);
            }
            if (directionLayout.getVisibility() == View.VISIBLE) {
                directionLayout.setVisibility(View.INVISIBLE);
            }
            if (elevationLayout.getVisibility() == View.VISIBLE) {
                elevationLayout.setVisibility(View.INVISIBLE);
            }
            if (skewLayout.getVisibility() == View.VISIBLE) {
                skewLayout.setVisibility(View.INVISIBLE);
            }
            azimuthButton.setClickable(false);
            elevationButton.setClickable(false);
            skewButton.setClickable(false);
            infoButton.setClickable(false);
            homeButton.setBackgroundResource(R.drawable.home_btn);
            pleaseSelectLayout.setVisibility(View.VISIBLE);
            homeButton.setVisibility(View.INVISIBLE);
            infoButton.setVisibility(View.INVISIBLE);
        }

        // The compass button is shown only when the device reports a compass sensor feature.
        if (hasCompassSensor()) {
            compassButton.setVisibility(View.VISIBLE);
        } else {
            compassButton.setVisibility(View.INVISIBLE);
        }

        compassButton.setOnClickListener(this::onCloseClick);

        // Hidden on every start and shown again only once a satellite is applied.
        helpButton.setVisibility(View.INVISIBLE);
        helpButton.setOnClickListener(this::onHelpClick);


    }



    /**
     * map is non-null in all four handlers, because the chooser opens only from the button
     * listener that onMapReady attaches after setting map.
     */
    private void onNormalMapTypeClick(AlertDialog dialog, View v) {
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mapType = "1";
        dialog.dismiss();
    }

    private void onSatelliteMapTypeClick(AlertDialog dialog, View v) {
        map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        mapType = "2";
        dialog.dismiss();
    }

    private void onHybridMapTypeClick(AlertDialog dialog, View v) {
        map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        mapType = "3";
        dialog.dismiss();
    }

    private void onTerrainMapTypeClick(AlertDialog dialog, View v) {
        mapType = "4";
        map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
        dialog.dismiss();
    }

    /**
     * Azimuth of the satellite at longitude longi, seen from the coordinates held in
     * SatelliteFinderList's static fields. Dividing by 57.29578 converts degrees to radians.
     * Example: site latitude 45 with the satellite 10° east gives delta 0.1745, tan 0.1763 / sin
     * 0.7071 = 0.2494, atan 0.2444, so 3.14159 + 0.2444 = 3.386 rad, which is about 194.0°.
     */
    public double calculateAzimuth(double longi){

        double siteLatitude = SatelliteFinderList.latitude;

        double delta = (longi - SatelliteFinderList.longitude) / 57.29578;
        double latitudeRadians = siteLatitude / 57.29578;

        // About π + atan(...). With a satellite due south (delta 0) the result is 180°.
        double azimuth = 3.14159 + Math.atan(Math.tan(delta) / Math.sin(latitudeRadians));

        // For a southern site π is subtracted. Example: latitude -30 with delta 0 gives 3.14159 -
        // π, which is just below zero, and the wrap below then lifts it to about 360°.
        if(latitudeRadians<0){
            azimuth -= Math.PI;
        }

        // Negative angles are moved into 0..2π by adding one full turn.
        if(azimuth<0){
            azimuth=(2*Math.PI)+ azimuth;
        }

        return Math.toDegrees(azimuth);
    }

    /**
     * Elevation from the observer's latitude and the longitude gap. Example: latitude 45, delta 0
     * gives numerator = 0.7071 - 0.1512 = 0.5559 and denominator = sqrt(1 - 0.5) = 0.7071, so
     * atan(0.786) is about 38.2°. At latitude 0 with delta 0, the denominator is 0 and the result
     * is 90°.
     */
    public double calculateElevation(double satelliteLongi){

        double latitudeRadians = Math.toRadians(SatelliteFinderList.latitude);
        // Only cos(delta) is used below, so a satellite 10° east and one 10° west of the site give
        // the same elevation.
        double delta = Math.toRadians(satelliteLongi) - Math.toRadians(SatelliteFinderList.longitude);

        double numerator = Math.cos(delta)*Math.cos(latitudeRadians)-0.1512f;
        double denominator = Math.sqrt(1-Math.pow(Math.cos(delta),2)*Math.pow(Math.cos(latitudeRadians),2));

        // atan keeps the result between -90° and 90°. The numerator turns negative for large
        // longitude gaps, for example latitude 45 and delta 85° gives 0.0617 - 0.1512, which
        // yields a negative elevation.
        return Math.toDegrees(Math.atan(numerator/denominator));
    }

    /**
     * LNB skew from the longitude gap and the site latitude, both read from SatelliteFinderList's
     * static fields. Example: latitude 45 makes y 1, and a 10° gap makes x 0.1736, so the skew is
     * atan(0.1736), about 9.85°; the sign follows the sign of the gap.
     */
    public double calculateSkew(double satelliteLongi){

        double siteLatitude = SatelliteFinderList.latitude;

        double delta = (SatelliteFinderList.longitude - satelliteLongi) / 57.29578;

        double x = Math.sin(delta);
        // At latitude 0, y is 0: a non-zero gap gives ±90°, and a zero gap gives NaN, which the
        // int casts in updateSatelliteDisplay show as 0.
        double y = Math.tan(Math.toRadians(siteLatitude));

        return Math.toDegrees(Math.atan(x/y));
    }

    public boolean hasCompassSensor() {
        PackageManager packageManager = getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS);
    }

    /**
     * Requires both map and lastLocation to be non-null; onLocationUpdated and onMapReady each
     * check this before calling. It moves the dish marker to the fix, stores the dish coordinates
     * and recentres the camera.
     */
    public void updateMapLocation() {


        // The dish marker is removed here so repeated fixes don't stack markers.
        if (dishMarker != null){
            dishMarker.remove();
        }
        LatLng myPosition = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        map.setMyLocationEnabled(true);
        dishLatitude = lastLocation.getLatitude();
        dishLongitude = lastLocation.getLongitude();

        MarkerOptions dishMarkerOptions = new MarkerOptions();
        dishMarkerOptions.position(myPosition);
        dishMarkerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
        dishMarker = map.addMarker(dishMarkerOptions);


        // Zoom 18 is also the maximum set in onMapReady, so each fix recentres at the closest
        // allowed zoom.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(dishLatitude, dishLongitude), 18));
        View mapView = Objects.requireNonNull(mapFragment).getView();
        // Move the map's own location button to the bottom corner
        if (mapView != null && mapView.findViewById(1) != null) {
            // The view with id 2 is looked up next to the view with id 1. Its RelativeLayout rules
            // are switched from top to bottom alignment, with 30 px right and bottom margins.
            ImageView locationButton = ((View) mapView.findViewById(1).getParent()).findViewById(2);
            locationButton.setImageResource(R.drawable.map_location_btn);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.setMargins(0, 0, 30, 30);
        }

        // Skips the line while either dish coordinate is exactly 0.
        if(dishLatitude != 0 && dishLongitude != 0) {
            // True only for a satellite passed by launch extras whose name is still shown.
            // Clearing satelliteName afterwards means later fixes move only the dish marker and
            // add no more lines.
            if (satelliteNameText.getText().toString().equals(satelliteName)) {
                if (map != null) {
                    polyline = map.addPolyline(new PolylineOptions()
                            .color(Color.BLUE)
                            .width(5)
                            .add(new LatLng(dishLatitude, dishLongitude), new LatLng(satelliteLatitude, satelliteLongitude)));
                    LatLng satellite = new LatLng(satelliteLatitude, satelliteLongitude);
                    map.addMarker(new MarkerOptions().position(satellite).icon(BitmapDescriptorFactory.fromResource(R.drawable.zee)));
                    satelliteName = "";
                }
            }
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Starts in satellite view, which the chooser shows as selected while mapType is still
        // "0".
        map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.getUiSettings().setAllGesturesEnabled(true);



        // The 18 upper limit caps the camera zoom used in updateMapLocation.
        map.setMaxZoomPreference(18);

        map.setMinZoomPreference(0);
            if (map != null){
                // The type button gets its listener only here, so taps before the map is ready do
                // nothing.
                mapTypeButton.setOnClickListener(v -> {
                    onMapTypeButtonClick(v);
                });
            }
        if (lastLocation != null) {
            updateMapLocation();
        }


    }

    @Override
    public void onBackPressed() {
        // finish() follows the default back handling to end this screen explicitly.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.satmainmap);
        loadNativeAd();
        initMapFragment();
        initLocationClients();
        bindViews();
        buildInfoDialog();
        setupSatelliteNameClick();
        readIntentExtras();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates stop while the screen is not in front; onResume starts them again after a new
        // settings check.
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    protected void onResume() {
        // Every resume runs the settings check again, and that check is what (re)starts the
        // location updates.
        super.onResume();
        checkLocationSettings();
    }


}
