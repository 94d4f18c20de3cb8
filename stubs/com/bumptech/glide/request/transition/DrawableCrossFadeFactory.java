// Stand-in for Glide's DrawableCrossFadeFactory, the cross-fade transition factory. The stand-in
// shows images at once, so it keeps nothing.
package com.bumptech.glide.request.transition;

public class DrawableCrossFadeFactory {
    public DrawableCrossFadeFactory(int duration, boolean crossFade) {
    }
}
