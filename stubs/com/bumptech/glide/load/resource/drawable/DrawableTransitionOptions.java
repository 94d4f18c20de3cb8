// Stand-in for Glide's DrawableTransitionOptions: the transition options (TransitionOptions) a
// Drawable request is given; set field transitionFactory.
package com.bumptech.glide.load.resource.drawable;

import com.bumptech.glide.TransitionOptions;

public class DrawableTransitionOptions extends TransitionOptions {
}
