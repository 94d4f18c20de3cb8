/*
 * One layout resource id from the app's R class, held as a constant.
 */
package app.stretch.binding;

import com.zalmera.facewarp.R;

public final class LayoutIds {
    public static final int stretch_activity = R.layout.stretch_activity;
}
