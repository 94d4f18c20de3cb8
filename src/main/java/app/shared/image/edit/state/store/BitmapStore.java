package app.shared.image.edit.state.store;

import android.graphics.Bitmap;

/**
 * The images handed from screen to screen: the picked one to crop, the one to stretch (the crop's
 * result replaces it) and the one to save (the stretch's result).
 */
public class BitmapStore {
    public static Bitmap cropBitmap;
    public static Bitmap stretchBitmap;
    public static Bitmap saveBitmap;
}
