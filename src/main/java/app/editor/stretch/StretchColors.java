/*
 * Two colour resource ids from the app's R class, held as constants.
 */
package app.editor.stretch;

import com.zalmera.facewarp.R;

public final class StretchColors {
    public static final int themeIconTextColor = R.color.themeIconTextColor;
    public static final int themeSelectionColor = R.color.themeSelectionColor;
}
