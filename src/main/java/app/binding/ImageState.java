package app.binding;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.databinding.BaseObservable;

public class ImageState extends BaseObservable {
    public Context context;
    // true once the image has been saved
    public boolean ready;
    public Bitmap bitmap;

    public ImageState(Context context) {
        this.context = context;
    }
}
