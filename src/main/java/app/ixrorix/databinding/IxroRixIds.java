/*
 * Seven view ids copied from the app's R class into constants, so code in this package can refer
 * to them without importing R.
 */
package app.ixrorix.databinding;

import com.zalmera.facewarp.R;

public final class IxroRixIds {
    public static final int cl_header = R.id.cl_header;
    public static final int title = R.id.title;
    public static final int cropImageView = R.id.cropImageView;
    public static final int cl_footer = R.id.cl_footer;
    public static final int rvIxroRix = R.id.rvIxroRix;
    public static final int iv_item = R.id.iv_item;
    public static final int tv_item = R.id.tv_item;
}
