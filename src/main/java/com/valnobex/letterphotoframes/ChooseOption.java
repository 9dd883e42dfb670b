/*
 * Entry screen of the picker flow: onCreate asks for camera permission and then storage
 * permission, loads a banner and an interstitial ad, and gives each of five image buttons a
 * listener built with this activity. Camera results on request 1888 are forwarded to
 * ChooseActivity as the "imgurl" extra. Gallery picks on request 20 are scaled (except when the
 * manufacturer is "samsung") and then passed to the cropper. The crop result is decoded into the
 * static croppedBitmap before CropView starts. picUri is kept across recreation through the
 * instance state, and the statics appContext and interstitialAd let the static showInterstitialAd
 * reach the live instance.
 */
package com.valnobex.letterphotoframes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

@SuppressLint("Override")
public class ChooseOption extends Activity {
	
    /**
     * Holds the last image decoded or scaled by scaleImage, and each call overwrites it.
     */
    Bitmap scaledBitmap;
	/**
	 * Static so CropView can read it. It holds the latest crop, or null when that crop could not
	 * be decoded.
	 */
	public static Bitmap croppedBitmap;
	/**
	 * Holds the most recently created ChooseOption so the static showInterstitialAd can reach an
	 * instance. It is set in onCreate and cleared in onDestroy.
	 */
	private static Context appContext;
	/**
	 * Request code for the camera permission. The storage request uses 786, and
	 * onRequestPermissionsResult tells the two apart by these codes.
	 */
	int cameraPermissionCode = 777;
	public static int menuState=0;
	/**
	 * While null, openStore opens the publisher search. Any non-null array switches it to this
	 * app's details page.
	 */
	String[] playStoreIds = null;
	/**
	 * Read once per instance. onActivityResult uses it to choose between the result intent and
	 * picUri.
	 */
	int sdkVersion = android.os.Build.VERSION.SDK_INT;
	boolean adDisplayed = false;
    int screenHeight;
    /**
     * Compared with "samsung" by exact, case-sensitive equals to decide whether gallery picks skip
     * scaling.
     */
    String manufacturer;
	/**
	 * Static and replaced on every onCreate. loadInterstitialAd and showInterstitial dereference
	 * it, so it must be set before either is called.
	 */
	private static InterstitialAd interstitialAd;
	ImageButton cameraButton,galleryButton,moreappsButton,shareButton,rateButton;
    /**
     * The FileProvider URI handed to the camera as EXTRA_OUTPUT. It is saved under "picUri" so it
     * survives the activity being recreated while the camera app is in front.
     */
    private Uri picUri = null;

	/**
	 * Before any onCreate and after onDestroy, appContext is null and the call throws. The
	 * exception is logged with Log.wtf instead of reaching the caller.
	 */
	public static void showInterstitialAd() {
		try {
			((ChooseOption) appContext).showInterstitial();
			
		} catch (Exception e) {
			Log.wtf("Admob FullView AD", "" + e);
		}
	}
	
	
	/**
	 * Unlike openCamera, it passes no EXTRA_OUTPUT and does not set picUri. The result still
	 * arrives under request code 1888.
	 */
	public void Camera(View view) {
        
		Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(camera,1888);
		
	}
	
		/**
		 * Same behaviour as ChooseActivity.saveBitmap. It writes PNG to
		 * LetterPhotoFrames_<n>.png, n a random number from 0 to 999 or the next one not yet taken,
		 * adds a MediaStore entry and returns a FileProvider URI. It returns null for a null or
		 * recycled bitmap, and when writing fails.
		 */
		public Uri saveBitmap( Bitmap thebitmap ) {
		    if (thebitmap == null || thebitmap.isRecycled()) return null;

		    String appName = "LetterPhotoFrames";

		    // sdcard
		    File appDir = new File(Environment .getExternalStorageDirectory() + "/" + appName);
		    // The result of mkdirs is ignored. If the folder can't be made, opening the stream
		    // below fails and the method returns null.
		    if (!appDir.exists()) {
		        appDir.mkdirs();
		    }
		    Random random = new Random();
		    int ri = random.nextInt(1000);
		    // ri starts in 0..999 but the probing loop can pass 999. For example, ri = 998 with
		    // files 998 and 999 present ends at LetterPhotoFrames_1000.png.
		    File file = new File(appDir, String.format("%s_%d.png", appName, ri));
		    while (file.exists()) file = new File(appDir, String.format("%s_%d.png", appName, ++ri));

		    OutputStream fOut = null;
		    try {
		        fOut = new FileOutputStream( file );
		    }
		    catch (Exception e) {
		        // No sdcard permission: nothing was written, so nothing is registered
		        e.printStackTrace();
		        return null;
		    }

		    try {
		        // A false return from compress is turned into an IOException, so the catch below
		        // returns null just as it does for a write error.
		        if (!thebitmap.compress( Bitmap.CompressFormat.PNG, 100, fOut )) throw new IOException("PNG not written");
		        fOut.flush();
		        fOut.close();
		    }
		    catch ( Exception e) {
		        e.printStackTrace();
		        return null;
		    }

		    // store media in DB so gallery can show it
		    ContentValues values = new ContentValues(3);
		    values.put(Images.Media.TITLE, appName );
		    values.put(Images.Media.MIME_TYPE, "image/png");
		    values.put( Images.ImageColumns.DATA, file.getAbsolutePath() );
		    // The authority is the package name plus ".fileprovider" and must match the provider
		    // declared for the app. getUriForFile throws IllegalArgumentException for a file
		    // outside that provider's configured paths.
		    Uri imageFileUri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName()+".fileprovider", file);
		    ContentResolver contentResolver = getContentResolver();
		    // The row URI returned by insert is discarded. Callers get the FileProvider URI, not
		    // the MediaStore one.
		    contentResolver.insert( Images.Media.EXTERNAL_CONTENT_URI, values );

		    return imageFileUri;
		}

		/**
		 * Shrinks the image in 20% steps until it nears the screen size, then saves it. Throws when
		 * the image can't be read or the copy can't be saved.
		 */
		public Uri scaleImage(Uri pendingUri) throws FileNotFoundException
	    {
		       Uri finalUri;
	         InputStream in1=null;
	         try {
	             // If opening fails, in1 stays null, decodeStream returns null, and the check
	             // below throws.
	             in1 = getContentResolver().openInputStream(pendingUri);
	         } catch (FileNotFoundException e) {
	                e.printStackTrace();
	         }
	                   
		     scaledBitmap = BitmapFactory.decodeStream(in1);
	         if (in1 != null) try { in1.close(); } catch (IOException e) { e.printStackTrace(); }
	         if (scaledBitmap == null) throw new FileNotFoundException("No picture at " + pendingUri);
	         int width = scaledBitmap.getWidth();
	         int height = scaledBitmap.getHeight();    
	             
	         DisplayMetrics dm = this.getResources().getDisplayMetrics();
	             
	         int width_screen=dm.widthPixels;
	         int height_screen=dm.heightPixels; 
	     
	         int margin=100;
	        
	           
	           // Scaling happens only when both sides are at least 100 px past the screen.
	           // Otherwise the image is saved again unchanged as PNG.
	           if(width>=width_screen+margin && height>=height_screen+margin)
	           {
	        	   // Only the side tested by the loop is bounded. On a 1080x1920 screen, 3000x4000
	        	   // steps down to 982x1310. 4000x3000 goes to the else branch and stops at
	        	   // 2560x1920, wider than the screen. A square image also takes the else branch.
	        	   if(width<height)
	               {
		        	     while(width>=width_screen+margin)
					   	   {
		        	    	 	 width= (int) (width*0.8);
		        	    	 	 height=(int) (height*0.8);
					   	   }
					  
			        	  // Filtering is off, so pixels are sampled without smoothing.
			        	  scaledBitmap=Bitmap.createScaledBitmap(scaledBitmap, width, height, false); 
		                  finalUri = saveBitmap(scaledBitmap);
		                		     
	        	   }
	        	   else
	        	   {
	      
							 while(height>=height_screen+margin)
						   	 {
						    	 width= (int) (width*0.8);
						    	 height=(int) (height*0.8);
						   	 }
							scaledBitmap=Bitmap.createScaledBitmap(scaledBitmap, width, height, false);
							finalUri = saveBitmap(scaledBitmap);
			            
	        	   }
	             }
	           else
	           {
	        	   finalUri = saveBitmap(scaledBitmap);
	           }
	         if (finalUri == null) throw new FileNotFoundException("The scaled picture was not saved");
	         return finalUri;
			       	           
	    }
    public void loadInterstitialAd() {
		// The emulator is registered as a test device, so ad requests from it receive test ads.
		interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build());
	}
	
	/**
	 * When no ad is loaded yet, this call only starts a load and shows nothing. The listener is
	 * attached only after a show.
	 */
	public void showInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new InterstitialAdListener(this));
		}  
		else {
			loadInterstitialAd();
		}
	}
	/**
	 * Stores the display height in pixels in screenHeight and prints it to standard output.
	 */
	public void readScreenHeight(){
	    
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int height = dm.heightPixels;
		screenHeight = height;
		System.out.println("height_adLayout2_screen_height" + screenHeight);
	}
	
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent bitmapData) {
	        // The camera result goes to ChooseActivity as the "imgurl" extra, which its hand and
	        // crop buttons read. A missing "cam" reads as 0, so that activity opens neither camera
	        // nor gallery.
	        if (requestCode == 1888 && resultCode == Activity.RESULT_OK)
	        {
	        	if(sdkVersion<=Build.VERSION_CODES.JELLY_BEAN)
	        	{
			        	 	// openCamera passes EXTRA_OUTPUT, so the camera may answer with no intent or no data.
			        	 	Uri tempUri = bitmapData == null || bitmapData.getData() == null ? picUri : bitmapData.getData();
		   	 				Intent intent=new Intent(ChooseOption.this,ChooseActivity.class);
		   	 		    	intent.putExtra("imgurl", tempUri);
		   	 				startActivity(intent);
	        	}
	        	else
	        	if( sdkVersion>=Build.VERSION_CODES.JELLY_BEAN_MR1 && requestCode == 1888 && resultCode == Activity.RESULT_OK )
	        	{
	        	  	// From API 17 the result intent is ignored and picUri is forwarded as it
	        	  	// stands.
	        	  	Intent intent=new Intent(ChooseOption.this,ChooseActivity.class);
		   	 		intent.putExtra("imgurl", picUri);
		   	 		startActivity(intent);
	        	}
	        }
	        else if (requestCode == 20 && resultCode == RESULT_OK)
		    {

				 // The URI of the picked image. If scaleImage throws below, resultUri keeps this
				 // unscaled value.
				 Uri resultUri = bitmapData.getData();
				 if(!manufacturer.equals("samsung"))
				 {
				   try 
				   {
					     resultUri= scaleImage(resultUri);
					    		
				   }
				   catch (FileNotFoundException e) 
				   {
					        e.printStackTrace();
				   }
			      }

					// resultUri, scaled or not, goes to CropImage.activity. The branch below
					// handles request code CROP_IMAGE_ACTIVITY_REQUEST_CODE.
					com.theartofdev.edmodo.cropper.CropImage.activity(resultUri).a(com.theartofdev.edmodo.cropper.q.ON)
								.a(com.theartofdev.edmodo.cropper.u.CENTER_INSIDE).a(600,600).a(false).a(this);
			   						
			}
	        // This is a separate if, not an else-if, so it is checked even after one of the
	        // branches above ran.
	        if (requestCode == com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
				com.theartofdev.edmodo.cropper.j result = com.theartofdev.edmodo.cropper.CropImage.getActivityResult(bitmapData);
			        if (resultCode == RESULT_OK) 
			        {
			            Uri resultUri = result.a();
			            Intent intent =new Intent(ChooseOption.this,CropView.class);
						intent.putExtra("image_Uri", resultUri.toString());
						// If opening fails, in stays null, croppedBitmap becomes null, and
						// CropView still starts with the URI extra.
						InputStream in = null;
						try 
						{
							in = getContentResolver().openInputStream(resultUri);
						} 
						catch (FileNotFoundException e) 
						{
							e.printStackTrace();
						}
						// croppedBitmap is decoded before CropView starts, so it is set by
						// the time that activity is created. The URI also travels as the
						// "image_Uri" string extra.
						croppedBitmap = BitmapFactory.decodeStream(in);
						if (in != null) try { in.close(); } catch (IOException e) { e.printStackTrace(); }
						startActivity(intent);
						// Runs after startActivity and sets the fullscreen flag on this activity's
						// own window.
						getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
			        } 
			        else if (resultCode == com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
			            result.b();
			        }
			    }
	        
	    }
		
		
    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onBackPressed()
	{
		// ExitActivity is started before this screen finishes, so back leads there rather than to
		// the previous task screen.
		startActivity(new Intent(getApplicationContext(), ExitActivity.class));
		finish();
		super.onBackPressed();
			
	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(R.layout.chooseoption);

		
		// From API 23 the camera permission is requested on each create. When it is granted,
		// onRequestPermissionsResult chains the storage request.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestPermissions(new String[] { Manifest.permission.CAMERA },
					cameraPermissionCode);
		}
		AdView adView = (AdView) findViewById(R.id.adView); 
	    adView.loadAd(new AdRequest.Builder().build()); 
	    

		// Set before any button is wired, so a listener calling showInterstitialAd finds this
		// instance.
		appContext = this;

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));	
		loadInterstitialAd();
	   
		cameraButton = (ImageButton)findViewById(R.id.camera);
		galleryButton = (ImageButton)findViewById(R.id.gallery);
		moreappsButton = (ImageButton)findViewById(R.id.moreapps);
		shareButton = (ImageButton)findViewById(R.id.share);
		rateButton= (ImageButton)findViewById(R.id.rate);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		manufacturer = android.os.Build.MANUFACTURER;	
		System.out.println("manufacturer"+ manufacturer);
		
		readScreenHeight();
				
		cameraButton.setOnClickListener(new CameraClickListener(this));
		galleryButton.setOnClickListener(new GalleryClickListener(this));
		moreappsButton.setOnClickListener(new MoreAppsClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
		rateButton.setOnClickListener(new RateClickListener(this));
	}

	/**
	 * Granting the camera leads to the write-storage request with code 786. Denying either
	 * permission shows a toast and finishes this activity.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == cameraPermissionCode) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE}, 786);

			} else {
				Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
				finish();
			}
		}
		
		if(requestCode == 786){
			if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(this, "storage permission denied", Toast.LENGTH_LONG).show();
				finish();
			}
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// appContext would keep this screen alive once it is gone; the next onCreate sets it.
		if (appContext == this) appContext = null;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		super.onRestoreInstanceState(savedState);
		picUri=savedState.getParcelable("picUri");
	}
   
	/**
	 * Pairs with onRestoreInstanceState under the same "picUri" key.
	 */
	@Override
	protected void onSaveInstanceState(Bundle toSave) {
		super.onSaveInstanceState(toSave);
		toSave.putParcelable("picUri", picUri);

	}
	
	public void openCamera(View view) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Camera.CameraInfo info = new Camera.CameraInfo();
       
        // CameraInfo and rotation are read, but the switch has only a default case, so every
        // rotation takes the same path. Camera 0 is there on every device with a camera.
        Camera.getCameraInfo(0, info);
        int rotation = this.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            default:
            	
            	String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        		
        		File file = null;
        		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        			file = new File(Environment.getExternalStorageDirectory(), "photoedit/Image/" + File.separator + timeStamp + ".jpeg");
        		}
        		else {
        			file = new File(this.getCacheDir(), "photoedit/Image/" + File.separator + timeStamp + ".jpeg");
        		}
     
        		// The camera writes to file1, named by System.currentTimeMillis() in the external
        		// storage root.
        		File file1 = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpeg");
        		
            
              if (file != null) {
                 
              	 // The same file gives the same URI both times, so picUri names exactly where the
              	 // camera saves. The request code 1888 routes the result to onActivityResult.
              	 intent.putExtra(MediaStore.EXTRA_OUTPUT,  FileProvider.getUriForFile(this,getApplicationContext().getPackageName()+".fileprovider", file1));
                  picUri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName()+".fileprovider", file1);
                  
                  startActivityForResult(intent, 1888);
              }
              break; 
        }
      
	}

	/**
	 * Picks any image type, with the Pictures directory path passed as the intent data. The result
	 * returns under request code 20.
	 */
	public void openGallery(View view)
	{
		Intent galleryIntent = new Intent(Intent.ACTION_PICK);
		galleryIntent.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory
		            		   (Environment.DIRECTORY_PICTURES).getPath()), "image/*");
		  startActivityForResult(galleryIntent, 20);
	}
	
	/** Opens the Play Store, falling back to the browser. */
	public void openStore(View view) {
		if (playStoreIds == null) {
			// This branch catches any Exception when starting the market search. The branch below
			// catches only ActivityNotFoundException.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:")));
			} catch (Exception noStore) {
				/* If the Play Store is not available in the device or emulator,
				 * open in the browser. */
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/search?q=pub:")));
			}
		} else {
			try {
				/* Try the Play Store for this app. */
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + getPackageName())));
			} catch (ActivityNotFoundException noStore) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id="
								+ getPackageName())));
				
			}
		}
	}
}
