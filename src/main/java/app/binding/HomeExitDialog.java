package app.binding;

import android.content.Context;

import app.ui.dialog.MessageDialog;

import com.zalmera.savepage.SaveActivity;

public class HomeExitDialog extends MessageDialog {
    public final SaveActivity.MarketOpener owner;

    public HomeExitDialog(SaveActivity.MarketOpener owner, Context context, String str, String str2, String str3, String str4) {
        super(context, str, str2, str3, str4);
        this.owner = owner;
    }

    @Override
    public void onPositive() {
        SaveActivity saveActivity = this.owner.activity;
        saveActivity.setResult(999);
        this.owner.activity.finish();
    }

    @Override
    public void onNegative() {
    }
}
