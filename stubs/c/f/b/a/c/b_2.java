// Stand-in for the ads SDK's object wrapper (obfuscated name c.f.b.a.c.b_2): wraps a value (the
// activity to show an ad over) to hand it to the SDK's internals.
package c.f.b.a.c;

public class b_2<T> {
    /** The wrapped value (may be null). */
    public final T a;

    public b_2(T value) {
        this.a = value;
    }
}
