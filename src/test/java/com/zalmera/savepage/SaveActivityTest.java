/*
 * Robolectric tests for SaveActivity. Each test puts a small bitmap in BitmapStore, starts the
 * activity, clicks its bound views and runs the main looper. It then checks the files written to
 * the external Pictures/FaceWarp folder, the media scanner paths, toasts, alert dialog texts,
 * started intents and result codes. Setup runs AsyncTask work inline, so a save finishes during
 * the click and the idle after it, unless a test swaps in its own executor. The helpers at the top
 * run the looper, start an activity, and answer or read the latest dialog.
 */
package com.zalmera.savepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import app.rate.dialog.RateDialog;
import app.shared.image.edit.state.store.BitmapStore;
import c.app.savepage.progress.ProgressView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {
    /**
     * Tests count this folder's entries, so each assumes it holds only what the current test
     * wrote.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/FaceWarp");
    private Bitmap image;

    @Before
    public void storeImage() {
        // Six different opaque colours in a 3 by 2 bitmap, so the pixel-by-pixel sameAs check
        // after the PNG round trip would catch any changed or swapped pixel.
        image = Bitmap.createBitmap(new int[] {Color.RED, Color.GREEN, Color.BLUE,
                Color.WHITE, Color.BLACK, 0xFF336699}, 3, 2, Bitmap.Config.ARGB_8888);
        // The activity shows and saves this static bitmap; the first test checks that the image
        // view holds this same instance.
        BitmapStore.saveBitmap = image;
        // Cleared so the RateDialog.instance checks only see a dialog created during the current
        // test.
        RateDialog.instance = null;
        // AsyncTask work runs on the calling thread, so a save completes before the next looper
        // idle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Runs everything already due, then advances the clock in 10 ms steps; idle(0) only does the
     * first part, and idle(400) takes 40 steps.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static SaveActivity start() {
        // setup() takes the activity through create, start, resume and visible; the idle then runs
        // what those steps posted.
        SaveActivity activity = Robolectric.buildActivity(SaveActivity.class).setup().get();
        idle(0);
        return activity;
    }

    /**
     * The button is a DialogInterface.BUTTON_* constant; idling afterwards runs whatever the click
     * posted.
     */
    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(0);
    }

    private static String question() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message))
                .getText().toString();
    }

    @Test
    public void savesTheStoredImageAsPngWithTheSamePixels() {
        // Only create() is run here, so the animations set up during creation can be inspected
        // before start and resume.
        ActivityController<SaveActivity> controller = Robolectric.buildActivity(SaveActivity.class).create();
        SaveActivity activity = controller.get();
        Animation scale = activity.binding.actionLayout.getAnimation();
        assertTrue(scale instanceof ScaleAnimation);
        // Both layouts share one ScaleAnimation instance, not two equal ones.
        assertSame(scale, activity.binding.saveLayout.getAnimation());
        controller.start().resume().visible();
        idle(0);
        assertSame(image, ((BitmapDrawable) activity.binding.imageView.getDrawable()).getBitmap());

        // In these tests, clicking rateUs is what triggers the save and the rate dialog.
        activity.binding.rateUs.performClick();
        idle(0);

        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        // The name must be four digits, then five underscore-separated pairs of digits, then .png.
        assertTrue(files[0].getName(), files[0].getName().matches("\\d{4}(_\\d\\d){5}\\.png"));
        assertTrue(image.sameAs(BitmapFactory.decodeFile(files[0].getPath())));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getAbsolutePath()));
        assertEquals("Image saved!", ShadowToast.getTextOfLatestToast());
        // imageState.ready is the flag the other tests use to tell a finished save from a failed
        // or pending one.
        assertTrue(activity.binding.imageState.ready);
        assertTrue(RateDialog.instance.message.contains("Face Warp"));
    }

    @Test
    public void savedImageIsNotWrittenAgain() {
        SaveActivity activity = start();
        activity.binding.rateUs.performClick();
        idle(0);
        File first = folder.listFiles()[0];
        // The modified time is set to a marked value, so any rewrite of the file would change it.
        first.setLastModified(1000);
        ShadowToast.reset();
        RateDialog.instance = null;

        // Waits two seconds before the second click, so a second file with a new time-based name
        // could appear if the image were written again.
        idle(2000);
        activity.binding.rateUs.performClick();
        idle(0);
        assertEquals(1, folder.listFiles().length);
        assertEquals(1000, first.lastModified());
        // The image is not written again, but the toast and the rate dialog still appear.
        assertEquals("Image saved!", ShadowToast.getTextOfLatestToast());
        assertEquals("Loved Face Warp App? Please rate us", RateDialog.instance.message);
    }

    @Test
    public void aFailedWriteIsNotShownAsSaved() throws Exception {
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile()); // a file where the folder should be: the write fails
        SaveActivity activity = start();
        activity.binding.rateUs.performClick();
        idle(0);
        // After a failed write, nothing reports success, and leaving still asks the unsaved-image
        // question.
        assertFalse(activity.binding.imageState.ready);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        activity.binding.back.performClick();
        assertEquals("Do you want to exit without saving the image?", question());
    }

    @Test
    public void progressViewShowsDuringTheSaveAndGoesAfterTheAnimations() {
        List<Runnable> background = new ArrayList<>();
        // Background work is collected rather than run, so the save stays pending until the
        // forEach below.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        SaveActivity activity = start();
        // With the choreographer paused, frame callbacks run only as the looper clock is advanced,
        // so each idle(n) moves the animations by n ms.
        ShadowChoreographer.setPaused(true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        activity.binding.rateUs.performClick();
        // The progress view is the last child added to the content view when the save starts.
        ProgressView progress = (ProgressView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(0f, progress.getAlpha(), 0f);

        idle(400);
        // After 400 ms the view has faded fully in and sits half the screen height down, within
        // one pixel.
        assertEquals(1f, progress.getAlpha(), 0f);
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels / 2, progress.getTranslationY(), 1f);
        background.forEach(Runnable::run);
        idle(900);
        // The save has finished and progress has reached 1, but the view stays attached until the
        // hide animation ends during the next second.
        assertEquals(1f, progress.progress, 0f);
        assertSame(content, progress.getParent());
        idle(1000);
        assertNull(progress.getParent());
        assertEquals(1, folder.listFiles().length);
    }

    @Test
    public void progressViewGoesWhenTheSaveEndsBeforeItIsShown() {
        SaveActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        activity.binding.rateUs.performClick();
        View progress = content.getChildAt(content.getChildCount() - 1);
        // With the inline executor, the save ends during this idle, before the view has been
        // shown.
        idle(0);
        assertTrue(activity.binding.imageState.ready);
        assertSame(content, progress.getParent());
        idle(400);
        // The view is still removed once its animations have run, here within 400 ms.
        assertNull(progress.getParent());
    }

    @Test
    public void homeAndBackAskAccordingToTheSaveAndLeaveOnYesOnly() {
        SaveActivity activity = start();
        activity.binding.home.performClick();
        // The question text depends on both the button pressed and whether the image was saved; a
        // negative answer leaves the activity open.
        assertEquals("Do you want to go to home page without save the image?", question());
        answer(DialogInterface.BUTTON_NEGATIVE);
        activity.binding.back.performClick();
        assertEquals("Do you want to exit without saving the image?", question());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.binding.rateUs.performClick();
        idle(0);
        activity.binding.back.performClick();
        assertEquals("Do you want to exit this page?", question());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        // Leaving by back gives RESULT_CANCELED, while leaving by home after a save gives the
        // result code 999 checked at the end.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // A second, fresh activity is used, because the first one is already finishing.
        SaveActivity saved = start();
        saved.binding.rateUs.performClick();
        idle(0);
        saved.binding.home.performClick();
        assertEquals("Do you want to go to home page?", question());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(saved.isFinishing());
        assertEquals(999, shadowOf(saved).getResultCode());
    }

    @Test
    public void shareSendsAJpegToTheChooserAndEachAppToItsPackage() {
        SaveActivity activity = start();
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The test expects the shared image to be inserted as row 1 of the external images table;
        // registering a stream for that URI captures the bytes written to it.
        Uri first = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        shadowOf(activity.getContentResolver()).registerOutputStream(first, written);
        activity.binding.share.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The chooser's own send intent has no package, so every app that accepts it can be
        // picked.
        assertNull(send.getPackage());
        assertEquals(first, send.getParcelableExtra(Intent.EXTRA_STREAM));
        byte[] jpeg = written.toByteArray();
        // JPEG data starts with the bytes FF D8, which the bytes written must match.
        assertTrue(jpeg.length > 2 && (jpeg[0] & 0xFF) == 0xFF && (jpeg[1] & 0xFF) == 0xD8);

        // The buttons come in header and footer pairs, so i / 2 maps both buttons of a pair to one
        // package; for example, i = 3 gives packages[1].
        View[] buttons = {activity.binding.whatsApp, activity.binding.whatsAppFooter,
                activity.binding.instagram, activity.binding.instagramFooter,
                activity.binding.facebook, activity.binding.facebookFooter,
                activity.binding.twitter, activity.binding.twitterFooter};
        String[] packages = {"com.whatsapp", "com.instagram.android", "com.facebook.katana", "com.twitter.android"};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Intent target = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(packages[i / 2], target.getPackage());
            assertEquals("image/jpeg", target.getType());
        }
    }

    @Test
    public void storeButtonsOpenTheMarketOrElseTheWebPage() {
        SaveActivity activity = start();
        // With activity checking on, starting an intent that nothing resolves throws, so the
        // activity's fallback between the market URI and the web URL can be observed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=com.zalmera.facewarp";
        // At first only the web URL resolves, so the store button has to fall back to it.
        canOpen(activity, web);
        activity.binding.playStore.performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());

        String[] ids = {"com.zalmera.facewarp", "com.zalmera.backgroundchanger", "com.zalmera.haircolorchanger"};
        View[] buttons = {activity.binding.playStore, activity.binding.background, activity.binding.hairColorFooter};
        for (int i = 0; i < 3; i++) {
            String market = "market://details?id=" + ids[i];
            // Once the market URI also resolves, each button opens it instead of the web page.
            canOpen(activity, market);
            buttons[i].performClick();
            assertEquals(market, shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    /**
     * Registers a fake activity for ACTION_VIEW on the given URI, so resolving that intent
     * succeeds.
     */
    private static void canOpen(SaveActivity activity, String page) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), store);
    }
}
