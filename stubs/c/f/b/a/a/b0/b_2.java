// Stand-in for the ads SDK's interstitial load callback (obfuscated name c.f.b.a.a.b0.b_2): b(ad)
// with the loaded interstitial, or a(error) when the load failed. Called on the main thread.
package c.f.b.a.a.b0;

public abstract class b_2 {
    /** The load failed. */
    public abstract void a(c.f.b.a.a.n loadAdError);

    /** The load succeeded; ad is the interstitial (a c.f.b.a.a.b0.a_2). */
    public abstract void b(Object ad);
}
