/*
 * Three layout resource ids copied from the app's R class into constants for this package.
 */
package app.mywork.ui;

import com.zalmera.facewarp.R;

public final class LayoutIds {
    public static final int mywork_activity = R.layout.mywork_activity;
    public static final int mywork_adapter = R.layout.mywork_adapter;
    public static final int mywork_bottom_sheet_share_delete = R.layout.mywork_bottom_sheet_share_delete;
}
