/*
 * Robolectric tests for the help popup that MainActivity shows when its image view is tapped. Each
 * row of the included help layout must start a particular intent. The feedback row must target the
 * preferred mail package when the package manager offers it. Missing handlers must produce a toast
 * or a web fallback. openPopup builds the activity and opens the popup; tap clicks a row and
 * collects the started intent from the activity or, failing that, the application, since rows
 * start intents through either.
 */
package app.binding.layout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.zalmera.facewarp.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpPopupTest {
    /**
     * Web store page the rate row falls back to when nothing handles its market link.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.zalmera.facewarp";
    MainActivity activity;
    LayoutHelpBindingImpl help;
    /**
     * Used to read intents started through the application context and to register resolvable
     * handlers on its package manager.
     */
    Application app = RuntimeEnvironment.getApplication();

    void openPopup() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the main looper so startup tasks have run before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.imageView.performClick();
        help = (LayoutHelpBindingImpl) activity.binding.includedBinding;
        assertEquals(View.VISIBLE, help.getRoot().getVisibility());
    }

    /** Taps the row and returns what it started, from the activity or the application. */
    Intent tap(View row) {
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Checks the activity first, then the application; returns null when neither started
        // anything.
        return started != null ? started : shadowOf(app).getNextStartedActivity();
    }

    /**
     * Registers a handler for ACTION_SEND with type message/rfc822, the query the feedback row's
     * package lookup must match.
     */
    static void installMailApp(String pkg, String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = name;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("message/rfc822"), info);
    }

    @Test
    public void eachRowStartsItsIntent() {
        openPopup();
        Intent mail = tap(help.actionLayout);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"feedback@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback: Face Warp", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("\n App mode : Face Warp", mail.getStringExtra(Intent.EXTRA_TEXT));
        // With no matching mail app registered, the intent has no explicit component and the
        // system picks the handler.
        assertNull(mail.getComponent());

        Intent rate = tap(help.rateLayout);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.zalmera.facewarp"), rate.getData());

        Intent share = tap(help.shareLayout);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("I recommend you  Face Warp app. Make your own... \n" + STORE,
                share.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals(Uri.parse("https://developer-blog.example/p/app-page.html"), tap(help.blogLayout).getData());
        assertEquals(Uri.parse("market://search?q=pub:Sample+Developer"),
                tap(help.moreAppsLayout).getData());

        // The back button hides the popup with INVISIBLE, not GONE.
        help.backButton.performClick();
        assertEquals(View.INVISIBLE, help.getRoot().getVisibility());
    }

    @Test
    public void feedbackPicksGmailWhenInstalled() {
        openPopup();
        installMailApp("com.example.mail", "com.example.mail.Compose");
        // An app from another package is not chosen and the component stays null; once the
        // preferred package is registered it wins, even with another app registered after it.
        assertNull(tap(help.actionLayout).getComponent());

        installMailApp("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
        installMailApp("com.example.mail2", "com.example.mail2.Compose");
        Intent mail = tap(help.actionLayout);
        assertEquals("com.google.android.gm", mail.getComponent().getPackageName());
        assertEquals("com.google.android.gm.ComposeActivityGmail", mail.getComponent().getClassName());
    }

    @Test
    public void withNoAppToAnswerFeedbackToastsAndRateFallsBackToTheWebStore() {
        openPopup();
        // checkActivities makes startActivity fail when nothing resolves, so the feedback row
        // starts nothing and shows the toast instead.
        shadowOf(app).checkActivities(true);
        assertNull(tap(help.actionLayout));
        assertEquals("You do not have Gmail installed", ShadowToast.getTextOfLatestToast());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        // Only the https store page has a handler, so the rate row's market intent fails and it
        // falls back to the web URL.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        assertEquals(Uri.parse(STORE), tap(help.rateLayout).getData());
    }
}
