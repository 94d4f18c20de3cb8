/*
 * Two colour resource ids taken from the app's R class as constants.
 */
package app.ixrorix.databinding;

import com.zalmera.facewarp.R;

public final class ColorIds {
    public static final int themeSelectionColor = R.color.themeSelectionColor;
    public static final int themeIconTextColor = R.color.themeIconTextColor;
}
