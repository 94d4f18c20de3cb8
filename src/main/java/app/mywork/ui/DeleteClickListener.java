/*
 * Handles the delete action in the bottom sheet by building a ConfirmDeleteDialog for the same
 * image. The dialog gets an empty title, the localized delete message followed by a question mark,
 * and yes and no labels; the sheet is then closed.
 */
package app.mywork.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DeleteClickListener implements View.OnClickListener {

    public final int position;
    public final BottomSheetDialog dialog;
    public final ImageAdapter adapter;

    public DeleteClickListener (ImageAdapter adapter, int position, BottomSheetDialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog(
                adapter,
                adapter.context,
                "",
                adapter.context.getResources().getString(ResourceIds.deleteImageMessage) + "?",
                adapter.context.getResources().getString(ResourceIds.yes),
                adapter.context.getResources().getString(ResourceIds.no),
                position
        );

        // The sheet is dismissed right after the confirmation dialog is built, whatever the user
        // answers later.
        dialog.dismiss();
    }
}
