/*
 * Opens a bottom sheet for one tapped image in the list, with a preview of that image and delete
 * and share actions. The adapter and position fixed at construction pick the image. The same sheet
 * is handed to both action listeners so either one can dismiss it.
 */
package app.mywork.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalmera.mywork.MyWorkActivity;

public class BottomSheetClickListener implements View.OnClickListener {

    public final int position;
    public final ImageAdapter adapter;

    public BottomSheetClickListener (ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(adapter.context);
        // The adapter's context must be a MyWorkActivity, or this cast throws ClassCastException;
        // the layout is inflated with no parent and then set as the sheet's content.
        View bottomSheetView = ((MyWorkActivity) adapter.context).getLayoutInflater().inflate(LayoutIds.mywork_bottom_sheet_share_delete, null);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();

        LinearLayout delete = bottomSheetView.findViewById(ViewIds.delete);
        LinearLayout share = bottomSheetView.findViewById(ViewIds.share);
        ImageView ivSelectedImage = bottomSheetView.findViewById(ViewIds.ivSelectedImage);
        // The image is read at the stored position, so the list must still hold that index when
        // the tap happens.
        ivSelectedImage.setImageBitmap(adapter.images.get(position).bitmap);

        delete.setOnClickListener(new DeleteClickListener(adapter, position, bottomSheetDialog));
        share.setOnClickListener(new ShareClickListener(adapter, position, bottomSheetDialog));
    }
}
