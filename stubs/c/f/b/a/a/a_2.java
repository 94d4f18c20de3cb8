// Stand-in for the ads SDK's ad error (obfuscated name c.f.b.a.a.a_2): a code (a) and a message (b).
package c.f.b.a.a;

public class a_2 {
    /** The error code. */
    public final int a;
    /** The message. */
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
