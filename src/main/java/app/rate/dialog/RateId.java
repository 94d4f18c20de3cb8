/*
 * Nine view ids copied from the app's R class into constants, so code in this package can look up
 * these views by id without importing R directly.
 */
package app.rate.dialog;

import com.zalmera.facewarp.R;

public final class RateId {
    public static final int default_rating_msg = R.id.default_rating_msg;
    public static final int default_not_now = R.id.default_not_now;
    public static final int default_never = R.id.default_never;
    public static final int default_rate_bar = R.id.default_rate_bar;
    public static final int default_app_icon = R.id.default_app_icon;
    public static final int rate_dialog_bg = R.id.rate_dialog_bg;
    public static final int textMessage = R.id.textMessage;
    public static final int proceed_positive_btn = R.id.proceed_positive_btn;
    public static final int proceed_neutral_btn = R.id.proceed_neutral_btn;
}
