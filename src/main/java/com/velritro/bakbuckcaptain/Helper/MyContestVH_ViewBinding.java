/*
 * Fills a MyContestVH's three text fields from its row view and nulls them on unbind, which may be
 * called only once; a second call throws IllegalStateException.
 */
package com.velritro.bakbuckcaptain.Helper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class MyContestVH_ViewBinding implements Unbinder {
  private MyContestVH target;

  @UiThread
  public MyContestVH_ViewBinding(MyContestVH target, View source) {
    this.target = target;

    // Optional lookups return null instead of throwing when the ID is absent, which matches the
    // @Nullable fields; a view of the wrong class still fails.
    target.tv_question = Utils.findOptionalViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_status = Utils.findOptionalViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_sr_no = Utils.findOptionalViewAsType(source, R.id.tv_sr_no, "field 'tv_sr_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContestVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_question = null;
    target.tv_status = null;
    target.tv_sr_no = null;
  }
}
