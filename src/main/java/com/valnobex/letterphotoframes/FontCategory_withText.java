/*
 * Full-screen font picker: hides the action bar, fills a ListView from FontListAdapter, shows the
 * category label in a bundled Forte font, and hands item clicks to FontItemClickListener with this
 * activity.
 */
package com.valnobex.letterphotoframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

@SuppressLint({ "ViewHolder", "InflateParams" })
public class FontCategory_withText extends Activity {
	TextView categoryLabel;
	ListView fontList;
	int categoryId=101;
	@SuppressWarnings("unused")
	Resources resources;
	FontListAdapter fontAdapter;
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN)
			   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
					   			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.activity_font_category_with_text);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		fontList=(ListView) findViewById(R.id.fontsListtext);
		fontAdapter=new FontListAdapter(this,this.getApplicationContext());
		fontList.setAdapter(fontAdapter);
		categoryLabel=(TextView)findViewById(R.id.fontCategoryIDtext);
		// The asset path is case-sensitive; createFromAsset throws if no font exists at exactly
		// "fonts/forte.TTF", and that would stop onCreate.
		Typeface face=Typeface.createFromAsset(getAssets(),"fonts/forte.TTF");
		categoryLabel.setTypeface(face);
		fontList.setOnItemClickListener(new FontItemClickListener(this));
	}
}
