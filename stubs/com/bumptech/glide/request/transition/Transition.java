// Stand-in for Glide's Transition: the second argument of a target's onResourceReady(resource,
// transition). The stand-in does not animate, so it passes null.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
