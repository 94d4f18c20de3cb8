package app.ads;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * All three callbacks clear the manager's ad, so showAd returns false until a new load succeeds.
 */
public class FullScreenCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public FullScreenCallback(InterstitialLoadCallback callback) {
        owner = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        owner.manager.ad = null;
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        owner.manager.ad = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        owner.manager.ad = null;
        Log.d("TAG", "The ad was shown.");

        // With showAfterLoad set, the next ad is requested 2000 ms after this one appears, on the
        // activity's UI thread.
        if(owner.manager.showAfterLoad) {
            // The no-argument Handler binds to the current thread's Looper, so this callback must
            // arrive on a thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    owner.manager.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            owner.manager.loadAd();
                        }
                    });
                }
            }, 2000);
        }
    }
}
