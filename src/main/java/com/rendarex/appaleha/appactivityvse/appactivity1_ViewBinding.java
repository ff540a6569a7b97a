/*
 * Carries out ButterKnife binding for appactivity1: the constructor finds each annotated view by
 * id under a root view and stores it in the matching activity field, and unbind sets those fields
 * back to null. The one-argument form uses the window's decor view as root, so it needs the
 * content view already set. Every lookup is required, so a missing id or a view of the wrong type
 * fails while binding.
 */
package com.rendarex.appaleha.appactivityvse;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendarex.appaleha.R;

public class appactivity1_ViewBinding implements Unbinder {
  private appactivity1 target;

  @UiThread
  public appactivity1_ViewBinding(appactivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public appactivity1_ViewBinding(appactivity1 target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearLayoutAd = Utils.findRequiredViewAsType(source, R.id.ad, "field 'linearLayoutAd'", LinearLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.recyclerMenu = Utils.findRequiredViewAsType(source, R.id.recyclerMenu, "field 'recyclerMenu'", RecyclerView.class);
    target.recyclerApps = Utils.findRequiredViewAsType(source, R.id.recyclerApps, "field 'recyclerApps'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    appactivity1 target = this.target;
    // Binding can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields means this binding no longer holds on to
    // the activity afterwards.
    this.target = null;

    target.toolbar = null;
    target.linearLayoutAd = null;
    target.drawer = null;
    target.recyclerMenu = null;
    target.recyclerApps = null;
  }
}
