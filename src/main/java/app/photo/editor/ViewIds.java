/*
 * Ten view ids copied from the app's R class into static constants. Each takes its value from R,
 * so it follows whatever id the resource build assigns, and code in this package can use it
 * without importing R.
 */
package app.photo.editor;

import com.zalmera.facewarp.R;

public final class ViewIds {
    public static final int gallery_header = R.id.gallery_header;
    public static final int gallery_tv_count = R.id.gallery_tv_count;
    public static final int gallery_card_view = R.id.gallery_card_view;
    public static final int gallery_selected_recycler_view = R.id.gallery_selected_recycler_view;
    public static final int gallery_recycler_view = R.id.gallery_recycler_view;
    public static final int gallery_preview_image = R.id.gallery_preview_image;
    public static final int image = R.id.image;
    public static final int circle = R.id.circle;
    public static final int gallery_selected_image_item = R.id.gallery_selected_image_item;
    public static final int title = R.id.title;
}
