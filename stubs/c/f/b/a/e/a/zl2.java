// Stand-in for the ads SDK's load-callback bridge (obfuscated name c.f.b.a.e.a.zl2): pairs an
// interstitial load callback with the ad it loads, and tells the callback the outcome.
package c.f.b.a.e.a;

import c.f.b.a.a.b0.b_2;
import c.f.b.a.a.n;

public class zl2<T> {
    private final b_2 callback;
    private final T ad;

    public zl2(b_2 callback, T ad) {
        this.callback = callback;
        this.ad = ad;
    }

    /** The load succeeded: the callback gets the ad. */
    void loaded() {
        callback.b(ad);
    }

    /** The load failed. */
    void failed(n error) {
        callback.a(error);
    }
}
