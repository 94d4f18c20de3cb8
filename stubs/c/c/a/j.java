// Stand-in for the image-loading library's request manager (obfuscated name c.c.a.j): holds the
// loader (b_4) and the context (c_4) its requests use; j(path) starts a request for a file path;
// the static l is the request option "deliver as a Bitmap".
package c.c.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class j {
    public static final Object l = new Object();

    public final b_2 b_4;
    public final Context c_4;

    public j(b_2 loader, Context context) {
        this.b_4 = loader;
        this.c_4 = context;
    }

    public i j(String path) {
        return new i(b_4, this, Drawable.class, c_4).z(path);
    }
}
