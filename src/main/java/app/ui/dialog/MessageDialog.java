/*
 * Builds and shows the dialog inside the constructor, so a subclass's own fields are not yet set
 * when it appears; clicks come only after construction has finished.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A question shown at once; the answer goes to onPositive or onNegative.
 */
public abstract class MessageDialog {
    /**
     * Kept so callers can dismiss the dialog; closing it without a button, for example with back,
     * calls neither onPositive nor onNegative.
     */
    public final AlertDialog dialog;

    public MessageDialog(Context context, String title, String message, String positive, String negative) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPositive();
                    }
                })
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onNegative();
                    }
                })
                .show();
    }

    public abstract void onPositive();

    public abstract void onNegative();
}
