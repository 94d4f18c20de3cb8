/*
 * Five layout resource ids copied from the app's R class into constants, so code in this package
 * can inflate those layouts without importing R.
 */
package app.resources;

import com.zalmera.facewarp.R;

public final class LayoutIds {
    public static final int gallery_activity = R.layout.gallery_activity;
    public static final int gallery_activity_preview = R.layout.gallery_activity_preview;
    public static final int gallery_image_list = R.layout.gallery_image_list;
    public static final int gallery_image_picker_list = R.layout.gallery_image_picker_list;
    public static final int gallery_selected_image_list = R.layout.gallery_selected_image_list;
}
