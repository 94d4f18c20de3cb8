// Stand-in for the ads SDK's ad request (com.google.android.gms.ads.AdRequest) and its builder
// (AdRequest.Builder): new AdRequest(new AdRequest.Builder()). Stand-in ads need nothing from it.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    /** The request builder. */
    public static class Builder {
    }
}
