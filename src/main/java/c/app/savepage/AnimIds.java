/*
 * One animation resource id from the app's R class, held as a constant.
 */
package c.app.savepage;

import com.zalmera.facewarp.R;

public final class AnimIds {
    public static final int scale = R.anim.scale;
}
