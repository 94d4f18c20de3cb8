/*
 * Tests the crop screen that sits between the main screen and the stretch screen, driving it under
 * Robolectric. The pick helper stands in for the gallery: it presses start, answers the gallery
 * request with a file path, and returns the crop request that follows. The tests then build
 * IxroRixActivity from that request, or straight from a bitmap placed in BitmapStore.cropBitmap.
 * BitmapStore's static fields and the static activityClass fields carry state between screens, so
 * setUp clears them before every test. Crop results are read back through
 * BitmapStore.stretchBitmap, which is filled when done is pressed.
 */
package com.example.ixrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;
import com.edmodo.cropper.cropwindow.edge.Edge;
import com.example.stretch.StretchActivity;
import com.zalmera.facewarp.MainActivity;
import com.zalmera.facewarp.R;
import com.zalmera.savepage.SaveActivity;

import org.junit.Before;
import app.testing.TestImages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;

import app.shared.image.edit.state.store.BitmapStore;

/**
 * The qualifiers give a 1080x1920 screen at mdpi, so dp equal pixels, and every fitted size
 * expected below rests on that box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class IxroRixActivityTest {
    /**
     * Every test image is filled with opaque black, so the guideline check can count any non-black
     * pixel as drawn by the crop overlay.
     */
    static final int BLACK = 0xFF000000;

    @Before
    public void setUp() {
        // With these three permissions already granted, the start button on the main screen goes
        // straight to the gallery, which pick relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The stores are static and outlive a test, so they are cleared here so that a bitmap left
        // by an earlier test cannot satisfy an assertion.
        BitmapStore.cropBitmap = null;
        BitmapStore.stretchBitmap = null;
        IxroRixActivity.activityClass = StretchActivity.class;
    }

    @Test
    public void thePickedImageIsFittedStoredAndShownForCropping() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cleared so that the check after the pick shows the pick flow itself assigns the next
        // screen, not setUp.
        IxroRixActivity.activityClass = null;
        IntentForResult crop = pick(main, png("wide.png", 2000, 1000));

        assertEquals(IxroRixActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(100, crop.requestCode);
        assertEquals(StretchActivity.class, IxroRixActivity.activityClass);
        assertEquals(SaveActivity.class, StretchActivity.activityClass);
        // 2000x1000 is fitted to the 1080 width at scale 0.54, which gives a height of 1000 × 0.54
        // = 540.
        assertSize(1080, 540, BitmapStore.cropBitmap);

        IxroRixActivity activity = Robolectric.buildActivity(IxroRixActivity.class, crop.intent).setup().get();
        idle();
        CropImageView view = activity.binding.cropImageView;
        // The crop view's first child is the ImageView that holds the fitted bitmap.
        assertSize(1080, 540, ((BitmapDrawable) ((ImageView) view.getChildAt(0)).getDrawable()).getBitmap());
        // guidelines on: the rule-of-thirds lines cross the middle of the (black) crop window
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        int lit = 0;
        // Edge holds the crop window's coordinates as static state after layout, and this picks
        // the row through the middle of the window.
        int y = (int) (Edge.TOP.getCoordinate() + Edge.getHeight() / 2);
        // The 5 px inset on each side keeps the window's own border out of the count.
        for (int x = (int) Edge.LEFT.getCoordinate() + 5; x < Edge.RIGHT.getCoordinate() - 5; x++) {
            lit += shot.getPixel(x, y) != BLACK ? 1 : 0;
        }
        // Any pixel on that row that is not black comes from the overlay, and at least two are
        // required, one for each vertical guide line crossing it.
        assertTrue("guideline pixels: " + lit, lit >= 2);
    }

    @Test
    public void tallAndSmallImagesFitTheScreenAndAnUnreadableFileOpensNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pick(main, png("tall.png", 1000, 4000));
        // 1000x4000 is limited by the 1920 height at scale 0.48, which gives a width of 1000 ×
        // 0.48 = 480.
        assertSize(480, 1920, BitmapStore.cropBitmap);
        pick(main, png("small.png", 500, 500));
        // Small images are scaled up as well: 500 × 2.16 = 1080 fills the width, and the height of
        // 1080 still fits under 1920.
        assertSize(1080, 1080, BitmapStore.cropBitmap);

        BitmapStore.cropBitmap = null;
        // gone.png is never written, so decoding fails, nothing is started, and pick returns null.
        assertNull(pick(main, new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.png").getPath()));
        assertNull(BitmapStore.cropBitmap);
        // the crop screen opened with no image (e.g. after a restart) closes itself
        IxroRixActivity crop = Robolectric.buildActivity(IxroRixActivity.class).setup().get();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }

    @Test
    public void ratiosAreListedMarkedAndFixTheCropWindowAndRotateTurnsTheImage() {
        // The crop screen reads the store during setup, so the bitmap must be in place before the
        // activity is built.
        BitmapStore.cropBitmap = bitmap(600, 300);
        IxroRixActivity activity = Robolectric.buildActivity(IxroRixActivity.class).setup().get();
        idle();
        // The list shows 17 ratio items, and only the first one, Free, starts with the selection
        // tint.
        assertEquals(17, activity.binding.ratioRecycler.getChildCount());
        assertItem(activity, 0, "Free", R.drawable.icon_crop_free, R.color.themeSelectionColor);
        assertItem(activity, 16, "YouTube", R.drawable.icon_crop_youtube, R.color.themeIconTextColor);

        activity.binding.ratioRecycler.getChildAt(1).performClick(); // Square
        idle();
        assertItem(activity, 1, "Square", R.drawable.icon_crop_square, R.color.themeSelectionColor);
        assertItem(activity, 0, "Free", R.drawable.icon_crop_free, R.color.themeIconTextColor);
        // Each cropAspect call presses done, and the width-to-height ratio of the bitmap handed on
        // shows the ratio the window was fixed to.
        assertEquals(1f, cropAspect(activity), 0.02f);

        activity.binding.ratioRecycler.getChildAt(6).performClick(); // 16:9
        idle();
        assertEquals(16f / 9, cropAspect(activity), 0.02f);

        activity.binding.ratioRecycler.getChildAt(0).performClick(); // Free: the window follows the image again
        idle();
        // With Free the window covers the whole 600x300 image again, so the result is 600 / 300 =
        // 2.
        assertEquals(2f, cropAspect(activity), 0.02f);

        activity.findViewById(R.id.btn_rotate).performClick();
        idle();
        // Rotating turns the image to 300x600, so the same free window gives 300 / 600 = 0.5.
        assertEquals(0.5f, cropAspect(activity), 0.02f);
    }

    @Test
    public void doneOpensTheNextScreenBackLeavesAndA999ResultPassesBack() {
        BitmapStore.cropBitmap = bitmap(600, 300);
        IxroRixActivity activity = Robolectric.buildActivity(IxroRixActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.btn_done).performClick();
        IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StretchActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(100, next.requestCode);

        // A cancelled result from the next screen leaves the crop screen open.
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        // Result code 999 closes the crop screen and is passed back as its own result.
        shadowOf(activity).receiveResult(next.intent, 999, null);
        assertTrue(activity.isFinishing());
        assertEquals(999, shadowOf(activity).getResultCode());

        activity = Robolectric.buildActivity(IxroRixActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Start on the main screen, the gallery returning path; the crop screen it opens, or null. */
    private static IntentForResult pick(MainActivity main, String path) {
        // The click alone starts the gallery, because setUp has already granted the permissions.
        main.findViewById(R.id.btn_start).performClick();
        IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(301, gallery.requestCode);
        // The reply carries the chosen path as a one-element String array under the "Image" extra,
        // with 302 as its result code.
        shadowOf(main).receiveResult(gallery.intent, 302, new Intent().putExtra("Image", new String[]{path}));
        idle();
        // Returns null when the main screen starts nothing after the reply, which is how an
        // unreadable file shows up.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** Width:height of the image done hands to the next screen. */
    private static float cropAspect(IxroRixActivity activity) {
        activity.findViewById(R.id.btn_done).performClick();
        // Done writes the cropped bitmap into BitmapStore.stretchBitmap, and this reads its size
        // back from there.
        return (float) BitmapStore.stretchBitmap.getWidth() / BitmapStore.stretchBitmap.getHeight();
    }

    private static void assertItem(IxroRixActivity activity, int position, String label, int icon, int color) {
        View item = activity.binding.ratioRecycler.getChildAt(position);
        ImageView image = item.findViewById(R.id.iv_item);
        assertEquals(label, ((TextView) item.findViewById(R.id.tv_item)).getText().toString());
        // The icon is checked through the resource id that Robolectric records for the drawable,
        // and the tint is checked as an SRC_IN colour filter.
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(new PorterDuffColorFilter(activity.getColor(color), PorterDuff.Mode.SRC_IN), image.getColorFilter());
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        // Both sizes are compared as "WxH" strings, so a failure shows both dimensions at once.
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    private static void idle() {
        // Runs every task already posted to the main looper, including work the screens post
        // during setup or after a click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap bitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BLACK);
        return bitmap;
    }

    private static String png(String name, int width, int height) {
        return TestImages.png(new File(RuntimeEnvironment.getApplication().getFilesDir(), name), width, height, BLACK).getPath();
    }
}
