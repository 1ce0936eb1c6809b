/*
 * Binds the six annotated views of the Test activity to its fields by id and clears them on
 * unbind. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView has put the layout in place. The two-argument constructor searches any root view
 * it is given.
 */
package com.velritro.bakbuckcaptain;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

public class Test_ViewBinding implements Unbinder {
  private Test target;

  @UiThread
  public Test_ViewBinding(Test target) {
    // The decor view covers the whole window, so the ids from activity_test are found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Test_ViewBinding(Test target, View source) {
    this.target = target;

    // A missing id, or a view of another class, fails with an exception that names the field.
    target.iv_url_image = Utils.findRequiredViewAsType(source, R.id.iv_url_image, "field 'iv_url_image'", ImageView.class);
    target.tv_url_title = Utils.findRequiredViewAsType(source, R.id.tv_url_title, "field 'tv_url_title'", TextView.class);
    target.tv_url_desc = Utils.findRequiredViewAsType(source, R.id.tv_url_desc, "field 'tv_url_desc'", TextView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.post_videoPlayer = Utils.findRequiredViewAsType(source, R.id.post_videoPlayer, "field 'post_videoPlayer'", PlayerView.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Test target = this.target;
    // Guards against unbinding twice, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_url_image = null;
    target.tv_url_title = null;
    target.tv_url_desc = null;
    target.rl_main = null;
    target.post_videoPlayer = null;
    target.button2 = null;
  }
}
