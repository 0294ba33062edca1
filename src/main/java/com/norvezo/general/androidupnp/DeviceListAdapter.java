package com.norvezo.general.androidupnp;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.fourthline.cling.model.meta.Device;

/**
 * Rows of the cast devices found, by friendly name: dark text for style 1 (the portrait dialog),
 * white for style 2 (the landscape panel).
 */
public class DeviceListAdapter extends ArrayAdapter<Device<?, ?, ?>> {
    private final int style;

    public DeviceListAdapter(Context context, int style) {
        super(context, 0);
        this.style = style;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        row.setPadding(32, 28, 32, 28);
        row.setTextColor(style == 2 ? Color.WHITE : Color.BLACK);
        row.setText(getItem(position).OooOOO0().OooO0Oo());
        return row;
    }
}
