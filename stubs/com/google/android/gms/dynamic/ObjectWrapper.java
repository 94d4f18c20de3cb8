// Stand-in for the SDK's object wrapper (com.google.android.gms.dynamic.ObjectWrapper): wraps a
// value (the activity to show an ad over) to hand it to the SDK's internals.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {
    /** The wrapped value (may be null). */
    public final T value;

    public ObjectWrapper(T value) {
        this.value = value;
    }
}
