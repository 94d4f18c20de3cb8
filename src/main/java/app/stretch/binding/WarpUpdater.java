/*
 * Confirmation dialog for the stretch screen. Confirming reinitialises the warp view's mesh
 * through the IconTinter owner and redraws it. Declining leaves the view unchanged.
 */
package app.stretch.binding;

import android.content.Context;

import app.ui.dialog.MessageDialog;
import com.example.stretch.StretchActivity.IconTinter;
import com.example.stretch.WarpView;

public class WarpUpdater extends MessageDialog {
    public final IconTinter owner;

    public WarpUpdater(IconTinter owner, Context context, String title, String message, String yesText, String noText) {
        super(context, title, message, yesText, noText);
        this.owner= owner;
    }

    @Override
    public void onPositive() {
        final WarpView warpView = owner.warpView();
        warpView.initMesh();
        // Invalidating is needed so the rebuilt mesh is actually drawn.
        warpView.invalidate();
    }

    @Override
    public void onNegative() {
    }
}
