// Stand-in for the ads SDK's banner view (obfuscated name c.f.b.a.a.h): an empty FrameLayout. After
// setAdSize and setAdUnitId, a(request) "loads" an empty ad at once; the listener set by
// setAdListener (even if set after a(...)) hears z() (loaded) on the main thread.
package c.f.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class h extends FrameLayout {
    public f adSize;
    public String adUnitId;
    private c_2 adListener;

    public h(Context context) {
        super(context);
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad for request: posts the listener's z() to the main thread. */
    public void a(e request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Read when the ad arrives, so a listener set after a(...) still hears it.
                c_2 listener = adListener;
                if (listener != null) {
                    listener.z();
                }
            }
        });
    }
}
