/*
 * Callback for a MediaScannerConnection scan that logs the scanned path and the content Uri it
 * received; the Uri is null when the file was not scanned successfully.
 */
package app.mywork.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ImageAdapter adapter;

    public ScanCompletedListener(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
