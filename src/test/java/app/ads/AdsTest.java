/*
 * Robolectric tests for the ad wrappers. They cover InterstitialAdManager's load, show, clear and
 * reload cycle, the main screen's use of it, and BannerAd's placement of one AdView in a container
 * for each BannerSize. Loads complete only when the paused main looper is idled, so each test
 * drives time with idle() or idleFor. failNextLoad is static and shared across tests, so reset
 * clears it before each one.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import app.binding.layout.ActivityMainBindingImpl;
import app.shared.image.edit.state.store.BitmapStore;
import com.example.stretch.StretchActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.zalmera.ads.AdsAppLaunch;
import com.zalmera.facewarp.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The interstitial and banner unit ids the code is expected to request.
     */
    static final String INTER = "ca-app-pub-3940256099942544/1033173712";
    static final String BANNER = "ca-app-pub-3940256099942544/6300978111";

    /**
     * Counts onAdReady calls from managers built with manager(); reset to 0 before each test.
     */
    int ready;

    @Before
    public void reset() {
        // failNextLoad is static, so a value left by one test would make the next test's first
        // load fail.
        InterstitialAdImpl.failNextLoad = null;
        ready = 0;
    }

    /**
     * Runs every task already queued on the main looper, which is when pending loads complete.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the banner view was given (the stand-in keeps it private). */
    InterstitialAdManager manager(Activity activity, boolean showAfterLoad) {
        // Anonymous subclass that counts successful loads; its assertion checks that ad is already
        // set when onAdReady runs.
        return new InterstitialAdManager(activity, showAfterLoad) {
            @Override
            public void onAdReady() {
                assertNotNull(ad);
                ready++;
            }
        };
    }

    @Test
    public void mainScreenLoadsTheInterstitialAndStartShowsAndClearsIt() {
        // Checks the premise that the test application is AdsAppLaunch.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AdsAppLaunch);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        InterstitialAdManager ads = activity.interstitialAd;
        assertEquals(INTER, ((InterstitialAdImpl) ads.ad).adUnitId);

        ((ActivityMainBindingImpl) activity.binding).startButton.performClick();
        // Pressing start shows the loaded interstitial, which clears ad at once; three seconds
        // later ad is still null, so this screen schedules no reload, and a further show reports
        // false.
        assertNull(ads.ad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(ads.ad);
        assertFalse(ads.showAd());
    }

    @Test
    public void showingDismissingOrFailingToShowClearsTheAdAndShowAfterLoadReloads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdManager ads = manager(activity, true);
        // Right after construction no ad is loaded and showAd returns false; the load the
        // constructor requested completes on idle and calls onAdReady once.
        assertNull(ads.ad);
        assertFalse(ads.showAd());
        idle();
        assertEquals(1, ready);
        InterstitialAdImpl first = (InterstitialAdImpl) ads.ad;
        assertSame(activity, first.context);

        // showAd clears ad before any dismissal arrives; the test puts the same ad back twice to
        // check that both the posted dismissal and a failed second show also leave ad null.
        assertTrue(ads.showAd());
        assertNull(ads.ad);
        ads.ad = first;
        idle(); // the posted dismissal
        assertNull(ads.ad);
        ads.ad = first;
        assertTrue(ads.showAd()); // an ad shows once: the second show fails
        assertNull(ads.ad);

        // With showAfterLoad true the clear schedules a new load: at 1990 ms onAdReady has still
        // run once, by 2010 ms it has run twice and ad holds a new instance, so the reload waits
        // about two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1990));
        assertEquals(1, ready);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(2, ready);
        assertNotSame(first, ads.ad);
    }

    @Test
    public void aFailedLoadClearsTheAdAndSkipsOnAdReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdManager ads = manager(activity, false);
        idle();
        assertNotNull(ads.ad);
        // A failing load must null ad even after an earlier success and must not call onAdReady,
        // so ready stays 1.
        InterstitialAdImpl.failNextLoad = "No fill";
        ads.loadAd();
        idle();
        assertNull(ads.ad);
        assertEquals(1, ready);
        assertFalse(ads.showAd());
    }

    @Test
    public void stretchScreenShowsItsBannerOnceLoaded() {
        // Both values are static, so they are set before StretchActivity is built.
        BitmapStore.stretchBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        StretchActivity.adLoaded = false;
        StretchActivity stretch = Robolectric.buildActivity(StretchActivity.class).setup().get();
        idle();
        RelativeLayout container = stretch.binding.adContainer;
        assertEquals(View.VISIBLE, container.getVisibility());
        AdView banner = (AdView) container.getChildAt(0);
        assertSame(AdSize.BANNER, banner.adSize);
        assertEquals(BANNER, banner.adUnitId);
    }

    @Test
    public void bannerSizesHiddenContainerAndNoContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sizes are matched to expected by position: SMART_BANNER, BANNER, MEDIUM_RECTANGLE.
        // Reordering the enum breaks the loop. Each hidden container stays GONE until the load
        // completes, then becomes VISIBLE with exactly one AdView.
        BannerAd.BannerSize[] sizes = BannerAd.BannerSize.values();
        AdSize[] expected = {AdSize.SMART_BANNER, AdSize.BANNER, AdSize.MEDIUM_RECTANGLE};
        for (int i = 0; i < sizes.length; i++) {
            RelativeLayout container = new RelativeLayout(activity);
            container.setVisibility(View.GONE);
            new BannerAd(activity, container, sizes[i]);
            assertEquals(View.GONE, container.getVisibility());
            idle();
            assertEquals(View.VISIBLE, container.getVisibility());
            assertEquals(1, container.getChildCount());
            assertSame(sizes[i].name(), expected[i], ((AdView) container.getChildAt(0)).adSize);
        }
        // A null container must be accepted without throwing, both at construction and when the
        // load completes.
        new BannerAd(activity, null, BannerAd.BannerSize.BANNER);
        idle();
    }
}
