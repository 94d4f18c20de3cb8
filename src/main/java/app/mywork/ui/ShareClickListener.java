/*
 * Shares one image from the list through the system chooser. It writes a JPEG copy of the bitmap
 * into a new MediaStore image entry. It then attaches that entry's Uri to an ACTION_SEND intent,
 * along with a recommendation text that links to a store page built from the package name. Finally
 * it closes the bottom sheet.
 */
package app.mywork.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.OutputStream;

public class ShareClickListener implements View.OnClickListener {

    public final int position;
    public final BottomSheetDialog dialog;
    public final ImageAdapter adapter;

    public ShareClickListener (ImageAdapter adapter, int position, BottomSheetDialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_TEXT, adapter.context.getResources().getString(ResourceIds.recommendedMessage) + " \nhttps://play.google.com/store/apps/details?id=" + adapter.context.getPackageName());

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Each tap inserts a new entry, so sharing the same image twice leaves two copies in the
        // media store.
        Uri uri = adapter.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            OutputStream outstream = adapter.context.getContentResolver().openOutputStream(uri);
            // The bitmap is copied as mutable ARGB_8888 and written as JPEG at quality 100, the
            // highest setting.
            adapter.images.get(position).bitmap.copy(Bitmap.Config.ARGB_8888, true).compress(Bitmap.CompressFormat.JPEG, 100, outstream);
            outstream.close();
        } catch (Exception e) {
            System.err.println(e.toString());
            // Any failure while writing ends the click here: no chooser opens and the sheet stays
            // open.
            return;
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        adapter.context.startActivity(Intent.createChooser(shareIntent, adapter.context.getResources().getString(ResourceIds.shareImage)));

        dialog.dismiss();
    }
}
