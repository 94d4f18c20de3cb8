// Stand-in for the ads SDK's load-callback bridge (here
// com.google.android.gms.internal.ads.LoadCallbackBridge): pairs an interstitial load callback with
// the ad it loads, and tells the callback the outcome.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class LoadCallbackBridge<T extends InterstitialAd> {
    private final InterstitialAdLoadCallback callback;
    private final T ad;

    public LoadCallbackBridge(InterstitialAdLoadCallback callback, T ad) {
        this.callback = callback;
        this.ad = ad;
    }

    /** The load succeeded: the callback gets the ad. */
    void loaded() {
        callback.onAdLoaded(ad);
    }

    /** The load failed. */
    void failed(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
