/*
 * Lists the satellites for one country and picks its data source from the launch extras. A name
 * extra, sent by the online country list, makes it listen on the cSatellites node and show that
 * country's child through a SearchableSatelliteAdapter. Without it, the offCountryName extra is
 * the key of an array in dataset.json, shown through a SatelliteAdapter. Search text goes to
 * whichever adapter exists, with online checked first. With no extras at all, nothing past the ad
 * is set up, and onDestroy removes any listener.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.SatellitesList;

import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.databinding.SatelliteMainBinding;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Ads.AdManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SatelliteMainActivity extends AppCompatActivity {

    /**
     * Online rows. The online adapter shares this list and rewrites it when filtering.
     */
    private ArrayList<Satellite> satellites;
    /**
     * Null until a snapshot exists; setupSearch checks this one before the offline adapter.
     */
    private SearchableSatelliteAdapter onlineAdapter;
    private SatelliteAdapter offlineAdapter;
    private SatelliteMainBinding binding;
    /**
     * The key into dataset.json. It is read only on the offline path, which runs when the name
     * extra is absent.
     */
    private String countryName;
    /**
     * Offline rows. loadOfflineSatellites appends to this list, and the offline adapter shares it.
     */
    private final ArrayList<SatelliteItem> satelliteItems = new ArrayList<>();
    /** The database listener while the screen is open; removed when it is destroyed. */
    private ValueEventListener satelliteListener;

    private void loadOfflineSatellites() {


        // The spinner is hidden before parsing, so it goes away even if the JSON fails.
        binding.animation.setVisibility(View.GONE);

        try {
            // A missing country key throws before any row is read and leaves the list empty. Each
            // entry needs SatName and pos strings, and a failure keeps the rows read so far.
            JSONArray jsonArray = new JSONObject(readDatasetFromAssets()).getJSONArray(countryName);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                satelliteItems.add(new SatelliteItem(jsonObject.getString("SatName"), jsonObject.getString("pos")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapter is set even when nothing parsed, so the list shows zero rows.
        offlineAdapter = new SatelliteAdapter(satelliteItems);
        binding.satelliteList.setAdapter(offlineAdapter);

    }


    private void setupSearch(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Online wins whenever it exists, because only one path ever runs for a given
                // launch.
                if (onlineAdapter != null) {
                    onlineAdapter.getFilter().filter(newText);
                } else if (offlineAdapter != null) {
                    offlineAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
    }


    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8,
     * returning null on IOException.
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
        binding = SatelliteMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.getInstance().showSecondNativeAd(this, binding.bottomNative);
        if (AdManager.getInstance().secondNativeAd == null)
            binding.bottomNative.setVisibility(View.GONE);
        else
            binding.bottomNative.setVisibility(View.VISIBLE);

        Bundle extras = getIntent().getExtras();
        // With no extras, search, list layout and data loading are all skipped, and the spinner
        // stays visible.
        if (extras != null) {

            binding.searchView.setFocusable(false);
            setupSearch(binding.searchView);

            // name comes only from FilterableCountryAdapter and offCountryName only from
            // CountryAdapter, so normally exactly one is set.
            String name = extras.getString("name");
            countryName = extras.getString("offCountryName");
            binding.satelliteList.setHasFixedSize(true);
            binding.satelliteList.setLayoutManager(new LinearLayoutManager(this));
            satellites = new ArrayList<>();


            if (name != null) {

                // The listener is on the whole cSatellites node, so a change under any country
                // reruns onDataChange.
                satelliteListener = FirebaseDatabase.getInstance().getReference("cSatellites").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError error) {
                        // A cancelled read only hides the spinner; unlike the country screen, it
                        // does not fall back to the offline data.
                        binding.animation.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if (snapshot.exists()) {


                            // Only the child named after the country is read. A missing child
                            // yields no rows. A later update replaces the list.
                            satellites.clear();
                            for (DataSnapshot satelliteSnapshot : snapshot.child(name).getChildren()) {

                                satellites.add(satelliteSnapshot.getValue(Satellite.class));
                            }
                            // A new adapter copies the rebuilt list, so an update shows the full
                            // list again regardless of the search text.
                            onlineAdapter = new SearchableSatelliteAdapter(satellites);
                            binding.satelliteList.setAdapter(onlineAdapter);

                        }
                        // The spinner hides whether or not the node exists.
                        binding.animation.setVisibility(View.GONE);

                    }

                });
            } else
                loadOfflineSatellites();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops later snapshots from reaching this activity's views.
        if (satelliteListener != null) {
            FirebaseDatabase.getInstance().getReference("cSatellites").removeEventListener(satelliteListener);
        }
    }
}
