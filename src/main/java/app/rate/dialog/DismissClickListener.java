/*
 * Closes the feedback prompt's alert dialog and resets the stored open counter to zero, so
 * counting toward the next automatic showing starts over.
 */
package app.rate.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.core.data.local.storage.prefs.PreferenceHelper;

public class DismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissClickListener(RateDialog rateDialog, AlertDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PreferenceHelper.putInt("counts_for_dialog_open", 0);
    }
}
