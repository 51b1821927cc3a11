/*
 * Shows offline SatelliteItem rows with their name and position, and filters them by name. The
 * list passed in is displayed and rewritten in place by each filter result. allItems is a copy
 * made at construction, and every search reads from it, so clearing the query brings back all
 * rows. A tap opens ChannelMainActivity with the satellite name and does not check connectivity
 * first.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.SatellitesList;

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

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.ChannelList.ChannelMainActivity;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;

import java.util.ArrayList;
import java.util.List;

public class SatelliteAdapter extends RecyclerView.Adapter<SatelliteAdapter.SatelliteViewHolder> implements Filterable {
    /**
     * Shared with SatelliteMainActivity's satelliteItems, so filtering changes that list too.
     */
    ArrayList<SatelliteItem> items;

    /**
     * The fixed full set taken at construction; rows added to the shared list later are not
     * searchable.
     */
    private List<SatelliteItem> allItems;

    public SatelliteAdapter(ArrayList<SatelliteItem> items) {
        this.items = items;
        allItems = new ArrayList<>(items); // Copy the original list
    }

    @NonNull
    @Override
    public SatelliteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_satellite, parent, false);
        return new SatelliteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SatelliteViewHolder holder, int position) {
        // Position indexes the current filtered list.
        final SatelliteItem item = items.get(position);
        holder.nameText.setText(item.getSatName());
        holder.posText.setText(item.getPos());
        // The listener captures this row's item, so a recycled holder opens the satellite it now
        // shows.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent channelIntent = new Intent(v.getContext(), ChannelMainActivity.class);
                // The name goes under sname2, which differs from the sname key used by the online
                // adapter.
                channelIntent.putExtra("sname2", item.getSatName());

                v.getContext().startActivity(channelIntent);

            }

        });

    }

    @Override
    public int getItemCount() {
        return items.size();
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
     * Only the name is searched, not the position. A null or empty query returns all rows.
     * Example: " SAT " becomes "sat" and keeps every name containing "sat" in any case.
     */
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<SatelliteItem> filteredList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allItems); // Add all items if query is empty
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (SatelliteItem item : allItems) {
                    if (item.getSatName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }

                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The list is cleared before the null check. performFiltering here always sets values
            // to a list, so the refill and notify always run.
            items.clear();
            if (results.values != null) {
                items.addAll((List<SatelliteItem>) results.values);
                notifyDataSetChanged();
            }
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }
}
