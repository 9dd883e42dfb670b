/*
 * Loads the image whose URI string arrives as the "image_Uri" extra, scales it to fit the display
 * with its aspect kept, turns it by ChooseOption.menuState degrees when that is positive, and
 * sizes the crop areas to the result. setupCropView stacks an ImageOverlayView and a SomeView over
 * that bitmap. cropImage then uses the points collected in SomeView.points to cut displayBitmap
 * into croppedBitmap, keeping either the inside or the outside of the traced shape. The button
 * listeners each receive this activity. saveImage shows a progress dialog and posts SaveImageTask,
 * while saveBitmap writes a PNG and registers it with MediaStore.
 */
package com.valnobex.letterphotoframes;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

@SuppressWarnings("deprecation")
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CropView extends Activity  {
	public static int mode = 0;
	RelativeLayout cropLayout;
	SomeView cropView;
	ImageButton resetButton;
	ImageButton doneButton;
	/**
	 * displayBitmap is the scaled and possibly rotated working copy that every crop step reads;
	 * being static, it outlives this activity instance.
	 */
	public static Bitmap displayBitmap,backupBitmap;
	RelativeLayout closeLayout;
	ImageButton closeButton;
	RelativeLayout rootLayout;
	Uri imageUri;
	Uri savedUri;
	ProgressDialog progressDialog;
	ImageOverlayView overlay;
	/**
	 * Holds the result of the most recent cropImage call; it is screen-sized, not image-sized.
	 */
	public static Bitmap croppedBitmap;
	int screenWidth,screenHeight;
	ImageView imageView;
	ImageButton rotateButton;
	/**
	 * Full-size decode of the source; it is kept only as the input to the scaling in onCreate.
	 */
	Bitmap originalBitmap;
	/**
	 * Static copies of displayBitmap's size, recorded once in onCreate after scaling and rotation.
	 */
	static int imageWidth,imageHeight;
	int counter=0;
	boolean isRotated=false;
	String manufacturer;
	
	
	
	/**
	 * Rotates about the origin; createBitmap sizes the output to the rotated bounds, so turning a
	 * 200x100 bitmap by 90 degrees gives 100x200, and filtering smooths the resampled pixels.
	 */
	public static Bitmap rotateBitmap(Bitmap source, float angle) {
	       Matrix matrix = new Matrix();
	       matrix.postRotate(angle);
	       return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	   }
	public  CropView() {

    }

	/**
	 * Clears the image view and cropLayout and sizes cropLayout to displayBitmap. The overlay is
	 * added before SomeView, so SomeView is drawn on top and gets touches first.
	 */
	public void setupCropView()
	{
		imageView.setImageBitmap(null);
		cropLayout.removeAllViews();
		RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)cropLayout.getLayoutParams();
		params.height=displayBitmap.getHeight();
		params.width=displayBitmap.getWidth();
		cropLayout.setLayoutParams(params);

		overlay=new ImageOverlayView(this,displayBitmap);
		cropLayout.addView(overlay);
		SomeView dView = new SomeView(getApplicationContext());
		cropLayout.addView(dView);
	}

	/**
	 * Nothing is written for a null or recycled bitmap. The file name ends in a random number from
	 * 0 to 999, or the next one that no file has yet. When the file can't be written, nothing is
	 * registered and savedUri is null.
	 */
	public void saveBitmap(final Bitmap bitmap) {
		if(bitmap != null && !bitmap.isRecycled())
		{
			final String foldername = "LetterPhotoFrames";
		    final String fileName =  "LetterPhotoFrames";
		    final File file;
			final File path = new File(Environment.getExternalStorageDirectory() +"/"+ foldername);

			// nextInt(1000) picks 0 to 999; the loop below then counts upward from there until a
			// name is free, so n can pass 999. If LetterPhotoFrames_42.png exists, it tries 43
			// next.
			int n = 1000;

			Random generator = new Random();
			n = generator.nextInt(n);
			String fname = fileName+"_"+n+".png";
			while (new File(path, fname).exists()) fname = fileName+"_"+(++n)+".png";

			// The folder must exist before FileOutputStream opens the file, or the open fails.
			path.mkdirs();

			file = new File(path, fname);
			final int quality= 100;

			FileOutputStream out = null;
			try {
				out = new FileOutputStream(file);
				// compress reports failure by returning false, so throwing here sends that case to
				// the same catch as I/O errors. PNG is lossless, so the quality value has no
				// effect.
				if (!bitmap.compress(Bitmap.CompressFormat.PNG, quality, out)) throw new IOException("PNG not written");
				out.close();

				} catch (Exception e) {
					e.printStackTrace();
					savedUri = null;
					return;
				}
				final ContentValues values = new ContentValues(3);
			values.put(Images.Media.TITLE,foldername);
			values.put(Images.Media.MIME_TYPE, "image/png");
			final String filePath = file.getAbsolutePath();
			values.put(MediaStore.Images.ImageColumns.DATA, filePath);
			// The content URI uses the package name plus ".fileprovider" as its authority; the
			// MediaStore URI returned by insert below is not kept.
			savedUri= FileProvider.getUriForFile(CropView.this,
		            CropView.this.getApplicationContext().getPackageName() + ".fileprovider", file);
			ContentResolver cr = getContentResolver();
			cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			}
	  	}

	/**
	 * isSourceIn true keeps the pixels inside the traced shape, and false keeps those outside it.
	 * With no points the path is empty, so SRC_IN yields a fully transparent image and SRC_OUT
	 * yields all of displayBitmap.
	 */
	public void cropImage( boolean isSourceIn)
	{
		System.out.println("ImageCrop=-=-=-=-=-");
		Paint paint;
		// Sized to the screen, not the bitmap; displayBitmap is drawn at 0,0, so any part beyond
		// its size stays transparent.
		croppedBitmap=Bitmap.createBitmap(screenWidth, screenHeight, displayBitmap.getConfig());
		Canvas canvas = new Canvas(croppedBitmap);
		paint = new Paint();
		// The 25-pixel blur softens the mask's edge, so the cut-out fades out rather than ending
		// hard.
		paint.setMaskFilter(new BlurMaskFilter(25, Blur.NORMAL));
		paint.setAntiAlias(true);
		Path path=new Path();
		if(!SomeView.points.isEmpty()) path.moveTo(SomeView.points.get(0).x, SomeView.points.get(0).y);
		for(int i=0;i<SomeView.points.size();i++)
		{
		   path.lineTo(SomeView.points.get(i).x,
		    SomeView.points.get(i).y);
		}
		System.out.println("points"+SomeView.points.size());
		// The default fill style closes the open polyline, so the first point need not be added
		// again at the end; this filled shape is the destination alpha the transfer mode tests.
		canvas.drawPath(path, paint);
		if(isSourceIn) {
			paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
		}else{
			paint.setXfermode(new PorterDuffXfermode(Mode.SRC_OUT));
		}
		canvas.drawBitmap(displayBitmap, 0, 0, paint);
		imageView.setImageBitmap(croppedBitmap);
	}
	@SuppressWarnings("deprecation")
	public Bitmap captureScreen() {
	    Bitmap bitmap = null;
	    try {
	        RelativeLayout rootScreen = (RelativeLayout)this.findViewById(R.id.rootRelative);
	        rootScreen.setBackgroundColor(Color.TRANSPARENT);
	        bitmap = Bitmap.createBitmap(rootScreen.getMeasuredWidth(), rootScreen.getMeasuredHeight(), Config.ARGB_8888);
	        Canvas canvas = new Canvas(bitmap);
	        rootScreen.draw(canvas);
	    } catch (Exception e) {
	        Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
	    }
	    return bitmap;
	}
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN)
			   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
					   			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.activity_crop_view);
		ChooseOption.showInterstitialAd();
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    cropView = (SomeView) findViewById(R.id.view);
	    manufacturer=android.os.Build.MANUFACTURER;
	    System.out.println("manufacturer"+manufacturer);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		cropLayout=(RelativeLayout) findViewById(R.id.crop_it);
		resetButton=(ImageButton) findViewById(R.id.reset);
		doneButton=(ImageButton) findViewById(R.id.done);
		closeLayout=(RelativeLayout) findViewById(R.id.closeView);
		closeButton=(ImageButton) findViewById(R.id.CloseView);
		imageView=(ImageView) findViewById(R.id.our_image);
		rotateButton=(ImageButton) findViewById(R.id.rotate);
		rootLayout=(RelativeLayout) findViewById(R.id.rootRelative);
		

		// The root stays hidden here; nothing in this method makes it visible again.
		rootLayout.setVisibility(View.INVISIBLE);
		
		Intent intent=getIntent();
		
		imageUri=Uri.parse(intent.getStringExtra("image_Uri"));

		final ContentResolver resolver = getContentResolver();
		InputStream input;
		try {
			input = getContentResolver().openInputStream(imageUri);
			input.close();
			} catch (IOException e) {
			e.printStackTrace();
			}
			
		InputStream inputStream = null;
		try {
			inputStream = resolver.openInputStream(imageUri);
			} catch (FileNotFoundException e) {
			e.printStackTrace();
			}
		// decodeStream returns null for a null stream or undecodable data; the screen then closes.
		originalBitmap = BitmapFactory.decodeStream(inputStream);
		if (inputStream != null) try { inputStream.close(); } catch (IOException e) { e.printStackTrace(); }
		// Without a decoded bitmap no later step can size or draw anything, so the screen closes.
		if (originalBitmap == null) { finish(); return; }

		displayBitmap=originalBitmap;

		Matrix matrix2=new Matrix();
	    DisplayMetrics metrics = new DisplayMetrics();
        CropView.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int displayHeight = metrics.heightPixels;
        int displayWidth = metrics.widthPixels;
        RectF rect1=new RectF(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
    	RectF rect2=new RectF(0, 0, displayWidth, displayHeight);
    	// CENTER scales uniformly so the whole image fits the display. A 2000x1000 image on a
    	// 1080x1920 display scales by 0.54 to 1080x540.
    	matrix2.setRectToRect(rect1, rect2,Matrix.ScaleToFit.CENTER);
    	if(ChooseOption.menuState>0){
    		// The rotation is applied after scaling, so with a menuState of 90 that 1080x540
    		// result becomes 540x1080.
    		matrix2.postRotate(ChooseOption.menuState);
    	}
    	displayBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix2, true);
     	RelativeLayout.LayoutParams params1=(RelativeLayout.LayoutParams)cropView.getLayoutParams();
		params1.width=displayBitmap.getWidth();
		params1.height=displayBitmap.getHeight();
		cropView.setLayoutParams(params1);
		if(manufacturer.equals("samsung")){
			Toast.makeText(CropView.this, "Check now Rotation Required or not", Toast.LENGTH_SHORT).show();
		}
		else if(manufacturer.equals("Sony")){
			Toast.makeText(CropView.this, "Check now Rotation Required or not", Toast.LENGTH_SHORT).show();
		}
		
		imageWidth=displayBitmap.getWidth();
		imageHeight=displayBitmap.getHeight();

		System.out.println("mImageWidth"+imageWidth+"mImageHeight"+imageHeight);
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// The screen size is kept for cropImage, which makes croppedBitmap this size.
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;

		float scale = getResources().getDisplayMetrics().density;
		System.out.println("************"+scale);

		// setupCropView, called at the end, sets these same sizes again before it adds the child
		// views.
		RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)cropLayout.getLayoutParams();
		params.height=displayBitmap.getHeight();
		params.width=displayBitmap.getWidth();
		cropLayout.setLayoutParams(params);
		rotateButton.setOnClickListener(new RotateClickListener(this));
		resetButton.setOnClickListener(new ResetClickListener(this));
		closeButton.setOnClickListener(new CloseClickListener(this));
		doneButton.setOnClickListener(new DoneClickListener(this));
		RelativeLayout donelayout=(RelativeLayout) this.findViewById(R.id.donelayout);
		donelayout.setOnClickListener(new DoneLayoutClickListener(this));
		setupCropView();
	}


	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, not only the first, so the crop view is
		// refreshed and redrawn after a pause.
		cropView.refresh();
		cropView.invalidate();
	}
	
	
	
	
	/**
	 * The dialog is shown before the task is posted. The 10 ms delay lets this call return, so the
	 * dialog can appear before SaveImageTask runs on this Handler's thread.
	 */
	public void saveImage(){
		this.progressDialog = ProgressDialog.show(this, "Please Wait", "Image is saving");
		final Handler handler = new Handler();
		handler.postDelayed(new SaveImageTask(CropView.this), 10);
	}
}
