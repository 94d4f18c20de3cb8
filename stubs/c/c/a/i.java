// Stand-in for the image-loading library's request builder (obfuscated name c.c.a.i): a request for
// one image file, with its options (a: as Bitmap, h: placeholder, p: centre crop, B: transition),
// started by y(ImageView) or x(target, ...). The file is decoded at once with BitmapFactory on the
// calling thread; the result is delivered through an Executor (c.c.a.t.e.a posts to the main
// thread), so a test idles the main looper to see it.
package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.util.concurrent.Executor;

public class i {
    private static final String TAG = "ImageLoader";

    private final b_2 loader;
    private final Class<?> resourceClass;
    private final Context context;

    private String path;
    private boolean asBitmap;
    /** 0: no placeholder. */
    private int placeholderResId;
    /** Set by p(...): the centre crop. */
    private c.c.a.n.w.c.i crop;

    /**
     * @param resourceClass what a target receives: Bitmap.class, or a Drawable class (a
     *                      BitmapDrawable is delivered)
     */
    public i(b_2 loader, j manager, Class<?> resourceClass, Context context) {
        if (loader == null || manager == null || resourceClass == null || context == null) {
            throw new NullPointerException("Argument must not be null");
        }
        if (resourceClass != Bitmap.class && !resourceClass.isAssignableFrom(BitmapDrawable.class)) {
            throw new IllegalArgumentException("Cannot load images as " + resourceClass.getName());
        }
        this.loader = loader;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    /** Applies a request option; the one known is c.c.a.j.l (deliver a Bitmap). */
    public i a(j.Option option) {
        if (option != j.l) {
            throw new IllegalArgumentException("Unknown request option: " + option);
        }
        asBitmap = true;
        return this;
    }

    /** The image file to load. */
    public i z(String path) {
        this.path = path;
        return this;
    }

    /** Drawable (or colour) resource shown until the image arrives; 0 for none. */
    public i h(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    /** Crops the image to the ImageView's aspect ratio (the view must have a size by delivery). */
    public i p(c.c.a.n.w.c.l downsample, c.c.a.n.w.c.i crop) {
        if (downsample == null || crop == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.crop = crop;
        return this;
    }

    /** The transition for the arriving image: accepted, but the stand-in shows it at once. */
    public i B(k transition) {
        if (transition == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return this;
    }

    /**
     * Loads into view: the placeholder (or nothing) now, the decoded bitmap later on the main
     * thread, centre-cropped to the view's aspect ratio when asked and the view has a size. If
     * another load into the same view starts meanwhile, this one's result is dropped; if the file
     * cannot be decoded, the placeholder stays.
     */
    public void y(final ImageView view) {
        if (view == null) {
            throw new NullPointerException("Argument must not be null");
        }
        final Object token = new Object();
        loader.startFor(view, token);
        view.setImageDrawable(placeholder());
        final Bitmap decoded = decode();
        final c.c.a.n.w.c.i viewCrop = crop;
        c.c.a.t.e.a.execute(new Runnable() {
            @Override
            public void run() {
                if (!loader.isLatestFor(view, token) || decoded == null) {
                    return;
                }
                Bitmap shown = decoded;
                if (viewCrop != null && view.getWidth() > 0 && view.getHeight() > 0) {
                    shown = viewCrop.a(decoded, view.getWidth(), view.getHeight());
                }
                view.setImageBitmap(shown);
            }
        });
    }

    /**
     * Loads into target: on executor, target.b(image, null) with a Bitmap (when the request was
     * made for Bitmap.class or with a(c.c.a.j.l)) or a BitmapDrawable; target.f(placeholder) when
     * the file cannot be decoded. A target has no size, so no crop is applied.
     *
     * @param listener a request listener; the stand-in has none, so it must be null
     * @param options  the request whose options apply (callers pass the builder itself)
     * @return target
     */
    public c.c.a.r.j.c_2 x(final c.c.a.r.j.c_2 target, Object listener, i options, Executor executor) {
        if (target == null || executor == null) {
            throw new NullPointerException("Argument must not be null");
        }
        if (listener != null) {
            throw new IllegalArgumentException("Request listeners are not supported");
        }
        final i opts = options != null ? options : this;
        final Bitmap decoded = decode();
        final Drawable placeholder = opts.placeholder();
        final boolean wantBitmap = resourceClass == Bitmap.class || opts.asBitmap;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (decoded == null) {
                    target.f(placeholder);
                } else if (wantBitmap) {
                    target.b(decoded, null);
                } else {
                    target.b(new BitmapDrawable(context.getResources(), decoded), null);
                }
            }
        });
        return target;
    }

    private Drawable placeholder() {
        return placeholderResId == 0 ? null : context.getDrawable(placeholderResId);
    }

    private Bitmap decode() {
        if (path == null) {
            Log.w(TAG, "No path to load");
            return null;
        }
        // Checked first: a device's BitmapFactory gives null for a missing file, Robolectric's
        // legacy graphics a made-up bitmap.
        Bitmap bitmap = new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
        if (bitmap == null) {
            Log.w(TAG, "Could not decode " + path);
        }
        return bitmap;
    }
}
