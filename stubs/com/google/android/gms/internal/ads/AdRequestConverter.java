// Stand-in for the ads SDK's request converter (here
// com.google.android.gms.internal.ads.AdRequestConverter): convert(context, request) gives the form
// InterstitialAdImpl's handle loads (the stand-in needs nothing more than the request).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdRequestConverter {
    public static InternalAdRequest convert(Context context, InternalAdRequest request) {
        return request;
    }
}
