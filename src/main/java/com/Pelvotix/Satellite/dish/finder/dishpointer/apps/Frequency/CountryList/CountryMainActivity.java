/*
 * Shows the list of countries, using the online database first and the bundled dataset.json as the
 * fallback. When a mobile or Wi-Fi network is connected, onCreate registers a listener on the
 * Country node, and each snapshot rebuilds a FilterableCountryAdapter. It also schedules a check
 * four seconds later that loads the offline list if nothing has arrived. A cancelled read switches
 * to the offline list as well. With no network, the bundled list loads at once into a
 * CountryAdapter. Search text filters only the online adapter, and onDestroy removes the listener.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.CountryList;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.databinding.CountryActivityBinding;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Ads.AdManager;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryMainActivity extends AppCompatActivity {

    /**
     * Milliseconds before checkDataLoaded runs: 4000 means four seconds after onCreate.
     */
    private static final int DATA_LOAD_DELAY = 4000;
    /**
     * Stays null until the first existing snapshot. The search listener and checkDataLoaded both
     * test it to know whether online data is shown.
     */
    private FilterableCountryAdapter adapter;
    /**
     * Online rows. The filterable adapter holds this same list and rewrites it on each search,
     * while its own copy keeps the full set.
     */
    private ArrayList<Country> countries;
    private CountryActivityBinding binding;
    /**
     * Offline rows. loadOfflineCountries appends to this list and never clears it.
     */
    private final ArrayList<CountryItem> countryItems = new ArrayList<>();
    /** The database listener while the screen is open; removed when it is destroyed. */
    private ValueEventListener countryListener;

    // Falls back to the bundled dataset when neither online nor offline data has been loaded yet.
    // The online rows are judged by the adapter's full list, since a search may empty the shown one.
    private void checkDataLoaded() {
        // Example: four seconds pass with no snapshot, so adapter is null and countryItems is
        // empty, and the offline list loads. After a snapshot with rows, allCountries is non-empty
        // and nothing happens.
        if ((adapter == null || adapter.allCountries.isEmpty()) && (countryItems == null || countryItems.isEmpty())) {

            binding.animation.setVisibility(View.GONE);
            Snackbar.make(binding.contentView, "Database error Show Offline", Snackbar.LENGTH_SHORT).show();
            loadOfflineCountries();

        }
    }

    private void loadOfflineCountries() {
         // The search view is hidden because its listener filters only the online adapter, not
         // CountryAdapter.
         binding.searchView.setVisibility(View.GONE);

        try {
            // The root object's Country array supplies the rows, and each entry needs a Name
            // string. A JSONException ends the loop and keeps the rows read so far.
            JSONArray jsonArray = new JSONObject(readDatasetFromAssets()).getJSONArray("Country");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                countryItems.add(new CountryItem(jsonObject.getString("Name")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapter is set even after a parse error, so the list then shows whatever rows were
        // read.
        binding.recyclerView.setAdapter(new CountryAdapter(countryItems, this));
        binding.animation.setVisibility(View.GONE);
    }


    private void scheduleDataCheck() {
        // Handler() binds to the calling thread's looper, so when called from onCreate the check
        // runs on the main thread, where it may change views.
        new Handler().postDelayed(this::checkDataLoaded, DATA_LOAD_DELAY);
    }

    private void setupSearch(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Before the first snapshot there is no adapter, so typing then changes nothing.
                if (adapter != null) {
                    // Filter runs performFiltering off the main thread and delivers publishResults
                    // on it.
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });
    }

    /**
     * Checks mobile first, then Wi-Fi, and returns true when either is in the CONNECTED state.
     * Other network types, or a device lacking both, give false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (Objects.requireNonNull(networkInfo).getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return Objects.requireNonNull(networkInfo).getState() == NetworkInfo.State.CONNECTED;
        }
        return false;
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. It
     * returns null on IOException, and that value goes straight to the JSONObject constructor.
     */
    public String readDatasetFromAssets() {
        try {
            InputStream is = getAssets().open("dataset.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CountryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The ad container is hidden when secondNativeAd is still null right after the show call.
        AdManager.getInstance().showSecondNativeAd(this, binding.bottomNative);
        if (AdManager.getInstance().secondNativeAd == null)
            binding.bottomNative.setVisibility(View.GONE);
        else
            binding.bottomNative.setVisibility(View.VISIBLE);


        // Not focusable, so the search view does not take focus as soon as the screen opens.
        binding.searchView.setFocusable(false);

        setupSearch(binding.searchView);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        countries = new ArrayList<>();


        if (isNetworkAvailable()) {
            // The listener stays registered, so each later change on the Country node runs
            // onDataChange again. The returned reference is kept so onDestroy can remove it.
            countryListener = FirebaseDatabase.getInstance().getReference("Country").addValueEventListener(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError error) {
                    binding.animation.setVisibility(View.GONE);
                    Snackbar.make(binding.contentView, "Database error Show Offline", Snackbar.LENGTH_SHORT).show();
                    loadOfflineCountries();
                }

                @Override
                public void onDataChange(DataSnapshot snapshot) {

                    // The search view becomes visible for any snapshot, even one that does not
                    // exist.
                    binding.searchView.setVisibility(View.VISIBLE);

                    // A missing node leaves the spinner and the list as they are, so the delayed
                    // check can still switch to offline data.
                    if (snapshot.exists()) {
                        binding.title.setText(getString(R.string.countries));

                        // A later update replaces the list.
                        countries.clear();
                        for (DataSnapshot countrySnapshot : snapshot.getChildren()) {

                            countries.add(countrySnapshot.getValue(Country.class));
                        }
                        // A new adapter copies the rebuilt list as its filter source, so each
                        // update shows the full list again whatever text is in the search view.
                        adapter = new FilterableCountryAdapter(countries);
                        binding.recyclerView.setAdapter(adapter);

                        binding.animation.setVisibility(View.GONE);
                    }
                }
            });

            // The offline fallback is scheduled only when no rows are in the list at this point.
            if (countries.isEmpty() || countries == null)
                scheduleDataCheck();


        } else {
            // No listener is registered on this path, so onDestroy finds countryListener null and
            // skips removal.
            Snackbar.make(binding.contentView, "Internet Connection Error Show Offline", Snackbar.LENGTH_SHORT).show();
            binding.title.setText(getString(R.string.countries));
            loadOfflineCountries();

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops later snapshots from touching this activity's views after it
        // is gone.
        if (countryListener != null) {
            FirebaseDatabase.getInstance().getReference("Country").removeEventListener(countryListener);
        }
    }



}
