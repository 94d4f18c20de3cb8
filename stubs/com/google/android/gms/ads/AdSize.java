// Stand-in for the ads SDK's ad sizes (com.google.android.gms.ads.AdSize): BANNER,
// MEDIUM_RECTANGLE, SMART_BANNER. The stand-in's banners are empty, so a size only names the
// choice.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();
}
