/*
 * Connects the three view fields of TutorialFragment to the views in its inflated layout, and
 * clears them again on unbind. The constructor looks up each id in the source view and casts it to
 * the field's type. unbind sets the same fields to null so the fragment stops holding those views.
 */
package com.velritro.bakbuckcaptain.Fragments.CaptainCertificationModule;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  @UiThread
  public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
    this.target = target;

    target.rv_tutorial = Utils.findRequiredViewAsType(source, R.id.rv_tutorial, "field 'rv_tutorial'", RecyclerView.class);
    target.ll_video_overlay = Utils.findRequiredViewAsType(source, R.id.ll_video_overlay, "field 'll_video_overlay'", LinearLayout.class);
    target.ll_youtubePlayer_container = Utils.findRequiredViewAsType(source, R.id.ll_youtubePlayer_container, "field 'll_youtubePlayer_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialFragment target = this.target;
    // Because the first unbind cleared target, a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_tutorial = null;
    target.ll_video_overlay = null;
    target.ll_youtubePlayer_container = null;
  }
}
