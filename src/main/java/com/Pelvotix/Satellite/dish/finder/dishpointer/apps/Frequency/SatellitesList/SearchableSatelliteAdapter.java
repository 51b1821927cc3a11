/*
 * Shows online Satellite rows from the cSatellites node and filters them by satellite name. It
 * displays the caller's list and rewrites it in place on each filter result. allSatellites, a copy
 * made at construction, is the source for every search, so widening the query restores rows. A tap
 * opens ChannelMainActivity with the satellite name under sname, but only when the active network
 * is connected; otherwise a toast is shown.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.SatellitesList;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.ChannelList.ChannelMainActivity;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchableSatelliteAdapter extends RecyclerView.Adapter<SearchableSatelliteAdapter.SearchableSatelliteViewHolder>  implements Filterable{

    /**
     * The same object as SatelliteMainActivity's satellites list, so filtering changes that list
     * too.
     */
    ArrayList<Satellite> satellites;
    /**
     * The fixed full set taken at construction, and the only source that searches read.
     */
    private List<Satellite> allSatellites;

    public SearchableSatelliteAdapter(ArrayList<Satellite> satelliteList) {
        this.satellites = satelliteList;
        allSatellites = new ArrayList<>(satellites); // Copy the original list
    }

    @NonNull
    @Override
    public SearchableSatelliteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_satellite, parent, false);
        return new SearchableSatelliteViewHolder(view);
    }

    /**
     * Looks at the active network and returns true only when it exists, is available and is
     * connected; otherwise it returns false.
     */
    public boolean isNetworkAvailable(View v) {
        ConnectivityManager connectivityManager;
        boolean connected = false;
        try {
            connectivityManager = (ConnectivityManager) v.getContext().getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            connected = activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", Objects.requireNonNull(e.getMessage()));
        }
        return connected;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchableSatelliteViewHolder holder, int position) {
        // Position indexes the current filtered list, not allSatellites.
        final Satellite satellite = satellites.get(position);


        holder.nameText.setText(satellite.getSatName());
        holder.posText.setText(satellite.getPos());
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked at tap time, so rows stay visible offline but cannot be
                // opened.
                if (isNetworkAvailable(v)) {
                    Intent channelIntent = new Intent(v.getContext(), ChannelMainActivity.class);
                    // The sname key here differs from the sname2 key the offline adapter sends.
                    channelIntent.putExtra("sname", satellite.getSatName());
                    v.getContext().startActivity(channelIntent);
                } else
                    Toast.makeText(v.getContext().getApplicationContext(), "Internet Connection Error",
                            Toast.LENGTH_SHORT).show();


            }

        });

    }

    @Override
    public int getItemCount() {
        return satellites.size();
    }

    public static class SearchableSatelliteViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView posText;
        private ConstraintLayout card;

        public SearchableSatelliteViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameSAtcard);
            posText = itemView.findViewById(R.id.posSAtcard);
            card = itemView.findViewById(R.id.satelliteCardid);
        }
    }

    /**
     * Matches the trimmed, lowercased query as a substring of each lowercased name, and a null or
     * empty query returns all rows. Example: " sat " keeps every name containing "sat" in any
     * case; position text is not searched.
     */
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Satellite> filteredList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allSatellites); // Add all items if query is empty
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (Satellite satellite : allSatellites) {
                    if (satellite.getSatName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(satellite);
                    }

                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing comes first. Because performFiltering always sets values to a list, the
            // refill and notify always follow.
            satellites.clear();
            if (results.values != null) {
                satellites.addAll((List<Satellite>) results.values);
                notifyDataSetChanged();
            }

        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }
}
