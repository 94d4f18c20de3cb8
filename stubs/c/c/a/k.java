// Stand-in for the image-loading library's transition options (obfuscated name c.c.a.k): carries the
// transition factory (field b) a request is given through i.B(...).
package c.c.a;

public abstract class k {
    /** The transition to use when the image arrives (may be null: none). */
    public c.c.a.r.k.a_2 b;
}
