/*
 * Checks that a language picked on the home screen only shows up after the activity restarts.
 * chooseLanguage clicks the menu button and picks the popup's first row. It then idles the looper
 * so the language dialog is present and clicks a row in it. The old activity must then be
 * finishing, and the intent it started is built into a new MainActivity, which the helper returns.
 * The test makes two choices in a row, each on the activity the previous choice returned, and
 * reads the label after each.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /** Menu button, "Languages" (the popup's first row), then the dialog's row; returns the restarted home screen. */
    private static MainActivity chooseLanguage(MainActivity home, int languageRow) {
        home.findViewById(R.id.mainITEMbtn).performClick();
        // The menu button opens a PopupWindow; the application shadow gives the latest one, and
        // its content view is the list of menu rows.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = (ListView) popup.getContentView();
        menu.performItemClick(null, 0, 0);
        // Runs posted main-thread work so the dialog opened by the row click exists before
        // getLatestDialog looks it up.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(languageRow).performClick();

        assertTrue(home.isFinishing());
        // The restart is only observable as the intent the finishing activity started, so the new
        // screen is built from it rather than from a fresh launch.
        Intent restart = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, restart).setup().get();
    }

    private static String satelliteFinderLabel(MainActivity home) {
        return ((TextView) home.findViewById(R.id.textView40)).getText().toString();
    }

    @Test
    public void chosenLanguageShowsOnTheHomeScreenAfterTheRestart() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Satellite Finder", satelliteFinderLabel(home));

        home = chooseLanguage(home, R.id.indoID);
        assertEquals("Pencari Satelit", satelliteFinderLabel(home));
        // The choice is kept in the default preferences under lang, here with the code in.
        assertEquals("in", PreferenceManager.getDefaultSharedPreferences(home).getString("lang", null));

        // Starts from the Indonesian activity, so a second change must also take effect through
        // another restart.
        home = chooseLanguage(home, R.id.persianID);
        assertEquals("ماهواره\u200cیاب", satelliteFinderLabel(home));
    }
}
