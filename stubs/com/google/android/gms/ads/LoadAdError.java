// Stand-in for the ads SDK's load error (com.google.android.gms.ads.LoadAdError): the ad error a
// failed load reports; the message is getMessage().
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
