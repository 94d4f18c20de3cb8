/*
 * Lists the images in the app's Pictures subfolder. onCreate binds the layout, adds a banner and
 * an empty ImageAdapter, then calls loadImages. loadImages decodes each file, halves its size,
 * puts the newest first and hands the list to the adapter, showing a toast when nothing was found.
 */
package com.zalmera.mywork;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;

import app.ads.BannerAd;
import app.mywork.ui.ImageAdapter;
import app.mywork.ui.ImageItem;
import app.mywork.ui.LayoutIds;
import app.mywork.ui.ResourceIds;
import app.mywork.databinding.AbstractMyWorkBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class MyWorkActivity extends AppCompatActivity {
	public AbstractMyWorkBinding binding;
	public ArrayList<ImageItem> images;

	/**
	 * Presenter bound to the layout; its handler lets a view in the layout trigger the same back
	 * behaviour as the system key, and the context passed in is not kept.
	 */
	public class ContextListener {
		public ContextListener (Context context) {
		}

		public void onBackAndroidView (View view) {
			onBackPressed ();
		}
	}

	public void loadImages () {
		ArrayList<ImageItem> imageList = new ArrayList<>();
		String path = Environment.getExternalStorageDirectory ().
				toString () + "/Pictures/" + getResources ().getString (ResourceIds.app_folder_name);
		File file = new File (path);
		// A missing folder or one with no files leaves the list empty, which still clears the
		// adapter and shows the toast.
		if (file.isDirectory ()) {
			File[] files = file.listFiles ();
			if (files != null && files.length > 0) {
				// listFiles has no order; the names are save times, so sorting them gives oldest first.
				Arrays.sort (files);
				for (File f:files) {
					ImageItem imageItem = new ImageItem ();
					imageItem. path = f.getAbsolutePath ();
					imageItem. bitmap = BitmapFactory.decodeFile (f.getAbsolutePath (), new BitmapFactory.Options ());
					// A file that does not decode (partly written or not an image) is left out.
					if (imageItem. bitmap == null) {
						continue;
					}
					// Each image is decoded at full size and then halved with integer division,
					// e.g. 1081x1920 becomes 540x960.
					imageItem. bitmap = Bitmap.createScaledBitmap (imageItem. bitmap, imageItem. bitmap.getWidth () / 2, imageItem.
							bitmap.getHeight () / 2, true);
					imageList.add (imageItem);
				}
			}
		}

		// Newest images first
		Collections.reverse (imageList);
		images = imageList;
		// Relies on onCreate having set an ImageAdapter before this runs; the adapter receives
		// this activity's list itself, not a copy.
		ImageAdapter adapter = (ImageAdapter) binding.myWorkList.getAdapter ();
		adapter.images = images;
		adapter.notifyDataSetChanged ();
		if (images.size () <= 0) {
			String msg = getResources ().getString (ResourceIds.noImageSavedYet) + "!";
			Toast.makeText (this, msg, Toast.LENGTH_SHORT).show ();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		binding = DataBindingUtil.setContentView(this, LayoutIds.mywork_activity);
		binding.setPresenter(new ContextListener(this));
		new BannerAd(this, binding.adLayout, BannerAd.BannerSize.BANNER);
		binding.myWorkList.setAdapter(new ImageAdapter(this));
		loadImages();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
