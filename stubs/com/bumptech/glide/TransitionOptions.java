// Stand-in for Glide's TransitionOptions: carries the transition factory (transitionFactory) a
// request is given through RequestBuilder.transition(...).
package com.bumptech.glide;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public abstract class TransitionOptions {
    /** The transition to use when the image arrives (may be null: none). */
    public DrawableCrossFadeFactory transitionFactory;
}
