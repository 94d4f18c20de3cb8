// Stand-in for AppCompat's AppCompatActivity: a plain Activity with the back dispatcher that the
// screens call as f_3.a().
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public final BackDispatcher f_3 = new BackDispatcher();

    public class BackDispatcher {
        /** The platform's default back: the activity finishes. */
        public void a() {
            AppCompatActivity.super.onBackPressed();
        }
    }
}
