/*
 * Exercises the home screen under Robolectric through its buttons, popup menu, back key and
 * resume. A test clicks a view or menu item, then started idles the main looper and removes the
 * next intent the activity launched. snackbar reads the text in the last view added to the content
 * frame, and resolves, setGps and goOffline change what the shadowed package, location and
 * connectivity services report. Before each test, activate loads an empty remote config, so no
 * update dialog shows unless a test activates other values. Each started call consumes one intent,
 * so assertions must follow the clicks in the same order.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Accelerometer.Accelerometer;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Compass.CompassActivity;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.CountryList.CountryMainActivity;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Help.MainUIHelp;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.SatelliteFinderCompass.SatellitemainActivity;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.SatelliteFinderMap.MapSatelliteMain;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The home screen: its buttons, popup menu, language choice, back dialog and update check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store page that the rate item, high ratings and the update dialog open, and that the
     * share text must contain.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.Pelvotix.Satellite.dish.finder.dishpointer.apps";
    /**
     * The address that both the feedback item and low ratings send to, read from the intent
     * wrapped in a chooser.
     */
    static final String MAIL = "mailto:feedback@studio.example";
    static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;

    /** Makes these remote-config values the active ones, as a fetch at the app's start does. */
    static void activate(String json) throws Exception {
        // The JSON goes into a temporary file whose path sits in the FILE_PROPERTY system property
        // only while the fetch below runs.
        File file = File.createTempFile("remote_config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes());
        String before = System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // isSuccessful is read right away, so the fetch task must already be complete when fetch
        // returns; with && a failed fetch skips activate and fails the assertion.
        assertTrue(config.fetch(60).isSuccessful() && config.activate());
        // Puts back the earlier property value, or clears it when there was none, so nothing
        // outside this call sees the temporary path.
        if (before == null) System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
        else System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, before);
    }

    /** Only the defaults that the Application set: no update asked for. */
    @Before
    public void noUpdateAsked() throws Exception {
        activate("{}");
    }

    static MainActivity home() {
        // setup drives the activity through create, start and resume and makes it visible, so its
        // views can be clicked straight away.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Intent started(Activity activity) {
        // Idles first so intents started from posted work are seen; returns null when nothing was
        // launched, and each call removes the intent it returns.
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertStarts(Activity activity, Class<?> screen) {
        // Compares the component's class name, so this fails with a NullPointerException when
        // nothing was started or the intent names no component.
        assertEquals(screen.getName(), started(activity).getComponent().getClassName());
    }

    static void assertViews(Activity activity, String url) {
        Intent intent = started(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    static String snackbar(Activity activity) {
        ShadowLooper.idleMainLooper();
        // Takes the content frame's last child and searches it for the snackbar text, so the
        // snackbar must be inside the most recently added top-level view.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(content.getChildCount() - 1)
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Opens the home popup menu and picks the item with this id; returns the popup's items. */
    static ListView menu(Activity activity, int itemId) {
        click(activity, R.id.mainITEMbtn);
        // The popup's adapter holds MenuItems, so the item is found by id rather than by position.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getCount(); i++) {
            if (((MenuItem) list.getItemAtPosition(i)).getItemId() == itemId) {
                // getChildAt may give null for a row that isn't laid out; performItemClick still
                // calls the item click listener with that position.
                list.performItemClick(list.getChildAt(i), i, i);
                return list;
            }
        }
        throw new AssertionError("no menu item " + itemId);
    }

    static void resolves(Intent intent) {
        // Registers a made-up activity for this intent, so the package manager reports a handler
        // for it and the app's checks for one pass.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.other";
        info.activityInfo.name = "com.example.other.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    static void setGps(Activity activity, boolean on) {
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    static void goOffline(Activity activity) {
        // A null active network is how the tests go offline; each click after it expects the
        // internet_error snackbar.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void homeButtonsStartTheirScreensOrShowTheirSnackbars() {
        MainActivity home = home();
        // Runs the posted main-thread work, such as load callbacks, before the visibility is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, home.findViewById(R.id.bottomnativemain).getVisibility());

        click(home, R.id.accelerometer);
        assertStarts(home, Accelerometer.class);
        click(home, R.id.help);
        assertStarts(home, MainUIHelp.class);
        click(home, R.id.freqBTN);
        assertStarts(home, CountryMainActivity.class);

        // Compass steps: without the compass sensor feature only sensor_error shows; with it the
        // compass opens; with GPS then off, enable_location shows and nothing starts.
        click(home, R.id.compass);
        assertEquals(home.getString(R.string.sensor_error), snackbar(home));
        shadowOf(home.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true);
        click(home, R.id.compass);
        assertStarts(home, CompassActivity.class);
        setGps(home, false);
        click(home, R.id.compass);
        assertEquals(home.getString(R.string.enable_location), snackbar(home));
        assertNull(started(home));

        // Current location: no provider on asks to turn location on.
        click(home, R.id.currentloc);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // locSetID must open the location settings and also dismiss the dialog.
        dialog.findViewById(R.id.locSetID).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started(home).getAction());
        assertFalse(dialog.isShowing());
        setGps(home, true);
        click(home, R.id.currentloc);
        // GPS on but no app for the maps intent gives app_error; once a handler is registered the
        // click views the maps URL; offline then gives internet_error even with a handler.
        assertEquals(home.getString(R.string.app_error), snackbar(home));
        resolves(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=")));
        click(home, R.id.currentloc);
        assertViews(home, "http://maps.google.com/maps?q=");
        goOffline(home);
        click(home, R.id.currentloc);
        assertEquals(home.getString(R.string.internet_error), snackbar(home));
    }

    /** The system's answer to the pending location permission request. */
    static void answerPermission(Activity activity, int result) {
        // The permission request arrives as a started intent with this action, which started
        // removes from the queue.
        Intent request = started(activity);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        // The names and results extras carry one permission and one grant result at the same
        // index, and receiveResult hands them to the activity's permission callback.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{FINE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    @Test
    public void satelliteFinderAsksForLocationThenOpensTheFinder() {
        MainActivity home = home();
        // The permission isn't held yet, so this click must start a request, which
        // answerPermission consumes.
        click(home, R.id.gosat);
        // Granted: the map finder without a compass sensor, the compass finder with one.
        shadowOf(home.getApplication()).grantPermissions(FINE);
        answerPermission(home, PackageManager.PERMISSION_GRANTED);
        // With no compass feature the granted answer opens MapSatelliteMain; once the feature is
        // on, a click with the permission held opens SatellitemainActivity without asking.
        assertStarts(home, MapSatelliteMain.class);
        shadowOf(home.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true);
        click(home, R.id.gosat);
        assertStarts(home, SatellitemainActivity.class);
        setGps(home, false);
        click(home, R.id.gosat);
        // With GPS off the click shows the dialog holding the location-settings button instead of
        // opening a finder.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.locSetID).isShown());
        goOffline(home);
        click(home, R.id.gosat);
        // GPS is still off here, yet offline gives internet_error rather than the location dialog,
        // and nothing starts.
        assertEquals(home.getString(R.string.internet_error), snackbar(home));
        assertNull(started(home));

        // Taken back and denied; then, with the system's rationale, asked again and denied.
        shadowOf(home.getApplication()).denyPermissions(FINE);
        click(home, R.id.gosat);
        // The first denial runs with the rationale flag at its default of false and still gets a
        // request.
        answerPermission(home, PackageManager.PERMISSION_DENIED);
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        click(home, R.id.gosat);
        answerPermission(home, PackageManager.PERMISSION_DENIED);
        // Denied for good: not asked, the dialog that opens this app's settings instead.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, false);
        // The rationale flag is false as in the first denied click, yet now no request starts; the
        // activity must tell the two apart from its earlier requests, not from the flag alone.
        click(home, R.id.gosat);
        assertNull(started(home));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.prem111).performClick();
        Intent settings = started(home);
        // prem111 opens this app's details page, addressed as package: plus the package name, and
        // then dismisses the dialog.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void popupMenuActionsSendTheirIntents() {
        MainActivity home = home();
        menu(home, R.id.dfeedback);
        // Feedback starts a chooser, so the mail intent is the one wrapped in EXTRA_INTENT.
        Intent mail = started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(MAIL, mail.getDataString());

        menu(home, R.id.dMoreApp);
        assertViews(home, "https://play.google.com/store/apps/developer?id=Example+Studio&hl=en");
        menu(home, R.id.drate);
        assertViews(home, STORE);
        menu(home, R.id.dprivacy);
        assertViews(home, "https://studio.example/privacy");

        menu(home, R.id.dShareapp);
        // With no app for a plain-text send, sharing shows shapp_error; resolves then registers a
        // handler for exactly that action and type.
        assertEquals(home.getString(R.string.shapp_error), snackbar(home));
        resolves(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        menu(home, R.id.dShareapp);
        Intent share = started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the store link inside the share text is checked, not the whole text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
    }

    @Test
    public void backShowsTheRatingDialogLowStarsMailHighStarsStore() {
        MainActivity home = home();
        // Back doesn't leave the screen; it shows the rating dialog, and the last part checks that
        // the activity is not finishing.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RatingBar stars = dialog.findViewById(R.id.ratingBar1);
        // Setting the rating acts at once, with no submit: 2 stars sends the mail chooser and 3
        // opens the store page, so the split lies between 2 and 3.
        stars.setRating(2);
        Intent mail = started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MAIL, mail.getDataString());
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        // The same dialog object shows again, with its stars back to 0 from the earlier 2.
        assertTrue(dialog.isShowing());
        assertEquals(0f, stars.getRating(), 0f);
        stars.setRating(3);
        assertViews(home, STORE);
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        // Nooo only closes the dialog: nothing starts and the activity keeps running.
        dialog.findViewById(R.id.Nooo).performClick();
        assertFalse(dialog.isShowing());
        assertNull(started(home));
        assertFalse(home.isFinishing());
    }

    @Test
    public void updateDialogOnlyWhenAnotherVersionIsRequired() throws Exception {
        // Built directly rather than through home() so the controller can pause and resume the
        // same activity; the update check is seen again on each resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        activate("{\"force_update_required\": false, \"force_update_current_version\": \"3.0.0\"}");
        controller.pause().resume();
        assertNull(ShadowDialog.getLatestDialog());
        // Required but naming 2.9.8 still shows no dialog, so the named version also takes part in
        // the check, not only the flag.
        activate("{\"force_update_required\": true, \"force_update_current_version\": \"2.9.8\"}");
        controller.pause().resume();
        assertNull(ShadowDialog.getLatestDialog());

        // The path is relative, so it resolves against the working directory and the test must run
        // from the project root.
        activate(new String(Files.readAllBytes(Paths.get("stubs/remote_config.json"))));
        controller.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.updateNow).performClick();
        // updateNow views the store page and closes the dialog.
        assertViews(controller.get(), STORE);
        assertFalse(dialog.isShowing());
    }
}
