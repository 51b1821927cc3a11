/*
 * Binds SatelliteEntry rows into a RecyclerView and narrows them by a name search. It keeps two
 * lists: allEntries, the full list every search starts from, and shownEntries, which binding and
 * the item count read and the filter replaces. A row tap sets RESULT_OK with the satellite's
 * extras on the hosting activity and finishes it, so the result goes to whichever screen started
 * that activity for a result.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.SatelliteListData;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The finder's satellite list with name search. A tapped row hands the satellite back to the
 * screen that opened SatelliteFinderList: "satellite" (name), "longi" (longitude, 0 to 360 east),
 * "lati" (0.0, a geostationary satellite sits on the equator) and "side" (position label).
 */
public class SatelliteAdapter extends RecyclerView.Adapter<SatelliteAdapter.SatelliteViewHolder> implements Filterable {
    /**
     * The caller's list, kept as given and never changed here, so a later adapter over the same
     * list still starts from every satellite.
     */
    private final List<SatelliteEntry> allEntries;
    /**
     * The rows shown: the whole list until a search narrows it.
     */
    private List<SatelliteEntry> shownEntries;
    private final Activity activity;

    public SatelliteAdapter(ArrayList<SatelliteEntry> entries, Activity activity) {
        this.allEntries = entries;
        // Both fields start as the same list object; only publishResults ever points shownEntries
        // elsewhere.
        this.shownEntries = entries;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SatelliteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself; parent only
        // supplies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_satellite, parent, false);
        return new SatelliteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SatelliteViewHolder holder, int position) {
        // The entry is captured on each bind, so a reused view gets a new listener for its new
        // entry.
        final SatelliteEntry entry = shownEntries.get(position);
        holder.nameText.setText(entry.getName());
        holder.posText.setText(entry.getPosition());
        holder.card.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra("satellite", entry.getName());
            result.putExtra("longi", entry.getLongitude());
            result.putExtra("lati", 0.0);
            result.putExtra("side", entry.getPosition());
            // The result is set before finish so it is delivered to the caller when this activity
            // closes.
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        });
    }

    @Override
    public int getItemCount() {
        return shownEntries.size();
    }

    public static class SatelliteViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView posText;
        private ConstraintLayout card;

        public SatelliteViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameSAtcard);
            posText = itemView.findViewById(R.id.posSAtcard);
            card = itemView.findViewById(R.id.satelliteCardid);
        }
    }

    /**
     * One Filter per adapter, returned by every getFilter call.
     */
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<SatelliteEntry> filteredList = new ArrayList<>();
            // Trimmed, lower-cased substring match on the name; an empty query shows every row.
            String filterPattern = constraint == null ? "" : constraint.toString().toLowerCase().trim();
            // Matching always runs over allEntries, so each query starts from every satellite.
            // Typing "astra" and then "13" matches "13" among all entries, not only among the
            // Astra rows.
            for (SatelliteEntry entry : allEntries) {
                if (entry.getName().toLowerCase().contains(filterPattern)) {
                    filteredList.add(entry);
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only the shown list is replaced; allEntries keeps every row. publishResults runs on
            // the main thread, where the adapter change must be announced.
            shownEntries = (List<SatelliteEntry>) results.values;
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }
}
