// Stand-in for the ads SDK's full-screen content callback (obfuscated name c.f.b.a.a.l): what an
// interstitial tells while it shows: c() shown, a() dismissed, b(error) could not be shown.
package c.f.b.a.a;

public abstract class l {
    /** The full-screen ad was dismissed. */
    public void a() {
    }

    /** The full-screen ad could not be shown. */
    public void b(a_2 adError) {
    }

    /** The full-screen ad is showing. */
    public void c() {
    }
}
