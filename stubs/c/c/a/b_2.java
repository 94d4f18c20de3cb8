// Stand-in for the image-loading library's entry point (obfuscated name c.c.a.b_2): one loader per
// process, reached through b(context); its field g hands out request managers (c.c.a.j), and
// d(context) is the short way to one. It keeps no context, only which load each ImageView awaits.
package c.c.a;

import android.content.Context;
import android.widget.ImageView;

import java.util.WeakHashMap;

public final class b_2 {
    private static b_2 instance;

    /** Hands out request managers: g.c(context). */
    public final Managers g = new Managers();

    /** The latest request started for each ImageView, so a late result for a reused view is dropped. */
    private final WeakHashMap<ImageView, Object> latestForView = new WeakHashMap<ImageView, Object>();

    private b_2() {
    }

    /** The loader (made on first use). */
    public static synchronized b_2 b(Context context) {
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** A request manager for the given context: b(context).g.c(context). */
    public static j d(Context context) {
        return b(context).g.c(context);
    }

    /** Marks token as the latest request for view. */
    synchronized void startFor(ImageView view, Object token) {
        latestForView.put(view, token);
    }

    /** True while token is still the latest request for view. */
    synchronized boolean isLatestFor(ImageView view, Object token) {
        return latestForView.get(view) == token;
    }

    /** Makes request managers (c.c.a.j) bound to a context. */
    public final class Managers {
        /** A request manager whose requests load for (and take resources from) the given context. */
        public j c(Context context) {
            if (context == null) {
                throw new NullPointerException("Context must not be null");
            }
            return new j(b_2.this, context);
        }
    }
}
