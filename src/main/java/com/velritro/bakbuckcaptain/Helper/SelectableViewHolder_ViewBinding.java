/*
 * Binds the four SelectableViewHolder view fields by id from a source view and clears them again
 * on unbind. The constructor looks up each id with findRequiredViewAsType, which throws if a view
 * is missing or not of the given class. unbind nulls the fields and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.velritro.bakbuckcaptain.Helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class SelectableViewHolder_ViewBinding implements Unbinder {
  private SelectableViewHolder target;

  @UiThread
  public SelectableViewHolder_ViewBinding(SelectableViewHolder target, View source) {
    this.target = target;

    target.rl_category_row = Utils.findRequiredViewAsType(source, R.id.rl_category_row, "field 'rl_category_row'", RelativeLayout.class);
    target.rb_category_selection = Utils.findRequiredViewAsType(source, R.id.rb_category_selection, "field 'rb_category_selection'", RadioButton.class);
    target.tv_categoryName = Utils.findRequiredViewAsType(source, R.id.tv_categoryName, "field 'tv_categoryName'", TextView.class);
    target.iv_category_image = Utils.findRequiredViewAsType(source, R.id.iv_category_image, "field 'iv_category_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectableViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind detectable.
    this.target = null;

    target.rl_category_row = null;
    target.rb_category_selection = null;
    target.tv_categoryName = null;
    target.iv_category_image = null;
  }
}
