/*
 * Fills the eight view fields of a TutorialAdapter row holder from a row view, and clears them on
 * unbind. The fields are image views, text views, linear layouts and a CardView, each looked up by
 * id and checked against its declared type. The holder is stored so that unbind can null the same
 * fields. unbind works once, because it drops the stored holder before clearing anything and
 * throws on a later call.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class TutorialAdapter$TutorialViewHolder_ViewBinding implements Unbinder {
  private TutorialAdapter.TutorialViewHolder target;

  @UiThread
  public TutorialAdapter$TutorialViewHolder_ViewBinding(
      TutorialAdapter.TutorialViewHolder target, View source) {
    this.target = target;

    // Each lookup passes the expected class, so a layout whose id points at a different widget
    // type fails at binding time, not at first use.
    target.iv_video_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_video_thumbnail, "field 'iv_video_thumbnail'", ImageView.class);
    target.tv_tutorial_title = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_title, "field 'tv_tutorial_title'", TextView.class);
    target.ll_single_view = Utils.findRequiredViewAsType(source, R.id.ll_single_view, "field 'll_single_view'", LinearLayout.class);
    target.ll_divider = Utils.findRequiredViewAsType(source, R.id.ll_divider, "field 'll_divider'", LinearLayout.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_serial_no = Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'tv_serial_no'", TextView.class);
    // The serial badge is a CardView, which lets TutorialAdapter set its background colour and
    // elevation directly.
    target.card_serial = Utils.findRequiredViewAsType(source, R.id.card_serial, "field 'card_serial'", CardView.class);
    target.iv_tick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'iv_tick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialAdapter.TutorialViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored holder first means a repeated unbind throws above instead of clearing
    // fields twice.
    this.target = null;

    target.iv_video_thumbnail = null;
    target.tv_tutorial_title = null;
    target.ll_single_view = null;
    target.ll_divider = null;
    target.tv_description = null;
    target.tv_serial_no = null;
    target.card_serial = null;
    target.iv_tick = null;
  }
}
