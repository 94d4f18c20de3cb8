// Stand-in for Glide's RequestBuilder: a request for one image file, with its options (apply: as
// Bitmap, placeholder, transform: centre crop, transition), started by into(ImageView) or
// into(target, ...). The file is decoded with BitmapFactory and the result delivered on the main
// thread (Executors.mainThreadExecutor()), so a test idles the main looper to see it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.util.Executors;

import java.io.File;
import java.util.concurrent.Executor;

public class RequestBuilder<TranscodeType> {
    private final Context context;
    private boolean asBitmap;
    private String path;
    private int placeholderResId;
    private CenterCrop crop;

    public RequestBuilder(Glide glide, RequestManager manager, Class<TranscodeType> resourceClass,
            Context context) {
        this.context = context;
        this.asBitmap = resourceClass == Bitmap.class;
    }

    /** Request option RequestManager.DECODE_TYPE_BITMAP: deliver a Bitmap. */
    public RequestBuilder<TranscodeType> apply(Object option) {
        asBitmap = true;
        return this;
    }

    public RequestBuilder<TranscodeType> load(String path) {
        this.path = path;
        return this;
    }

    /** Drawable (or colour) resource shown until the image arrives. */
    public RequestBuilder<TranscodeType> placeholder(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    public RequestBuilder<TranscodeType> transform(DownsampleStrategy downsample, CenterCrop crop) {
        this.crop = crop;
        return this;
    }

    /** The stand-in shows the image at once, without the transition. */
    public RequestBuilder<TranscodeType> transition(TransitionOptions transition) {
        return this;
    }

    /** The placeholder now, the decoded bitmap (centre-cropped when asked) on the main thread. */
    public void into(final ImageView view) {
        if (placeholderResId != 0) {
            view.setImageDrawable(context.getDrawable(placeholderResId));
        }
        final Bitmap decoded = decode();
        Executors.mainThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (decoded != null) {
                    view.setImageBitmap(crop != null && view.getWidth() > 0 && view.getHeight() > 0
                            ? crop.transform(decoded, view.getWidth(), view.getHeight()) : decoded);
                }
            }
        });
    }

    /**
     * Hands the decoded image to target.onResourceReady on the executor; a file that does not
     * decode gives the target nothing.
     */
    @SuppressWarnings("unchecked")
    public <Y extends CustomTarget<TranscodeType>> Y into(final Y target, Object listener,
            RequestBuilder<?> options, Executor executor) {
        final Bitmap decoded = decode();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (decoded != null) {
                    target.onResourceReady((TranscodeType) (asBitmap ? decoded
                            : new BitmapDrawable(context.getResources(), decoded)), null);
                }
            }
        });
        return target;
    }

    private Bitmap decode() {
        return path != null && new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
    }
}
