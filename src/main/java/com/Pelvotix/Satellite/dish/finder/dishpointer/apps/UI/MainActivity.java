/*
 * Serves as the app's main menu screen. onCreate reads the saved language code, applies it to the
 * resources, and only then inflates the layout, so every string appears in that language. It then
 * sets up the ad banner, the exit-rating dialog, the button images and the cached location. Each
 * button leads to a feature screen, and the location, permission, connectivity or compass-sensor
 * checks that guard it decide whether the screen opens or a Snackbar or dialog appears. The
 * language, location, permission, rating and update dialogs share fields on this activity, and a
 * language choice is applied by relaunching the activity.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.UI;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Accelerometer.Accelerometer;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Ads.AdManager;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Compass.CompassActivity;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.DataCache.UpdateChecker;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.CountryList.CountryMainActivity;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Help.MainUIHelp;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.SatelliteFinderCompass.SatellitemainActivity;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.SatelliteFinderMap.MapSatelliteMain;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.databinding.ActivityMainBinding;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.util.PermissionHelper;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;
import java.util.Objects;

/**
 * Acts as the click listener only for the language rows in the language dialog. It also receives
 * the UpdateChecker callback that asks it to show the update dialog.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, UpdateChecker.OnUpdateNeededListener {

    /**
     * Static so any class can read the last known position without a reference to this activity.
     * Both values stay at the double default of 0.0 until initLocation's success callback receives
     * a non-null location.
     */
    public static double latitude, longitude;
    /**
     * Assigned in onCreate, and every Snackbar is anchored on binding.itemLayout, so none of the
     * click handlers can run before onCreate has finished.
     */
    private ActivityMainBinding binding;
    /**
     * Assigned in initLocation before its permission check, so it is non-null after onCreate even
     * without permission; launchSatelliteFinder and openCompass depend on that.
     */
    private LocationManager locationManager;
    /**
     * The builder, view and dialog fields are shared by the language dialog and the location
     * dialog. Each time one of them is shown, these fields are overwritten, so activeDialog always
     * refers to whichever of the two was created last.
     */
    private AlertDialog.Builder dialogBuilder;
    /**
     * backPressDialog is built once in onCreate and then reused on every back press, unlike
     * activeDialog, which is rebuilt on each showing.
     */
    private AlertDialog activeDialog, backPressDialog;
    private View dialogView;
    private RatingBar ratingBar;
    /**
     * These radios are bound only when showLanguageDialog inflates its layout, so
     * updateLanguageSelection must not be called before that.
     */
    private RadioButton indoRadio, engRadio, arabicRadio, hindiRadio, russianRadio, thaiRadio, turkishRadio, urduRadio, persianRadio;
    /**
     * Holds the language code read from default shared preferences under "lang". It falls back to
     * "en" when nothing has been saved.
     */
    private String currentLanguage;

    /**
     * Shows the location-settings dialog only when neither the GPS nor the network provider is
     * enabled.
     */
    private void ensureLocationEnabled() {
        if (!isLocationEnabled()) {
            showLocationDialog();
        }
    }

    /**
     * Builds the store listing link from this app's package name. When no installed app can open
     * the link, it shows a Snackbar instead of crashing.
     */
    private void openRateApp() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Snackbar.make(binding.itemLayout, getString(R.string.find_more_app_error),
                    Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Location permission is checked first; when it is already granted, checkLocationPermission
     * goes straight on to launchSatelliteFinder.
     */
    private void onSatelliteFinderClick(View view) {
        checkLocationPermission();
    }

    private void openAccelerometer() {
        Intent intent = new Intent(this, Accelerometer.class);
        startActivity(intent);
        // The interstitial is requested right after the new screen starts, with this activity
        // passed as the host.
        AdManager.getInstance().showInterstitialAd(MainActivity.this);
    }

    /**
     * Caches the fused provider's last known location into the static latitude and longitude. The
     * lookup runs only if fine-location permission is already granted when onCreate runs. A later
     * grant does not repeat it, so the coordinates can stay at 0.0 for this instance.
     */
    private void initLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Passing the activity scopes the listener to this activity's lifecycle. A null location,
        // which the provider returns when it has no fix, leaves the previous values untouched.
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        });
    }

    /**
     * Must run before applyLocale and before the layout is inflated, because it is the only place
     * currentLanguage is set.
     */
    private void loadLanguage() {
        final SharedPreferences languagePreferences = PreferenceManager.getDefaultSharedPreferences(this);
        currentLanguage = languagePreferences.getString("lang", "en");
    }

    /**
     * Checks exactly one radio to match currentLanguage. Any code not listed falls into the
     * default branch and shows English as selected. The "peo" branch checks Persian and returns
     * early; every other branch falls through to the final line, which unchecks Persian. For
     * example, with "ru" the Russian radio is set true, the others false, and then Persian false.
     */
    private void updateLanguageSelection() {
        switch (currentLanguage) {
            case "en":
            default:
                indoRadio.setChecked(false);
                engRadio.setChecked(true);
                arabicRadio.setChecked(false);
                hindiRadio.setChecked(false);
                russianRadio.setChecked(false);
                thaiRadio.setChecked(false);
                turkishRadio.setChecked(false);
                urduRadio.setChecked(false);
                break;
            case "in":
                indoRadio.setChecked(true);
                engRadio.setChecked(false);
                arabicRadio.setChecked(false);
                hindiRadio.setChecked(false);
                russianRadio.setChecked(false);
                thaiRadio.setChecked(false);
                turkishRadio.setChecked(false);
                urduRadio.setChecked(false);
                break;
            case "ar":
                indoRadio.setChecked(false);
                engRadio.setChecked(false);
                arabicRadio.setChecked(true);
                hindiRadio.setChecked(false);
                russianRadio.setChecked(false);
                thaiRadio.setChecked(false);
                turkishRadio.setChecked(false);
                urduRadio.setChecked(false);
                break;
            case "hi":
                indoRadio.setChecked(false);
                engRadio.setChecked(false);
                arabicRadio.setChecked(false);
                hindiRadio.setChecked(true);
                russianRadio.setChecked(false);
                thaiRadio.setChecked(false);
                turkishRadio.setChecked(false);
                urduRadio.setChecked(false);
                break;
            case "ru":
                indoRadio.setChecked(false);
                engRadio.setChecked(false);
                arabicRadio.setChecked(false);
                hindiRadio.setChecked(false);
                russianRadio.setChecked(true);
                thaiRadio.setChecked(false);
                turkishRadio.setChecked(false);
                urduRadio.setChecked(false);
                break;
            case "th":
                indoRadio.setChecked(false);
                engRadio.setChecked(false);
                arabicRadio.setChecked(false);
                hindiRadio.setChecked(false);
                russianRadio.setChecked(false);
                thaiRadio.setChecked(true);
                turkishRadio.setChecked(false);
                urduRadio.setChecked(false);
                break;
            case "tr":
                indoRadio.setChecked(false);
                engRadio.setChecked(false);
                arabicRadio.setChecked(false);
                hindiRadio.setChecked(false);
                russianRadio.setChecked(false);
                thaiRadio.setChecked(false);
                turkishRadio.setChecked(true);
                urduRadio.setChecked(false);
                break;
            case "ur":
                indoRadio.setChecked(false);
                engRadio.setChecked(false);
                arabicRadio.setChecked(false);
                hindiRadio.setChecked(false);
                russianRadio.setChecked(false);
                thaiRadio.setChecked(false);
                turkishRadio.setChecked(false);
                urduRadio.setChecked(true);
                break;
            case "peo":
                indoRadio.setChecked(false);
                engRadio.setChecked(false);
                arabicRadio.setChecked(false);
                hindiRadio.setChecked(false);
                russianRadio.setChecked(false);
                thaiRadio.setChecked(false);
                turkishRadio.setChecked(false);
                urduRadio.setChecked(false);
                persianRadio.setChecked(true);
                return;
        }
        persianRadio.setChecked(false);
    }

    /**
     * Sends a granted permission straight to launchSatelliteFinder. Otherwise it either requests
     * the permission or, when PermissionHelper reports it as permanently denied, shows the dialog
     * that leads to app settings.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // On versions below M nothing happens when the permission is missing, because neither
            // the request nor the dialog is reached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionHelper.isPermissionPermanentlyDenied(MainActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showPermissionDialog();
                } else {
                    // Request code 1000 must match the check in onRequestPermissionsResult, or a
                    // grant will not launch the finder.
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
                }
            }
        } else {
            launchSatelliteFinder();
        }
    }

    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Lower-cases the code, so "peo" becomes new Locale("peo"). It then writes the new locale into
     * this activity's Resources configuration in place, so later getString calls and layout
     * inflation use it.
     */
    @SuppressLint("ObsoleteSdkInt")
    private void applyLocale(String lang) {
        Resources res = getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // setLocale exists only from JELLY_BEAN_MR1 on; older versions assign the public locale
        // field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(new Locale(lang.toLowerCase()));
        } else {
            conf.locale = new Locale(lang.toLowerCase());
        }
        res.updateConfiguration(conf, dm);
    }

    /**
     * Order matters here: the locale is loaded and applied before the binding is inflated,
     * otherwise the layout's strings would come from the previous configuration.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        applyLocale(currentLanguage);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Ads, the rating dialog and the images all need the binding or the inflater, so they
        // follow setContentView. initLocation runs before setClickListeners, so locationManager is
        // set before any button can be tapped.
        showAdBanner();
        buildRatingDialog();
        loadImages();
        initLocation();
        setClickListeners();
    }

    /**
     * Maps each language row's id to the code that is stored and passed to Locale. A click from
     * any other view returns without changing anything.
     */
    @Override
    public void onClick(View v) {
        String selectedLanguage = "";
        if (v.getId() == R.id.indoID) {
            selectedLanguage = "in";
        } else if (v.getId() == R.id.engID) {
            selectedLanguage = "en";
        } else if (v.getId() == R.id.russianID) {
            selectedLanguage = "ru";
        } else if (v.getId() == R.id.turkishID) {
            selectedLanguage = "tr";
        } else if (v.getId() == R.id.thaiID) {
            selectedLanguage = "th";
        } else if (v.getId() == R.id.arabicID) {
            selectedLanguage = "ar";
        } else if (v.getId() == R.id.urduID) {
            selectedLanguage = "ur";
        } else if (v.getId() == R.id.hindiID) {
            selectedLanguage = "hi";
        } else if (v.getId() == R.id.persianID) {
            selectedLanguage = "peo";
        } else {
            return;
        }

        // applyLocale updates the current resources, and restartActivity relaunches the screen.
        // The new instance's onCreate runs only after this handler returns on the main thread, so
        // it reads the value saveLanguage writes here.
        applyLocale(selectedLanguage);
        restartActivity();
        saveLanguage(selectedLanguage);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background. That
     * is enough for the relaunched activity's loadLanguage to see the new code.
     */
    private void saveLanguage(String selectedLanguage) {
        final SharedPreferences languagePreferences = PreferenceManager.getDefaultSharedPreferences(this);
        languagePreferences.edit().putString("lang", selectedLanguage).apply();
    }

    /**
     * Finishes this instance and starts the same intent again, so the layout is inflated anew
     * under the new locale. The zero transitions keep the switch from animating, so it looks like
     * an in-place reload.
     */
    private void restartActivity() {
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    @SuppressLint("IntentReset")
    private void sendFeedback() {
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setType("text/plain");
        String feedbackEmail = "feedback@studio.example";
        // setData clears the type set just above, so the intent is matched only by its mailto
        // scheme.
        sendIntent.setData(Uri.parse("mailto:" + feedbackEmail));
        try {
            Intent chooser = Intent.createChooser(sendIntent, "Send Feedback");
            startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Snackbar.make(binding.itemLayout, getString(R.string.find_more_app_error),
                    Snackbar.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private void shareApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.Pelvotix.Satellite.dish.finder.dishpointer.apps" + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // resolveActivity returns null when no installed app accepts ACTION_SEND text, and in
            // that case a Snackbar is shown instead of starting the chooser.
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(shareIntent, "Choose one"));
            } else {
                Snackbar.make(binding.itemLayout, getString(R.string.shapp_error),
                        Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    private void showLanguageDialog() {
        dialogBuilder = new AlertDialog.Builder(MainActivity.this, R.style.CustomAlertDialog);
        dialogView = getLayoutInflater().inflate(R.layout.select_country_dialog, null);
        dialogBuilder.setView(dialogView);

        LinearLayout indoID = dialogView.findViewById(R.id.indoID),
                engID = dialogView.findViewById(R.id.engID),
                arabicID = dialogView.findViewById(R.id.arabicID),
                hindiID = dialogView.findViewById(R.id.hindiID),
                russianID = dialogView.findViewById(R.id.russianID),
                thaiID = dialogView.findViewById(R.id.thaiID),
                turkishID = dialogView.findViewById(R.id.turkishID),
                urduID = dialogView.findViewById(R.id.urduID),
                persianID = dialogView.findViewById(R.id.persianID);
        indoRadio = dialogView.findViewById(R.id.indoRB);
        engRadio = dialogView.findViewById(R.id.engRB);
        arabicRadio = dialogView.findViewById(R.id.arabicRB);
        hindiRadio = dialogView.findViewById(R.id.hindiRB);
        russianRadio = dialogView.findViewById(R.id.russianRB);
        thaiRadio = dialogView.findViewById(R.id.thaiRB);
        turkishRadio = dialogView.findViewById(R.id.turkishRB);
        urduRadio = dialogView.findViewById(R.id.urduRB);
        persianRadio = dialogView.findViewById(R.id.persianRB);

        // Runs after all nine radios are bound, because it calls setChecked on them.
        updateLanguageSelection();

        indoID.setOnClickListener(this);
        engID.setOnClickListener(this);
        arabicID.setOnClickListener(this);
        hindiID.setOnClickListener(this);
        russianID.setOnClickListener(this);
        thaiID.setOnClickListener(this);
        turkishID.setOnClickListener(this);
        urduID.setOnClickListener(this);
        persianID.setOnClickListener(this);

        activeDialog = dialogBuilder.create();
        // Tapping outside does not close the dialog, but the back key can still cancel it.
        activeDialog.setCanceledOnTouchOutside(false);
        activeDialog.show();

        // The width is set after show(), because the dialog's window exists from then on. It is 80
        // percent of the screen width: on a 1080-pixel-wide display, (int)(1080 * 0.80f) gives 864
        // pixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // requireNonNull throws at once if the dialog has no window, rather than failing later on
        // setAttributes.
        lp.copyFrom(Objects.requireNonNull(activeDialog.getWindow()).getAttributes());
        lp.width = (int) (width * 0.80f);
        Objects.requireNonNull(activeDialog.getWindow()).setAttributes(lp);
    }

    @SuppressLint("InflateParams")
    private void showLocationDialog() {
        dialogBuilder = new AlertDialog.Builder(MainActivity.this, R.style.CustomAlertDialog);
        dialogView = getLayoutInflater().inflate(R.layout.location_dialog, null);
        dialogBuilder.setView(dialogView);

        TextView locSet = dialogView.findViewById(R.id.locSetID),
                locCancel = dialogView.findViewById(R.id.locCancelID);

        activeDialog = dialogBuilder.create();
        activeDialog.setCanceledOnTouchOutside(false);
        locCancel.setOnClickListener(this::onLocationCancelClick);
        locSet.setOnClickListener(this::onLocationSetClick);
        activeDialog.show();
    }

    /**
     * Cancels whatever activeDialog refers to when it is clicked, which is the location dialog
     * unless another dialog has been assigned to the field since.
     */
    private void onLocationCancelClick(View view) {
        activeDialog.cancel();
    }

    /**
     * Opens the system location source settings. It then closes the dialog even if no settings
     * screen could be started; that failure is only printed.
     */
    private void onLocationSetClick(View view) {
        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        try {
            startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        activeDialog.cancel();
    }


    @SuppressLint("NewApi")
    private void buildRatingDialog() {
        AlertDialog.Builder rateDialogBuilder = new AlertDialog.Builder(MainActivity.this, R.style.CustomAlertDialog);
        View ratingDialogView = getLayoutInflater().inflate(R.layout.customdialogbackpress, null);
        rateDialogBuilder.setView(ratingDialogView);

        TextView yesBtn = ratingDialogView.findViewById(R.id.yess);
        TextView noBtn = ratingDialogView.findViewById(R.id.Nooo);
        ratingBar = ratingDialogView.findViewById(R.id.ratingBar1);
        FrameLayout frameLayout = ratingDialogView.findViewById(R.id.fl_adplaceholder2);
        AdManager.getInstance().showNativeAd(this, frameLayout);

        backPressDialog = rateDialogBuilder.create();
        noBtn.setOnClickListener(view -> onRatingCancelClick(view));
        yesBtn.setOnClickListener(view -> onExitClick(view));
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onRatingChanged(ratingBar, rating, fromUser));
    }

    /**
     * Closes the dialog and resets the bar. The reset fires onRatingChanged with 0.0, which falls
     * into its no-action branch.
     */
    private void onRatingCancelClick(View view) {
        backPressDialog.cancel();
        ratingBar.setRating(0.0f);
    }

    /**
     * The Yes button ends the app: it first moves the task to the background, then ends this
     * process.
     */
    private void onExitClick(View view) {
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
        finishAndRemoveTask();
    }

    /**
     * Compares exact star values. For example, 2.0 starts the feedback email and 4.0 opens the
     * store page, and both then close the dialog. For 0.0, or a half step such as 2.5 if the bar
     * allows it, the method returns early and the dialog stays open.
     */
    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating == 1.0f || rating == 2.0f) {
            sendFeedback();
        } else if (rating == 3.0f || rating == 4.0f || rating == 5.0f) {
            openRateApp();
        } else {
            return;
        }
        backPressDialog.cancel();
    }


    /**
     * Uses the framework android.app.AlertDialog rather than the AppCompat one. It is built anew
     * each time the permission is found permanently denied.
     */
    private void showPermissionDialog() {
        android.app.AlertDialog.Builder permissionDialogBuilder = new android.app.AlertDialog.Builder(MainActivity.this, R.style.CustomAlertDialog);
        View permissionDialogView = getLayoutInflater().inflate(R.layout.premdialog, null);
        permissionDialogBuilder.setView(permissionDialogView);

        TextView cancelBtn = permissionDialogView.findViewById(R.id.cncl111);
        TextView settingsBtn = permissionDialogView.findViewById(R.id.prem111);

        android.app.AlertDialog permissionDialog = permissionDialogBuilder.create();
        cancelBtn.setOnClickListener(view -> permissionDialog.cancel());
        settingsBtn.setOnClickListener(view -> openAppSettings(permissionDialog, view));
        permissionDialog.show();
    }

    /**
     * The "package" URI with this app's name opens the app's own details page in system settings,
     * where the permission can be turned on by hand.
     */
    private void openAppSettings(android.app.AlertDialog permissionDialog, View view) {
        permissionDialog.dismiss();
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location permission request
        if (1000 == requestCode) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // is treated like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("MainActivity", "Permission granted successfully");
                launchSatelliteFinder();
            } else {
                // On denial the flag is recorded through PermissionHelper. On the next tap,
                // checkLocationPermission asks PermissionHelper whether the permission counts as
                // permanently denied and, if it does, shows the settings dialog instead of
                // requesting again.
                PermissionHelper.setFlag(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            backPressDialog.show();
            ratingBar.setRating(0.0f);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. Any exception is logged and gives false.
     */
    public boolean isInternetAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", Objects.requireNonNull(e.getMessage()));
        }
        return false;
    }

    /**
     * The checks run in a fixed order: internet, then the GPS provider, then the compass sensor. A
     * failure at the first two shows a Snackbar or the location dialog instead of opening a
     * screen.
     */
    private void launchSatelliteFinder() {
        if (isInternetAvailable()) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Intent intent;
                // Devices with a compass get SatellitemainActivity; devices without one fall back
                // to MapSatelliteMain.
                if (hasCompassSensor()) {
                    intent = new Intent(this, SatellitemainActivity.class);
                } else {
                    intent = new Intent(this, MapSatelliteMain.class);
                }
                startActivity(intent);
                AdManager.getInstance().showInterstitialAd(MainActivity.this);
            } else {
                showLocationDialog();
            }
        } else {
            Snackbar.make(binding.itemLayout, getString(R.string.internet_error),
                    Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the update link in a new task, then closes the update dialog.
     */
    private void onUpdateNowClick(String url, AlertDialog updateDialog, View v) {
        openUrl(url);
        updateDialog.cancel();
    }

    /**
     * Counts location as enabled when either GPS or the network provider is on. openCompass and
     * launchSatelliteFinder require the GPS provider specifically.
     */
    private boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Requires the GPS provider and then a compass sensor. Each failed check shows its own
     * Snackbar, and the interstitial follows only a successful launch.
     */
    private void openCompass() {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Snackbar.make(binding.itemLayout, getString(R.string.enable_location),
                    Snackbar.LENGTH_SHORT).show();
        } else {
            if (hasCompassSensor()) {
                Intent compassIntent = new Intent(this, CompassActivity.class);
                startActivity(compassIntent);
                AdManager.getInstance().showInterstitialAd(MainActivity.this);
            } else {
                Snackbar.make(binding.itemLayout, getString(R.string.sensor_error),
                        Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads a declared hardware feature from the PackageManager, not a live sensor, so the answer
     * stays the same on a given device.
     */
    public boolean hasCompassSensor() {
        PackageManager manager = getPackageManager();
        return manager.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS);
    }

    private void openCountryList() {
        // Started from the application context; the interstitial is shown on this activity right
        // after.
        Intent intent = new Intent(this.getApplicationContext(), CountryMainActivity.class);
        startActivity(intent);
        AdManager.getInstance().showInterstitialAd(MainActivity.this);
    }

    /**
     * Unlike the other feature buttons, Help opens with no check and no interstitial.
     */
    private void openHelp() {
        Intent intent = new Intent(this, MainUIHelp.class);
        startActivity(intent);
    }

    /**
     * Needs location enabled by either provider and a connected network, then opens a maps view
     * with an empty query. When location is off, it falls through to the location dialog.
     */
    private void openMaps() {
        if (isLocationEnabled()) {
            ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            if (isConnected) {
                Intent mapsIntent = new Intent(Intent.ACTION_VIEW);
                mapsIntent.setData(Uri.parse("http://maps.google.com/maps?q="));
                // resolveActivity returns null when no app handles the view intent, and in that
                // case the app_error Snackbar is shown instead.
                if (mapsIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(mapsIntent);
                } else {
                    Snackbar.make(binding.itemLayout, getString(R.string.app_error),
                            Snackbar.LENGTH_SHORT).show();
                }
            } else {
                Snackbar.make(binding.itemLayout, getString(R.string.internet_error),
                        Snackbar.LENGTH_SHORT).show();
            }
        } else {
            ensureLocationEnabled();
        }
    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId", "RestrictedApi"})
    public void showPopup(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.getMenuInflater().inflate(R.menu.uiactions, popup.getMenu());
        Menu menu = popup.getMenu();

        // Assumes the language entry is the first item in the uiactions menu.
        MenuItem item = menu.getItem(0);
        switch (currentLanguage) {
            case "en":
            default:
                item.setTitle(getString(R.string.languages) + "  (English)");
                break;
            case "in":
                item.setTitle(getString(R.string.languages) + "  (Bahasa Indonesia)");
                break;
            case "ar":
                item.setTitle(getString(R.string.languages) + "(\u0627\u0644\u0639\u0631\u0628\u064a\u0629)  ");
                break;
            case "hi":
                item.setTitle(getString(R.string.languages) + "  (\u0939\u093f\u0902\u0926\u0940)");
                break;
            case "ru":
                item.setTitle(getString(R.string.languages) + "  (\u0440\u0443\u0441\u0441\u043a\u0438\u0439)");
                break;
            case "th":
                item.setTitle(getString(R.string.languages) + "  (\u0e44\u0e17\u0e22)");
                break;
            case "tr":
                item.setTitle(getString(R.string.languages) + "  (T\u00fcrk)");
                break;
            case "ur":
                item.setTitle(getString(R.string.languages) + "(\u0627\u0631\u062f\u0648)  ");
                break;
            case "peo":
                item.setTitle(getString(R.string.languages) + "(\u0641\u0627\u0631\u0633\u06cc)  ");
                break;
        }
        // Casting to MenuBuilder is the only way this code makes the menu's icons visible in a
        // PopupMenu.
        @SuppressLint("RestrictedApi") MenuBuilder menuBuilder = (MenuBuilder) popup.getMenu();
        menuBuilder.setOptionalIconsVisible(true);
        popup.setOnMenuItemClickListener(this::handleMenuItem);
        popup.show();
    }

    /**
     * Returns true for each handled menu id so the popup treats the click as consumed. Unknown ids
     * return false.
     */
    private boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.dLanguage:
                showLanguageDialog();
                return true;
            case R.id.dfeedback:
                sendFeedback();
                return true;
            case R.id.dMoreApp:
                openMoreApps();
                return true;
            case R.id.dShareapp:
                shareApp();
                return true;
            case R.id.drate:
                openRateApp();
                return true;
            case R.id.dprivacy:
                openPrivacyPolicy();
                return true;
            default:
                return false;
        }
    }

    /**
     * Opens the developer's store page. If no app can view the link, a Snackbar is shown instead.
     */
    private void openMoreApps() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio&hl=en");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Snackbar.make(binding.itemLayout, getString(R.string.find_more_app_error),
                    Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the privacy page. A missing handler shows a Snackbar, while a SecurityException is
     * only logged.
     */
    private void openPrivacyPolicy() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://studio.example/privacy"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Snackbar.make(binding.itemLayout, getString(R.string.not_found),
                    Snackbar.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            e.printStackTrace();
            Log.i("MainActivity", "SecurityException Error");
        }
    }

    /**
     * Requests the banner into the bottom container. The container's visibility depends on
     * AdManager's secondNativeAd field at the moment of the call, not on this banner load.
     */
    private void showAdBanner() {
        AdManager.getInstance().loadBannerAd(MainActivity.this, binding.bottomAdContainer);
        if (AdManager.getInstance().secondNativeAd == null) {
            binding.bottomAdContainer.setVisibility(View.GONE);
        } else {
            binding.bottomAdContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUpdateDialog(String url) {
        AlertDialog.Builder updateDialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        View updateDialogView = getLayoutInflater().inflate(R.layout.app_update_dialogback, null);
        updateDialogBuilder.setView(updateDialogView);
        AlertDialog updateDialog = updateDialogBuilder.create();
        updateDialog.setCanceledOnTouchOutside(false);
        TextView btnUpdate = updateDialogView.findViewById(R.id.updateNow),
                btnLater = updateDialogView.findViewById(R.id.updateSkipBTN);
        btnLater.setOnClickListener(view -> updateDialog.cancel());
        btnUpdate.setOnClickListener(view -> onUpdateNowClick(url, updateDialog, view));
        updateDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, including the relaunch after a language change, so the
        // update dialog can appear more than once per session.
        UpdateChecker.with(this).setListener(this).check();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void loadImages() {
        // Glide loads each drawable into the button view bound from the layout, covering all seven
        // menu images.
        Glide.with(this).load(R.drawable.logo).into(binding.bannerLogo);
        Glide.with(this).load(R.drawable.accelerometer_btn).into(binding.accelerometerButton);
        Glide.with(this).load(R.drawable.satellitefinder_btn).into(binding.satelliteButton);
        Glide.with(this).load(R.drawable.frequancy_btn).into(binding.frequencyButton);
        Glide.with(this).load(R.drawable.compass_btn).into(binding.compassButton);
        Glide.with(this).load(R.drawable.help_btnmain).into(binding.helpButton);
        Glide.with(this).load(R.drawable.current_location).into(binding.currentLocationButton);
    }

    private void setClickListeners() {
        // Each button forwards to an open method that holds its checks. The main item button shows
        // the overflow popup instead.
        binding.satelliteButton.setOnClickListener(this::onSatelliteFinderClick);
        binding.compassButton.setOnClickListener(this::onCompassClick);
        binding.accelerometerButton.setOnClickListener(this::onAccelerometerClick);
        binding.helpButton.setOnClickListener(this::onHelpClick);
        binding.currentLocationButton.setOnClickListener(this::onMapsClick);
        binding.frequencyButton.setOnClickListener(this::onCountryListClick);
        binding.mainItemButton.setOnClickListener(this::showPopup);
    }

    private void onCompassClick(View view) {
        openCompass();
    }

    private void onAccelerometerClick(View view) {
        openAccelerometer();
    }

    private void onHelpClick(View view) {
        openHelp();
    }

    private void onMapsClick(View view) {
        openMaps();
    }

    private void onCountryListClick(View view) {
        openCountryList();
    }
}
