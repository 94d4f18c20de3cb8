/*
 * One layout resource id from the app's R class, held as a constant.
 */
package c.app.savepage;

import com.zalmera.facewarp.R;

public final class LayoutIds {
    public static final int activity_save = R.layout.activity_save;
}
