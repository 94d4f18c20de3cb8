// Stand-in for Glide's DownsampleStrategy: the constant CENTER_OUTSIDE goes with the centre crop.
// The stand-in never downsamples, so it only names the choice.
package com.bumptech.glide.load.resource.bitmap;

public final class DownsampleStrategy {
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy();
}
