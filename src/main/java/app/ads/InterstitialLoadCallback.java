package app.ads;

import android.os.RemoteException;
import android.util.Log;

import c.f.b.a.a.b0.a_2;
import c.f.b.a.a.b0.b_2;
import c.f.b.a.a.n;
import c.f.b.a.b.l.d;
import c.f.b.a.e.a.dn2;
import c.f.b.a.e.a.r8;

public class InterstitialLoadCallback extends b_2 {
    public final InterstitialAdManager manager;

    @Override
    public void a(n loadAdError) {

        // A failed load clears any earlier ad, so showAd returns false afterwards.
        Log.i("AdsInterstitial", loadAdError.b);
        manager.ad = null;
    }

    @Override
    public void b(Object interstitialAd) {
        a_2 _ad = (a_2) interstitialAd;

        // The ad is stored before onAdReady runs, so onAdReady can call showAd straight away.
        manager.ad = _ad;
        Log.i("AdsInterstitial", "onAdLoaded");
        FullScreenCallback fullScreenContentCallback = new FullScreenCallback(this);
        try {
            ((r8)_ad).b.S7(new dn2(fullScreenContentCallback));
        } catch (RemoteException e) {
            d.R1("#007 Could not call remote method.", e);
        }
        manager.onAdReady();
    }

    public InterstitialLoadCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }
}
