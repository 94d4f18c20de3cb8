// Stand-in for the ads SDK's initialization status
// (com.google.android.gms.ads.initialization.InitializationStatus): what MobileAds.initialize hands
// its listener; the stand-in has no ad networks to report on.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
