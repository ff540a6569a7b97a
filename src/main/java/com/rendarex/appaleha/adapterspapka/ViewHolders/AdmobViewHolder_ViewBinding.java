/*
 * Generated ButterKnife binder. Its constructor looks up the ad view in the row and writes it into
 * the holder's package-private field, and unbind clears that field. Each binder can be unbound
 * once.
 */
package com.rendarex.appaleha.adapterspapka.ViewHolders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendarex.appaleha.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Binder for AdmobViewHolder. The ad view must be a UnifiedNativeAdView with the id ad_view.
 */
public class AdmobViewHolder_ViewBinding implements Unbinder {
  private AdmobViewHolder target;

  @UiThread
  public AdmobViewHolder_ViewBinding(AdmobViewHolder target, View source) {
    this.target = target;

    // Throws if source has no view with the id ad_view, or if that view is not a
    // UnifiedNativeAdView.
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", UnifiedNativeAdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdmobViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
  }
}
