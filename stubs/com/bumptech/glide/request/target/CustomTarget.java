// Stand-in for Glide's CustomTarget: what RequestBuilder.into(target, ...) delivers a load to, on
// the executor given there.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public abstract class CustomTarget<Z> {
    /** The image arrived: a Bitmap or a Drawable, as the request asked. transition is null. */
    public abstract void onResourceReady(Z resource, Transition<? super Z> transition);

    /** The load was cleared: show placeholder (may be null). The stand-in never clears a load. */
    public abstract void onLoadCleared(Drawable placeholder);
}
