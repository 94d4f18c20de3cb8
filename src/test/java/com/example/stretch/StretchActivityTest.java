/*
 * Tests the stretch screen, which warps the bitmap in BitmapStore.stretchBitmap through a mesh in
 * WarpView and hands the result to the save screen through BitmapStore.saveBitmap. Before each
 * test, setUp puts fresh striped input in the store and resets the static next-screen class and
 * the static adLoaded flag. start builds the screen and draws one frame so the warp view has a
 * scale. drag feeds it a scripted touch gesture, and changed measures the effect against freshly
 * made stripes. Dialog answers go through answer, which also checks the question text.
 */
package com.example.stretch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalmera.facewarp.R;
import com.zalmera.savepage.SaveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.shared.image.edit.state.store.BitmapStore;

@RunWith(RobolectricTestRunner.class)
public class StretchActivityTest {
    /**
     * The message of the confirmation shown by both the back button and the system back press.
     */
    static final String DISCARD = "Do you want to discard the changes?";

    @Before
    public void setUp() {
        // Vertical stripes make a sideways warp visible as changed pixels, and replacing the
        // bitmap before each test keeps one test's warp out of the next.
        BitmapStore.stretchBitmap = stripes(200, 100);
        BitmapStore.saveBitmap = null;
        StretchActivity.activityClass = SaveActivity.class;
        // adLoaded is static and shared by every StretchActivity, so it is reset here so that the
        // first screen in each test loads an interstitial.
        StretchActivity.adLoaded = false;
        StretchActivity.imageWidth = 1000;
    }

    @Test
    public void aDragWarpsTheImageThatReachesTheSaveScreen() {
        StretchActivity activity = start();
        // Drags 30 px to the right along y = 50, with the drag tool selected by default.
        drag(activity.warpView, 100, 50, 130, 50);
        activity.findViewById(R.id.btn_done).performClick();

        IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SaveActivity.class.getName(), next.intent.getComponent().getClassName());
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, next.intent).setup().get();
        idle();
        Bitmap saved = BitmapStore.saveBitmap;
        // The save screen shows the very bitmap left in the store, not a copy of it.
        assertSame(saved, save.binding.imageState.bitmap);
        assertEquals("200x100", saved.getWidth() + "x" + saved.getHeight());
        // The box around the drag holds 70 × 40 = 2800 pixels, and more than 500 of them must
        // differ from the plain stripes.
        assertTrue(changed(saved, 80, 30, 150, 70) > 500); // around the drag
        // The 15 px strip at the left edge lies outside the finger's reach, so every pixel there
        // must match the source.
        assertEquals(0, changed(saved, 0, 0, 15, 100)); // out of the finger's reach

        // As on the crop screen, result 999 from the save screen closes this one and is passed
        // back unchanged.
        shadowOf(activity).receiveResult(next.intent, 999, null);
        assertTrue(activity.isFinishing());
        assertEquals(999, shadowOf(activity).getResultCode());
    }

    @Test
    public void theImageFillsItsAreaAboveTheBannerAndHoldingCompareShowsTheOriginal() {
        // 640x320 fitted into 320x276 is limited by the width at scale 0.5, which gives 320x160.
        BitmapStore.stretchBitmap = stripes(640, 320); // wider than the 320x276 area
        StretchActivity activity = start();
        assertShown(activity, 320, 160);
        View ad = activity.binding.adContainer;
        // The banner container holds one child, and its bottom is the window's bottom, so the
        // image area sits above it.
        assertEquals(1, ((ViewGroup) ad).getChildCount());
        assertEquals(activity.getWindow().getDecorView().getHeight(), ad.getBottom());

        long t = SystemClock.uptimeMillis();
        // Pressing the touch area shows the unwarped original in place of the warp view.
        activity.binding.touchArea.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, activity.originalView.getVisibility());
        assertEquals(View.GONE, activity.warpView.getVisibility());
        // Releasing it hides the original again (INVISIBLE, not GONE) and brings the warp view
        // back.
        activity.binding.touchArea.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.INVISIBLE, activity.originalView.getVisibility());
        assertEquals(View.VISIBLE, activity.warpView.getVisibility());

        BitmapStore.stretchBitmap = stripes(100, 400); // taller than the area
        // 100x400 is limited by the 276 height at scale 0.69, which gives a width of 100 × 0.69 =
        // 69.
        assertShown(start(), 69, 276);
    }

    @Test
    public void eachToolPicksItsModeAndMovesTheMeshItsWay() {
        StretchActivity activity = start();
        WarpView warp = activity.warpView;
        // The screen opens in mode 2, the same index as the drag tool in the tools array below.
        assertEquals(2, warp.mode);
        // The array is in mode order, so a tool's index is the mode its click must set.
        int[] tools = {R.id.tool_expand, R.id.tool_shrink, R.id.tool_drag, R.id.tool_restore};
        for (int mode = 0; mode < 4; mode++) {
            activity.findViewById(tools[mode]).performClick();
            assertEquals(mode, warp.mode);
            for (int i = 0; i < 4; i++) {
                // After each click only the chosen tool carries the selection tint, and the other
                // three carry the plain icon tint.
                int color = activity.getColor(i == mode ? R.color.themeSelectionColor : R.color.themeIconTextColor);
                assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN),
                        ((ImageView) activity.findViewById(tools[i])).getColorFilter());
            }
        }
        // meshVerts holds x,y pairs row by row with cols + 1 vertices per row, so this is the x
        // slot of one vertex; with cols = 20, for example, the row is 10, the column is 20 × 110 /
        // 200 = 11, and k = 2 × (10 × 21 + 11) = 442.
        int k = 2 * ((warp.cols / 2) * (warp.cols + 1) + warp.cols * 110 / 200); // x of the vertex at about (110, 50)
        float x = warp.meshVerts[k];
        activity.findViewById(R.id.tool_expand).performClick(); // the mesh is pulled toward the finger at (100, 50)
        // A press and release in place, since all six moves land on the same point.
        drag(warp, 100, 50, 100, 50);
        // The vertex lies to the right of the finger, so a pull toward the finger lowers its x.
        assertTrue(warp.meshVerts[k] < x);
        x = warp.meshVerts[k];
        activity.findViewById(R.id.tool_shrink).performClick(); // pushed away from it
        drag(warp, 100, 50, 100, 50);
        assertTrue(warp.meshVerts[k] > x);
        x = warp.meshVerts[k];
        activity.findViewById(R.id.tool_drag).performClick(); // carried along a drag to the right
        drag(warp, 100, 50, 130, 50);
        // Drag carries the vertex with the finger, which moved to the right, so its x grows.
        assertTrue(warp.meshVerts[k] > x);
        float away = Math.abs(warp.meshVerts[k] - warp.originalVerts[k]);
        activity.findViewById(R.id.tool_restore).performClick(); // brought back toward the original
        drag(warp, 110, 50, 110, 50);
        // One restore press must more than halve the vertex's distance from its place in
        // originalVerts.
        assertTrue(Math.abs(warp.meshVerts[k] - warp.originalVerts[k]) < away / 2);
    }

    @Test
    public void resetAsksAndOnYesBringsTheImageBack() {
        StretchActivity activity = start();
        drag(activity.warpView, 100, 50, 130, 50);
        activity.findViewById(R.id.btn_reset).performClick();
        answer("Reset the image?", DialogInterface.BUTTON_NEGATIVE);
        // Answering No leaves the warp in place, so many pixels still differ from fresh stripes.
        assertTrue(changed(activity.warpView.getWarpBitmap(), 0, 0, 200, 100) > 500);
        activity.findViewById(R.id.btn_reset).performClick();
        answer("Reset the image?", DialogInterface.BUTTON_POSITIVE);
        // Yes puts every pixel back to the unwarped stripes.
        assertEquals(0, changed(activity.warpView.getWarpBitmap(), 0, 0, 200, 100));
    }

    @Test
    public void backAsksToDiscardAndYesShowsTheInterstitialOnceAndLeaves() {
        StretchActivity activity = start();
        activity.findViewById(R.id.btn_back).performClick();
        answer(DISCARD, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        // Declining to discard leaves the loaded interstitial unshown.
        assertNotNull(activity.adHelper.ad);
        activity.onBackPressed();
        answer(DISCARD, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertNull(activity.adHelper.ad); // shown
        assertTrue(StretchActivity.adLoaded);

        activity = start(); // no second interstitial
        // The first screen has set the static adLoaded flag, so a later screen gets no ad helper
        // and leaves without an interstitial.
        assertNull(activity.adHelper);
        activity.onBackPressed();
        answer(DISCARD, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    private static void assertShown(StretchActivity activity, int width, int height) {
        // The container's layout params must hold the fitted size, and the warped and original
        // bitmaps must both be scaled to that same size.
        assertEquals(width + "x" + height, activity.imageContainer.getLayoutParams().width + "x"
                + activity.imageContainer.getLayoutParams().height);
        Bitmap warped = activity.warpView.sourceBitmap;
        Bitmap original = ((BitmapDrawable) activity.originalView.getDrawable()).getBitmap();
        assertEquals(width + "x" + height, warped.getWidth() + "x" + warped.getHeight());
        assertEquals(width + "x" + height, original.getWidth() + "x" + original.getHeight());
    }

    private static void answer(String question, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checks the question text before clicking, so a click can never go to the wrong dialog.
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        idle();
    }

    private static StretchActivity start() {
        StretchActivity activity = Robolectric.buildActivity(StretchActivity.class).setup().get();
        // Moves the main looper clock forward 2 seconds so that work the screen posts with a delay
        // runs before the test acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
        // Robolectric draws no frames; draw one as the screen would, so the warp view knows its scale
        View screen = activity.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        return activity;
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Six moves spread evenly along the path, so (100, 50) to (130, 50) touches x = 105, 110,
        // … 130, each 10 ms apart, and the up event follows at 70 ms.
        for (int i = 1; i <= 6; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 6, fromY + (toY - fromY) * i / 6, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static int changed(Bitmap warped, int left, int top, int right, int bottom) {
        // The reference is rebuilt at the warped bitmap's size, so any change from the input
        // stripes is counted.
        Bitmap source = stripes(warped.getWidth(), warped.getHeight());
        int count = 0;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                int a = warped.getPixel(x, y), b = source.getPixel(x, y);
                // Black and white differ in red, so red and alpha suffice; a combined difference
                // over 16 counts as changed, which ignores small shifts from blending.
                count += Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.alpha(a) - Color.alpha(b)) > 16 ? 1 : 0;
            }
        }
        return count;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Vertical black and white stripes, 4 px wide, so a sideways warp changes pixels. */
    static Bitmap stripes(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // x / 4 alternates every four columns: x = 0 to 3 is black, 4 to 7 is white, and
                // so on.
                bitmap.setPixel(x, y, (x / 4) % 2 == 0 ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return bitmap;
    }
}

