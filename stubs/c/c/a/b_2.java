// Stand-in for the image-loading library's entry point (obfuscated name c.c.a.b_2): b(context) is
// the loader, whose field g hands out request managers (c.c.a.j); d(context) is the short way to one.
package c.c.a;

import android.content.Context;

public final class b_2 {
    private static final b_2 instance = new b_2();

    public final Managers g = new Managers();

    public static b_2 b(Context context) {
        return instance;
    }

    public static j d(Context context) {
        return b(context).g.c(context);
    }

    public final class Managers {
        /** A request manager whose requests load for (and take resources from) the context. */
        public j c(Context context) {
            return new j(b_2.this, context);
        }
    }
}
