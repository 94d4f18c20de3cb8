package app.rate.dialog;

public final class MiscIds {
    public static final int receipients;

    static {
        receipients = 2130903040;
    }
}
