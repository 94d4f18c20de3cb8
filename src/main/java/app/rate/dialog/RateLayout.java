/*
 * Two layout resource ids from the app's R class, held as constants.
 */
package app.rate.dialog;

import com.zalmera.facewarp.R;

public final class RateLayout {
    public static final int rate_dialog = R.layout.rate_dialog;
    public static final int rate_custom_proceed_dialog = R.layout.rate_custom_proceed_dialog;
}
