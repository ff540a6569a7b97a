// Stand-in for the Google Mobile Ads SDK (AdMob), which no reachable registry serves: called
// members only. Loads answer later on the main looper and succeed when an ad unit id is set.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Answers a load on the main looper a moment later, as the SDK does after its request. */
final class Later {
    static final int ERROR_CODE_NO_FILL = 3;

    static void answer(String adUnitId, Runnable loaded, Runnable failed) {
        boolean ok = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).postDelayed(ok ? loaded : failed, 100);
    }
}
