package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import c.f.b.a.a.b0.a_2;
import c.f.b.a.a.p;
import c.f.b.a.b.l.d;
import c.f.b.a.e.a.dm2;
import c.f.b.a.e.a.op2;
import c.f.b.a.e.a.r8;
import c.f.b.a.e.a.rp2;
import c.f.b.a.e.a.zl2;

import common.base.R;

/**
 * The constructor calls loadAd, so the first request goes out before any subclass constructor body
 * has run.
 */
public abstract class InterstitialAdManager {
    public Activity activity;
    public a_2 ad;
    public boolean showAfterLoad = false;

    public void loadAd(){
        // request built with a registered test device
        rp2 requestBuilder = new rp2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        op2 adRequest = new op2(requestBuilder);

        // The activity must already be set here, since its resources supply the unit id.
        String unitId = activity.getResources().getString(R.string.inter_ads);

        InterstitialLoadCallback callback = new InterstitialLoadCallback(this);
        p.g(activity, "Context cannot be null.");
        p.g(unitId, "AdUnitId cannot be null.");
        p.g(callback, "LoadCallback cannot be null.");
        r8 interstitial = new r8(activity, unitId);
        // If the remote call fails, ad stays null, so showAd keeps returning false until a later
        // load succeeds.
        try {
            interstitial.b.p3(dm2.a(interstitial.a, adRequest), new zl2<>(callback, interstitial));
        } catch (RemoteException e) {
            d.R1("#007 Could not call remote method.", e);
            Log.i("AdsInterstitial", "Internal Error.");
            callback.manager.ad = null;
        }
    }

    /**
     * Returns true whenever an ad is held, even if the show call then throws. The ad is cleared by
     * FullScreenCallback, not here.
     */
    public boolean showAd() {
        if (ad != null) {
            // This assumes every ad stored by InterstitialLoadCallback is an r8.
            r8 interstitial = (r8) ad;
            if (activity == null) {
                d.X1("The activity for show is null, will proceed with show using the context provided when loading the ad.");
            }
            try {
                interstitial.b.g0(new c.f.b.a.c.b_2<>(activity));
            } catch (RemoteException e) {
                d.R1("#007 Could not call remote method.", e);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called only after the ad has been stored and its full-screen callback registered.
     */
    public abstract void onAdReady();

    public InterstitialAdManager(Activity activity, boolean showAfterLoad) {
        this.activity = activity;
        this.showAfterLoad = showAfterLoad;

        loadAd();
    }
}
