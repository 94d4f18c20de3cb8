/*
 * Holds three colour resource ids copied from the app's R class as constants.
 */
package app.binding;

import com.zalmera.facewarp.R;

public final class ColorIds {
    public static final int rate_white = R.color.rate_white;
    public static final int rate_grey500 = R.color.rate_grey500;
    public static final int themeSelectedColor = R.color.themeSelectedColor;
}
