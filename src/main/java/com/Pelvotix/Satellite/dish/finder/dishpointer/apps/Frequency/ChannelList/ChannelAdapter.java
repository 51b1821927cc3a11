/*
 * RecyclerView adapter that shows ChannelItem rows in the item_channel layout. The list screen
 * uses it for channels read from the bundled dataset. It has no filtering: each position binds the
 * item at the same index, and the holder caches the row's four text views so binding only sets
 * text.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.ChannelList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;

import java.util.ArrayList;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {
    /**
     * Held by reference, not copied. Changes the caller makes to this list show up on the next
     * bind.
     */
    final ArrayList<ChannelItem> channels;
    final Context context;

    public ChannelAdapter(ArrayList<ChannelItem> channels, Context context) {
        this.channels = channels;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        ChannelItem channel = channels.get(position);

        holder.channelNameView.setText(channel.getChannelName());
        // The frequency is a double, so 11747 displays as "11747.0".
        holder.frequencyView.setText(String.valueOf(channel.getFrequency()));
        holder.polarizationView.setText(channel.getPolarization());
        holder.symbolRateView.setText(channel.getSymbolRate());
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving the attaching to RecyclerView.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_channel, viewGroup, false);
        return new ChannelViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Looks up the four views once per created row, so rebinding a recycled row skips
     * findViewById.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        final TextView channelNameView;
        final TextView frequencyView;
        final TextView polarizationView;
        final TextView symbolRateView;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            channelNameView = itemView.findViewById(R.id.chnameID);
            frequencyView = itemView.findViewById(R.id.chfreqID);
            polarizationView = itemView.findViewById(R.id.chpolID);
            symbolRateView = itemView.findViewById(R.id.chsrfecID);
        }
    }
}
