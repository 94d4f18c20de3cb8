// Stand-in for Glide's CenterCrop transformation: cuts the middle of a bitmap to a target's aspect
// ratio.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public class CenterCrop {
    /**
     * The largest centred part of source whose aspect ratio is width:height, at source's
     * resolution; source itself when it already has that ratio.
     */
    public Bitmap transform(Bitmap source, int width, int height) {
        int srcW = source.getWidth();
        int srcH = source.getHeight();
        int cropW = srcW;
        int cropH = srcH;
        // Compare srcW/srcH with width/height without rounding.
        if ((long) srcW * height > (long) width * srcH) {
            cropW = Math.max(1, Math.round((float) srcH * width / height));
        } else {
            cropH = Math.max(1, Math.round((float) srcW * height / width));
        }
        if (cropW == srcW && cropH == srcH) {
            return source;
        }
        return Bitmap.createBitmap(source, (srcW - cropW) / 2, (srcH - cropH) / 2, cropW, cropH);
    }
}
