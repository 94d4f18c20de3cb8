// Stand-in for the ads SDK's ad error (com.google.android.gms.ads.AdError): a code (getCode()) and
// a message (getMessage()).
package com.google.android.gms.ads;

public class AdError {
    /** The error code. */
    private final int code;
    /** The message. */
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
