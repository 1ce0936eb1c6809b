/*
 * Binds the full-size image view and the close view of pro_pics by id, and clears both on unbind.
 * The one-argument form searches the window's decor view, so the content view must already be set.
 */
package com.velritro.bakbuckcaptain;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class pro_pics_ViewBinding implements Unbinder {
  private pro_pics target;

  @UiThread
  public pro_pics_ViewBinding(pro_pics target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public pro_pics_ViewBinding(pro_pics target, View source) {
    this.target = target;

    target.iv_full_image = Utils.findRequiredViewAsType(source, R.id.iv_full_image, "field 'iv_full_image'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    pro_pics target = this.target;
    // Unbinding a second time throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_full_image = null;
    target.close = null;
  }
}
