// Stand-in for the image-loading library's custom target (obfuscated name c.c.a.r.j.c_2): what
// i.x(...) delivers a load to, on the executor given there.
package c.c.a.r.j;

import android.graphics.drawable.Drawable;

public abstract class c_2 {
    /** The image arrived: a Bitmap or a Drawable, as the request asked. transition is null. */
    public abstract void b(Object resource, c.c.a.r.k.d transition);

    /** No image for this target (the file could not be decoded): show placeholder (may be null). */
    public abstract void f(Drawable placeholder);
}
