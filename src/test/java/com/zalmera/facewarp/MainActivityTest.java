/*
 * Tests the main screen: the splash, the permission request, and the start button that opens the
 * gallery once every permission is granted. galleryPending records that the user asked for the
 * gallery, and a grant opens it only while that flag is set. Permission answers come either
 * through onRequestPermissionsResult or, after a return with code 123, through a fresh check.
 * Robolectric logs permission requests as started intents, so nextScreen skips those before
 * reading the real next screen. The static GalleryActivity settings that opening the gallery sets
 * are checked in assertGalleryOpened.
 */
package com.zalmera.facewarp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import app.binding.layout.ActivityMainBindingImpl;
import com.example.gallery.GalleryActivity;
import com.zalmera.mywork.MyWorkActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The three permissions in the order the screen must request them, which assertArrayEquals
     * checks.
     */
    static final String[] PERMS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * G and D keep the grant-result arrays below short.
     */
    static final int G = PackageManager.PERMISSION_GRANTED, D = PackageManager.PERMISSION_DENIED;

    static MainActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zalmera.facewarp");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static ActivityMainBindingImpl binding(MainActivity activity) {
        // The binding field is cast to the generated implementation to reach the start and my-work
        // buttons.
        return (ActivityMainBindingImpl) activity.binding;
    }

    /** The next screen started, skipping Robolectric's permission-request intents. */
    static ShadowActivity.IntentForResult nextScreen(MainActivity activity) {
        ShadowActivity.IntentForResult next;
        do {
            next = shadowOf(activity).getNextStartedActivityForResult();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction()));
        return next;
    }

    static void assertGalleryOpened(MainActivity activity) {
        ShadowActivity.IntentForResult started = nextScreen(activity);
        assertEquals(GalleryActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(301, started.requestCode);
        // Opening the gallery must set all three static settings: single selection at most, with
        // no result class.
        assertTrue(GalleryActivity.multiSelect);
        assertEquals(1, GalleryActivity.maxSelection);
        assertNull(GalleryActivity.resultClass);
    }

    @Test
    public void splashThenPermissionsThenStartOpensTheGallery() {
        // Preset to other values so the assertions show that opening the gallery writes them.
        GalleryActivity.multiSelect = false;
        GalleryActivity.maxSelection = 5;
        GalleryActivity.resultClass = Object.class;
        MainActivity activity = launch();
        View splash = activity.findViewById(R.id.cl_splash);
        assertEquals(View.VISIBLE, splash.getVisibility());

        // After 4 seconds the splash is hidden and the permission request follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(View.INVISIBLE, splash.getVisibility());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, asked.requestCode);
        assertArrayEquals(PERMS, asked.requestedPermissions);
        // Granted, but nothing is pending yet: no gallery.
        activity.onRequestPermissionsResult(123, PERMS, new int[] {G, G, G});
        assertNull(nextScreen(activity));

        // With the permissions granted, the start button skips the request and opens the gallery
        // at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        binding(activity).startButton.performClick();
        assertTrue(activity.galleryPending);
        assertGalleryOpened(activity);

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
                new Intent(activity, GalleryActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh gallery shows 0 selected out of the maximum of 1.
        assertEquals("0/1", gallery.binding.countText.getText().toString());
    }

    @Test
    public void deniedAnswersShowTheDialogThatAsksAgain() {
        MainActivity activity = launch();
        // Without granted permissions the click only requests them and leaves galleryPending set.
        binding(activity).startButton.performClick();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, first.requestCode);
        assertTrue(activity.galleryPending);
        assertNull(nextScreen(activity));

        // Any one of the three denied counts as denied.
        for (int[] answer : new int[][] {{D, G, G}, {G, D, G}, {G, G, D}}) {
            // A single denial is enough to show the dialog and to keep the gallery closed.
            activity.onRequestPermissionsResult(123, PERMS, answer);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNull(nextScreen(activity));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            // Clearing the recorded dialogs makes the next getLatestDialog return the dialog of
            // the next answer.
            ShadowAlertDialog.reset();
        }

        activity.onRequestPermissionsResult(123, PERMS, new int[] {G, D, G});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.permissionMessage),
                shadowOf(dialog).getMessage().toString());
        // The positive button asks again, which the check below proves by a new request object.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(first, again);
        assertEquals(123, again.requestCode);
        assertArrayEquals(PERMS, again.requestedPermissions);

        // All three granted while the gallery is pending opens it.
        activity.onRequestPermissionsResult(123, PERMS, new int[] {G, G, G});
        assertGalleryOpened(activity);
    }

    @Test
    public void comingBackWithCode123ChecksAgain() {
        MainActivity activity = launch();
        activity.galleryPending = true;
        ShadowActivity.PermissionsRequest before = shadowOf(activity).getLastRequestedPermission();
        // Coming back with code 123 repeats the permission check, so with nothing granted it asks
        // again.
        activity.onActivityResult(123, 0, null);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(before, asked);
        assertEquals(123, asked.requestCode);
        assertNull(nextScreen(activity));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        activity.galleryPending = false;
        // Permissions are granted now, but with nothing pending nothing opens.
        activity.onActivityResult(123, 0, null);
        assertNull(nextScreen(activity));
        activity.galleryPending = true;
        activity.onActivityResult(123, 0, null);
        assertGalleryOpened(activity);
    }

    @Test
    public void menuShowsThePopupAndBackClosesItThenNeedsASecondPressWithin2s() {
        MainActivity activity = launch();
        // The popup comes from the included layout and starts hidden.
        View popup = activity.binding.includedBinding.getRoot();
        assertEquals(View.INVISIBLE, popup.getVisibility());
        activity.binding.imageView.performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        // The first back press only closes the open popup, with no toast.
        activity.onBackPressed();
        assertEquals(View.INVISIBLE, popup.getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());

        String pressBack = activity.getString(R.string.pressBack);
        // With the popup closed, back shows the press-back toast and starts a 2-second window.
        activity.onBackPressed();
        assertEquals(pressBack, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Once 2001 ms have passed the window has closed, so this press counts as a first press
        // again and toasts a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // Within 1500 ms of that toast, the second press finishes the screen without another
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myWorkOpensMyWork() {
        MainActivity activity = launch();
        binding(activity).myWorkButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWorkActivity.class.getName(), started.getComponent().getClassName());
        MyWorkActivity myWork = Robolectric.buildActivity(MyWorkActivity.class, started).setup().get();
        assertFalse(myWork.isFinishing());
    }
}
