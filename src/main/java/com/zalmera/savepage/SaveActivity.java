/*
 * Shows the bitmap left in BitmapStore.saveBitmap through an ImageState binding and holds the
 * save, share and store-link logic. SaveImageTask writes a timestamped PNG to a Pictures subfolder
 * on a background thread while a SavingDialog animates. Its outcome is stored in
 * binding.imageState.ready, which decides the media scan, the success toast and the wording of the
 * back-press prompt. shareImage writes a JPEG copy into MediaStore for a share chooser. A back
 * press builds a yes/no MessageDialog whose positive answer calls confirmExit.
 */
package com.zalmera.savepage;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;

import app.ui.dialog.MessageDialog;
import app.rate.dialog.RateDialog;
import c.app.savepage.AnimIds;
import app.binding.ColorIds;
import app.binding.DrawableRes;
import app.binding.ImageState;
import c.app.savepage.LayoutIds;
import app.binding.StringIds;
import app.save.ui.databinding.ViewBindingBase;
import c.app.savepage.progress.HideListener;
import c.app.savepage.progress.ProgressEndListener;
import c.app.savepage.progress.ProgressUpdateListener;
import c.app.savepage.progress.ProgressView;
import c.app.savepage.progress.SavingDialog;
import c.app.savepage.progress.ShowRunnable;
import app.shared.image.edit.state.store.BitmapStore;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.nineoldandroids.view.animation.AnimatorProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveActivity extends AppCompatActivity {
	/**
	 * Its imageState.ready is written by the save task's background step and read in onPostExecute
	 * and onBackPressed.
	 */
	public ViewBindingBase binding;
	/**
	 * Bound to the layout as its activity object; openStore tries the market: scheme first and
	 * falls back to the web store page when no app handles it.
	 */
	public class MarketOpener {
		public Context context;
		public SaveActivity activity = SaveActivity.this;
		public MarketOpener (Context context) {
			this.context = context;
		}
		public final void openStore (String packageName) {
			try {
				SaveActivity.this.startActivity (new Intent (Intent.ACTION_VIEW, Uri.parse ("market://details?id=" + packageName)));
			} catch (ActivityNotFoundException e) {
				SaveActivity.this.startActivity (new Intent (Intent.ACTION_VIEW, Uri.parse ("https://play.google.com/store/apps/details?id=" + packageName)));
			}
		}
	}

	/**
	 * onPreExecute shows the dialog on the UI thread, doInBackground writes the file, and
	 * onPostExecute finishes the dialog, scans the file, sets up rating and shows the toast.
	 */
	public class SaveImageTask extends AsyncTask<Void, Void, Void> {
		public Bitmap bitmap;
		public String savedPath = null;
		public SavingDialog progressDialog;
		/**
		 * The bitmap is copied when the task is built, so the file holds the image as it was then;
		 * the offset of half the screen height is used by the hide animation.
		 */
		public SaveImageTask(Context context, Bitmap bitmap) {
			DisplayMetrics metrics = new DisplayMetrics ();
			SaveActivity.this.getWindowManager ().getDefaultDisplay ().getMetrics (metrics);
			int heightPixels = metrics.heightPixels;
			this. bitmap = bitmap.copy (Bitmap.Config.ARGB_8888, true);
			progressDialog = new SavingDialog (context);
			progressDialog.progressView.setProgressColor (Color.RED);
			progressDialog.message = "Saving...";
			progressDialog.progressView.setText ("Saving...");
			progressDialog.offset = heightPixels / 2;
			progressDialog.progressView.setBorderColor (Color.LTGRAY);
		}

		/**
		 * When the task starts
		 */
		@Override
		public void onPreExecute() {
			super.onPreExecute();
			SavingDialog dialog = this.progressDialog;
			dialog.started = true;
			dialog.prepare ();
			dialog.showing = true;
			dialog.container.addView (dialog.progressView, new ViewGroup.LayoutParams (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			View progressView = dialog.progressView;
			// Start fully transparent, through the animation proxy where needed
			if (AnimatorProxy.NEEDS_PROXY) {
				AnimatorProxy.wrap (progressView).setAlpha (0.0F);
			} else {
				progressView.setAlpha (0.0F);
			}
			// Posted with a 1 ms delay so ShowRunnable runs in a later main-thread message, after
			// the view has been added.
			dialog.container.postDelayed (new ShowRunnable (dialog), 1L);
		}

		@SuppressLint("SimpleDateFormat")
		@Override
		public Void doInBackground (Void... voids) {
			String dirPath = Environment.getExternalStorageDirectory ().
					toString () + "/Pictures/" + getResources ().getString (StringIds.app_folder_name);
			File dir = new File (dirPath);
			// If mkdirs fails, the failure surfaces as an exception from the FileOutputStream
			// below, which is caught.
			if (!dir.exists ()) {
				dir.mkdirs ();
			}
			try {
				// Names have one-second resolution, so two saves within the same second get the
				// same path and the later one replaces the file.
				SimpleDateFormat sdf = new SimpleDateFormat ("yyyy_MM_dd_HH_mm_ss");
				Date date = new Date ();
				savedPath = dir.getAbsolutePath () + "/" + sdf.format (date) + ".png";
			} catch (Exception exp) {
			}

			FileOutputStream out = null;
			try {
				out = new FileOutputStream (savedPath);
				// ready takes compress's result and keeps its earlier value after an exception;
				// any error on close, including a null stream when opening failed, is swallowed.
				binding.imageState.ready = bitmap.compress (Bitmap.CompressFormat.PNG, 100, out);
			} catch (Exception ex) {
				ex.printStackTrace ();
			} finally {
				try {
					out.close ();
				} catch (Throwable e) {
				}
			}
			return null;
		}

		@Override
		public void onPostExecute(Void aVoid) {
			super.onPostExecute (aVoid);
			// Asks the media scanner to index the new file so gallery apps list it, when it was written.
			if (binding.imageState.ready) {
				MediaScannerConnection.scanFile (SaveActivity.this, new String[]{savedPath}, null, null);
			}
			SavingDialog dialog = this.progressDialog;
			// When the dialog is not yet ready, only dismissRequested is set. Otherwise a shown
			// dialog runs a decelerating 0-to-1 progress over 600 ms. Then, after 1000 ms, it
			// fades out over 300 ms while moving by offset minus its height, e.g. 960 - 200 = 760
			// px.
			if (!dialog.ready) {
				dialog.dismissRequested = true;
			} else if (dialog.showing) {
				ProgressView progressView = dialog.progressView;
				progressView.completing = true;
				(progressView.progressAnimator = ValueAnimator.ofFloat (0.0F, 1.0F)).setDuration (600L);
				progressView.progressAnimator.addUpdateListener (new ProgressUpdateListener (progressView));
				progressView.progressAnimator.addListener (new ProgressEndListener (progressView));
				progressView.progressAnimator.setInterpolator (new DecelerateInterpolator ());
				progressView.progressAnimator.start ();
				dialog.showing = false;
				ViewPropertyAnimator.animate (dialog.progressView).setStartDelay (1000).alpha (0.0F).translationY (-dialog.progressView.getHeight () + dialog.offset)
						.setInterpolator (new AccelerateInterpolator ()).setDuration (300L).setListener (new HideListener (dialog)).start ();
			}
			// A single shared RateDialog is created on first use and reconfigured after every
			// save, with an open-count limit of 3.
			if (RateDialog.instance == null) {
				RateDialog.instance = new RateDialog ();
			}
			RateDialog.instance.openCountLimit = 3;
			RateDialog.instance.backgroundColor = ColorIds.rate_white;
			RateDialog.instance.appIconResId = DrawableRes.rate_star;
			RateDialog.instance.notNowColor = ColorIds.rate_grey500;
			RateDialog.instance.messageColor = ColorIds.themeSelectedColor;
			RateDialog.instance.notNowBackground = ColorIds.rate_white;
			RateDialog.instance.message = "Loved " +
					getResources ().getString (StringIds.app_name) + " App? Please rate us";
			RateDialog.instance.setup (SaveActivity.this, SaveActivity.this);
			RateDialog.instance.attachListeners ();
			// The success toast appears only when the PNG was written.
			if (binding.imageState.ready) {
				Toast.makeText(SaveActivity.this, getResources ().getString (StringIds.imageSaved) + "!", Toast.LENGTH_SHORT).show ();
			}
		}
	}

	/**
	 * Each share inserts a new MediaStore row and writes the image there as JPEG. An empty target
	 * opens the chooser with all apps; otherwise only that package is offered. When the row or the
	 * write fails, no chooser opens.
	 */
	public static void shareImage (SaveActivity ctx, Bitmap shareImage, String target) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType ("image/jpeg");
		intent.putExtra(Intent.EXTRA_TEXT, "Join us on our app to make Silhouette poster and explore the Silhouette Art Effects more. Try it \n https://play.google.com/store/apps/details?id=" + ctx.getPackageName());
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, "title");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		Uri uri = ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		OutputStream outstream;
		try {
			outstream = ctx.getContentResolver().openOutputStream(uri);
			// An immutable ARGB_8888 copy is compressed, leaving the caller's bitmap untouched;
			// JPEG keeps no alpha, so transparent areas do not survive.
			Bitmap copy = shareImage.copy (Bitmap.Config.ARGB_8888, false);
			copy.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
			outstream.close();
		} catch (Exception e) {
			System.err.println(e.toString());
			return;
		}
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		if(target.length() > 0){
			intent.setPackage(target);
		}
		ctx.startActivity(Intent.createChooser(intent, ctx.getResources ().getString (StringIds.shareImage)));
	}

	/**
	 * Goes through the dispatcher rather than onBackPressed, which in this class would only open
	 * the confirmation dialog again.
	 */
	public static void confirmExit (SaveActivity ctx) {
		ctx.getOnBackPressedDispatcher().onBackPressed();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		binding = DataBindingUtil.setContentView(this, LayoutIds.activity_save);
		binding.setImageState(new ImageState(this));
		binding.setActivity(new MarketOpener(this));
		// Reads the static BitmapStore.saveBitmap once at creation, so it must be set before this
		// activity starts.
		binding.imageState.bitmap = BitmapStore.saveBitmap;
		// One Animation instance drives both layouts, so they scale up together.
		Animation scaleUpAnimation = AnimationUtils.loadAnimation(this, AnimIds.scale);
		binding.actionLayout.startAnimation(scaleUpAnimation);
		binding.saveLayout.startAnimation(scaleUpAnimation);
	}

	@Override
	public void onBackPressed() {
		StringBuilder message = new StringBuilder();
		// The prompt warns about leaving unsaved until a save has succeeded, then asks a plain
		// exit question; the negative answer does nothing.
		if (!binding.imageState.ready) {
			message.append(getResources().getString(StringIds.withoutSaveImage));
		} else {
			message.append(getResources().getString(StringIds.doYouWantToExitThisPage));
		}
		message.append("?");
		String yes = getResources().getString(StringIds.yes);
		String no = getResources().getString(StringIds.no);
		new MessageDialog(this, "", message.toString(), yes, no) {
			@Override
			public void onNegative() {}

			@Override
			public void onPositive() {
				SaveActivity.confirmExit(SaveActivity.this);
			}
		};
	}
}
