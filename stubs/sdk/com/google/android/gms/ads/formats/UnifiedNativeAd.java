// Stand-in for the Google Mobile Ads SDK (AdMob), which no reachable registry serves: called
// members only.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** A loaded native ad carrying placeholder text and a plain orange icon. */
public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    public String getHeadline() {
        return "Sample ad headline";
    }

    public String getBody() {
        return "Sample ad text";
    }

    public String getAdvertiser() {
        return "Sample advertiser";
    }

    public String getPrice() {
        return "Free";
    }

    /**
     * Never null here, unlike the SDK when an ad has no rating.
     */
    public Double getStarRating() {
        return 4.0;
    }

    public NativeAd.Image getIcon() {
        return new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.rgb(255, 152, 0));
            }
        };
    }
}
