/*
 * Adapter that turns a list of AppItem into rows of the app_row layout. A row's position doubles
 * as its id.
 */
package com.valnobex.letterphotoframes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/** One row for each AppItem: its icon, name and description. */
public class AppListAdapter extends BaseAdapter {
	final Context context;
	/**
	 * Raw list: every element must be an AppItem, because getView casts it.
	 */
	final ArrayList items;

	public AppListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		// A recycled row is reused and only refilled, so each setter below must run for every
		// position.
		if (row == null) {
			// Inflated against parent so it gets that parent's layout params, but not attached,
			// since the list attaches the returned row itself.
			row = LayoutInflater.from(context).inflate(R.layout.app_row, parent, false);
		}
		AppItem item = (AppItem) items.get(position);
		((ImageView) row.findViewById(R.id.appIcon)).setImageResource(item.icon);
		((TextView) row.findViewById(R.id.appName)).setText(item.name);
		((TextView) row.findViewById(R.id.appDescription)).setText(item.description);
		return row;
	}
}
