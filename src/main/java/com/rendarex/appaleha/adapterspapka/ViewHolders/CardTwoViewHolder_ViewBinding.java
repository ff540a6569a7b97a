/*
 * Connects a CardTwoViewHolder's public fields to the views in its row and can clear them again.
 * Each id is looked up in the source view and checked against a class; unbind nulls the fields and
 * the target, and works only once.
 */
package com.rendarex.appaleha.adapterspapka.ViewHolders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendarex.appaleha.R;

public class CardTwoViewHolder_ViewBinding implements Unbinder {
  private CardTwoViewHolder target;

  @UiThread
  public CardTwoViewHolder_ViewBinding(CardTwoViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // share and more are required to be ImageButtons here, so item_card_2 must use that class for
    // both ids or construction throws with the quoted field name.
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageButton.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageButton.class);
    target.fav = Utils.findRequiredViewAsType(source, R.id.fav, "field 'fav'", ImageButton.class);
    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTwoViewHolder target = this.target;
    // A repeated unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.share = null;
    target.more = null;
    target.fav = null;
    target.liner = null;
    target.image = null;
  }
}
