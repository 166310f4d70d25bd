package com.welmerix.mobil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmerix.mobil.R;

/**
 * Country rows of the form's area-code spinner: a flag and a name each. Position i shows
 * flags[i] and names[i], so spinner positions are the indexes of the caller's parallel arrays.
 */
public class CustomSpinnerAdapter extends BaseAdapter {

    private final Context context;
    private final int[] flags;
    private final String[] names;

    public CustomSpinnerAdapter(Context context, int[] flags, String[] names) {
        this.context = context;
        this.flags = flags;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * BaseAdapter also uses this row for the drop-down list.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.custom_spinner_row, parent, false);
        }
        ImageView flag = row.findViewById(R.id.imageView);
        TextView name = row.findViewById(R.id.textView);
        flag.setImageResource(flags[position]);
        name.setText(names[position]);
        return row;
    }
}
