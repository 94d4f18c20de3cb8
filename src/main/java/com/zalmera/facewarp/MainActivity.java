/*
 * Four seconds after creation it hides its root layout and checks permissions. If they pass while
 * galleryPending is set, it opens GalleryActivity for a single image. The picked path comes back
 * in onActivityResult, where Glide decodes it and the bitmap is scaled to fit the screen and left
 * in BitmapStore's static fields. The following screens are then chained through static
 * activityClass fields and IxroRixActivity is started. Back presses first close the included
 * overlay, then need a second press within two seconds to leave.
 */
package com.zalmera.facewarp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;

import app.ads.InterstitialAdManager;
import app.binding.layout.ActivityMainBinding;
import app.resources.PermissionHelper;
import app.shared.image.edit.state.store.BitmapStore;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Executors;
import com.bumptech.glide.util.Preconditions;

import com.example.gallery.GalleryActivity;
import com.example.ixrorix.IxroRixActivity;
import com.example.stretch.StretchActivity;
import com.zalmera.savepage.SaveActivity;

public class MainActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and read by onBackPressed and the delayed start-up runnable, so neither
     * may run before setContentView.
     */
    public ActivityMainBinding binding;
    public class ContextHolder {
        public Context context;
        public MainActivity activity = MainActivity.this;
        public ContextHolder (Context context) {
            this.context = context;
        }
    }
    /**
     * Read only after a permission check passes, in onActivityResult for code 123 and in
     * onRequestPermissionsResult; when true the gallery opens at once.
     */
    public boolean galleryPending = false;

    public InterstitialAdManager interstitialAd;
    /**
     * True for 2000 ms after a back press that showed the exit hint; a press while it is true
     * leaves the screen.
     */
    public boolean exitPending = false;

    /**
     * Sending email feedback
     */
    public static void sendFeedbackEmail(MainActivity ctx ) {
        // Builds an ACTION_SEND mail with the recipients array, a "Feedback: " subject and the app
        // name in the body, then aims it at a Gmail activity when one is found.
        Resources res = ctx.getResources ();
        String appMode = "\n App mode : " + res.getString (R.string.app_name);
        Intent gmailIntent = new Intent(Intent.ACTION_SEND);
        gmailIntent.putExtra (Intent.EXTRA_EMAIL, res.getStringArray (R.array.receipients));
        gmailIntent.putExtra (Intent.EXTRA_SUBJECT, "Feedback: " + String.format (res.getString (R.string.app_name)));
        gmailIntent.putExtra (Intent.EXTRA_TEXT, "" + appMode);
        gmailIntent.setType ("message/rfc822");
        // Needed because the intent is started from the application context, which is not an
        // activity and has no task of its own.
        gmailIntent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo selectedInfo = null;
        // Prefer the Gmail app among the matching mail clients
        for (ResolveInfo resolveInfo : ctx.getApplicationContext ().getPackageManager ().queryIntentActivities (gmailIntent, 0)) {
            // The loop never breaks, so when several activities match, the last one in the query
            // result is chosen.
            if (resolveInfo.activityInfo.packageName.endsWith (".gm") ||
                    resolveInfo.activityInfo.name.toLowerCase ().contains ("gmail")) {
                selectedInfo = resolveInfo;
            }
        }
        if (selectedInfo != null) {
            gmailIntent.setClassName (selectedInfo.activityInfo.packageName, selectedInfo.activityInfo.name);
        }
        try {
            ctx.getApplicationContext ().startActivity (gmailIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText (ctx.getApplicationContext (), "You do not have Gmail installed", Toast.LENGTH_SHORT).show ();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 301 from openGallery with result code 302 counts as a pick; only the first
        // path of the "Image" extra is used, matching maxSelection of 1.
        if (requestCode == 301 && resultCode == 302) {
            String imagePathList[] = data.getStringArrayExtra ("Image");
            if (imagePathList != null && imagePathList.length > 0) {
                String imagePath = imagePathList[0];
                Log.e("MainActivity", "onActivityResult: " + imagePath);
                String explain = "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).";
                Preconditions.checkNotNull (this, explain);
                RequestManager requestManager = Glide.get(this).getRequestManagerRetriever().get(this);
                RequestBuilder<Bitmap> builder = new RequestBuilder<>(requestManager.glide, requestManager, Bitmap.class, requestManager.context)
                        .apply(RequestManager.DECODE_TYPE_BITMAP).load(imagePath);
                // The null listener and main-thread executor make onResourceReady run on the UI
                // thread, where the next activity can be started.
                builder
                        .into (new CustomTarget<Bitmap> () {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                Bitmap bitmap = resource;
                                Activity activity = MainActivity.this;
                                // Works on a mutable ARGB_8888 copy, so the bitmap kept by the app
                                // is separate from the one Glide delivered.
                                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                // Scale the bitmap to fit the screen
                                float heightPixels = displayMetrics.heightPixels;
                                float widthPixels = displayMetrics.widthPixels;
                                float width = bitmap.getWidth ();
                                float height = bitmap.getHeight ();
                                int[] dimension = new int[2];
                                // One minus the larger excess equals min(screenW/w, screenH/h), so
                                // the image fits the screen with its aspect kept, and small images
                                // grow. E.g. 2000x1000 on 1080x1920: excesses 0.46 and -0.92,
                                // ratio 0.54, result 1080x540.
                                float widthExcess = (width - widthPixels) / width;
                                float heightExcess = (height - heightPixels) / height;
                                float ratio = (widthExcess > heightExcess) ? widthExcess : heightExcess;
                                ratio = ratio * -1 + 1;
                                dimension[0] = Math.round(width * ratio);
                                dimension[1] = Math.round(height * ratio);
                                Bitmap srcBitmap = Bitmap.createScaledBitmap(bitmap, dimension[0], dimension[1], true);
                                // stretchBitmap is a separate mutable copy of cropBitmap, so
                                // editing one does not change the other.
                                BitmapStore.cropBitmap = srcBitmap;
                                BitmapStore.stretchBitmap = BitmapStore.cropBitmap.copy(Bitmap.Config.ARGB_8888, true);
                                // Chains the next screens before IxroRixActivity starts:
                                // IxroRixActivity gets StretchActivity and StretchActivity gets
                                // SaveActivity; no result for request 100 is handled here.
                                IxroRixActivity.activityClass = StretchActivity.class;
                                StretchActivity.activityClass = SaveActivity.class;
                                MainActivity.this.startActivityForResult(new Intent(MainActivity.this, IxroRixActivity.class), 100);
                            }
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        }, null, builder, Executors.mainThreadExecutor());
            }
        }
        // 123 is also the permission request code; returning here re-runs the check and opens the
        // gallery if it now passes and one is pending.
        if (requestCode == 123) {
            boolean permissionGranted = PermissionHelper.checkPermissions (this, this, true);
            if (permissionGranted && this.galleryPending) {
                this.openGallery ();
            }
        }
    }

    /**
     * Configures GalleryActivity through its static fields to allow at most one picked image, and
     * waits for its result under request code 301.
     */
    public final void openGallery() {
        GalleryActivity.multiSelect = true;
        GalleryActivity.maxSelection = 1;
        GalleryActivity.resultClass = null;
        startActivityForResult(new Intent (this, GalleryActivity.class) , 301);
    }

    @Override
    public void onBackPressed() {
        if (binding.includedBinding.getRoot().getVisibility () == View.VISIBLE) {
            binding.includedBinding.getRoot().setVisibility (View.INVISIBLE);
        } else {
            // The first press shows the hint and arms exitPending, and the posted runnable disarms
            // it after 2000 ms, so only a second press inside that window gets through.
            if(!exitPending) {
                exitPending = true;
                Toast.makeText (this, getResources ().getString (R.string.pressBack), Toast.LENGTH_SHORT).show ();
                new Handler().postDelayed (new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000L);
            } else {
                // Hands the press to the dispatcher so registered callbacks or the default back
                // handling run.
                getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setPresenter(new ContextHolder(this));
        interstitialAd = new InterstitialAdManager(this, false) {
            @Override
            public void onAdReady() {
            }
        };
        // The Handler is created on the main thread, so the delayed runnable runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.rootLayout.setVisibility(View.INVISIBLE);
                PermissionHelper.checkPermissions(MainActivity.this, MainActivity.this, true);
            }
        }, 4000L);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // Opens the gallery only when the first three results are all granted and one is
            // pending; any refusal re-runs checkPermissions with false.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                if (this.galleryPending) {
                    this.openGallery ();
                }
            } else {
                PermissionHelper.checkPermissions(this, this, false);
            }
        }
    }
}
