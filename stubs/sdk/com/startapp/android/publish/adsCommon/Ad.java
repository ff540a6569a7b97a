// Stand-in for the StartApp SDK, which no reachable registry serves: called members only.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
