// Stand-in for the ads SDK's load error (obfuscated name c.f.b.a.a.n): the ad error a failed load
// reports; the message is field b.
package c.f.b.a.a;

public class n extends a_2 {
    public n(int code, String message) {
        super(code, message);
    }
}
