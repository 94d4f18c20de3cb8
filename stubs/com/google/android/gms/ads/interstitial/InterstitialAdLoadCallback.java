// Stand-in for the ads SDK's interstitial load callback
// (com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback): onAdLoaded(ad) with the
// loaded interstitial, or onAdFailedToLoad(error) when the load failed. Called on the main thread.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /** The load failed. */
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    /** The load succeeded; ad is the interstitial. */
    public abstract void onAdLoaded(InterstitialAd ad);
}
