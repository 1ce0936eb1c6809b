/*
 * Assigns the name text, image and row layout of an audio row to an AudioViewHolder by looking
 * each one up by id in the row's root view, and clears them again in unbind. The holder's
 * constructor needs this to run first, because it attaches its click listener to the row layout
 * right after binding.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class AudioAdapter$AudioViewHolder_ViewBinding implements Unbinder {
  private AudioAdapter.AudioViewHolder target;

  @UiThread
  public AudioAdapter$AudioViewHolder_ViewBinding(AudioAdapter.AudioViewHolder target,
      View source) {
    this.target = target;

    target.tv_audio_name = Utils.findRequiredViewAsType(source, R.id.tv_audio_name, "field 'tv_audio_name'", TextView.class);
    target.iv_audio_image = Utils.findRequiredViewAsType(source, R.id.iv_audio_image, "field 'iv_audio_image'", ImageView.class);
    target.ll_single_audio_layout = Utils.findRequiredViewAsType(source, R.id.ll_single_audio_layout, "field 'll_single_audio_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioAdapter.AudioViewHolder target = this.target;
    // unbind works once; a repeated call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_audio_name = null;
    target.iv_audio_image = null;
    target.ll_single_audio_layout = null;
  }
}
