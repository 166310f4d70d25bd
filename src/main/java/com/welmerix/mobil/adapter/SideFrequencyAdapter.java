/*
 * Feeds a fixed string array into a RecyclerView and sends taps back to the activity that built
 * it, which also supplies each row's format string. Holders are inflated once and then rebound as
 * they are reused, so each bind resets both the text and the click listener for the new position.
 */
package com.welmerix.mobil.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmerix.mobil.R;
import com.welmerix.mobil.activity.SideFrequencyActivity;

/**
 * Rows of the frequency list. Each row shows its entry through side_frequency_gunde ("%s times a
 * day"), and a tap hands the raw entry (e.g. "12") to SideFrequencyActivity.getFreqResult.
 */
public class SideFrequencyAdapter extends RecyclerView.Adapter<SideFrequencyAdapter.ViewHolder> {

    private final SideFrequencyActivity activity;
    private final String[] items;

    public SideFrequencyAdapter(SideFrequencyActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to RecyclerView, which adds the row itself; the parent
        // still supplies the layout params.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.side_frequency_row, parent, false);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the listener below can capture it; the listener is replaced on every bind, so a
        // recycled row never reports a previous item.
        final String item = items[position];
        holder.text.setText(String.format(activity.getString(R.string.side_frequency_gunde), item));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getFreqResult(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    /**
     * Holds the row's text view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView text;

        ViewHolder(View row) {
            super(row);
            text = row.findViewById(R.id.side_frequency_row_textView);
        }
    }
}
