/*
 * Connects a CardOneViewHolder's public fields to the views in its row and can clear them again.
 * The constructor looks up each id in the source view and checks its class; unbind nulls the
 * fields and the stored target, and works only once.
 */
package com.rendarex.appaleha.adapterspapka.ViewHolders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendarex.appaleha.R;

public class CardOneViewHolder_ViewBinding implements Unbinder {
  private CardOneViewHolder target;

  @UiThread
  public CardOneViewHolder_ViewBinding(CardOneViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another class, naming the
    // quoted field, so a layout without R.id.share fails when the holder is built rather than at
    // bind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", Button.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", Button.class);
    target.fav = Utils.findRequiredViewAsType(source, R.id.fav, "field 'fav'", ImageButton.class);
    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardOneViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the stored target no longer refers to the holder.
    this.target = null;

    target.title = null;
    target.share = null;
    target.more = null;
    target.fav = null;
    target.liner = null;
    target.image = null;
  }
}
