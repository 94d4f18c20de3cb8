/*
 * Asks the user to confirm deleting one image and, once confirmed, removes its file from storage.
 * After a successful delete it asks the media scanner to rescan that path, reporting back through
 * a ScanCompletedListener. It then has the activity reload its images.
 */
package app.mywork.ui;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.util.Log;

import com.zalmera.mywork.MyWorkActivity;

import app.ui.dialog.MessageDialog;

import java.io.File;

public class ConfirmDeleteDialog extends MessageDialog {

    public final int position;
    public final ImageAdapter adapter;

    public ConfirmDeleteDialog (ImageAdapter adapter, Context context, String title, String message, String positive, String negative, int position) {
        super(context, title, message, positive, negative);
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onPositive() {
        String fdelete = adapter.images.get(position).path;

        File myFile = new File(fdelete);
        // If the file is already gone, nothing happens: there is no rescan and no reload.
        if (myFile.exists()) {
            if (myFile.delete()) {
                Log.e("-->", "file Deleted :" + fdelete);
                Context context = adapter.context;
                String[] path = {fdelete};
                MediaScannerConnection.scanFile(context, path, null, new ScanCompletedListener(adapter));
                ((MyWorkActivity) adapter.context).loadImages();
            } else {
                Log.e("-->", "file not Deleted :" + fdelete);
            }
        }
    }

    /**
     * Declining leaves the file untouched.
     */
    @Override
    public void onNegative() {

    }
}
