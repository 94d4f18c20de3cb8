// Stand-in for the ads SDK's interstitial ad (here
// com.google.android.gms.internal.ads.InterstitialAdImpl): context and handle (load,
// setFullScreenContentCallback, show). Loads succeed with an empty ad, the load callback getting
// this InterstitialAdImpl on the main thread; showing tells the full-screen callback
// onAdShowedFullScreenContent() at once and onAdDismissedFullScreenContent() posted to the main
// thread. Test hook: set failNextLoad.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.dynamic.ObjectWrapper;

public class InterstitialAdImpl extends InterstitialAd {
    /** Error code of a failed load: no ad to show. */
    public static final int NO_FILL = 3;

    /**
     * Test hook: when not null, the next load (any InterstitialAdImpl) fails; its callback's
     * onAdFailedToLoad(error) gets new LoadAdError(NO_FILL, failNextLoad). Reset to null by that
     * load.
     */
    public static String failNextLoad;

    /** The context the ad was made with. */
    public final Context context;
    /** The handle the ad is driven through. */
    public final Handle handle = new Handle();
    /** The ad unit the ad was made for. */
    public final String adUnitId;

    private FullScreenCallbackBridge fullScreenCallback;
    private boolean shown;

    public InterstitialAdImpl(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The interstitial's handle. */
    public final class Handle {
        /**
         * Loads: on the main thread, callback gets this ad, or the failure failNextLoad asked for.
         */
        public void load(InternalAdRequest request, final LoadCallbackBridge<?> callback) throws RemoteException {
            final String failure = failNextLoad;
            failNextLoad = null;
            post(new Runnable() {
                @Override
                public void run() {
                    if (failure != null) {
                        callback.failed(new LoadAdError(NO_FILL, failure));
                    } else {
                        callback.loaded();
                    }
                }
            });
        }

        /** Sets the callback told about showing (replaces an earlier one). */
        public void setFullScreenContentCallback(FullScreenCallbackBridge callback) throws RemoteException {
            fullScreenCallback = callback;
        }

        /**
         * Shows the (empty) ad over the wrapped activity: onAdShowedFullScreenContent() now,
         * onAdDismissedFullScreenContent() posted. An ad shows once; a second show tells
         * onAdFailedToShowFullScreenContent(error) instead.
         */
        public void show(ObjectWrapper<?> activity) throws RemoteException {
            final FullScreenCallbackBridge callback = fullScreenCallback;
            if (shown) {
                if (callback != null) {
                    callback.failedToShow(new AdError(0, "The ad has already been shown."));
                }
                return;
            }
            shown = true;
            if (callback == null) {
                return;
            }
            callback.shown();
            post(new Runnable() {
                @Override
                public void run() {
                    callback.dismissed();
                }
            });
        }
    }
}
