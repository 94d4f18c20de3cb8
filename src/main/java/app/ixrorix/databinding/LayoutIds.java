/*
 * Two layout resource ids from the app's R class, held as constants.
 */
package app.ixrorix.databinding;

import com.zalmera.facewarp.R;

public final class LayoutIds {
    public static final int activity_ratio_crop = R.layout.activity_ratio_crop;
    public static final int ratio_crop_adapter = R.layout.ratio_crop_adapter;
}
