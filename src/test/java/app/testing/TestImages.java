/*
 * Writes a solid-colour PNG of the given size to a file, creating its parent directories, and
 * returns that file; a failed write becomes an AssertionError that fails the calling test.
 */
package app.testing;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test data: a one-colour image written as a PNG file. */
public final class TestImages {
    public static File png(File file, int width, int height, int color) {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
