/*
 * Robolectric tests for RateDialog as triggered from SaveActivity. Each tap on rateUs counts as a
 * save; the count lives in shared preferences under counts_for_dialog_open, and the third save
 * shows the dialog. The tests then drive the rating bar and buttons and check which follow-up
 * dialog, toast or intent results, and how the count and the is_job_finished flag change.
 * RateDialog keeps its instance and dialog in static fields, so openSaveScreen clears them and
 * makes AsyncTasks run inline before building the activity.
 */
package app.rate.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import app.shared.image.edit.state.store.BitmapStore;
import com.zalmera.facewarp.R;
import com.zalmera.savepage.SaveActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SaveActivity activity;

    @Before
    public void openSaveScreen() {
        // Static fields survive between tests; a dialog left by one test would satisfy the next
        // test's assertions.
        RateDialog.instance = null;
        RateDialog.dialog = null;
        // SaveActivity takes its image from this static store, so it must be set before the
        // activity is built.
        BitmapStore.saveBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Runs AsyncTask work on the calling thread, so each save's effects are visible without
        // waiting on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(SaveActivity.class).setup().get();
        idle(0);
    }

    /**
     * Advances the paused main looper by millis; 0 runs only tasks already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void save(int times) {
        for (int i = 0; i < times; i++) {
            // Each click is followed by draining the looper, so the stored count is updated before
            // the next save.
            activity.binding.rateUs.performClick();
            idle(0);
        }
    }

    /**
     * The preference file the rate logic writes; tests read with default -1, so -1 means the key
     * was never written.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("com.zalmera.facewarp_preferences", 0);
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void thirdSaveShowsTheRateDialog() {
        // Two saves leave the count at 2 with no dialog; the third raises it to 3 and shows the
        // styled dialog.
        save(2);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(2, prefs().getInt("counts_for_dialog_open", -1));

        save(1);
        RateDialog rate = RateDialog.instance;
        assertSame(RateDialog.dialog, ShadowDialog.getLatestDialog());
        assertTrue(RateDialog.dialog.isShowing());
        assertEquals(3, prefs().getInt("counts_for_dialog_open", -1));
        assertEquals("Loved Face Warp App? Please rate us", rate.ratingMessage.getText().toString());
        assertEquals(app.getColor(R.color.themeSelectedColor), rate.ratingMessage.getCurrentTextColor());
        assertEquals(app.getColor(R.color.rate_grey500), rate.notNowButton.getCurrentTextColor());
        assertEquals(app.getColor(R.color.rate_white), ((ColorDrawable) rate.dialogBackground.getBackground()).getColor());
        assertEquals(R.drawable.rate_star, shadowOf(rate.appIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void lowRatingAsksForFeedbackAndSendsTheMail() {
        save(3);
        RateDialog rate = RateDialog.instance;
        // Rating 2 closes the rate dialog, resets the count to 0, shows the thanks toast and opens
        // a feedback dialog whose neutral button closes it without setting is_job_finished.
        rate.ratingBar.setRating(2);
        idle(0);
        assertFalse(RateDialog.dialog.isShowing());
        assertEquals(0, prefs().getInt("counts_for_dialog_open", -1));
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(text(feedback, R.id.textMessage).startsWith("Dear User"));
        feedback.findViewById(R.id.proceed_neutral_btn).performClick();
        assertFalse(feedback.isShowing());
        assertFalse(prefs().getBoolean("is_job_finished", false));

        // With the mail package registered, rating 3 reopens the feedback dialog. Its positive
        // button starts a mail intent from the application context, so the intent carries
        // FLAG_ACTIVITY_NEW_TASK, and it marks the job finished.
        ResolveInfo gmail = new ResolveInfo();
        gmail.activityInfo = new ActivityInfo();
        gmail.activityInfo.packageName = "com.google.android.gm";
        gmail.activityInfo.name = "com.google.android.gm.ComposeActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("message/rfc822"), gmail);
        rate.ratingBar.setRating(3);
        idle(0);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.proceed_positive_btn).performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"feedback@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback: Face Warp", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Rating: 3.0 Star"));
        assertEquals("com.google.android.gm", mail.getComponent().getPackageName());
        assertTrue((mail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(prefs().getBoolean("is_job_finished", false));
    }

    @Test
    public void highRatingShowsTheProceedDialogThatOpensTheMarket() {
        save(3);
        RateDialog rate = RateDialog.instance;
        rate.ratingBar.setRating(4);
        // The high-rating dialog appears only after a delay, which 600 ms covers; idle(0) would
        // not show it.
        idle(600);
        assertFalse(RateDialog.dialog.isShowing());
        AlertDialog proceed = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(text(proceed, R.id.textMessage).startsWith("Hi User"));
        proceed.findViewById(R.id.proceed_neutral_btn).performClick();
        assertFalse(proceed.isShowing());
        assertFalse(prefs().getBoolean("is_job_finished", false));

        // Rating 5 and the positive button open the market page from the activity, finish the job
        // and leave the count at 0.
        rate.ratingBar.setRating(5);
        idle(600);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.proceed_positive_btn).performClick();
        assertEquals("market://details?id=com.zalmera.facewarp",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(prefs().getBoolean("is_job_finished", false));
        assertEquals(0, prefs().getInt("counts_for_dialog_open", -1));
    }

    @Test
    public void notNowAndCancelStartTheCountAgain() {
        save(3);
        // Not now and cancel both reset the count to 0 without finishing the job, so two more
        // saves show nothing and the third shows the dialog again.
        RateDialog.instance.notNowButton.performClick();
        assertFalse(RateDialog.dialog.isShowing());
        assertEquals(0, prefs().getInt("counts_for_dialog_open", -1));

        save(2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        save(1);
        assertTrue(RateDialog.dialog.isShowing());
        RateDialog.dialog.cancel();
        idle(0);
        assertEquals(0, prefs().getInt("counts_for_dialog_open", -1));
        assertFalse(prefs().getBoolean("is_job_finished", false));
    }

    @Test
    public void neverFinishesTheJobSoItNoLongerCountsOrShows() {
        save(3);
        // Never sets is_job_finished; afterwards four saves leave the count at 0 and show nothing,
        // so a finished job stops both counting and showing.
        RateDialog.instance.neverButton.performClick();
        assertFalse(RateDialog.dialog.isShowing());
        assertTrue(prefs().getBoolean("is_job_finished", false));

        save(4);
        assertEquals(0, prefs().getInt("counts_for_dialog_open", -1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
