/*
 * Three view ids from the app's R class, held as constants.
 */
package app.mywork.ui;

import com.zalmera.facewarp.R;

public final class ViewIds {
    public static final int delete = R.id.delete;
    public static final int share = R.id.share;
    public static final int ivSelectedImage = R.id.ivSelectedImage;
}
