// Stand-in for the image-loading library's request builder (obfuscated name c.c.a.i): a request for
// one image file, with its options (a: as Bitmap, h: placeholder, p: centre crop, B: transition),
// started by y(ImageView) or x(target, ...). The file is decoded with BitmapFactory and the result
// delivered on the main thread (c.c.a.t.e.a), so a test idles the main looper to see it.
package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;
import java.util.concurrent.Executor;

public class i {
    private final Context context;
    private boolean asBitmap;
    private String path;
    private int placeholderResId;
    private c.c.a.n.w.c.i crop;

    public i(b_2 loader, j manager, Class<?> resourceClass, Context context) {
        this.context = context;
        this.asBitmap = resourceClass == Bitmap.class;
    }

    /** Request option c.c.a.j.l: deliver a Bitmap. */
    public i a(Object option) {
        asBitmap = true;
        return this;
    }

    public i z(String path) {
        this.path = path;
        return this;
    }

    /** Drawable (or colour) resource shown until the image arrives. */
    public i h(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    public i p(c.c.a.n.w.c.l downsample, c.c.a.n.w.c.i crop) {
        this.crop = crop;
        return this;
    }

    /** The stand-in shows the image at once, without the transition. */
    public i B(k transition) {
        return this;
    }

    /** The placeholder now, the decoded bitmap (centre-cropped when asked) on the main thread. */
    public void y(final ImageView view) {
        if (placeholderResId != 0) {
            view.setImageDrawable(context.getDrawable(placeholderResId));
        }
        final Bitmap decoded = decode();
        c.c.a.t.e.a.execute(new Runnable() {
            @Override
            public void run() {
                if (decoded != null) {
                    view.setImageBitmap(crop != null && view.getWidth() > 0 && view.getHeight() > 0
                            ? crop.a(decoded, view.getWidth(), view.getHeight()) : decoded);
                }
            }
        });
    }

    /** Hands the decoded image to target.b on the executor, or the placeholder to target.f. */
    public c.c.a.r.j.c_2 x(final c.c.a.r.j.c_2 target, Object listener, i options, Executor executor) {
        final Bitmap decoded = decode();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (decoded == null) {
                    target.f(placeholderResId == 0 ? null : context.getDrawable(placeholderResId));
                } else {
                    target.b(asBitmap ? decoded : new BitmapDrawable(context.getResources(), decoded), null);
                }
            }
        });
        return target;
    }

    private Bitmap decode() {
        return path != null && new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
    }
}
