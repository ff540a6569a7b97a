/*
 * Generated ButterKnife binder for the article screen. The one-argument constructor binds against
 * the window's decor view, and the two-argument one writes the three views into the activity's
 * fields. unbind nulls those fields, once only.
 */
package com.rendarex.appaleha.appactivityvse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendarex.appaleha.R;

public class appactivity2_ViewBinding implements Unbinder {
  private appactivity2 target;

  @UiThread
  public appactivity2_ViewBinding(appactivity2 target) {
    // The lookup starts from the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public appactivity2_ViewBinding(appactivity2 target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    appactivity2 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.text = null;
  }
}
