/*
 * Connects a MenuViewHolder's three fields to the views with ids title, icon and liner, checking
 * each view's class, and clears them on unbind.
 */
package com.rendarex.appaleha.adapterspapka.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendarex.appaleha.R;

public class MenuViewHolder_ViewBinding implements Unbinder {
  private MenuViewHolder target;

  @UiThread
  public MenuViewHolder_ViewBinding(MenuViewHolder target, View source) {
    this.target = target;

    // Throws at construction if any of the three ids is missing from the row or has another class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuViewHolder target = this.target;
    // Unbind works once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon = null;
    target.liner = null;
  }
}
