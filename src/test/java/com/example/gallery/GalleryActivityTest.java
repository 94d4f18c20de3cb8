/*
 * Robolectric tests for GalleryActivity, the image picker. It shows a grid with a camera tile, a
 * gallery tile and one tile per MediaStore image, plus a count text and a strip of selected
 * images. Once maxSelection is reached it finishes with result code 302 and the chosen paths in
 * the "Image" extra. FakeMediaStore is registered under the media authority, so the activity's
 * queries and the camera's insert go to an in-memory list of PNG paths. setUp resets the statics
 * maxSelection, resultClass and BitmapStore.cropBitmap that persist between tests.
 */
package com.example.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmera.facewarp.MainActivity;
import com.zalmera.facewarp.R;

import org.junit.Before;
import app.testing.TestImages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.databinding.GalleryPreviewBindingImpl;
import app.shared.image.edit.state.store.BitmapStore;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /** MediaStore's images: a row per path; an item Uri's id is the row's index. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * A row's index doubles as its item id, so insertion order fixes both the grid order and
         * the ids.
         */
        final List<String> paths = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the DATA column is served, holding the file path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (int i = 0; i < paths.size(); i++) {
                // The collection Uri returns every path; an item Uri returns only the row whose
                // index equals its id, so id 0 gives first.
                if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) || ContentUris.parseId(uri) == i) {
                    cursor.addRow(new Object[]{paths.get(i)});
                }
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) { // the camera's new photo
            // Each insert writes a fresh camera.png and returns an item Uri for the new index;
            // after setUp's two paths the first insert gets id 2, hence media.paths.get(2) in the
            // camera test.
            paths.add(png("camera.png"));
            return ContentUris.withAppendedId(uri, paths.size() - 1);
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    FakeMediaStore media;
    String first;
    String second;

    @Before
    public void setUp() {
        first = png("first.png");
        second = png("second.png");
        media = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        media.paths.add(first);
        media.paths.add(second);
        // Granting read, camera and write permissions up front means the activity starts without
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Statics persist across tests in one process, so each test starts with a one-image limit,
        // no result class and no cropped bitmap.
        GalleryActivity.maxSelection = 1;
        GalleryActivity.resultClass = null;
        BitmapStore.cropBitmap = null;
    }

    @Test
    public void picksAnImageAndMainActivityReceivesItsPath() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.btn_start).performClick();
        IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        // MainActivity's start button opens the gallery with request code 301.
        assertEquals(301, open.requestCode);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, open.intent).setup().get();
        idle();

        // Positions 0 and 1 are the camera and gallery tiles and 2 is first, so 3 is second; with
        // maxSelection 1 a single tap finishes.
        grid(gallery, 3).performClick();

        assertTrue(gallery.isFinishing());
        assertEquals(302, shadowOf(gallery).getResultCode());
        Intent result = shadowOf(gallery).getResultIntent();
        assertArrayEquals(new String[]{second}, result.getStringArrayExtra("Image"));
        shadowOf(main).receiveResult(open.intent, 302, result);
        idle();
        // The 30x20 image reaches BitmapStore.cropBitmap with its 1.5 width-to-height ratio once
        // MainActivity handles the result.
        assertEquals(1.5f, (float) BitmapStore.cropBitmap.getWidth() / BitmapStore.cropBitmap.getHeight(), 0.01f);
    }

    @Test
    public void selectionFollowsTheCountAndStripAndEndsAtMaxSelection() {
        GalleryActivity.maxSelection = 2;
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        idle();
        // Two fixed tiles plus two images give four children.
        assertEquals(4, gallery.binding.recyclerView.getChildCount());
        assertPicker(gallery, 0, "Camera", R.drawable.ic_camera);
        assertPicker(gallery, 1, "Gallery", R.drawable.ic_gallery);
        assertTrue(((ImageView) grid(gallery, 2).findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable);
        assertEquals("0/2", gallery.binding.countText.getText().toString());

        grid(gallery, 2).performClick();
        idle();
        assertTrue(check(gallery, 2).isChecked());
        assertFalse(check(gallery, 3).isChecked());
        assertEquals("1/2", gallery.binding.countText.getText().toString());
        assertEquals(1, gallery.binding.selectedRecyclerView.getChildCount());
        assertFalse(gallery.isFinishing());

        grid(gallery, 2).performClick(); // a second tap unselects
        idle();
        assertFalse(check(gallery, 2).isChecked());
        assertEquals("0/2", gallery.binding.countText.getText().toString());
        assertEquals(0, gallery.binding.selectedRecyclerView.getChildCount());

        // Selection order, not grid order, decides the result: tapping second then first returns
        // {second, first}, and reaching 2 of 2 finishes without an idle.
        grid(gallery, 3).performClick();
        grid(gallery, 2).performClick();
        assertTrue(gallery.isFinishing());
        assertEquals(302, shadowOf(gallery).getResultCode());
        assertArrayEquals(new String[]{second, first}, shadowOf(gallery).getResultIntent().getStringArrayExtra("Image"));
    }

    @Test
    public void cameraAndSystemPickerEndThePickAndACancelledOneDoesNot() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        idle();
        grid(gallery, 0).performClick();
        IntentForResult camera = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The capture intent writes to gallery.cameraUri, the Uri the fake provider's insert
        // returned.
        assertEquals(gallery.cameraUri, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(gallery).receiveResult(camera.intent, Activity.RESULT_CANCELED, null); // cancelled: the grid stays
        assertFalse(gallery.isFinishing());
        // RESULT_OK with no data still ends the pick and returns the inserted camera image's path.
        shadowOf(gallery).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(302, shadowOf(gallery).getResultCode());
        assertArrayEquals(new String[]{media.paths.get(2)}, shadowOf(gallery).getResultIntent().getStringArrayExtra("Image"));

        gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        idle();
        gallery.binding.secondImage.performClick(); // the header's gallery button
        IntentForResult picker = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        shadowOf(gallery).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0)));
        assertEquals(302, shadowOf(gallery).getResultCode());
        assertArrayEquals(new String[]{first}, shadowOf(gallery).getResultIntent().getStringArrayExtra("Image"));
    }

    @Test
    public void aSelectedThumbnailOpensThePreviewWhichLeavesOnATapOrBack() {
        GalleryActivity.maxSelection = 2;
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        idle();
        grid(gallery, 3).performClick();
        idle();
        // Tapping a strip thumbnail opens GalleryPreviewActivity with that image's path in the
        // "image" extra.
        gallery.binding.selectedRecyclerView.getChildAt(0).performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(GalleryPreviewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(second, open.getStringExtra("image"));

        GalleryPreviewActivity preview = Robolectric.buildActivity(GalleryPreviewActivity.class, open).setup().get();
        idle();
        // Width 30 shows the preview decoded the picked 30x20 file.
        assertEquals(30, ((BitmapDrawable) preview.binding.image.getDrawable()).getBitmap().getWidth());
        ((GalleryPreviewBindingImpl) preview.binding).previewImage.performClick();
        assertTrue(preview.isFinishing());

        // A fresh preview checks that back also finishes it.
        preview = Robolectric.buildActivity(GalleryPreviewActivity.class, open).setup().get();
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }

    /**
     * Checks a fixed tile's title and that its icon was created from the given drawable resource.
     */
    private static void assertPicker(GalleryActivity gallery, int position, String title, int icon) {
        View row = grid(gallery, position);
        assertEquals(title, ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
    }

    private static View grid(GalleryActivity gallery, int position) {
        // Returns the laid-out child at that index, which the tests treat as the adapter position.
        return gallery.binding.recyclerView.getChildAt(position);
    }

    private static CheckBox check(GalleryActivity gallery, int position) {
        return grid(gallery, position).findViewById(R.id.circle);
    }

    /**
     * Drains the main looper so queued loads and adapter updates have run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small image file in the app's storage: 30x20 for the picked ones. */
    static String png(String name) {
        // All files are 30x20, the size behind the 1.5 ratio and width 30 checked above.
        return TestImages.png(new File(RuntimeEnvironment.getApplication().getFilesDir(), name), 30, 20, 0xFF3366CC).getPath();
    }
}
