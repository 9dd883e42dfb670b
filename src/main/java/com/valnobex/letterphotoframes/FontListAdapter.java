/*
 * Adapter over a fixed list of font asset paths. Each row is a TextView that shows the file name
 * without its folder or extension, written in that font. Typefaces are loaded from assets the
 * first time a row is shown and kept per position for later rows.
 */
package com.valnobex.letterphotoframes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The font list, in the order of StickerAndTextViewActivity.onActivityResult's positions, each
 * name written in its own font.
 */
public class FontListAdapter extends BaseAdapter {
	/**
	 * The order is fixed. A row's position is what FontItemClickListener hands back, so inserting
	 * or moving an entry changes which font an existing position means.
	 */
	static final String[] FONTS = {
		"fonts/ALGER.TTF",
		"fonts/arialbd.ttf",
		"fonts/remachinescript_personal_use.ttf",
		"fonts/arizonia_regular_0.ttf",
		"fonts/bernhc.TTF",
		"fonts/showg.TTF",
		"fonts/brushsci.TTF",
		"fonts/castelar.TTF",
		"fonts/dancingScript-Regular.otf",
		"fonts/forte.TTF",
		"fonts/harangton.TTF",
		"fonts/rage.TTF",
		"fonts/misteral.TTF",
		"fonts/magnet.TTF",
		"fonts/showg.TTF",
		"fonts/BOD_B.TTF",
		"fonts/BOD_BI.TTF",
		"fonts/BOD_BLAR.TTF",
		"fonts/BOD_CB.TTF",
		"fonts/BOD_CBI.TTF",
		"fonts/BOD_CI.TTF",
		"fonts/BOD_CR.TTF",
		"fonts/BOD_I.TTF",
		"fonts/BOD_R.TTF",
		"fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF",
		"fonts/CalendaryHands_PERSONAL_USE_ONLY.ttf",
		"fonts/GIGI.TTF",
		"fonts/Hugs & Kisses xoxo Demo.ttf",
		"fonts/Mathlete-Bulky.otf",
		"fonts/MTCORSVA.TTF",
		"fonts/mtscriptcapitals.ttf",
		"fonts/NIAGENG.TTF",
		"fonts/SCRIPTBL.TTF",
		"fonts/SNAP____.TTF",
		"fonts/Sofia-Regular.otf",
		"fonts/ufonts.com_matura-mt-script-capitals.ttf",
		"fonts/VINERITC.TTF",
		"fonts/VIVALDII.TTF",
		"fonts/VLADIMIR.TTF",
	};
	final Activity activity;
	final Context context;
	/**
	 * Lazy cache with one slot per FONTS entry; a slot stays null until its row is first shown.
	 */
	final Typeface[] typefaces = new Typeface[FONTS.length];

	public FontListAdapter(Activity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		return FONTS.length;
	}

	@Override
	public Object getItem(int position) {
		return FONTS[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		// This adapter only ever creates TextViews, so a recycled row can be cast.
		TextView name = row == null ? new TextView(activity) : (TextView) row;
		if (typefaces[position] == null) {
			typefaces[position] = Typeface.createFromAsset(context.getAssets(), FONTS[position]);
		}
		// For "fonts/dancingScript-Regular.otf" the folder is cut here and the extension below,
		// leaving "dancingScript-Regular". lastIndexOf keeps any earlier dots in the name.
		String file = FONTS[position].substring("fonts/".length());
		name.setText(file.substring(0, file.lastIndexOf('.')));
		// Set on every call, because a recycled row may still carry another position's font.
		name.setTypeface(typefaces[position]);
		name.setTextSize(24);
		name.setPadding(16, 12, 16, 12);
		return name;
	}
}
