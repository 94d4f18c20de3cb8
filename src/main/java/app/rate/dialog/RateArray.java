/*
 * One int constant, set from a literal rather than from R.
 */
package app.rate.dialog;

public final class RateArray {
    public static final int receipients;

    static {
        receipients = 2130903040;
    }
}
