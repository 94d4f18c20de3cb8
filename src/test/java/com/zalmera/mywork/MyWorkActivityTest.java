package com.zalmera.mywork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.layout.ActivityMainBindingImpl;
import com.zalmera.facewarp.MainActivity;
import com.zalmera.facewarp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.testing.TestImages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyWorkActivityTest {
    /**
     * The folder under external storage where the screen looks for saved images, and where the
     * tests write theirs.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/FaceWarp");

    private File write(String name, int width, int height, int color) {
        // TestImages writes a PNG of the given size filled with one colour and returns its file.
        return TestImages.png(new File(folder, name), width, height, color);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MyWorkActivity open() {
        MyWorkActivity activity = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        idle();
        return activity;
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static ImageView item(MyWorkActivity activity, int position) {
        return activity.binding.myWorkList.getChildAt(position).findViewById(R.id.imgItem);
    }

    private static Dialog tap(MyWorkActivity activity, int position) {
        activity.binding.myWorkList.getChildAt(position).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsTheSavedImagesNewestFirstAndDeletesOne() throws IOException {
        File older = write("2024_01_01_10_00_00.png", 40, 20, Color.RED);
        File newer = write("2024_01_02_10_00_00.png", 20, 40, Color.BLUE);
        // A file with an image name but bytes that are not an image must be left out of the list.
        Files.write(new File(folder, "2024_01_03_10_00_00.png").toPath(), new byte[] {1, 2, 3}); // not an image
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((ActivityMainBindingImpl) main.binding).myWorkButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        MyWorkActivity activity = Robolectric.buildActivity(MyWorkActivity.class, intent).setup().get();
        idle();

        // Only the two readable images are listed.
        assertEquals(2, activity.binding.myWorkList.getChildCount());
        ImageView first = item(activity, 0);
        // The list shows each image at half size, so the 20x40 blue file appears as 10x20; the
        // file written later, whose name also sorts later, comes first.
        assertEquals(10, shown(first).getWidth());
        assertEquals(20, shown(first).getHeight());
        assertEquals(Color.BLUE, shown(first).getPixel(5, 5));
        // Each item keeps its image's shape: the portrait item is twice as tall as it is wide.
        assertEquals(2f * first.getWidth(), first.getHeight(), 1f);
        assertEquals(Color.RED, shown(item(activity, 1)).getPixel(5, 5));
        // The two items share a width, so the 2:1 red item is half as tall as the blue item is
        // wide.
        assertEquals(first.getWidth(), 2f * item(activity, 1).getHeight(), 1f);

        Dialog sheet = tap(activity, 0);
        assertTrue(sheet.isShowing());
        // The sheet shows the same bitmap instance as the list item, not a newly decoded one.
        assertSame(shown(first), shown(sheet.findViewById(R.id.ivSelectedImage)));
        sheet.findViewById(R.id.delete).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("Do you want to delete this image?", ((TextView) ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(android.R.id.message)).getText().toString());
        // Confirming deletes the file, hands its path to the media scanner, and removes the item
        // from the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(newer.getAbsolutePath()));
        assertEquals(1, activity.binding.myWorkList.getChildCount());
        assertEquals(Color.RED, shown(item(activity, 0)).getPixel(5, 5));
    }

    @Test
    public void emptyFolderToastsAndBackLeaves() {
        MyWorkActivity activity = open();
        assertEquals("No image saved yet!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.binding.myWorkList.getChildCount());
        // The ad layout holds one child and stays visible even when the list is empty.
        assertEquals(1, activity.binding.adLayout.getChildCount());
        assertEquals(View.VISIBLE, activity.binding.adLayout.getVisibility());
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAnsweredNoKeepsTheImage() throws IOException {
        File file = write("2024_01_01_10_00_00.png", 8, 8, Color.GREEN);
        MyWorkActivity activity = open();
        tap(activity, 0).findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(file.exists());
        assertEquals(1, activity.binding.myWorkList.getChildCount());
    }

    @Test
    public void shareSendsTheImageAsJpegWithTheRecommendation() throws IOException {
        write("2024_01_01_10_00_00.png", 8, 8, Color.GREEN);
        MyWorkActivity activity = open();
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        // Anything the activity writes to this MediaStore URI is captured in written, so the
        // shared bytes can be checked.
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, written);
        Dialog sheet = tap(activity, 0);
        sheet.findViewById(R.id.share).performClick();

        assertFalse(sheet.isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("I recommend this app to you, give it a try"));
        // The send intent must point at the same URI the bytes were written to.
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        byte[] jpeg = written.toByteArray();
        // JPEG data begins with the start-of-image marker 0xFF 0xD8, which shows the PNG was
        // re-encoded as JPEG.
        assertTrue(jpeg.length > 2 && (jpeg[0] & 0xFF) == 0xFF && (jpeg[1] & 0xFF) == 0xD8);
    }
}
