/*
 * Receives the result of one InterstitialAdManager load request and writes it into the manager's
 * ad field. On success it also attaches a FullScreenCallback to the ad and then notifies the
 * manager through onAdReady.
 */
package app.ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.util.client.AdsLogger;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.FullScreenCallbackBridge;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

        Log.i("AdsInterstitial", loadAdError.getMessage());
        // After a failure showAd returns false until a later load succeeds.
        manager.ad = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Storing the ad before onAdReady lets onAdReady call showAd and find this ad.
        manager.ad = interstitialAd;
        Log.i("AdsInterstitial", "onAdLoaded");
        FullScreenCallback fullScreenContentCallback = new FullScreenCallback(this);
        try {
            ((InterstitialAdImpl)interstitialAd).handle.setFullScreenContentCallback(new FullScreenCallbackBridge(fullScreenContentCallback));
        } catch (RemoteException e) {
            // If attaching fails, the ad stays stored and onAdReady still runs, but
            // FullScreenCallback will not clear the field or trigger a reload after that ad is
            // shown.
            AdsLogger.error("#007 Could not call remote method.", e);
        }
        manager.onAdReady();
    }

    public InterstitialLoadCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }
}
