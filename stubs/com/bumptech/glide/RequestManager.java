// Stand-in for Glide's RequestManager: holds Glide (glide) and the context (context) its requests
// use; load(path) starts a request for a file path; the static DECODE_TYPE_BITMAP is the request
// option "deliver as a Bitmap".
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    public static final Object DECODE_TYPE_BITMAP = new Object();

    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public RequestBuilder<Drawable> load(String path) {
        return new RequestBuilder<>(glide, this, Drawable.class, context).load(path);
    }
}
