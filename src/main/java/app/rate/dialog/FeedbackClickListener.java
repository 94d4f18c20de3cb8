/*
 * Handles the positive button of the low-rating feedback prompt. It dismisses the prompt and
 * builds an email compose intent addressed to the recipients in a string-array resource, with the
 * app name in the subject and the star rating prefilled in the body. If a Gmail activity can
 * handle the intent, that activity is targeted explicitly. Afterwards it marks the rating flow
 * finished and resets the open counter.
 */
package app.rate.dialog;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import app.core.data.local.storage.prefs.PreferenceHelper;

public class FeedbackClickListener implements View.OnClickListener {

    public final RateDialog rateDialog;
    public final AlertDialog dialog;
    public final String rating;

    public FeedbackClickListener(RateDialog rateDialog, AlertDialog dialog, String rating) {
        this.rateDialog = rateDialog;
        this.dialog = dialog;
        this.rating = rating;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
        Resources resources = rateDialog.context.getResources();


        // Example: a rating of "2.0 Star" gives a body that begins with a newline, then " Rating:
        // 2.0 Star", then " Feedback : ".
        String rating = "\n Rating: "+ this.rating;


        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, resources.getStringArray(RateArray.receipients));

        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback: " + String.format(resources.getString(RateString.app_name)));
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, rating+"\n Feedback : ");
        emailIntent.setType("message/rfc822");
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity.
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // prefer a Gmail activity when one is installed
        ResolveInfo best = null;
        final PackageManager pm = rateDialog.context.getApplicationContext().getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
        // If several activities match, the last one wins; if none match, the intent stays implicit
        // and the system resolves it.
        for (final ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm") ||
                    info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        if (best != null)
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        try {
            rateDialog.context.getApplicationContext().startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(rateDialog.context.getApplicationContext(), "You do not have Gmail installed", Toast.LENGTH_SHORT).show();
        }

        dialog.dismiss();
        // Once is_job_finished is true, RateDialog.attachListeners stops counting and stops
        // showing the star dialog.
        PreferenceHelper.putBoolean("is_job_finished", true);
        PreferenceHelper.putInt("counts_for_dialog_open", 0);
    }
}
