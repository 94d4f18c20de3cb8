// Stand-in for the ads SDK's full-screen callback bridge (obfuscated name c.f.b.a.e.a.dn2): wraps a
// c.f.b.a.a.l for r8's handle (S7) and passes it the show events.
package c.f.b.a.e.a;

import c.f.b.a.a.a_2;
import c.f.b.a.a.l;

public class dn2 {
    private final l callback;

    public dn2(l callback) {
        this.callback = callback;
    }

    void shown() {
        callback.c();
    }

    void dismissed() {
        callback.a();
    }

    void failedToShow(a_2 error) {
        callback.b(error);
    }
}
