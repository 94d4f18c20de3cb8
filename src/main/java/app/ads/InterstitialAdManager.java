/*
 * Loads and shows one interstitial ad at a time for an activity and tells subclasses through
 * onAdReady when an ad is ready. loadAd hands an InterstitialLoadCallback to the ad's remote
 * handle; that callback stores the loaded ad in the public ad field, and FullScreenCallback clears
 * it again on show, dismissal or failure to show. When showAfterLoad is true, FullScreenCallback
 * calls loadAd again 2000 ms after an ad is shown, so the next ad is fetched. showAd consumes
 * whatever ad is currently stored.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.internal.util.client.AdsLogger;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdRequestConverter;
import com.google.android.gms.internal.ads.InternalAdRequest;
import com.google.android.gms.internal.ads.InternalAdRequestBuilder;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.google.android.gms.internal.ads.LoadCallbackBridge;

import common.base.R;

public abstract class InterstitialAdManager {
    public Activity activity;
    public InterstitialAd ad;
    public boolean showAfterLoad = false;

    /**
     * Each call builds a new request and a new ad object without checking whether ad already holds
     * one; a successful load later overwrites the field through the callback.
     */
    public void loadAd(){
        // request built with a registered test device
        InternalAdRequestBuilder requestBuilder = new InternalAdRequestBuilder();
        requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        InternalAdRequest adRequest = new InternalAdRequest(requestBuilder);

        String unitId = activity.getResources().getString(R.string.inter_ads);

        InterstitialLoadCallback callback = new InterstitialLoadCallback(this);
        Preconditions.checkNotNull(activity, "Context cannot be null.");
        Preconditions.checkNotNull(unitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(callback, "LoadCallback cannot be null.");
        InterstitialAdImpl interstitial = new InterstitialAdImpl(activity, unitId);
        try {
            // The request is converted against the new ad's own context, and the callback is
            // wrapped in a bridge so the load result reaches InterstitialLoadCallback.
            interstitial.handle.load(AdRequestConverter.convert(interstitial.context, adRequest), new LoadCallbackBridge<>(callback, interstitial));
        } catch (RemoteException e) {
            AdsLogger.error("#007 Could not call remote method.", e);
            Log.i("AdsInterstitial", "Internal Error.");
            // A failed remote call leaves no loaded ad, so the field is cleared and onAdReady is
            // not called from this path.
            callback.manager.ad = null;
        }
    }

    /**
     * Returns true whenever an ad is stored, even if the remote show call then throws; false means
     * no ad has loaded yet or the last one was already cleared by FullScreenCallback.
     */
    public boolean showAd() {
        if (ad != null) {
            // This assumes every ad stored by InterstitialLoadCallback is an InterstitialAdImpl.
            InterstitialAdImpl interstitial = (InterstitialAdImpl) ad;
            if (activity == null) {
                AdsLogger.warning("The activity for show is null, will proceed with show using the context provided when loading the ad.");
            }
            try {
                interstitial.handle.show(new ObjectWrapper<>(activity));
            } catch (RemoteException e) {
                AdsLogger.error("#007 Could not call remote method.", e);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by InterstitialLoadCallback only after the loaded ad has been stored in ad, so an
     * implementation can call showAd from here.
     */
    public abstract void onAdReady();

    /**
     * loadAd runs last because it reads activity; a subclass's own field initializers and
     * constructor body run only after this constructor returns.
     */
    public InterstitialAdManager(Activity activity, boolean showAfterLoad) {
        this.activity = activity;
        this.showAfterLoad = showAfterLoad;

        loadAd();
    }
}
