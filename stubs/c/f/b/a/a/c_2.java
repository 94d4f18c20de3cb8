// Stand-in for the ads SDK's banner listener (obfuscated name c.f.b.a.a.c_2): z() is called when the
// banner's ad has loaded.
package c.f.b.a.a;

public abstract class c_2 {
    /** The ad loaded. */
    public void z() {
    }
}
