/*
 * Connects a StartAppViewHolder's seven package-private fields to the views in its row and can
 * clear them again. The constructor looks up each id and checks its class; unbind nulls every
 * field and the target, and works only once.
 */
package com.rendarex.appaleha.adapterspapka.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendarex.appaleha.R;

public class StartAppViewHolder_ViewBinding implements Unbinder {
  private StartAppViewHolder target;

  @UiThread
  public StartAppViewHolder_ViewBinding(StartAppViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another class, naming the quoted
    // field in the message.
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", RelativeLayout.class);
    target.adTitle = Utils.findRequiredViewAsType(source, R.id.ad_headline, "field 'adTitle'", TextView.class);
    target.adDescription = Utils.findRequiredViewAsType(source, R.id.ad_body, "field 'adDescription'", TextView.class);
    target.adRating = Utils.findRequiredViewAsType(source, R.id.ad_stars, "field 'adRating'", RatingBar.class);
    target.adIcon = Utils.findRequiredViewAsType(source, R.id.ad_icon, "field 'adIcon'", ImageView.class);
    // The field names differ from the ids here: adCategory reads ad_advertiser and, below,
    // adInstalls reads ad_price, so renaming either side must keep this pairing.
    target.adCategory = Utils.findRequiredViewAsType(source, R.id.ad_advertiser, "field 'adCategory'", TextView.class);
    target.adInstalls = Utils.findRequiredViewAsType(source, R.id.ad_price, "field 'adInstalls'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAppViewHolder target = this.target;
    // Throws on a second unbind because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the holder keeps no reference to the row's views.
    target.adView = null;
    target.adTitle = null;
    target.adDescription = null;
    target.adRating = null;
    target.adIcon = null;
    target.adCategory = null;
    target.adInstalls = null;
  }
}
