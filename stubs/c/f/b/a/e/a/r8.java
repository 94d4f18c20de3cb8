// Stand-in for the ads SDK's interstitial ad (obfuscated name c.f.b.a.e.a.r8): a (the context) and b
// (its handle: p3 load, S7 set the full-screen callback, g0 show). Loads succeed with an empty ad,
// the load callback getting this r8 on the main thread; showing tells the full-screen callback
// c() (shown) at once and a() (dismissed) posted to the main thread. Test hook: set failNextLoad.
package c.f.b.a.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.f.b.a.a.a_2;
import c.f.b.a.a.n;

public class r8 extends c.f.b.a.a.b0.a_2 {
    /** Error code of a failed load: no ad to show. */
    public static final int NO_FILL = 3;

    /**
     * Test hook: when not null, the next load (any r8) fails; its callback's a(error) gets
     * new n(NO_FILL, failNextLoad). Reset to null by that load.
     */
    public static String failNextLoad;

    /** The context the ad was made with. */
    public final Context a;
    /** The handle the ad is driven through. */
    public final Handle b = new Handle();
    /** The ad unit the ad was made for. */
    public final String adUnitId;

    private dn2 fullScreenCallback;
    private boolean shown;

    public r8(Context context, String adUnitId) {
        this.a = context;
        this.adUnitId = adUnitId;
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The interstitial's handle. */
    public final class Handle {
        /** Loads: on the main thread, callback gets this r8, or the failure failNextLoad asked for. */
        public void p3(op2 request, final zl2<?> callback) throws RemoteException {
            final String failure = failNextLoad;
            failNextLoad = null;
            post(new Runnable() {
                @Override
                public void run() {
                    if (failure != null) {
                        callback.failed(new n(NO_FILL, failure));
                    } else {
                        callback.loaded();
                    }
                }
            });
        }

        /** Sets the callback told about showing (replaces an earlier one). */
        public void S7(dn2 callback) throws RemoteException {
            fullScreenCallback = callback;
        }

        /**
         * Shows the (empty) ad over the wrapped activity: c() now, a() posted. An ad shows once;
         * a second show tells b(error) instead.
         */
        public void g0(c.f.b.a.c.b_2<?> activity) throws RemoteException {
            final dn2 callback = fullScreenCallback;
            if (shown) {
                if (callback != null) {
                    callback.failedToShow(new a_2(0, "The ad has already been shown."));
                }
                return;
            }
            shown = true;
            if (callback == null) {
                return;
            }
            callback.shown();
            post(new Runnable() {
                @Override
                public void run() {
                    callback.dismissed();
                }
            });
        }
    }
}
