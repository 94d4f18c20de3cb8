/*
 * Closes the rate dialog, opens this app's store listing through a market URI, shows a toast when
 * nothing can handle that URI, and then marks the rating prompt as finished in shared preferences.
 */
package app.rate.dialog;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.core.data.local.storage.prefs.PreferenceHelper;

public class MarketClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Context context;

    public MarketClickListener(RateDialog rateDialog, AlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();

        final Uri uri = Uri.parse("market://details?id=" + context.getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            // Throws ActivityNotFoundException when no installed app handles market links.
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context.getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();

        }

        dialog.dismiss();
        // Runs whether or not the store opened, and resets the dialog-open counter to zero.
        PreferenceHelper.putBoolean("is_job_finished", true);
        PreferenceHelper.putInt("counts_for_dialog_open", 0);
    }
}
