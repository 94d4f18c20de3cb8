/*
 * Builds one AdMob banner view for an activity, places it centered along the bottom of a
 * RelativeLayout container and starts loading an ad into it. The ad size comes from the BannerSize
 * enum and the ad unit id from the banner_ads string resource. The container is made visible from
 * the load listener, so it can stay hidden until an ad arrives.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import common.base.R;

public class BannerAd {

    public BannerAd(Activity activity, final RelativeLayout container, BannerSize size) {
        final AdView adView = new AdView(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adView.setLayoutParams(params);

        // Each BannerSize constant maps to the AdSize of the same name; a null size throws
        // NullPointerException here, because a switch on an enum calls ordinal() on it.
        switch (size){
            case MEDIUM_RECTANGLE:
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                break;
            case BANNER:
                adView.setAdSize(AdSize.BANNER);
                break;
            case SMART_BANNER:
                adView.setAdSize(AdSize.SMART_BANNER);
                break;
        }

        adView.setAdUnitId(activity.getResources().getString(R.string.banner_ads));

        // With a null container the view is neither added nor revealed, but the ad request below
        // is still made.
        if(container != null){
            container.addView(adView);
        }

        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adBuilder);

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // the container is only revealed once an ad has loaded
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Chooses the AdSize applied in the constructor's switch, one constant per size.
     */
    public enum BannerSize {
        SMART_BANNER,
        BANNER,
        MEDIUM_RECTANGLE
    }
}
