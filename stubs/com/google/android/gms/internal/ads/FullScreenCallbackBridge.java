// Stand-in for the ads SDK's full-screen callback bridge (here
// com.google.android.gms.internal.ads.FullScreenCallbackBridge): wraps a FullScreenContentCallback
// for InterstitialAdImpl's handle (setFullScreenContentCallback) and passes it the show events.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenCallbackBridge {
    private final FullScreenContentCallback callback;

    public FullScreenCallbackBridge(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    void shown() {
        callback.onAdShowedFullScreenContent();
    }

    void dismissed() {
        callback.onAdDismissedFullScreenContent();
    }

    void failedToShow(AdError error) {
        callback.onAdFailedToShowFullScreenContent(error);
    }
}
