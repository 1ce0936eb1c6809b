/*
 * Butter Knife binding for AudioPickerFragment: the constructor finds rv_audioList in the inflated
 * view and fails if it is missing or of another type.
 */
package com.velritro.bakbuckcaptain.Fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class AudioPickerFragment_ViewBinding implements Unbinder {
  private AudioPickerFragment target;

  @UiThread
  public AudioPickerFragment_ViewBinding(AudioPickerFragment target, View source) {
    this.target = target;

    target.rv_audioList = Utils.findRequiredViewAsType(source, R.id.rv_audioList, "field 'rv_audioList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPickerFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_audioList = null;
  }
}
