/*
 * Shows online Country rows and filters them by name as the search text changes. The displayed
 * list is the caller's own list, and each filter result clears and refills it. allCountries is a
 * copy taken at construction, and every search reads from it, so narrowing and then widening the
 * query restores rows. A tap opens SatelliteMainActivity with the country under the name extra,
 * but only when the active network is connected; otherwise a toast is shown.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.CountryList;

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

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.SatellitesList.SatelliteMainActivity;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;

import java.util.ArrayList;
import java.util.List;

public class FilterableCountryAdapter extends RecyclerView.Adapter<FilterableCountryAdapter.FilterableCountryViewHolder> implements Filterable {

    /**
     * This is the same object the activity passed in, so publishResults changes the activity's
     * list too.
     */
    ArrayList<Country> countries;

    /**
     * CountryMainActivity reads this list to tell whether online data arrived, because the
     * displayed list can be empty during a search.
     */
    List<Country> allCountries;


    public FilterableCountryAdapter(ArrayList<Country> countryList) {
        this.countries = countryList;
        allCountries = new ArrayList<>(countries); // Full copy of the list, used as the filter source

    }

    @NonNull
    @Override
    public FilterableCountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        return new FilterableCountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterableCountryViewHolder holder, int position) {
        // Position indexes the current filtered list, not allCountries.
        Country country = countries.get(position);
        holder.nameText.setText(country.getName());

        holder.card.setOnClickListener(v -> {

            openSatellites(country, v);
        });

    }

    private void openSatellites(Country country, View v) {

        // The name extra makes SatelliteMainActivity read that country's child of cSatellites from
        // the online database.
        if (isNetworkAvailable(v)) {

            Intent satelliteIntent = new Intent(v.getContext(), SatelliteMainActivity.class);
            satelliteIntent.putExtra("name", country.getName());
            v.getContext().startActivity(satelliteIntent);
        } else
            Toast.makeText(v.getContext().getApplicationContext(), "Internet Connection Error",
                    Toast.LENGTH_SHORT).show();
    }

    /**
     * Looks at the active network and returns true only when it exists, is available and is
     * connected. An exception is logged, and the method returns false.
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
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public static class FilterableCountryViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final ConstraintLayout card;

        public FilterableCountryViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.nameID);
            card = itemView.findViewById(R.id.countryCardid);
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * The match is a case-insensitive substring test of the trimmed query against each name. A
     * null or empty query returns every row. Example: the query " ger " becomes "ger" and matches
     * Germany and Niger.
     */
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Country> filteredList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allCountries);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Country country : allCountries) {
                    if (country.getName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(country);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread. Refilling the shared list and then notifying redraws every
            // row, because no finer change events are sent.
            countries.clear();
            countries.addAll((List<Country>) results.values);
            notifyDataSetChanged();
        }
    };
}
