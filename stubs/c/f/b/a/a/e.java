// Stand-in for the ads SDK's ad request (obfuscated name c.f.b.a.a.e) and its builder (e.a_2):
// new e(new e.a_2()). The stand-in's ads need nothing from it.
package c.f.b.a.a;

public class e {
    public e(a_2 builder) {
    }

    /** The request builder. */
    public static class a_2 {
    }
}
