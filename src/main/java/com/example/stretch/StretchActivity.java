/*
 * Full-screen warp editor for the image left in BitmapStore.stretchBitmap. onCreate copies that
 * bitmap, records its width, and sets up ads and the press-to-compare toggle. After a two-second
 * delay it scales the image to fit the container and hands it to both the WarpView and the plain
 * original view. The IconTinter view model switches WarpView between its four modes. On done it
 * stores the warped result in BitmapStore.saveBitmap and starts activityClass, and a matching
 * result from that screen is relayed and closes this one. Back asks before discarding and may show
 * an interstitial, tracked by the static adLoaded.
 */
package com.example.stretch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.editor.stretch.StretchColors;
import app.stretch.binding.LayoutIds;
import app.editor.stretch.StretchStrings;
import app.editor.stretch.binding.StretchBinding;
import app.shared.image.edit.state.store.BitmapStore;
import app.stretch.binding.WarpUpdater;
import app.ads.BannerAd;
import app.ads.InterstitialAdManager;
import app.ui.dialog.MessageDialog;

public class StretchActivity extends AppCompatActivity {

    /**
     * Overwritten with the loaded bitmap's width in onCreate; WarpView's constructor reads this
     * static to pick its grid size.
     */
    public static int imageWidth = 1000;

    public StretchBinding binding;

    public static Class<?> activityClass = null;

    public int requestCode = 100;
    public int resultCode = 999;

    public Bitmap bitmap = null;

    /**
     * Static and only ever set from false to true, so once showAd reports success, no later
     * instance creates an InterstitialAdManager or tries to show one.
     */
    public static boolean adLoaded = false;

    /**
     * Created only while adLoaded is false, and onPositive calls it only under the same test; a
     * screen that skipped creating it never reaches showAd.
     */
    public InterstitialAdManager adHelper;

    public WarpView warpView;                  // 变形视图
    public ImageView originalView;             // 原始视图
    public FrameLayout imageContainer;          // 视图容器

    /**
     * A third copy of the loaded bitmap; the delayed runnable scales this one, so nothing done to
     * bitmap afterwards reaches the views.
     */
    public Bitmap sourceBitmap;

    /**
     * View model bound in onCreate; it reads binding and warpView from the enclosing activity, so
     * it works only after onCreate has assigned them.
     */
    public class IconTinter {

        public Activity activity;

        public IconTinter(Activity activity) {
            this.activity = activity;
        }

        /**
         * Resets all four icons to the theme colour so that pickMode can highlight just the chosen
         * one.
         */
        public final void tintIcons() {
            binding.icon1.setColorFilter(
                    activity.getResources().getColor(StretchColors.themeIconTextColor),
                    PorterDuff.Mode.SRC_IN);
            binding.icon2.setColorFilter(
                    activity.getResources().getColor(StretchColors.themeIconTextColor),
                    PorterDuff.Mode.SRC_IN);
            binding.icon3.setColorFilter(
                    activity.getResources().getColor(StretchColors.themeIconTextColor),
                    PorterDuff.Mode.SRC_IN);
            binding.icon4.setColorFilter(
                    activity.getResources().getColor(StretchColors.themeIconTextColor),
                    PorterDuff.Mode.SRC_IN);
        }

        public final WarpView warpView() {
            return warpView;
        }

        public void back(View view) {
            activity.onBackPressed();
        }

        /**
         * Hands this holder, the activity, and a prompt built from the reset string plus "?" with
         * yes and no labels to WarpUpdater.
         */
        public void reset(View view) {
            new WarpUpdater(this, activity, "",
                    activity.getResources().getString(StretchStrings.reset) + "?",
                    activity.getResources().getString(StretchStrings.yes),
                    activity.getResources().getString(StretchStrings.no));
        }

        // the warped image is what the next screen saves
        public void done(View view) {
            // getWarpBitmap renders at the size of the bitmap the delayed runnable scaled to fit
            // the container, not at the size of the loaded image.
            BitmapStore.saveBitmap = warpView.getWarpBitmap();
            activity.startActivityForResult(new Intent(activity, activityClass), requestCode);
        }

        /**
         * The four icons map to WarpView modes 0 to 3: pull toward the finger, push away, drag
         * along the stroke, and restore the original shape.
         */
        public void icon1(View view) {
            pickMode(binding.icon1, 0);
        }

        public void icon2(View view) {
            pickMode(binding.icon2, 1);
        }

        public void icon3(View view) {
            pickMode(binding.icon3, 2);
        }

        public void icon4(View view) {
            pickMode(binding.icon4, 3);
        }

        /**
         * tintIcons must run first, or it would overwrite the selection colour applied just after
         * it.
         */
        public final void pickMode(ImageView icon, int mode) {
            tintIcons();
            icon.setColorFilter(activity.getResources().getColor(StretchColors.themeSelectionColor),
                    PorterDuff.Mode.SRC_IN);
            warpView.setMode(mode);
        }
    }

    /**
     * Only the agreed result under the agreed request closes this screen and forwards the same
     * code to the screen before it; any other result leaves the editor open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == this.requestCode) {
            if(resultCode == this.resultCode) {

                setResult(this.resultCode);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the dialog alone decides whether to finish;
        // onNegative does nothing and editing continues.
        new MessageDialog(this, "",
                getResources().getString(StretchStrings.discardChanges) + "?",
                getResources().getString(StretchStrings.yes),
                getResources().getString(StretchStrings.no)) {
            @Override
            public void onPositive() {
                // Once an ad has been shown this is skipped, and finishing goes ahead without
                // another ad.
                if(!adLoaded) {
                    adLoaded = adHelper.showAd();
                }
                StretchActivity.this.finish();
            }

            @Override
            public void onNegative() {

            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, LayoutIds.stretch_activity);
        binding.setViewModel(new IconTinter(this));

        bitmap = BitmapStore.stretchBitmap;
        if (bitmap == null) {
            // Without an image there is nothing to warp, so the screen closes with no result set.
            finish();
            return;
        } else
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        // The WarpView inflated by setContentView above has already read imageWidth, so this value
        // sizes the grid of a WarpView created later.
        imageWidth = bitmap.getWidth();

        new BannerAd(this, binding.adContainer, BannerAd.BannerSize.BANNER);

        if(!adLoaded) {
            adHelper = new InterstitialAdManager(this, false) {
                @Override
                public void onAdReady() {

                }
            };
        }

        originalView = binding.originalView;
        imageContainer = binding.imageContainer;
        warpView = binding.warpView;


        // Only its width and height are used: the container first takes the image's raw pixel
        // size, which the delayed runnable later replaces.
        Bitmap bit = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // 根据原图的长宽设置容器的长宽
        int w = bit.getWidth();
        int h = bit.getHeight();
        imageContainer.getLayoutParams().height = h;
        imageContainer.getLayoutParams().width  = w;


        IdleRunnable idle = new IdleRunnable(this);
        imageContainer.post(idle);



        // 设置工作模式
        warpView.setMode(2);
        // Pressing shows the unwarped image and releasing shows the warp, so the user can compare
        // the two.
        binding.touchArea.setOnTouchListener(new TouchToggleListener(this));


        sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        // Created on the main thread in onCreate, so the runnable runs there after 2000 ms, by
        // which time the container has normally been laid out and reports its size.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Drops any other pending posts of this same runnable.
                handler.removeCallbacks(this);

                // 按原图比例将图片缩放到容器内
                int W = imageContainer.getWidth();
                int H = imageContainer.getHeight();
                int srcW = sourceBitmap.getWidth();
                int srcH = sourceBitmap.getHeight();
                // Fits the source inside W by H, keeping its ratio, with integer division. A
                // 2000x1000 source in a 1000x800 container gives 1000x500. A 2000x1500 source in
                // 1000x400 first gives 1000x750, which is too tall, so it becomes 533x400. A
                // 600x1200 source in 1000x800 gives 400x800.
                if(srcW>=srcH) {
                    int outW = W;
                    int outH = W*srcH/srcW;
                    if(outH>H) {
                        outW = W*H/outH;
                        outH = H;
                    }
                    W = outW;
                    H = outH;
                } else {
                    int outH = H;
                    int outW = H*srcW/srcH;
                    if(outW>W) {
                        outH = H*W/outW;
                        outW = W;
                    }
                    W=outW;
                    H=outH;
                }
                // Both views get this same scaled bitmap, so the compare toggle shows images of
                // identical size and position.
                Bitmap bitmap = Bitmap.createScaledBitmap(sourceBitmap, W, H, true);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        bitmap.getWidth(), bitmap.getHeight());
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // The container shrinks to the scaled image and is centred, replacing the raw-size
                // params set earlier in onCreate.
                imageContainer.setLayoutParams(layoutParams);

                // 对变形图片视图设置图片
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams( bitmap.getWidth(), bitmap.getHeight() );
                warpView.setLayoutParams(params2);
                // setWarpBitmap copies this bitmap and lays a fresh mesh over it; until then
                // WarpView has no mesh, and its touch handling moves nothing.
                warpView.setWarpBitmap(bitmap);
                warpView.setScaleType(ImageView.ScaleType.FIT_XY);

                // 同步更新原始图片视图
                originalView.setImageBitmap(bitmap);
                originalView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        };
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Returning true for ACTION_DOWN keeps the later ACTION_UP of the same gesture coming to this
     * listener.
     */
    public class TouchToggleListener implements View.OnTouchListener {
        public final StretchActivity stretchActivity;
        public TouchToggleListener(StretchActivity stretchActivity) {this.stretchActivity = stretchActivity;}

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stretchActivity.originalView.setVisibility(View.VISIBLE);
                    stretchActivity.warpView.setVisibility(View.GONE);
                    break;
                case MotionEvent.ACTION_UP:
                    stretchActivity.warpView.setVisibility(View.VISIBLE);
                    stretchActivity.originalView.setVisibility(View.INVISIBLE);
            }
            return true;
        }
    }

    public class IdleRunnable implements Runnable {
        public final StretchActivity stretchActivity;
        public IdleRunnable(StretchActivity stretchActivity) {this.stretchActivity = stretchActivity;}

        @Override
        public final void run() {}

    }
}
