/*
 * onCreate reads the satellite names from the intent extras, sets up search, and then either
 * attaches a live database listener or loads the bundled list. The listener fires with the current
 * data and again on every change, each time rebuilding the shared channels list and installing a
 * fresh SearchableChannelAdapter. It falls back to the bundled list if the read is cancelled or
 * the satellite has no node. Search works only on database results. The listener is removed in
 * onDestroy.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.ChannelList;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Ads.AdManager;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.databinding.ChannelBinding;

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

/**
 * Lists the channels of one satellite: from the database when online and "sname" is given,
 * otherwise from the bundled dataset.json under the "sname2" key (or "sname" when only it is given).
 */
public class ChannelMainActivity extends AppCompatActivity {
    /**
     * Set only on the database path, so it stays null while the bundled list is shown.
     */
    private SearchableChannelAdapter adapter;
    private ChannelBinding binding;
    /**
     * The same list object is passed to SearchableChannelAdapter as its items. Filtering clears
     * and refills this list, and so does each database update.
     */
    private ArrayList<Channel> channels;
    /**
     * Reused across calls and emptied at the start of each bundled load.
     */
    private final ArrayList<ChannelItem> localChannels = new ArrayList<>();
    /**
     * Set in onCreate from the extras. It names the top-level array read from dataset.json.
     */
    private String satelliteKey = "";
    /** The database listener while the screen is open; removed when it is destroyed. */
    private ValueEventListener channelListener;

    // Fills the list from the bundled dataset instead of the database.
    private void loadLocalChannels() {
        // Hidden because filtering works only through SearchableChannelAdapter, which this path
        // does not use.
        binding.searchView.setVisibility(View.GONE);
        localChannels.clear();
        try {
            JSONObject root = new JSONObject(readDatasetJson());
            // A missing key throws JSONException here, which leaves the list empty.
            JSONArray array = root.getJSONArray(satelliteKey);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // Each entry needs cName, Pol, srFec and Freq. A missing key throws, so only the
                // entries read before it are kept.
                localChannels.add(new ChannelItem(
                        item.getString("cName"),
                        item.getString("Pol"),
                        item.getString("srFec"),
                        item.getDouble("Freq")
                ));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Placed after the try, so the list is shown and the loading animation hidden even when
        // parsing stopped early.
        binding.channelList.setAdapter(new ChannelAdapter(localChannels, this));
        binding.loadingAnimation.setVisibility(View.GONE);
    }

    private void setupSearch(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter is null until database data arrives, and stays null in bundled mode.
                if (adapter != null) {
                    // The Filter matches on a worker thread and publishes its results back on the
                    // main thread.
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });
    }

    public String readDatasetJson() {
        try {
            InputStream is = getAssets().open("dataset.json");
            // The whole asset is read in a single read into a buffer sized by available(), then
            // decoded as UTF-8.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null when the asset cannot be opened or read.
            return null;
        }
    }

    /**
     * Returns true only when an active network exists, is available and is connected. Any
     * exception is logged and yields false.
     */
    public boolean isNetworkAvailable() {
        boolean isOnline = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (null != activeNetwork && activeNetwork.isAvailable()) {
                if (activeNetwork.isConnected()) {
                    isOnline = true;
                }
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", Objects.requireNonNull(e.getMessage()));
        }
        return isOnline;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChannelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Whether the container shows depends on secondNativeAd being non-null right after this
        // call.
        AdManager.getInstance().showSecondNativeAd(this, binding.bottomAdContainer);
        if (AdManager.getInstance().secondNativeAd == null) {
            binding.bottomAdContainer.setVisibility(View.GONE);
        } else {
            binding.bottomAdContainer.setVisibility(View.VISIBLE);
        }

        binding.channelList.setHasFixedSize(true);
        binding.channelList.setLayoutManager(new LinearLayoutManager(this));

        // Without extras nothing is loaded, and the list stays empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                String satName = extras.getString("sname");
                // The dataset is keyed by satellite name, so the online name serves the fallback.
                satelliteKey = extras.getString("sname2", satName);

                binding.searchView.setFocusable(false);

                setupSearch(binding.searchView);

                channels = new ArrayList<>();
                // The database is used only when online and "sname" is present. Extras carrying
                // only "sname2" leave satName null and go to the bundled list.
                if (isNetworkAvailable() && satName != null) {
                    // Listens on the whole satChannel node. Because persistence is enabled at
                    // startup, cached data can arrive before the server responds.
                    channelListener = FirebaseDatabase.getInstance().getReference("satChannel").addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            binding.loadingAnimation.setVisibility(View.GONE);
                            loadLocalChannels();
                        }

                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            // Shown on every update, including updates that then fall back;
                            // loadLocalChannels hides it again.
                            binding.searchView.setVisibility(View.VISIBLE);

                            if (snapshot.child(satName).exists()) {

                                // Each child under the satellite name is mapped onto Channel; a
                                // later update replaces the list.
                                channels.clear();
                                for (DataSnapshot channelSnapshot : snapshot.child(satName).getChildren()) {
                                    channels.add(channelSnapshot.getValue(Channel.class));
                                }
                                // A new adapter is built on each update, taking a fresh snapshot
                                // of the rebuilt list for filtering.
                                adapter = new SearchableChannelAdapter(channels);
                                binding.channelList.setAdapter(adapter);
                                binding.loadingAnimation.setVisibility(View.GONE);
                            } else {
                                // No database data for this satellite, so the bundled list is shown
                                // instead.
                                loadLocalChannels();
                            }
                        }
                    });
                } else {
                    loadLocalChannels();
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops callbacks that would touch this screen's views after it is
        // gone.
        super.onDestroy();
        if (channelListener != null) {
            FirebaseDatabase.getInstance().getReference("satChannel").removeEventListener(channelListener);
        }
    }
}
