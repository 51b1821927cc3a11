/*
 * Shows the offline country list in a RecyclerView. Each row inflates item_country and shows one
 * CountryItem's name, and a tap opens SatelliteMainActivity for that country. The list is stored
 * as given rather than copied, so rows added to it later show only after the adapter is notified
 * or replaced.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.CountryList;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.SatellitesList.SatelliteMainActivity;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;

import java.util.ArrayList;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {
    /**
     * Positions from onBindViewHolder index straight into this list, so it must not shrink while
     * rows are bound.
     */
    final ArrayList<CountryItem> countries;
    final Context context;

    public CountryAdapter(ArrayList<CountryItem> countryList, Context context) {
        this.countries = countryList;
        this.context = context;
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        final CountryItem item = countries.get(position);
        holder.nameText.setText(item.getName());

        // Each bind sets a new listener that captures this row's item, so a recycled holder opens
        // the country it now shows.
        holder.card.setOnClickListener(v -> {
            Intent satelliteIntent = new Intent(v.getContext(), SatelliteMainActivity.class);
            // The name goes under offCountryName, which SatelliteMainActivity uses as the key into
            // dataset.json; with no name extra, that screen takes its offline path.
            satelliteIntent.putExtra("offCountryName", item.getName());
            v.getContext().startActivity(satelliteIntent);
        });

    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final ConstraintLayout card;

        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.nameID);
            card = itemView.findViewById(R.id.countryCardid);
        }
    }

}
