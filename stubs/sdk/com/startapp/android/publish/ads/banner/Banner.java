// Stand-in for the StartApp SDK, which no reachable registry serves: called members only.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppSDK;

/** A banner: a plain view showing the word "Ad"; it loads as soon as it is made. */
public class Banner extends TextView {

    public Banner(Context context, final BannerListener listener) {
        super(context);
        setText("Ad");
        StartAppSDK.answer(() -> listener.onReceiveAd(this), () -> listener.onFailedToReceiveAd(this));
    }
}
