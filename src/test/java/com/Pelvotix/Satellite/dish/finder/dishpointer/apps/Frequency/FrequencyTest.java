/*
 * Robolectric tests that drive the frequency screens from the home button down to channel lists,
 * online and offline. Each test sets the database property or the connection state, builds
 * activities from their intents, lets the main looper run, then lays out the lists and compares
 * row texts. Taps are simulated on a row's card, and the intent captured from the shadow activity
 * is fed to the next screen. This checks extra names such as "name", "offCountryName", "sname" and
 * "sname2" along the way. The helpers at the end keep all list reading and tapping in one place.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.ChannelList.ChannelMainActivity;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.CountryList.CountryMainActivity;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.SatellitesList.SatelliteMainActivity;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.UI.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Frequencies: countries -> satellites -> channels, from the database stand-in (stubs/database.json)
 * when online, from assets/dataset.json when offline or when the database fails.
 */
@RunWith(RobolectricTestRunner.class)
public class FrequencyTest {
    /**
     * The property each test points at a JSON file to choose the data the online screens receive.
     */
    private static final String DB = "firebase.database.file";
    /**
     * JUnit builds a new instance for every test, so this holds the property as it was before the
     * current test.
     */
    private final String runDatabase = System.getProperty(DB);

    @After
    public void restoreDatabase() {
        // Restores the earlier value, or removes the property if none was set, so one test's file
        // cannot leak into the next.
        if (runDatabase == null) System.clearProperty(DB);
        else System.setProperty(DB, runDatabase);
    }

    @Test
    public void onlineFromTheHomeButtonDownToChannels() throws Exception {
        System.setProperty(DB, new File("stubs/database.json").getAbsolutePath());
        // setup runs the home screen through its full start, so the button already has its
        // listener.
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The frequency button starts the country list; the test reads the started intent instead
        // of launching it.
        home.findViewById(R.id.freqBTN).performClick();
        Intent toCountries = shadowOf(home).getNextStartedActivity();
        assertEquals(CountryMainActivity.class.getName(), toCountries.getComponent().getClassName());

        Activity countries = show(CountryMainActivity.class, toCountries);
        // Three countries show that the online data was used; the offline dataset lists five
        // different ones.
        assertEquals(Arrays.asList("France", "Italy", "Poland"), rows(countries, R.id.recycler1, R.id.nameID));
        assertTrue(countries.findViewById(R.id.country_searchView).isShown());
        Intent toSatellites = tap(countries, R.id.recycler1, R.id.nameID, "Italy");
        assertEquals(SatelliteMainActivity.class.getName(), toSatellites.getComponent().getClassName());
        assertEquals("Italy", toSatellites.getStringExtra("name"));
        // The delayed check finds the list filled and leaves it as it is.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // After five seconds of posted work the list still has its three rows.
        assertEquals(3, rows(countries, R.id.recycler1, R.id.nameID).size());

        Activity satellites = show(SatelliteMainActivity.class, toSatellites);
        assertEquals(Arrays.asList("HOTBIRD 13B", "EUTELSAT 16A"), rows(satellites, R.id.SatelliteRVid, R.id.nameSAtcard));
        assertEquals(Arrays.asList("13.0° E", "16.0° E"), rows(satellites, R.id.SatelliteRVid, R.id.posSAtcard));
        Intent toChannels = tap(satellites, R.id.SatelliteRVid, R.id.nameSAtcard, "HOTBIRD 13B");
        assertEquals(ChannelMainActivity.class.getName(), toChannels.getComponent().getClassName());
        assertEquals("HOTBIRD 13B", toChannels.getStringExtra("sname"));

        Activity channels = show(ChannelMainActivity.class, toChannels);
        assertEquals(Arrays.asList("Rai 2", "Rai 3", "Rai News 24"), rows(channels, R.id.chRvID, R.id.chnameID));
        // Row 0 is Rai 2: its frequency shows as the double's string "11804.0", followed by the
        // polarization and the srFec text.
        assertEquals(Arrays.asList("11804.0", "V", "27500 2/3"), Arrays.asList(
                text(channels, R.id.chRvID, 0, R.id.chfreqID), text(channels, R.id.chRvID, 0, R.id.chpolID),
                text(channels, R.id.chRvID, 0, R.id.chsrfecID)));
        assertTrue(channels.findViewById(R.id.channel_searchView).isShown());
        // A satellite that the database does not list takes its channels from the dataset.
        Activity unlisted = show(ChannelMainActivity.class, new Intent().putExtra("sname", "Astra 2F"));
        assertEquals(Arrays.asList("BBC News", "Sky News", "Channel 5"), rows(unlisted, R.id.chRvID, R.id.chnameID));
        // A screen left before its data arrives gets none: its database listener is gone.
        ActivityController<ChannelMainActivity> left = Robolectric.buildActivity(ChannelMainActivity.class, toChannels).create();
        // Destroyed right after create, before the looper runs any database callback.
        left.destroy();
        ShadowLooper.idleMainLooper();
        // A null adapter shows that no data reached the destroyed screen.
        assertNull(((RecyclerView) left.get().findViewById(R.id.chRvID)).getAdapter());

        // The online lists open the next screen only while a network is connected.
        setConnected(false);
        // With the network down the tap starts nothing, so tap returns null, and a toast explains
        // why.
        assertNull(tap(countries, R.id.recycler1, R.id.nameID, "France"));
        assertEquals("Internet Connection Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineFromDatasetDownToChannels() {
        // Disconnected before the first screen is built, so every screen in this test reads
        // assets/dataset.json.
        setConnected(false);
        Activity countries = show(CountryMainActivity.class, new Intent());
        assertEquals(Arrays.asList("Germany", "United Kingdom", "Turkey", "Saudi Arabia", "Pakistan"),
                rows(countries, R.id.recycler1, R.id.nameID));
        // The offline country list hides its search box.
        assertFalse(countries.findViewById(R.id.country_searchView).isShown());
        Intent toSatellites = tap(countries, R.id.recycler1, R.id.nameID, "United Kingdom");
        assertEquals(SatelliteMainActivity.class.getName(), toSatellites.getComponent().getClassName());
        // Offline, the country travels as "offCountryName" and "name" stays unset.
        assertEquals("United Kingdom", toSatellites.getStringExtra("offCountryName"));
        assertNull(toSatellites.getStringExtra("name"));

        Activity satellites = show(SatelliteMainActivity.class, toSatellites);
        assertEquals(Arrays.asList("Astra 2E", "Astra 2F"), rows(satellites, R.id.SatelliteRVid, R.id.nameSAtcard));
        assertEquals(Arrays.asList("28.2° E", "28.2° E"), rows(satellites, R.id.SatelliteRVid, R.id.posSAtcard));
        Intent toChannels = tap(satellites, R.id.SatelliteRVid, R.id.nameSAtcard, "Astra 2F");
        assertEquals(ChannelMainActivity.class.getName(), toChannels.getComponent().getClassName());
        // Likewise, the offline satellite goes to channels as "sname2" and never as "sname".
        assertEquals("Astra 2F", toChannels.getStringExtra("sname2"));
        assertNull(toChannels.getStringExtra("sname"));

        Activity channels = show(ChannelMainActivity.class, toChannels);
        assertEquals(Arrays.asList("BBC News", "Sky News", "Channel 5"), rows(channels, R.id.chRvID, R.id.chnameID));
        // Row 1, Sky News, is checked here rather than row 0.
        assertEquals(Arrays.asList("12207.0", "V", "27500 2/3"), Arrays.asList(
                text(channels, R.id.chRvID, 1, R.id.chfreqID), text(channels, R.id.chRvID, 1, R.id.chpolID),
                text(channels, R.id.chRvID, 1, R.id.chsrfecID)));
        assertFalse(channels.findViewById(R.id.channel_searchView).isShown());
    }

    @Test
    public void aFailingDatabaseFallsBackToTheDataset() {
        // A path to a file that does not exist makes the database load fail.
        System.setProperty(DB, new File("stubs/no-such-database.json").getAbsolutePath());
        Activity countries = show(CountryMainActivity.class, new Intent());
        // Five rows are the dataset's countries, so the failure fell back to it.
        assertEquals(5, rows(countries, R.id.recycler1, R.id.nameID).size());
        assertFalse(countries.findViewById(R.id.country_searchView).isShown());
        assertEquals("Turkey", tap(countries, R.id.recycler1, R.id.nameID, "Turkey").getStringExtra("offCountryName"));

        // A satellite list asked for online data only hides its loading animation.
        Activity satellites = show(SatelliteMainActivity.class, new Intent().putExtra("name", "Turkey"));
        // No rows and no visible animation: a failed online satellite load ends in an empty list,
        // not a spinner.
        assertEquals(0, rows(satellites, R.id.SatelliteRVid, R.id.nameSAtcard).size());
        assertFalse(satellites.findViewById(R.id.stAni).isShown());

        // A channel list opened with "sname" still shows dataset channels when the database fails.
        Activity channels = show(ChannelMainActivity.class, new Intent().putExtra("sname", "TURKSAT 4A"));
        assertEquals(Arrays.asList("TRT 1", "ATV", "Show TV"), rows(channels, R.id.chRvID, R.id.chnameID));
        assertFalse(channels.findViewById(R.id.channel_searchView).isShown());
    }

    @Test
    public void searchBoxesFilterByName() {
        System.setProperty(DB, new File("stubs/database.json").getAbsolutePath());
        Activity countries = show(CountryMainActivity.class, new Intent());
        // " iT " keeps only Italy, so the query is trimmed and compared without regard to case.
        search(countries, R.id.country_searchView, " iT ");
        assertEquals(Arrays.asList("Italy"), rows(countries, R.id.recycler1, R.id.nameID));
        // A query that matches nothing leaves the online list in place past the delayed check.
        search(countries, R.id.country_searchView, "zz");
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(countries.findViewById(R.id.country_searchView).isShown());
        // An empty query brings back all three rows.
        search(countries, R.id.country_searchView, "");
        assertEquals(Arrays.asList("France", "Italy", "Poland"), rows(countries, R.id.recycler1, R.id.nameID));

        Activity channels = show(ChannelMainActivity.class, new Intent().putExtra("sname", "HOTBIRD 13E"));
        search(channels, R.id.channel_searchView, "tvp");
        assertEquals(Arrays.asList("TVP Polonia"), rows(channels, R.id.chRvID, R.id.chnameID));

        Activity online = show(SatelliteMainActivity.class, new Intent().putExtra("name", "Poland"));
        search(online, R.id.satellite_searchView, "astra");
        assertEquals(Arrays.asList("Astra 1N"), rows(online, R.id.SatelliteRVid, R.id.nameSAtcard));

        // The offline satellite list keeps its search box and filters too.
        Activity offline = show(SatelliteMainActivity.class, new Intent().putExtra("offCountryName", "Turkey"));
        assertTrue(offline.findViewById(R.id.satellite_searchView).isShown());
        // "4a" finds "TURKSAT 4A", so offline filtering also ignores case.
        search(offline, R.id.satellite_searchView, "4a");
        assertEquals(Arrays.asList("TURKSAT 4A"), rows(offline, R.id.SatelliteRVid, R.id.nameSAtcard));
    }

    /**
     * Sets the state that the active network info reports under Robolectric, leaving the network
     * object itself in place.
     */
    private static void setConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /**
     * setup takes the activity through create, start and resume; idling the main looper then runs
     * the work those steps posted.
     */
    private static Activity show(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Setting the query without submitting fires the text-change listener; idling delivers the
     * filter's results to the list.
     */
    private static void search(Activity activity, int searchId, String query) {
        ((SearchView) activity.findViewById(searchId)).setQuery(query, false);
        ShadowLooper.idleMainLooper();
    }

    /**
     * A RecyclerView creates child views only during layout, so the list is measured and laid out
     * first. The 10000-pixel height leaves room for every row of these short lists. Only laid-out
     * children are read, so rows past that height would be missed.
     */
    private static List<String> rows(Activity activity, int listId, int textId) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * Reads the row's child as the last layout left it, so call rows first; text itself does no
     * layout.
     */
    private static String text(Activity activity, int listId, int row, int textId) {
        RecyclerView list = activity.findViewById(listId);
        return ((TextView) list.getChildAt(row).findViewById(textId)).getText().toString();
    }

    /** Taps the row whose text is name and returns the intent it started, or null. */
    private static Intent tap(Activity activity, int listId, int textId, String name) {
        // name must be a shown row: an index of -1 makes getChildAt return null, and the next line
        // throws.
        int row = rows(activity, listId, textId).indexOf(name);
        RecyclerView list = activity.findViewById(listId);
        // Assumes the click listener sits on the text view's direct parent, the row's card.
        View card = (View) list.getChildAt(row).findViewById(textId).getParent();
        card.performClick();
        // getNextStartedActivity also removes the intent from the shadow's queue, so each tap sees
        // only its own start.
        return shadowOf(activity).getNextStartedActivity();
    }
}
