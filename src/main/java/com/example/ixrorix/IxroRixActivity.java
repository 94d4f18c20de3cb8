/*
 * Full-screen crop screen. onCreate copies BitmapStore.cropBitmap into the crop view, and the
 * ratio list fixes or frees the crop window's shape through RatioAdapter. The ActivityHolder view
 * model handles back, rotate and done. Done stores the cropped result in BitmapStore.stretchBitmap
 * and starts the class held in activityClass for a result. When that screen returns resultCode
 * under requestCode, this one returns the same code and finishes, so the whole chain closes
 * together.
 */
package com.example.ixrorix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ixrorix.databinding.LayoutIds;
import app.ixrorix.databinding.IxroRixAdapter;
import app.ixrorix.binding.IxroRixBinding;
import app.shared.image.edit.state.store.BitmapStore;

public class IxroRixActivity extends AppCompatActivity {

    /**
     * Static, so every instance shares it; it is read only when done builds its Intent.
     */
    public static Class<?> activityClass = null;

    public IxroRixBinding binding;

    /**
     * The request tag for the launched screen and the result value that tells this screen to
     * finish; onActivityResult compares both against these fields.
     */
    public int requestCode = 100;
    public int resultCode = 999;

    public Bitmap bitmap = null;


    /**
     * Any other result, such as a plain back from the next screen, leaves this screen open so the
     * user can crop again.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so these calls come before the
        // binding.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_ratio_crop);
        binding.setViewModel(new ActivityHolder(this));

        // Works on a mutable ARGB_8888 copy and leaves the stored bitmap untouched; an empty store
        // gives null and takes the cancel path below.
        bitmap = BitmapStore.cropBitmap == null ? null : BitmapStore.cropBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if(bitmap == null) {
            Toast.makeText(this, "Try another image!", Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_CANCELED);
            finish();
            // Returning here skips the view setup, which would otherwise run against a null
            // bitmap.
            return;
        }
        binding.cropImageView.setImageBitmap(bitmap);
        binding.cropImageView.setGuidelines(2);
        binding.ratioRecycler.setAdapter(new RatioAdapter(this));
    }

    /**
     * Data-binding view model; its handlers reach the crop view through the outer activity's
     * binding field.
     */
    public class ActivityHolder {

        public Activity activity;

        public ActivityHolder(Activity activity) {
            this.activity = activity;
        }

        public void back(View view) {
            activity.onBackPressed();
        }

        // the cropped image replaces the one the next screen edits
        public void done(View view) {
            BitmapStore.stretchBitmap = binding.cropImageView.getCroppedImage();
            // StretchActivity reads BitmapStore.stretchBitmap in its onCreate, so the store is
            // written before the launch.
            activity.startActivityForResult(new Intent(activity, activityClass), requestCode);
        }

        public void rotate(View view) {
            // Each tap adds a quarter turn; four taps bring the image back to its starting
            // orientation.
            binding.cropImageView.rotateImage(90);
        }
    }

    public class RatioAdapter extends IxroRixAdapter {

        public RatioAdapter(Context context) {
            super(context);
        }

        // position 0 frees the crop window, the others fix it to x:y
        public void setAspectRatio(int position, int aspectRatioX, int aspectRatioY) {
            // For example, position 2 with 4 and 3 locks the window to 4:3, while position 0
            // unlocks it and skips setAspectRatio, ignoring x and y.
            binding.cropImageView.setFixedAspectRatio(position != 0);
            if (position != 0) {
                binding.cropImageView.setAspectRatio(aspectRatioX, aspectRatioY);
            }
        }
    }
}
