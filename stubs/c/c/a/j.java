// Stand-in for the image-loading library's request manager (obfuscated name c.c.a.j): holds the
// loader (b_4) and the context (c_4) its requests use; j(path) starts a request for a file path;
// the static l is the request option "deliver as a Bitmap".
package c.c.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class j {
    /** Request option: hand the target a Bitmap (not a Drawable). */
    public static final Option l = new Option("as bitmap");

    /** The loader this manager belongs to. */
    public final b_2 b_4;
    /** The context requests are made for (placeholders are read through it). */
    public final Context c_4;

    public j(b_2 loader, Context context) {
        this.b_4 = loader;
        this.c_4 = context;
    }

    /** A request for the image file at path, delivered as a Drawable unless told otherwise. */
    public i j(String path) {
        return new i(b_4, this, Drawable.class, c_4).z(path);
    }

    /** A named request option, passed to i.a(...). */
    public static final class Option {
        private final String name;

        Option(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
