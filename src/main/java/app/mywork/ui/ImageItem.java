/*
 * Pairs an image file path with the bitmap shown for it in the list.
 */
package app.mywork.ui;

import android.graphics.Bitmap;

public class ImageItem {
    public String path;
    public Bitmap bitmap;
}
