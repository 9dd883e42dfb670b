/*
 * Lets the user place text and sticker views over a picture, then flatten the result into a PNG,
 * save it and open a share screen for it. onCreate decodes the picture named by the
 * "imageToShare-uri" extra into bottomImage, sizes the canvas layout to the screen, and passes
 * this activity to the listener object of each button and seek bar. Methods taking a View switch
 * on that view's id and change currentText or currentSticker, so those two fields are the shared
 * state every edit goes through. Saving runs captureLayout, then saveBitmapToGallery, whose
 * savedImageUri saveImage(View) passes on to ShareImage.
 */
package com.valnobex.letterphotoframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * Suppresses the lint check for touch listeners on views, which setNewSticker attaches to each
 * sticker it adds.
 */
@SuppressLint("ClickableViewAccessibility")
public class StickerAndTextViewActivity extends Activity  {
	Float spareFloat1,spareFloat2;
	/**
	 * composedBitmap holds the latest capture from captureLayout. sourceBitmap holds the picture
	 * decoded in onCreate, which is also the bitmap bottomImage shows.
	 */
	Bitmap composedBitmap,sourceBitmap;
	/**
	 * saveImage() sets this to true after it has tried to save, whether or not the file was
	 * written. saveImage(View) leaves it alone.
	 */
	boolean imageSaved = false;
	/**
	 * The FileProvider content URI of the last written PNG. saveBitmapToGallery sets it, and
	 * saveImage(View) uses it both as the success test and as the extra it passes to ShareImage.
	 */
	Uri savedImageUri = null;
	private Uri shareUri = null;
	final Context context = this;
	 int defaultOpacity=150;
	int textSizeStep = 10;
	RelativeLayout rootLayout;
	LinearLayout colorLayout;
	LinearLayout shadowColorLayout;
	LinearLayout fontLayout;
	LinearLayout alignLayout;
	LinearLayout modifyTextLayout;
	ScrollView stickerScrollView;
	LinearLayout mainButtonLayout;
	/**
	 * The text view that every formatting method acts on. applycolor checks it for null.
	 * showAlertDialog only passes it on. applyFonts, applyShadowColor, apply_format and
	 * onActivityResult call methods on it without a check.
	 */
	TextEditorView currentText;
	TextEditorView previousText;
	/**
	 * The sticker that picks from the sticker list are applied to. setNewSticker replaces it with
	 * each new sticker it adds to the canvas.
	 */
	StickerView currentSticker;
	ImageView bottomImage;
	/**
	 * Display width in pixels, copied in onCreate. The canvas layout is given this width.
	 */
	int screenWidth;
	/**
	 * The layout that captureLayout renders and the parent of every sticker that setNewSticker
	 * adds. onCreate sizes it to the screen.
	 */
	RelativeLayout canvasLayout;
	ImageButton addTextButton,stickersButton,colorButton,fontButton,textSizeButton,shadowButton,alignButton;
	ImageButton rightAlignButton,leftAlignButton,centerAlignButton,boldButton,underlineButton;
	HorizontalScrollView colorScroll,fontScroll,shadowColorScroll;
	/**
	 * The last shadow colour picked in applyShadowColor, kept after that call returns.
	 */
	int shadowColor;
	SeekBar opacitySeekBar,shadowColorSeekBar;
	/**
	 * When textMode or stickerMode is true, saveImage(View) and setNewSticker hide the control
	 * items of currentText or currentSticker. The matching reference must therefore not be null
	 * while its flag is set.
	 */
	boolean stickerMode=false,textMode=false,unusedFlag=false;
	
	/**
	 * The fragment receives the text view that is current at this moment. If currentText changes
	 * later, the fragment still holds the earlier view. The tag "My alert" names the fragment in
	 * the fragment manager.
	 */
	public void showAlertDialog()
	{
		AlertFragment alertFrag = new AlertFragment();
		alertFrag.targetText = currentText;
	
	    alertFrag.show(getFragmentManager(), "My alert");
	}
    
	
	 /**
	  * Writes the bitmap as a full-quality PNG into the LetterPhotoFrames folder on external
	  * storage and registers the file with MediaStore. A null or recycled bitmap returns at once,
	  * and savedImageUri is then left unchanged; a file that can't be written leaves it null.
	  */
	 public void saveBitmapToGallery(Bitmap bitmap) {
	        if (bitmap == null || bitmap.isRecycled()) {
	            return;
	        }

	        // The file name carries a random number from 0 to 999, for example
	        // "LetterPhotoFrames_42.png", or the next number that no saved picture has yet.
	        int rand = new Random().nextInt(1000);
	        // The folder is built from the external storage root. If mkdirs fails, the
	        // FileOutputStream constructor below throws FileNotFoundException, and the catch turns
	        // that into a null savedImageUri.
	        File savePath = new File(Environment.getExternalStorageDirectory() + "/LetterPhotoFrames");
	        if (!savePath.exists()) {
	            savePath.mkdirs();
	        }

	     File file = new File(savePath,
	         String.format("%s_%d.png", "LetterPhotoFrames",
	                 rand));
	     while (file.exists()) file = new File(savePath, String.format("%s_%d.png", "LetterPhotoFrames", ++rand));
	        // A false return from compress is turned into an IOException so that it ends in the
	        // same catch as an open or write failure: savedImageUri becomes null and no MediaStore
	        // row is inserted.
	        FileOutputStream fos = null;
	        try {
	            fos = new FileOutputStream(file);
	            // Quality 100 is passed, but PNG is lossless and ignores the quality value.
	            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) throw new IOException("PNG not written");
	            fos.close();
	        } catch (Throwable t) {
	            t.printStackTrace();
	            savedImageUri = null;
	            return;
	        }

	           // This block runs once the file is written, so savedImageUri is set whenever a
	           // picture was saved. saveImage(View) reads it right after this method
	           // returns. getUriForFile needs a provider declared with the authority
	           // "<package>.fileprovider" whose paths cover this folder; otherwise it throws.
	           ContentValues values = new ContentValues(3);
	          // The three values give the gallery row its title, its MIME type and, through the
	          // DATA column, the absolute path of the written file.
	          values.put(MediaStore.Images.Media.TITLE, "LetterPhotoFrames");
	         values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());

		savedImageUri=FileProvider.getUriForFile(this, getApplicationContext().getPackageName()+".fileprovider",file);



	      // The content URI returned by insert is not kept. Callers only see the FileProvider URI
	      // set above.
	      getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	    }

 		 /**
 		  * Scales the view from startScale to endScale over 50 ms around a pivot at its left edge
 		  * and bottom, so it grows or shrinks toward the bottom-left corner. For example, going
 		  * from 1f to 1.2f keeps that corner fixed and pushes the top and right edges out by a
 		  * fifth of the size. A ScaleAnimation only changes how the view is drawn, so its layout
 		  * bounds and touch area stay the same.
 		  */
 		 public void scaleView(View v, float startScale, float endScale) 
		    {
		        Animation anim = new ScaleAnimation(
		            startScale, endScale, // Start and end values for the X axis scaling
		            startScale, endScale, // Start and end values for the Y axis scaling
		            Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
		            Animation.RELATIVE_TO_SELF, 1f); // Pivot point of Y scaling
		        anim.setFillAfter(true); // Needed to keep the result of the animation
		        anim.setDuration(50);
		        v.startAnimation(anim);
		    }
	
		/**
		 * Loads the typeface for the tapped font view from the app's assets and applies it to
		 * currentText. Ids not listed leave the font unchanged. Each tap builds a new Typeface
		 * from the asset, and createFromAsset throws if the named file is not in the assets
		 * folder.
		 */
		public void applyFonts(View font){
			switch(font.getId()){
			case R.id.font1_alzer:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF"));break;
			case R.id.font2_arialbd:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf"));break;
			case R.id.font3_arizonia_regular:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf"));break;
			case R.id.font4_bernhc:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF"));break;
			case R.id.font5_brushsci:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF"));break;
			case R.id.font6_castler:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF"));break;
			case R.id.font7_dancingscript:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf"));break;
			case R.id.font8_forte:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/forte.TTF"));break;
			case R.id.font9_harangton:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF"));break;
			case R.id.font10_magnet:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF"));break;
			case R.id.font11_misteral:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF"));break;
			case R.id.font12_rage:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/rage.TTF"));break;
			case R.id.font13_showng:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));break;
			case R.id.font14_broadw:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/broadw.TTF"));break;

		}
		}
		
		 /**
		  * Sets the tapped colour as currentText's shadow with the current shadowRadius, which is
		  * 5 unless it has been changed, and records the colour in shadowColor. An id outside the
		  * ten listed changes neither.
		  */
		 public void applyShadowColor(View color){

				switch(color.getId()){
				case R.id.shadow_color1:shadowColor=Color.GREEN;currentText.setShadow(Color.GREEN,shadowRadius);break;
				case R.id.shadow_color2:shadowColor=Color.BLUE;currentText.setShadow(Color.BLUE,shadowRadius);break;
				case R.id.shadow_color3:shadowColor=Color.CYAN;currentText.setShadow(Color.CYAN,shadowRadius);break;
				case R.id.shadow_color4:shadowColor=Color.BLACK;currentText.setShadow(Color.BLACK,shadowRadius);break;
				case R.id.shadow_color5:shadowColor=Color.YELLOW;currentText.setShadow(Color.YELLOW,shadowRadius);break;
				case R.id.shadow_color6:shadowColor=Color.DKGRAY;currentText.setShadow(Color.DKGRAY,shadowRadius);break;
				case R.id.shadow_color7:shadowColor=Color.GRAY;currentText.setShadow(Color.GRAY,shadowRadius);break;
				case R.id.shadow_color8:shadowColor=Color.LTGRAY;currentText.setShadow(Color.LTGRAY,shadowRadius);break;
				case R.id.shadow_color9:shadowColor=Color.MAGENTA;currentText.setShadow(Color.MAGENTA,shadowRadius);break;
				case R.id.shadow_color10:shadowColor=Color.RED;currentText.setShadow(Color.RED,shadowRadius);break;
				}
		 }
			
	 /**
	  * currentText must be set, because nothing here checks for null.
	  */
	 public void apply_format(View format){
		
			switch(format.getId()){
			case R.id.right_align:currentText.setText_Allignment(Gravity.RIGHT);break;
			case R.id.center_align:currentText.setText_Allignment(Gravity.CENTER);break;
			case R.id.leftAlign:currentText.setText_Allignment(Gravity.LEFT);break;
			// Bold is toggled by comparing references with Typeface.DEFAULT_BOLD. Any other
			// typeface, including one loaded from assets, counts as not bold. So the first tap
			// sets DEFAULT_BOLD and the next sets DEFAULT, and an asset font chosen earlier is
			// replaced rather than combined with bold.
			case R.id.bold:if(currentText.getFontType()==Typeface.DEFAULT_BOLD)
							{
				currentText.setFontType(Typeface.DEFAULT);
							}
					else
					{
						currentText.setFontType(Typeface.DEFAULT_BOLD);
					}
			
			break;
			// The text view keeps the underline state; each tap flips it.
			case R.id.underline:currentText.toggleUnderline();break;
			}
		}
		
	/**
	 * Sets currentText's colour for the tapped swatch. Nothing happens when no text is selected or
	 * when the id is not one of those listed. Every colour here is fully opaque: the argb calls
	 * pass alpha 255, and parseColor with six hex digits fills in full alpha.
	 */
	public void applycolor(View color){
		
		if(currentText!=null)
		{
		switch(color.getId()){
			case R.id.color1_indian_black:currentText.setTextColor(Color.parseColor("#000000"));break;
			case R.id.color1_indian_white:currentText.setTextColor(Color.parseColor("#ffffff"));break;
			case R.id.color1_indian_red:currentText.setTextColor((Color.argb(255, 176,23, 31)));break;
			case R.id.color2:currentText.setTextColor((Color.argb(255, 255, 255, 0)));break;
			case R.id.color3:currentText.setTextColor((Color.argb(255, 255, 0, 0)));break;
			case R.id.color4:currentText.setTextColor((Color.argb(255, 0, 255, 255)));break;
			case R.id.color5:currentText.setTextColor((Color.argb(255, 0, 0, 255)));break;
			case R.id.color6:currentText.setTextColor((Color.argb(255, 255, 0, 255)));break;
			case R.id.color7:currentText.setTextColor((Color.argb(255, 142, 56, 142)));break;
			case R.id.color8:currentText.setTextColor((Color.argb(255, 113, 113, 198)));break;
			case R.id.color9:currentText.setTextColor((Color.argb(255, 142, 142, 56)));break;
			case R.id.color10:currentText.setTextColor((Color.argb(255, 198, 113, 113)));break;
			case R.id.color11:currentText.setTextColor((Color.argb(255, 255, 165, 0)));break;
			case R.id.color12:currentText.setTextColor(Color.parseColor("#2e9f83"));break;
			case R.id.color13:currentText.setTextColor(Color.parseColor("#666633"));break;
			case R.id.color14:currentText.setTextColor(Color.parseColor("#ffcc66"));break;
			case R.id.color15:currentText.setTextColor(Color.parseColor("#006699"));break;
			
			case R.id.color17:currentText.setTextColor(Color.parseColor("#f58996"));break;
			
			case R.id.color18:currentText.setTextColor(Color.parseColor("#900c3e"));break;
			
			}
		}
          
		}

		/**
		 * Renders the canvas layout and its children, such as the stickers added by setNewSticker,
		 * into a new ARGB_8888 bitmap the size of the view. The drawing-cache copy b1 is used only
		 * for its width and height; the returned picture is drawn afresh by draw(canvas). The view
		 * must have been laid out with a non-zero size for the drawing cache to exist.
		 */
		public Bitmap captureLayout(){
		
		 		View canvasView = findViewById(R.id.rootRelative1);
		          canvasView.setDrawingCacheEnabled(true);

		          // createBitmap copies the cache, so turning the cache off on the next line does
		          // not affect b1.
		          Bitmap b1 = Bitmap.createBitmap(canvasView.getDrawingCache());
		          canvasView.setDrawingCacheEnabled(false);

		          Bitmap b2=Bitmap.createBitmap(b1.getWidth(), b1.getHeight(), Bitmap.Config.ARGB_8888);

		         Canvas canvas=new Canvas(b2);
		         canvasView.draw(canvas);
		         return b2;
		
		}
		
		/**
		 * Only a result with request code 102 and result code 101 is handled; the share screen,
		 * started with code 2 by saveImage(View), falls through. For a handled result the intent
		 * must be non-null and currentText must be set. The "positionValue" extra, 0 when absent,
		 * picks a font. For example, 8 loads dancingScript-Regular.otf, and 5 and 14 both load
		 * showg.TTF. Positions above 38 or below 0 leave the font unchanged. This numbering is
		 * separate from the view ids in applyFonts.
		 */
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) 
		{

			if(requestCode==102 && resultCode==101)
			{  
               int position=data.getIntExtra("positionValue", 0);
              	switch(position)
				{
                 case 0:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF"));break;
				 case 1:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf"));break;
				 case 2:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/remachinescript_personal_use.ttf"));break;
				 case 3:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf"));break;
				 case 4:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF"));break;
				 case 5:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));break;
				 case 6:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF"));break;
		 		 case 7:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF"));break;
				 case 8:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf"));break;
				 case 9:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/forte.TTF"));break;
				 case 10:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF"));break;
				 case 11:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/rage.TTF"));break;
				 case 12:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF"));break;	
				 case 13:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF"));break;	
				 case 14:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));break;	
				 case 15:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF"));break;	
				 case 16:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF"));break;
				 case 17:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF"));break;
				 case 18:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF"));break;
				 case 19:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF"));break;
				 case 20:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF"));break;
				 case 21:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF"));break;
				 case 22:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF"));break;
				 case 23:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF"));break;
				 case 24:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF"));break;	
				 case 25:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/CalendaryHands_PERSONAL_USE_ONLY.ttf"));break;	
				 case 26:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF"));break;	
				 case 27:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf"));break;	
				 case 28:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf"));break;	
				 case 29:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF"));break;	
				 case 30:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf"));break;	
				 case 31:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF"));break;	
				 case 32:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF"));break;	
				 case 33:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF"));break;	
				 case 34:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf"));break;	
				 case 35:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf"));break;	
				 case 36:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF"));break;	
				 case 37:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF"));break;	
				 case 38:currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF"));break;	
				}
			}
		}
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Before Jelly Bean the flag is set through setFlags before the content view is set.
			// The addFlags call after setContentView sets the same flag on every version.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) 
			{
			 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,      
		              WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
			setContentView(R.layout.activity_sticker_and_text_view);
			ChooseOption.showInterstitialAd();
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// Each view below is looked up once and kept in a field for the rest of the activity's
			// life. An id missing from activity_sticker_and_text_view leaves its field null.
			colorLayout=(LinearLayout)findViewById(R.id.linear_colorEffect_scrollView);
			shadowColorLayout=(LinearLayout)findViewById(R.id.linear_shadow_colorEffect_scrollView);
			fontLayout=(LinearLayout)findViewById(R.id.linear_font_scrollView);
			bottomImage=(ImageView)findViewById(R.id.bottom);
			addTextButton=(ImageButton)findViewById(R.id.add_On_text);
			stickersButton=(ImageButton)findViewById(R.id.stickers);
			mainButtonLayout=(LinearLayout)findViewById(R.id.linear_mainButton);
			alignButton=(ImageButton)findViewById(R.id.font_alligment);
			colorButton=(ImageButton)findViewById(R.id.changeColor);
			fontButton=(ImageButton)findViewById(R.id.font_changing);
			textSizeButton=(ImageButton)findViewById(R.id.Text_size);
			shadowButton=(ImageButton)findViewById(R.id.shadow_btnID);
			alignLayout=(LinearLayout)findViewById(R.id.format_allignment);
			rightAlignButton=(ImageButton)findViewById(R.id.right_align);
			leftAlignButton=(ImageButton)findViewById(R.id.leftAlign);
			centerAlignButton=(ImageButton)findViewById(R.id.center_align);
			boldButton=(ImageButton)findViewById(R.id.bold);
			underlineButton=(ImageButton)findViewById(R.id.underline);
			colorScroll=(HorizontalScrollView)findViewById(R.id.color_test);
			fontScroll=(HorizontalScrollView)findViewById(R.id.font_test);
			opacitySeekBar=(SeekBar)findViewById(R.id.textOpacoty_seek);
			shadowColorScroll=(HorizontalScrollView)findViewById(R.id.shadow_color_test);
			shadowColorSeekBar=(SeekBar)findViewById(R.id.seek_shadowColor);
			rootLayout=(RelativeLayout)findViewById(R.id.rootRelative);
			modifyTextLayout=(LinearLayout)findViewById(R.id.linear_modifytextButton);
			stickerScrollView=(ScrollView) findViewById(R.id.sticker_scrollView);
			// Publishes this instance through a static field; onDestroy clears it again.
			ActivityHolder.activity = this;
				 DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
				 // These locals shadow the field; only the width is stored on the activity.
				 int screenWidth = displaymetrics.widthPixels; 
				 int screenHeight = displaymetrics.heightPixels; 
				 this.screenWidth=screenWidth;
				 canvasLayout=(RelativeLayout) findViewById(R.id.rootRelative1);
				 // The layout params are changed in place during onCreate, before the first layout
				 // pass, so the canvas takes the new size without a separate setLayoutParams call.
				 // The width is the screen width and the height is the screen height minus 60
				 // pixels; for a 1080 × 1920 display it becomes 1080 × 1860.
				 android.view.ViewGroup.LayoutParams imageParams = canvasLayout.getLayoutParams();
				 imageParams.width = screenWidth;
				 imageParams.height= (screenHeight-60);
			
			// The launching intent must carry "imageToShare-uri". If the stream cannot be opened
			// it stays null, and a picture that can't be decoded closes the screen.
			InputStream imageStream = null;
			try {
				imageStream = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("imageToShare-uri")));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		
			final Bitmap bitmapImage  = BitmapFactory.decodeStream(imageStream);
			if (imageStream != null) try { imageStream.close(); } catch (IOException e) { e.printStackTrace(); }
			if (bitmapImage == null) { finish(); return; }
			// sourceBitmap and bottomImage share the same decoded bitmap.
			sourceBitmap=bitmapImage;
			
			int fileHeight=bitmapImage.getHeight();
			int fileWidth=bitmapImage.getWidth();
			// Logs the decoded picture's size to standard output. fileWidth and fileHeight are
			// used only in this log line.
			System.out.println(" width :---------- "+fileWidth+" height :---- "+fileHeight);
			bottomImage.setImageBitmap(bitmapImage);
			// Each listener receives this activity, through which it can reach the package-visible
			// fields such as currentText, the panels and the mode flags.
			addTextButton.setOnClickListener(new AddTextClickListener(this));
				stickersButton.setOnClickListener(new StickerButtonListener(this));
			colorButton.setOnClickListener(new ColorButtonListener(this));
			alignButton.setOnClickListener(new AlignButtonListener(this));
			fontButton.setOnClickListener(new FontButtonListener(this));
			shadowButton.setOnClickListener(new ShadowButtonListener(this));
			textSizeButton.setOnClickListener(new TextSizeButtonListener(this));
			opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
			 shadowColorSeekBar.setOnSeekBarChangeListener(new ShadowSeekListener(this));
			 rightAlignButton.setOnClickListener(new RightAlignListener(this));
			 leftAlignButton.setOnClickListener(new LeftAlignListener(this));
			centerAlignButton.setOnClickListener(new CenterAlignListener(this));
			boldButton.setOnClickListener(new BoldListener(this));
			 underlineButton.setOnClickListener(new UnderlineListener(this));
			 
			
			
			 }

		 /**
		  * The shadow radius used by applyShadowColor. As an instance field initialiser, it is set
		  * when the activity is constructed, before onCreate, even though it is declared below
		  * that method.
		  */
		 int shadowRadius=5;

		 /**
		  * Because of the equality check, an instance destroyed after a newer one has taken the
		  * static field leaves that newer reference in place.
		  */
		 @Override
		 protected void onDestroy() {
			 super.onDestroy();
			 // The static would keep this screen and its bitmaps alive once it is gone.
			 if (ActivityHolder.activity == this) ActivityHolder.activity = null;
		 }
		 
		 /**
		  * Captures and saves without hiding any control items or panels, so whatever is visible
		  * on the canvas ends up in the picture. It sets imageSaved even when the save failed.
		  * savedImageUri, which is null after a failed write, is the value that tells the two
		  * cases apart.
		  */
		 public void saveImage()
		 {
			 composedBitmap=captureLayout();
			 saveBitmapToGallery(composedBitmap);
			 imageSaved = true;
			System.out.println("savedImageUri" + savedImageUri);
			 
			 
			 
			
		 }
		 
		 /**
		  * Hides the selection controls and every editing panel, clears the highlight on enabled
		  * toolbar buttons, then captures and saves the canvas. On success it shows a toast and
		  * starts ShareImage for a result with request code 2, passing savedImageUri under the
		  * same "imageToShare-uri" key that onCreate reads. On failure it shows an error toast and
		  * stops. imageSaved is not touched here.
		  */
		 public void saveImage(View save)
		 {
			 // The mode flags decide which controls to hide. Both calls run before captureLayout,
			 // so the hidden state is in place when the canvas is drawn.
			 if(textMode)
			 currentText.setControlItemsHidden(true);
			 if(stickerMode)
			 currentSticker.setControlItemsHidden1(true);
			
			
			 alignLayout.setVisibility(View.GONE);
			 shadowColorLayout.setVisibility(View.GONE);
			 colorLayout.setVisibility(View.GONE);
			 fontLayout.setVisibility(View.GONE);
			 opacitySeekBar.setVisibility(View.GONE);
			 modifyTextLayout.setVisibility(View.GONE);
			 stickerScrollView.setVisibility(View.INVISIBLE);
			// Only enabled buttons lose their background colour; a disabled button keeps whatever
			// background it has.
			if(textSizeButton.isEnabled())
			 textSizeButton.setBackgroundColor(Color.TRANSPARENT);
			 if(colorButton.isEnabled())
			 colorButton.setBackgroundColor(Color.TRANSPARENT);
			  if(alignButton.isEnabled())
			 alignButton.setBackgroundColor(Color.TRANSPARENT);
			 if(fontButton.isEnabled())
			 fontButton.setBackgroundColor(Color.TRANSPARENT);
			 if(shadowButton.isEnabled())
			 shadowButton.setBackgroundColor(Color.TRANSPARENT);

			 composedBitmap=captureLayout();
			
			 saveBitmapToGallery(composedBitmap);
			 // captureLayout always returns a fresh bitmap, so the early return in
			 // saveBitmapToGallery is not taken here. savedImageUri therefore reflects this save:
			 // it is null when the write failed.
			 if (savedImageUri == null) {
				 Toast.makeText(this, "Image could not be saved", Toast.LENGTH_LONG).show();
				 return;
			 }
			 Toast.makeText(this, "Image saved successfully in LetterPhotoFrames folder", Toast.LENGTH_LONG).show();
			
			 Intent shareImage=new Intent(this,ShareImage.class);
				shareImage.putExtra("imageToShare-uri", savedImageUri.toString());
			startActivityForResult(shareImage, 2);
			 
		 }
		 
		 
		 
		 /**
		  * The newSticker0 view adds a new sticker to the canvas and makes it currentSticker.
		  * Every other listed id closes the sticker list and swaps the drawable of currentSticker.
		  * Some ids reuse a drawable: for example, newSticker24 shows sticker2 and newSticker25
		  * shows sticker1.
		  */
		 @SuppressLint("ClickableViewAccessibility")
		public void setNewSticker(View v){
				
			 // This placeholder is never added to canvasLayout; it keeps currentSticker non-null
			 // for the picks below. A pick made before any sticker has been added lands on the
			 // placeholder and shows nothing.
			 if(currentSticker==null)
			 {
				 currentSticker=new StickerView(this);
			 }
			 switch(v.getId())
			 {
			 
			 // The controls of the item being edited are hidden first, before the new sticker
			 // takes over as currentSticker.
			 case R.id.newSticker0:           if(textMode)
				 currentText.setControlItemsHidden(true);
			 
			                   if(stickerMode)
			                	  currentSticker.setControlItemsHidden1(true);
  		                       
				                  // Unlike the placeholder, this sticker is built with the
				                  // application context. It starts with the label "PICK STICKER"
				                  // in red at size 24 and the sticker1 drawable. Later picks
				                  // change its drawable.
				                  StickerView newSticker = new StickerView(getApplicationContext());
				                  newSticker.setText("PICK STICKER");
				                  newSticker.setTextSize(24f);
				                  newSticker.setTextColor(Color.RED);
				                  canvasLayout.addView(newSticker);
				                 
				                 newSticker.setImageDrawable(
				               	  getResources().getDrawable(R.drawable.sticker1));
		               
				                  currentSticker = newSticker;
				                 
		                          // Touches on the sticker go to a StickerTouchListener that holds
		                          // this activity.
		                          newSticker.setOnTouchListener(new StickerTouchListener(this));
		                    break;
			 
			 // Each pick hides the sticker list and only replaces currentSticker's drawable;
			 // nothing new is added to the canvas.
			 case R.id.newSticker1:
				 stickerScrollView.setVisibility(View.INVISIBLE);
                  currentSticker.setImageDrawable(
                	  getResources().getDrawable(R.drawable.sticker1));
                   break;
			 case R.id.newSticker2:stickerScrollView.setVisibility(View.INVISIBLE);
                  currentSticker.setImageDrawable(
                	  getResources().getDrawable(R.drawable.sticker2));
		            
                   break;
			 case R.id.newSticker3:stickerScrollView.setVisibility(View.INVISIBLE);
                  currentSticker.setImageDrawable(
                	  getResources().getDrawable(R.drawable.sticker3));
                   break;
			                                                       
			 case R.id.newSticker4:stickerScrollView.setVisibility(View.INVISIBLE);
                  currentSticker.setImageDrawable(
                	  getResources().getDrawable(R.drawable.sticker4));
                   break;
			                                                       
			 case R.id.newSticker5:stickerScrollView.setVisibility(View.INVISIBLE);
                  currentSticker.setImageDrawable(
                	  getResources().getDrawable(R.drawable.sticker5));
                   break;
			                                                       
			 case R.id.newSticker6:stickerScrollView.setVisibility(View.INVISIBLE);
                  currentSticker.setImageDrawable(
                	  getResources().getDrawable(R.drawable.sticker6));
                   break;
			                                                       
			 case R.id.newSticker7:stickerScrollView.setVisibility(View.INVISIBLE);
                  currentSticker.setImageDrawable(
                	  getResources().getDrawable(R.drawable.sticker7));
                   break;
			                                                       
			 case R.id.newSticker8:stickerScrollView.setVisibility(View.INVISIBLE);
                  currentSticker.setImageDrawable(
                	  getResources().getDrawable(R.drawable.sticker8));
                   break;
			                                                       
			 case R.id.newSticker9:stickerScrollView.setVisibility(View.INVISIBLE);
                  currentSticker.setImageDrawable(
                	  getResources().getDrawable(R.drawable.sticker9));
                   break;
			                                                       
			 case R.id.newSticker10:stickerScrollView.setVisibility(View.INVISIBLE);
                  currentSticker.setImageDrawable(
                	  getResources().getDrawable(R.drawable.sticker10));
                   break;
			                                                       
			 case R.id.newSticker11:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
                 	  getResources().getDrawable(R.drawable.sticker11));
                    break;
 
			 case R.id.newSticker12:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
                 	  getResources().getDrawable(R.drawable.sticker12));
                    break;
			                                                       
			 case R.id.newSticker13:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
                 	  getResources().getDrawable(R.drawable.sticker13));
                    break;
			                                                       
			 case R.id.newSticker14:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
                 	  getResources().getDrawable(R.drawable.sticker14));
                    break;
 
			 case R.id.newSticker15:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
               	  getResources().getDrawable(R.drawable.sticker15));
                    break;
 
			 case R.id.newSticker16:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
               	  getResources().getDrawable(R.drawable.sticker16));
                    break;
			                                                       
			 case R.id.newSticker17:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
                 	  getResources().getDrawable(R.drawable.sticker17));
                    break;
			                                                       
			 case R.id.newSticker18:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
                 	  getResources().getDrawable(R.drawable.sticker18));
                    break;
			                                                       
			 case R.id.newSticker19:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
               	  getResources().getDrawable(R.drawable.sticker19));
                    break;
			                                                       
			 case R.id.newSticker20:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
                 	  getResources().getDrawable(R.drawable.sticker20));
                    break;
			                                                       
			 case R.id.newSticker21:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
                 	  getResources().getDrawable(R.drawable.sticker21));
                    break;
			                                                       
			 case R.id.newSticker22:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
                 	  getResources().getDrawable(R.drawable.sticker22));
                    break;
 
			 case R.id.newSticker23:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
               	  getResources().getDrawable(R.drawable.sticker23));
                    break;
 
			 case R.id.newSticker24:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
               	  getResources().getDrawable(R.drawable.sticker2));
                    break;
 
			 case R.id.newSticker25:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
               	  getResources().getDrawable(R.drawable.sticker1));
                    break; 
	
			 case R.id.newSticker26:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
                 	  getResources().getDrawable(R.drawable.sticker5));
                    break;
 
			 case R.id.newSticker27:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
                 	  getResources().getDrawable(R.drawable.sticker8));
                    break;
 
			 case R.id.newSticker28:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
               	  getResources().getDrawable(R.drawable.sticker9));
                    break;
 
			 // From newSticker29 on, each id maps to the drawable numbered five below it, so
			 // newSticker29 to newSticker31 show sticker24 to sticker26.
			 case R.id.newSticker29:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
                 	  getResources().getDrawable(R.drawable.sticker24));
                    break;
			                                                       
			 case R.id.newSticker30:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
                 	  getResources().getDrawable(R.drawable.sticker25));
                    break;
			                                                       
			 case R.id.newSticker31:stickerScrollView.setVisibility(View.INVISIBLE);
                   currentSticker.setImageDrawable(
                 	  getResources().getDrawable(R.drawable.sticker26));
                    break;
			                                                       
			 }
			 
		 }
 


	}
