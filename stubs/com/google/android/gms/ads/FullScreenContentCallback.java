// Stand-in for the ads SDK's full-screen content callback
// (com.google.android.gms.ads.FullScreenContentCallback): what an interstitial tells while it
// shows: onAdShowedFullScreenContent() shown, onAdDismissedFullScreenContent() dismissed,
// onAdFailedToShowFullScreenContent(error) could not be shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** The full-screen ad was dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** The full-screen ad could not be shown. */
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /** The full-screen ad is showing. */
    public void onAdShowedFullScreenContent() {
    }
}
