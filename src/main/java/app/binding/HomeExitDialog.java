/*
 * Confirmation dialog for leaving the save screen. A positive answer sets result code 999 on the
 * owner's activity and finishes it, and a negative answer does nothing.
 */
package app.binding;

import android.content.Context;

import app.ui.dialog.MessageDialog;

import com.zalmera.savepage.SaveActivity;

public class HomeExitDialog extends MessageDialog {
    public final SaveActivity.MarketOpener owner;

    public HomeExitDialog(SaveActivity.MarketOpener owner, Context context, String title, String message, String yesText, String noText) {
        super(context, title, message, yesText, noText);
        this.owner = owner;
    }

    @Override
    public void onPositive() {
        this.owner.activity.setResult(999);
        this.owner.activity.finish();
    }

    @Override
    public void onNegative() {
    }
}
