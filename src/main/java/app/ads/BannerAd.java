package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import c.f.b.a.a.c_2;
import c.f.b.a.a.e;
import c.f.b.a.a.f;
import c.f.b.a.a.h;

import common.base.R;

public class BannerAd {

    /**
     * Building the banner also attaches it and starts loading at once, so constructing this object
     * is enough to show an ad.
     */
    public BannerAd(Activity activity, final RelativeLayout container, BannerSize size) {
        final h adView = new h(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adView.setLayoutParams(params);

        // A null size throws here, because Java cannot switch on a null enum.
        switch (size){
            case MEDIUM_RECTANGLE:
                adView.setAdSize(f.l);
                break;
            case BANNER:
                adView.setAdSize(f.h);
                break;
            case SMART_BANNER:
                adView.setAdSize(f.n);
                break;
        }

        adView.setAdUnitId(activity.getResources().getString(R.string.banner_ads));

        // With a null container the request is still sent, but the view is never attached and
        // nothing is revealed.
        if(container != null){
            container.addView(adView);
        }

        e.a_2 adBuilder = new e.a_2();
        e adRequest = new e(adBuilder);

        adView.a(adRequest);
        adView.setAdListener(new c_2() {
            @Override
            public void z() {
                // the container is only revealed once an ad has loaded
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public enum BannerSize {
        SMART_BANNER,
        BANNER,
        MEDIUM_RECTANGLE
    }
}
