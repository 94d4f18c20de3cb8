// Stand-in for the image-loading library's centre-crop transformation (obfuscated name
// c.c.a.n.w.c.i): cuts the middle of a bitmap to a target's aspect ratio.
package c.c.a.n.w.c;

import android.graphics.Bitmap;

public class i {
    /**
     * The largest centred part of source whose aspect ratio is width:height, at source's
     * resolution; source itself when it already has that ratio.
     */
    public Bitmap a(Bitmap source, int width, int height) {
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
