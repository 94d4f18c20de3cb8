/*
 * One colour resource id from the app's R class, held as a constant.
 */
package app.resources;

import com.zalmera.facewarp.R;

public final class ThemeIds {
    public static final int themeIconBackground = R.color.themeIconBackground;
}
