/*
 * Three colour resource ids from the app's R class, held as constants.
 */
package app.rate.dialog;

import com.zalmera.facewarp.R;

public final class RateColor {
    public static final int rate_white = R.color.rate_white;
    public static final int rate_grey500 = R.color.rate_grey500;
    public static final int rate_black = R.color.rate_black;
}
