// Stand-in for the image-loading library's executors (obfuscated name c.c.a.t.e): a runs each task
// later on the main thread.
package c.c.a.t;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e {
    /** Posts each task to the main thread's looper. */
    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable task) {
            new Handler(Looper.getMainLooper()).post(task);
        }
    };

    private e() {
    }
}
