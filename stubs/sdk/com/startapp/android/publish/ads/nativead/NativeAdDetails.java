// Stand-in for the StartApp SDK, which no reachable registry serves: called members only.
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public interface NativeAdDetails {
    String getTitle();

    String getDescription();

    String getCategory();

    String getInstalls();

    float getRating();

    Bitmap getImageBitmap();

    void registerViewForInteraction(View view);
}
