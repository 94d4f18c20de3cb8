// Stand-in for Glide's Preconditions: checkNotNull, which the app calls where it inlined Glide's code.
package com.bumptech.glide.util;

public final class Preconditions {
    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}
