/*
 * Initializes the Google Mobile Ads SDK once when the application process starts, before any
 * activity is created, and does nothing when initialization completes.
 */
package com.zalmera.ads;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdsAppLaunch extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			// Sdk initialized
			}
		});
	}
}
