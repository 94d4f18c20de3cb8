// Stand-in for the ads SDK's request converter (obfuscated name c.f.b.a.e.a.dm2): a(context,
// request) gives the form r8's handle loads (the stand-in needs nothing more than the request).
package c.f.b.a.e.a;

import android.content.Context;

public final class dm2 {
    public static op2 a(Context context, op2 request) {
        return request;
    }
}
