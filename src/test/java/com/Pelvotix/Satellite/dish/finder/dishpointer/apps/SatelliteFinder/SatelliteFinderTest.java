/*
 * Runs the satellite-finding screens end to end under Robolectric. A shadow location manager feeds
 * GPS fixes, a shadow sensor manager feeds compass headings, and a shadowed Geocoder returns one
 * fixed address. Each test builds a screen and picks a satellite, either through the real picker
 * or by handing back a prepared result. It then reads the numbers, labels, map markers and dialogs
 * the screen shows. Static coordinates on MainActivity and SatelliteFinderList carry the site
 * between screens, so setUp zeroes them first. The helpers idle the main looper after every
 * simulated event so that posted updates have run before anything is asserted.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.SatelliteFinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.SatelliteFinderCompass.SatellitemainActivity;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.SatelliteFinderMap.MapSatelliteMain;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.SatelliteListData.SatelliteFinderList;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.UI.MainActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The satellite finder: compass screen, satellite picker and map screen, with a simulated GPS fix
 * at latitude 45, longitude 10 and HOTBIRD 13B (13° E). Worked by hand for that site (Δλ = 3°):
 * azimuth 180 − atan(tan 3° / sin 45°) = 175.76°, elevation
 * atan((cos 3° cos 45° − 0.1512) / √(1 − cos² 3° cos² 45°)) = atan(0.5549 / 0.7081) = 38.09°,
 * skew atan(sin(10° − 13°) / tan 45°) = −3.00°.
 */
@RunWith(RobolectricTestRunner.class)
public class SatelliteFinderTest {
    private LocationManager locationManager;
    private SensorManager sensorManager;
    /**
     * Kept in a field so heading() sends its events from the same orientation sensor that setUp
     * registers.
     */
    private Sensor orientation;

    /** Gives every address lookup one address, where Robolectric's Geocoder finds none. */
    @Implements(Geocoder.class)
    public static class ShadowAddressGeocoder {
        /**
         * Set to the thread of the last lookup, so awaitAddress can check that the lookup ran off
         * the main thread; static so the test can read it without holding the shadow instance.
         */
        static Thread lookupThread;

        /**
         * Ignores the coordinates and maxResults, so every fix resolves to the same single
         * address, whose locality and country the info dialog shows.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            lookupThread = Thread.currentThread();
            Address address = new Address(Locale.ITALY);
            address.setAddressLine(0, "Via Roma 1, Cremona");
            address.setLocality("Cremona");
            address.setCountryName("Italy");
            return Collections.singletonList(address);
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen is built, so each screen finds both location permissions
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // The magnetic-field sensor is registered so a lookup of that type finds one; only
        // orientation events are ever sent.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        shadowOf(sensorManager).addSensor(orientation);
        // Robolectric does not reset these static coordinates between tests, so a value from one
        // test would leak into the next; zero is the state pickerFollowsFixesWithoutAKnownLocation
        // starts from.
        MainActivity.latitude = MainActivity.longitude = 0;
        SatelliteFinderList.latitude = SatelliteFinderList.longitude = 0;
        // Cleared so that awaitAddress sees only a lookup made during the current test.
        ShadowAddressGeocoder.lookupThread = null;
    }

    @Test
    @Config(shadows = ShadowAddressGeocoder.class)
    public void compassScreenShowsTheNumbersOfASatellitePickedFromTheList() {
        // The fix is simulated only after setup(), so the screen must already be listening once it
        // has been resumed.
        SatellitemainActivity compass = Robolectric.buildActivity(SatellitemainActivity.class).setup().get();
        simulateFix(45, 10, 20);
        // The fix at 20 s starts the address lookup; this waits until the result reaches the
        // address field.
        awaitAddress(compass, R.id.address_ID);

        compass.findViewById(R.id.selectsatellite).performClick();
        // The click starts the picker for a result; that intent is reused to build the picker and
        // to route its answer back.
        IntentForResult pick = shadowOf(compass).getNextStartedActivityForResult();
        SatelliteFinderList list = Robolectric.buildActivity(SatelliteFinderList.class, pick.intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The lowercase query must narrow the list to exactly one row before the first child is
        // clicked.
        search(list, "hotbird 13b", 1);
        RecyclerView rows = list.findViewById(R.id.recycler_ID);
        // Clicking the card sets the result and finishes the picker; the result carries longitude
        // 13, latitude 0 and a side label built from the longitude.
        rows.getChildAt(0).findViewById(R.id.satelliteCardid).performClick();
        Intent result = shadowOf(list).getResultIntent();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("HOTBIRD 13B", result.getStringExtra("satellite"));
        assertEquals(13.0, result.getDoubleExtra("longi", -1), 0);
        assertEquals(0.0, result.getDoubleExtra("lati", -1), 0);
        assertEquals("13.0° E", result.getStringExtra("side"));

        // receiveResult passes the picker's answer to the compass under the original request,
        // which is what makes the compass compute the angles checked below.
        shadowOf(compass).receiveResult(pick.intent, Activity.RESULT_OK, result);
        assertEquals("HOTBIRD 13B", text(compass, R.id.selectsatellite));
        assertTrue(compass.findViewById(R.id.aziLayout).isShown());
        // Parsed as numbers, so the check holds whatever number of decimals the screen prints,
        // within 0.01 of the hand-worked values.
        assertEquals(38.09, Double.parseDouble(text(compass, R.id.elelayouttxtID)), 0.01);
        assertEquals(-3.00, Double.parseDouble(text(compass, R.id.skewlayoutTXTID)), 0.01);
        // The elevation button swaps the visible panel: elevation is shown and azimuth is hidden.
        compass.findViewById(R.id.eleBTNID).performClick();
        assertTrue(compass.findViewById(R.id.eleLayout).isShown());
        assertFalse(compass.findViewById(R.id.aziLayout).isShown());

        // Latitude 45 prints as "45.0" because it is held as a double.
        compass.findViewById(R.id.infoID).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals(175.76, Double.parseDouble(text(info, R.id.daziID)), 0.01);
        assertEquals("13.0° E", text(info, R.id.dsatPositionID));
        assertEquals("45.0", text(info, R.id.dlatitudeID));
        assertEquals("Cremona", text(info, R.id.dcityID));
        assertEquals("Italy", text(info, R.id.dcountryID));
    }

    @Test
    public void guidanceLabelTurnsTowardsTheAzimuthAndVibratesOnIt() {
        // The site comes from the picker's static coordinates instead of a simulated fix, so no
        // geocoder shadow is needed.
        SatelliteFinderList.latitude = 45;
        SatelliteFinderList.longitude = 10;
        SatellitemainActivity compass = Robolectric.buildActivity(SatellitemainActivity.class).setup().get();
        pickHotbird(compass, R.id.selectsatellite);
        Vibrator vibrator = (Vibrator) compass.getSystemService(Context.VIBRATOR_SERVICE);

        // The azimuth 175.76 is compared as 175 against the rounded heading.
        String[][] cases = {
                {"150", "Turn 25° right"}, {"200", "Turn 25° left"},
                {"170", "Move slowly 05° right"}, {"178", "Move slowly 03° left"},
                {"174", "Almost there 01° right"}, {"176.4", "Almost there 01° left"}};
        // Each heading is rounded and compared with 175. Heading 150 is 25° short, so the label
        // says turn right; 200 is 25° past, so it says left. 170 and 178 are 5° and 3° off, and
        // 174 and 176.4 (rounded to 176) are 1° off. The size of the gap picks the wording and its
        // sign picks the direction.
        for (String[] c : cases) {
            heading(Float.parseFloat(c[0]));
            // The heading is the assert message, so a failure names its case.
            assertEquals(c[0], c[1], text(compass, R.id.sotw_label));
        }
        // None of these headings lands on 175, so no vibration has started yet.
        assertFalse(shadowOf(vibrator).isVibrating());
        // 175.4 rounds to 175, which equals the truncated azimuth; that gives the aligned message
        // and a 200 ms vibration.
        heading(175.4f);
        assertEquals("Perfect! Point your dish here.", text(compass, R.id.sotw_label));
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(200, shadowOf(vibrator).getMilliseconds());

        // South of the equator the satellite lies near north (4.24°): the turn goes the short way
        // across 0/360.
        SatelliteFinderList.latitude = -45;
        // Picking again with latitude −45 recomputes the azimuth for the southern site.
        pickHotbird(compass, R.id.selectsatellite);
        // The rounded azimuth is 4 and the heading is 358. Turning right covers 360 − 358 + 4 =
        // 6°, while turning left would cover 354°, so the label asks for 6° to the right.
        heading(358);
        assertEquals("Move slowly 06° right", text(compass, R.id.sotw_label));
    }

    @Test
    public void pickerSearchMatchesTrimmedNamesInAnyCase() {
        // Built with no fix; `all` holds the unfiltered row count for the final check.
        SatelliteFinderList list = Robolectric.buildActivity(SatelliteFinderList.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_ID);
        int all = rows.getAdapter().getItemCount();

        // Surrounding spaces and mixed case must still match, which leaves exactly three rows with
        // the searched prefix.
        search(list, "  HotBird ", 3);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only rows laid out as children can be checked; search idles once more after the
            // count settles so that they exist.
            assertTrue(text(rows.getChildAt(i), R.id.nameSAtcard).startsWith("HOTBIRD 13"));
        }
        // An empty query must bring back every row, so filtering never drops items for good.
        search(list, "", all);
    }

    @Test
    public void pickerFollowsFixesWithoutAKnownLocation() {
        // setUp has zeroed the picker's coordinates, so the picker starts without a site and must
        // take the first fix it receives.
        Robolectric.buildActivity(SatelliteFinderList.class).setup();
        ShadowLooper.idleMainLooper();
        simulateFix(45, 10, 20);
        assertEquals(45, SatelliteFinderList.latitude, 0);
    }

    @Test
    @Config(shadows = ShadowAddressGeocoder.class)
    public void mapScreenDrawsTheDishAndTheLineToThePickedSatellite() {
        // The static coordinates give the site before the map exists; the fix at 20 s then places
        // the dish marker.
        SatelliteFinderList.latitude = 45;
        SatelliteFinderList.longitude = 10;
        MapSatelliteMain screen = Robolectric.buildActivity(MapSatelliteMain.class).setup().get();
        GoogleMap map = mapOf(screen, R.id.mapGraph);
        simulateFix(45, 10, 20);
        // Exactly one marker stands at the fix, and the camera is centred on it.
        assertEquals(Collections.singletonList(new LatLng(45, 10)), positions(map.getMarkers()));
        assertEquals(new LatLng(45, 10), map.getCameraPosition().target);
        awaitAddress(screen, R.id.topAddressID);

        // The pick draws one polyline from the dish to the satellite's point on the equator at
        // longitude 13, and adds a satellite marker with its own icon.
        pickHotbird(screen, R.id.selectsatellitem);
        assertEquals(1, map.getPolylines().size());
        assertEquals(Arrays.asList(new LatLng(45, 10), new LatLng(0, 13)), map.getPolylines().get(0).getPoints());
        assertEquals(Arrays.asList(new LatLng(45, 10), new LatLng(0, 13)), positions(map.getMarkers()));
        assertEquals(R.drawable.zee, map.getMarkers().get(1).getIcon().getResourceId());
        // The map labels round to whole degrees, so the elevation of 38.09 shows as 38°.
        assertEquals("Elevation: 38°", text(screen, R.id.elelayouttxtIDm));
        assertEquals("Adjust your LNB: -2°", text(screen, R.id.skewlayoutTXTIDm));

        // A later fix moves the dish marker instead of adding one.
        simulateFix(45.5, 10.5, 40);
        // There are still two markers, but the order changes: the satellite marker now comes first
        // and the dish marker, at 45.5, 10.5, comes last.
        assertEquals(Arrays.asList(new LatLng(0, 13), new LatLng(45.5, 10.5)), positions(map.getMarkers()));

        // The map-type button opens a dialog, and its hybrid choice switches the GoogleMap's type.
        screen.findViewById(R.id.mapTypeChangeID).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.hybridID).performClick();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
    }

    @Test
    public void locationOffAsksForTheSettingsAndBlocksThePicker() {
        // GPS is disabled before setup, so the screen requests the location-settings screen on its
        // first start.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<SatellitemainActivity> controller = Robolectric.buildActivity(SatellitemainActivity.class).setup();
        SatellitemainActivity compass = controller.get();
        // Idle so that any request posted during setup has been made before the started activities
        // are read.
        ShadowLooper.idleMainLooper();
        IntentForResult resolution = shadowOf(compass).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, resolution.intent.getAction());
        assertEquals(1, resolution.requestCode);

        // While location is off the picker must not start; a snackbar asks for location instead.
        compass.findViewById(R.id.selectsatellite).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(compass).getNextStartedActivityForResult());
        assertEquals(compass.getString(R.string.enable_location), text(compass, R.id.snackbar_text));

        // A declined dialog is not opened again on return, here or on the map screen.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(compass).getNextStartedActivityForResult());
        // The map screen is a separate activity with its own request, so it asks once for itself,
        // with the same request code 1.
        ActivityController<MapSatelliteMain> map = Robolectric.buildActivity(MapSatelliteMain.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(map.get()).getNextStartedActivityForResult().requestCode);
        map.pause().resume();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(map.get()).getNextStartedActivityForResult());
    }

    /**
     * The seconds become the elapsed-realtime stamp, so successive fixes (20 s, then 40 s in the
     * map test) carry increasing timestamps.
     */
    private void simulateFix(double latitude, double longitude, long seconds) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(TimeUnit.SECONDS.toNanos(seconds));
        shadowOf(locationManager).simulateLocation(fix);
        // The screens handle the fix through work on the main looper; idling runs that work before
        // the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the address that the lookup, on a thread of its own, hands back to the screen. */
    private static void awaitAddress(Activity screen, int addressId) {
        // The lookup finishes on another thread, so its result may not have been posted yet; the
        // loop keeps idling the main looper for up to 5 s of wall time until the text matches.
        long end = System.currentTimeMillis() + 5000;
        while (!"Via Roma 1, Cremona".equals(text(screen, addressId)) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Via Roma 1, Cremona", text(screen, addressId));
        // Checks that the recorded lookup thread is not the main looper's thread.
        assertNotEquals(Looper.getMainLooper().getThread(), ShadowAddressGeocoder.lookupThread);
    }

    /** Opens the picker from the screen and hands back the row the picker returns for HOTBIRD 13B. */
    private static void pickHotbird(Activity screen, int selectId) {
        screen.findViewById(selectId).performClick();
        // The click must have started an activity for a result; the next line confirms that it is
        // the picker.
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SatelliteFinderList.class.getName(), pick.intent.getComponent().getClassName());
        // These extras match what the real picker returns for this satellite in the first test, so
        // both paths give the screen the same data.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("satellite", "HOTBIRD 13B")
                .putExtra("longi", 13.0).putExtra("lati", 0.0).putExtra("side", "13.0° E"));
        // Idle so that the screen's handling of the result, including any map drawing, has run.
        ShadowLooper.idleMainLooper();
    }

    /** Types the query into the toolbar's search box and waits for the filter to show that many rows. */
    private static void search(SatelliteFinderList list, String query, int rows) {
        Toolbar toolbar = list.findViewById(R.id.tB_ID);
        ((SearchView) toolbar.getMenu().findItem(R.id.searchIconID).getActionView()).setQuery(query, false);
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list.findViewById(R.id.recycler_ID)).getAdapter();
        long end = System.currentTimeMillis() + 5000;
        // The adapter's count is polled because filtering can publish its rows after setQuery
        // returns; 5 s of wall time caps the wait.
        while (adapter.getItemCount() != rows && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        // One more idle lets the RecyclerView lay out rows for the new count, so callers can read
        // its children.
        ShadowLooper.idleMainLooper();
        // The query is the message, so a count still wrong at the deadline names the search that
        // failed.
        assertEquals(query, rows, adapter.getItemCount());
    }

    private void heading(float degrees) {
        // For TYPE_ORIENTATION the first value is the heading in degrees, with pitch and roll left
        // at 0; the event goes to every listener registered for the sensor.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[] {degrees, 0, 0}).setTimestamp(1).build());
    }

    private static GoogleMap mapOf(FragmentActivity screen, int fragmentId) {
        // A one-element array holds the map because the lambda can capture only an effectively
        // final variable.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(fragmentId)).getMapAsync(m -> map[0] = m);
        // The getMapAsync callback runs once the main looper idles; if it never runs, null is
        // returned.
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    private static List<LatLng> positions(List<Marker> markers) {
        // Positions keep the map's marker order, so comparisons check order as well as places.
        LatLng[] out = new LatLng[markers.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = markers.get(i).getPosition();
        }
        return Arrays.asList(out);
    }

    private static String text(Object root, int id) {
        // Finds the id from an Activity, a Dialog or any View and treats the result as a TextView;
        // an id that is not found ends in a NullPointerException.
        TextView view = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((android.view.View) root).findViewById(id);
        return view.getText().toString();
    }
}
