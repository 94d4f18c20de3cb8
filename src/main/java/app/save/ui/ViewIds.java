/*
 * Five view ids copied from the app's R class into constants for code in this package.
 */
package app.save.ui;

import com.zalmera.facewarp.R;

public final class ViewIds {
    public static final int cl_header = R.id.cl_header;
    public static final int tvTitle = R.id.tvTitle;
    public static final int constraintLayout = R.id.constraintLayout;
    public static final int clSaveShare = R.id.clSaveShare;
    public static final int footerLayout = R.id.footerLayout;
}
