package com.valnobex.letterphotoframes;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Pictures that the tests make: left half red, right half blue, a green stripe along the top. */
class Pictures {
	static final File STORAGE = new File("target/storage").getAbsoluteFile();

	/**
	 * Empties external storage and keeps it at one place for every test: FileProvider keeps the
	 * storage root it first saw, while Robolectric would give each test a new one.
	 */
	static void emptyStorage() {
		delete(STORAGE);
		STORAGE.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
		MediaIndex.install();
	}

	static void delete(File file) {
		// listFiles() gives null for a plain file or a missing path, so the recursion stops there
		// and the path itself is deleted.
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		file.delete();
	}

	/** The pictures saved under LetterPhotoFrames/. */
	static File[] savedInAppFolder() {
		File[] saved = new File(STORAGE, "LetterPhotoFrames").listFiles();
		// A missing folder counts as nothing saved rather than as a null.
		return saved == null ? new File[0] : saved;
	}

	static Bitmap make(int width, int height) {
		Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// For 320x470 the blue half starts at x=160, and the green stripe covers y 0 to 46, since
		// 470/10 is 47.
		picture.eraseColor(Color.RED);
		Canvas canvas = new Canvas(picture);
		Paint paint = new Paint();
		paint.setColor(Color.BLUE);
		canvas.drawRect(width / 2, 0, width, height, paint);
		paint.setColor(Color.GREEN);
		canvas.drawRect(0, 0, width, height / 10, paint);
		return picture;
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Writes a made picture into external storage and returns its FileProvider uri. */
	static Uri saved(Context context, String name, int width, int height) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), name);
		file.getParentFile().mkdirs();
		// The file is written through a file uri. The caller gets the FileProvider uri instead,
		// with the package name plus ".fileprovider" as its authority.
		write(context, Uri.fromFile(file), width, height);
		return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
	}

	static void write(Context context, Uri uri, int width, int height) throws Exception {
		OutputStream out = context.getContentResolver().openOutputStream(uri);
		make(width, height).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	static Bitmap read(Context context, Uri uri) throws Exception {
		InputStream in = context.getContentResolver().openInputStream(uri);
		try {
			// The stream is closed even when decoding throws, and data that is not an image
			// decodes to null.
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	/**
	 * The device's media index, which takes the "_data" column that the app registers saved
	 * pictures with (Robolectric's own media provider refuses it).
	 */
	public static class MediaIndex extends ContentProvider {
		static final List<ContentValues> rows = new ArrayList<ContentValues>();

		static void install() {
			rows.clear();
			// Rows are cleared and the provider is registered under the media store authority, so
			// the app's inserts land here for the current test.
			Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Each insert gets a uri ending in the row count, so the first is .../1 and the second
			// .../2.
			rows.add(values);
			return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Queries get no cursor, and delete and update change nothing.
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
