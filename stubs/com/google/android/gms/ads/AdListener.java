// Stand-in for the ads SDK's banner listener (com.google.android.gms.ads.AdListener): onAdLoaded()
// is called when the banner's ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad loaded. */
    public void onAdLoaded() {
    }
}
