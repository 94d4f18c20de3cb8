// Stand-in for the SDK's argument check (com.google.android.gms.common.internal.Preconditions):
// checkNotNull(value, message) throws NullPointerException(message) for a null value, else returns
// the value.
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
