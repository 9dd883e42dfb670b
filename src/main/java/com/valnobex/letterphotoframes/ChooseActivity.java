package com.valnobex.letterphotoframes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Starts a camera or gallery pick chosen by the "cam" extra. Camera photos are shrunk toward
 * screen size (except on samsung devices) and then cropped, and the crop opens CropView. The
 * statics carry results past this activity.
 */
public class ChooseActivity extends Activity{
	

	int sdkVersion = android.os.Build.VERSION.SDK_INT;
	public static int selectedOption = 0;
	public static int imageSource = 0;
	public static Uri selectedImageUri;
	Button handButton,cropButton;
	public static Bitmap selectedBitmap;
	private View rootView;
	boolean adDisplayed = false;
    private Uri picUri = null;
    String manufacturer;
	Uri pendingUri;
	Bitmap bitmap;
	String[] publisherAppIds = null;
	
	/**
	 * Below API 23 storage permissions are granted at install, so this returns true. From 23 it
	 * returns false only while WRITE_EXTERNAL_STORAGE is not granted. It checks but never
	 * requests.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private boolean hasWritePermission(int code) {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkCallingOrSelfPermission(
					Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;

	}

	/**
	 * Same rule as hasWritePermission, for READ_EXTERNAL_STORAGE.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private boolean hasReadPermission(int code) {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkCallingOrSelfPermission(
					Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_choose);
		
		handButton=(Button)findViewById(R.id.hand);
		cropButton=(Button)findViewById(R.id.crop);
		
	    AdView adView = (AdView) findViewById(R.id.adView); 
	    adView.loadAd(new AdRequest.Builder().build()); 
	    
	    manufacturer = android.os.Build.MANUFACTURER;
	    
	    Bundle bundle=getIntent().getExtras();
       // "cam" picks the source: 1 opens the camera and 2 the gallery. Any other value, including
       // a missing key (which reads as 0), opens neither.
       int res= bundle.getInt("cam");
        if(res==1)
        {
        	// Up to API 16 the plain capture intent is used and the photo URI comes back in the
        	// result intent. Later versions write to a FileProvider URI kept in picUri.
        	if(sdkVersion<=Build.VERSION_CODES.JELLY_BEAN)
        	{
        		// Camera, openCamera and openGallery never read their view argument, so rootView
        		// is passed only to fit the signature.
        		Camera(rootView);
        	}
        	else
        		openCamera(rootView);
        }
        else  if(res==2)
        {
        	openGallery(rootView);
        }
	    
        hasWritePermission(51);
		hasReadPermission(1);

		
		handButton.setOnClickListener(new HandClickListener(this));
		cropButton.setOnClickListener(new CropClickListener(this));
		
		
	}
	
	 public void Camera(View view) {
			
			Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(camera, 1888);
		
		}
	
	 /**
	  * Writes the bitmap as PNG into LetterPhotoFrames on external storage, registers the path in
	  * MediaStore and returns its FileProvider URI. It returns null for a null or recycled bitmap,
	  * and when the stream cannot be opened or written, registering nothing.
	  */
	 public Uri saveBitmap( Bitmap thebitmap ) {
		    if (thebitmap == null || thebitmap.isRecycled()) return null;

		    String appName = "LetterPhotoFrames";

		    // sdcard
		    File appDir = new File(Environment .getExternalStorageDirectory() + "/" + appName);
		    if (!appDir.exists()) {
		        appDir.mkdirs();
		    }
		    Random random = new Random();
		    int ri = random.nextInt(1000);
		    // For example, ri = 42 gives LetterPhotoFrames_42.png, and a later save that draws 42
		    // again takes the next free number instead of replacing that file.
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
		    // getUriForFile needs a provider declared with authority "<package>.fileprovider"
		    // whose paths cover appDir; otherwise it throws IllegalArgumentException.
		    Uri imageFileUri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName()+".fileprovider", file);
		    ContentResolver contentResolver = getContentResolver();
		    contentResolver.insert( Images.Media.EXTERNAL_CONTENT_URI, values );

		    return imageFileUri;
		}

	 
	/**
	 * Shrinks the image in 20% steps until it nears the screen size, then saves it. Throws when the
	 * image can't be read or the copy can't be saved.
	 */
	public Uri scaleImage(Uri pendingUri) throws FileNotFoundException
	    {
	         Uri finalUri;
	         InputStream in=null;
	         try 
	         {
	             in = getContentResolver().openInputStream(pendingUri);
	         } 
	         catch (FileNotFoundException e) 
	         {
	       
	                e.printStackTrace();
	         }
	         
		     bitmap = BitmapFactory.decodeStream(in);
	         if (in != null) try { in.close(); } catch (IOException e) { e.printStackTrace(); }
	         if (bitmap == null) throw new FileNotFoundException("No picture at " + pendingUri);
	         int width = bitmap.getWidth();
	         
	         int height = bitmap.getHeight();    
	         
	         DisplayMetrics dm = this.getResources().getDisplayMetrics();
	   
	         int width_screen=dm.widthPixels;
	         int height_screen=dm.heightPixels; 
	         
	         int margin=100;
	         
	           // Scaling happens only when both sides are at least the screen size plus 100 px, so
	           // whichever loop runs does at least one step. Example on a 1080x1920 screen:
	           // 3000x4000 is portrait, so width goes 3000, 2400, 1920, 1536, 1228, 982 (under
	           // 1180) and height goes 4000, 3200, 2560, 2048, 1638, 1310, giving 982x1310.
	           if(width>=width_screen+margin && height>=height_screen+margin)
		       {
		
			          // Portrait images loop on width against the screen width; all others loop on
			          // height against the screen height. The shorter side ends just under its
			          // screen size plus 100, and the aspect ratio is kept up to integer
			          // truncation.
			          if(width<height)
			          {
			         
			        	 while(width>=width_screen+margin)
					   	 {
					   		 
					    	 width= (int) (width*0.8);
					    	 height=(int) (height*0.8);
					        	
					   	 }
					  
			        	  // Filter false scales without bilinear filtering.
			        	  bitmap=Bitmap.createScaledBitmap(bitmap, width, height, false); 
			        	  finalUri = saveBitmap(bitmap);
		                		     
			          }
			      	else
			      	{
			      	   	 while(height>=height_screen+margin)
						   	 {
						   		 
						    	 width= (int) (width*0.8);
						    	 height=(int) (height*0.8);
						        	
						   	 }
			      	   	 bitmap=Bitmap.createScaledBitmap(bitmap, width, height, false);
			      	   	finalUri = saveBitmap(bitmap);
		                  
			      	}

		        }
		      else
		      {
		       // Images not larger than the screen plus margin on both sides are saved at their
		       // decoded size.
		       finalUri = saveBitmap(bitmap);
		      }
	      if (finalUri == null) throw new FileNotFoundException("The scaled picture was not saved");
	      return finalUri;
			       	        
	    }
	 
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			 Intent bitmapData) {
		Uri finalUri;
		
        // Request 1888 is the camera. Up to API 16 the photo URI comes from the result intent.
        // From API 17 it is picUri, the URI openCamera passed as EXTRA_OUTPUT.
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK )
        {
        	if(sdkVersion<=Build.VERSION_CODES.JELLY_BEAN)
        	{
			      finalUri = bitmapData.getData();
			 	          
			      // On devices whose manufacturer is "samsung" the URI goes to the cropper
			      // unscaled. If scaleImage throws, finalUri keeps the unscaled URI. A camera app
			      // may answer with only a small picture in the "data" extra: it is saved and
			      // cropped as it is.
			      if (finalUri == null)
			    	  finalUri = saveBitmap(bitmapData.getParcelableExtra("data"));
			      else if(!manufacturer.equals("samsung"))
			     {
					     try {
					         finalUri= scaleImage(finalUri);
					       } 
			        catch (FileNotFoundException e) 
			        {
					          e.printStackTrace();
					      }
					       
					     }
					  
					      com.theartofdev.edmodo.cropper.CropImage.activity(finalUri).a(com.theartofdev.edmodo.cropper.q.ON)
							      .a(com.theartofdev.edmodo.cropper.u.CENTER_INSIDE).a(600,600).a(false).a(this);
								 			
		}
        	 
        	else
        	if( sdkVersion>=Build.VERSION_CODES.JELLY_BEAN_MR1 && requestCode == 1888 && resultCode == Activity.RESULT_OK )
        	{	
        	
        	     	    finalUri = picUri;
				      
	        	        if(!manufacturer.equals("samsung"))
	        	        {
							 try {
								    finalUri= scaleImage(finalUri);
							    }
						     catch (FileNotFoundException e) 
						      {
								          e.printStackTrace();
						             }
					     }
						  
							  com.theartofdev.edmodo.cropper.CropImage.activity(finalUri).a(com.theartofdev.edmodo.cropper.q.ON)
								      .a(com.theartofdev.edmodo.cropper.u.CENTER_INSIDE).a(600,600).a(false).a(this);
				
         }
        }
        
		// Results under 203 are read through CropImage.getActivityResult.
		if (requestCode == com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
			com.theartofdev.edmodo.cropper.j result = com.theartofdev.edmodo.cropper.CropImage.getActivityResult(bitmapData);
		        if (resultCode == RESULT_OK) 
		        {
		            Uri resultUri = result.a();
		            Intent intent =new Intent(ChooseActivity.this,CropView.class);
					intent.putExtra("image_Uri", resultUri.toString());
					 InputStream in = null;
						try {
							in = getContentResolver().openInputStream(resultUri);
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
					// selectedBitmap is decoded before CropView starts, so it is already set
					// when that activity is created. The same image also travels as the
					// "image_Uri" string extra.
					selectedBitmap = BitmapFactory.decodeStream(in);
					if (in != null) try { in.close(); } catch (IOException e) { e.printStackTrace(); }
					startActivity(intent);
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		        } 
		        else if (resultCode == com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
		            result.b();
		        }
		    }
		
		switch (requestCode) {

		// Request 20 is the gallery pick. Success stores the URI and imageSource in the statics
		// without cropping; any other result returns to ChooseOption.
		case 20:
			if (resultCode == RESULT_OK) {
				imageSource=1;
				selectedImageUri=bitmapData.getData();
			} else {
			    startActivity(new Intent(getApplicationContext(), ChooseOption.class));
			}
			break;
		}
		

	}
	
	
	 @SuppressLint("Override")
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		switch (requestCode) {
		case 51: {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Environment.getExternalStorageDirectory()
						.canWrite();
			}
			return;
		}

		}
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		super.onRestoreInstanceState(savedState);
		picUri=savedState.getParcelable("picUri");
	}

	@Override
	protected void onSaveInstanceState(Bundle toSave) {
		super.onSaveInstanceState(toSave);
		// picUri must survive if this activity is recreated while the camera app is in front, or
		// the 1888 result has no file to read.
		toSave.putParcelable("picUri", picUri);

	}
	
	public void openCamera(View view) {
		
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		
		File file = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			file = new File(Environment.getExternalStorageDirectory(), "photoedit/Image/" + File.separator + timeStamp + ".jpeg");
		}
		else {
			file = new File(this.getCacheDir(), "photoedit/Image/" + File.separator + timeStamp + ".jpeg");
		}

		File file1 = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpeg");
		
    
      if (file != null) {
         
      	 // With EXTRA_OUTPUT the camera writes the full photo to this URI and the result intent
      	 // may carry no data. picUri must therefore be the same URI, so onActivityResult can find
      	 // the photo. The file is <millis>.jpeg in the external storage root.
      	 intent.putExtra(MediaStore.EXTRA_OUTPUT,  FileProvider.getUriForFile(this,getApplicationContext().getPackageName()+".fileprovider", file1));
          picUri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName()+".fileprovider", file1);
          startActivityForResult(intent, 1888);


      }
      
		
	}

	public void openGallery(View view)
	{
		// The result arrives under request 20, with the picked image's URI in the intent data.
		Intent galleryIntent = new Intent(Intent.ACTION_PICK);
		galleryIntent.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory
		            		   (Environment.DIRECTORY_PICTURES).getPath()), "image/*");
				 startActivityForResult(galleryIntent, 20);
	}
	
	/** Opens the Play Store, falling back to the browser. */
	public void openStore(View view) {
		String appPackage = getPackageName();

		// With no publisher ids the store opens a publisher search; otherwise it opens the details
		// page of this package.
		if (publisherAppIds == null) {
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
				/* Try the Play Store for our appPackage. */
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + appPackage)));
			} catch (ActivityNotFoundException noStore) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id="
								+ getPackageName())));
				
			}
		}
	}
	
	
}
