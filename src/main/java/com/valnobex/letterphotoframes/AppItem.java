/*
 * Plain holder for one row of the exit screen's app list; AppListAdapter and AppItemClickListener
 * read its fields directly.
 */
package com.valnobex.letterphotoframes;

import android.content.Context;

/** One app in the exit screen's list: its icon, name and description. */
public class AppItem {
	int icon;
	String name;
	String description;

	public AppItem(Context context) {
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
