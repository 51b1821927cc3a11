/*
 * Adapter for database channels that supports name search. It shows items, which is the caller's
 * own list, and keeps allChannels, a copy taken at construction, as the source for every filter
 * pass. A query keeps the channels whose name contains it, ignoring case. Publishing replaces the
 * contents of items and redraws. An empty query restores the full copy.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.ChannelList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;

import java.util.ArrayList;
import java.util.List;

public class SearchableChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Never changed after construction, so clearing the query always brings back the original
     * rows.
     */
    List<Channel> allChannels;
    ArrayList<Channel> items;
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Channel> filteredList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allChannels);
            } else {
                // A query of " CNN " becomes "cnn" and matches a channel named "CNN
                // International".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Channel channel : allChannels) {
                    if (channel.getcName().toLowerCase().contains(filterPattern))
                        filteredList.add(channel);
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                // items is the list the caller passed in, so this also changes the caller's list.
                items.clear();
                items.addAll((List<Channel>) results.values);
                notifyDataSetChanged();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    public SearchableChannelAdapter(ArrayList<Channel> itemList) {
        items = itemList;
        allChannels = new ArrayList<>(itemList);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        Channel channel = items.get(position);

        viewHolder.channelNameView.setText(channel.getcName());

        viewHolder.frequencyView.setText(String.valueOf(channel.getFreq()));

        viewHolder.polarizationView.setText(channel.getPol());

        viewHolder.symbolRateView.setText(channel.getSrFec());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.item_channel, viewGroup, false);

        return new ItemViewHolder(itemView);
    }

    /**
     * Caches the row's four text views once per created row.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView channelNameView;
        TextView frequencyView;
        TextView polarizationView;
        TextView symbolRateView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            channelNameView = itemView.findViewById(R.id.chnameID);
            frequencyView = itemView.findViewById(R.id.chfreqID);
            polarizationView = itemView.findViewById(R.id.chpolID);
            symbolRateView = itemView.findViewById(R.id.chsrfecID);
        }
    }
}
