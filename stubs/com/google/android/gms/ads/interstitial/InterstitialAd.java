// Stand-in for the ads SDK's interstitial ad
// (com.google.android.gms.ads.interstitial.InterstitialAd): what a load callback receives; the
// stand-in's one kind is com.google.android.gms.internal.ads.InterstitialAdImpl.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
