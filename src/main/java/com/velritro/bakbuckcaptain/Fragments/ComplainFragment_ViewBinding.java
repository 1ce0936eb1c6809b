/*
 * Connects each view field of ComplainFragment to its view in the inflated layout, and later
 * disconnects them. The constructor does every lookup once, and unbind clears them and may run
 * only once per instance.
 */
package com.velritro.bakbuckcaptain.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

import net.gotev.speech.ui.SpeechProgressView;

import pl.droidsonroids.gif.GifImageView;

public class ComplainFragment_ViewBinding implements Unbinder {
  private ComplainFragment target;

  @UiThread
  public ComplainFragment_ViewBinding(ComplainFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is missing from the layout or the view has a
    // different type. Every one of these IDs must therefore stay in the fragment's layout.
    target.ll_submit_idea = Utils.findRequiredViewAsType(source, R.id.ll_submit_idea, "field 'll_submit_idea'", LinearLayout.class);
    target.ll_complain_voice_input = Utils.findRequiredViewAsType(source, R.id.ll_complain_voice_input, "field 'll_complain_voice_input'", RelativeLayout.class);
    target.speechProgressView = Utils.findRequiredViewAsType(source, R.id.speechProgressView, "field 'speechProgressView'", SpeechProgressView.class);
    target.gifview_question_description_voice = Utils.findRequiredViewAsType(source, R.id.gifview_question_description_voice, "field 'gifview_question_description_voice'", GifImageView.class);
    target.et_complain = Utils.findRequiredViewAsType(source, R.id.et_complain, "field 'et_complain'", EditText.class);
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainFragment target = this.target;
    // Because target is cleared first, a second unbind call fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are released.
    target.ll_submit_idea = null;
    target.ll_complain_voice_input = null;
    target.speechProgressView = null;
    target.gifview_question_description_voice = null;
    target.et_complain = null;
    target.pb_submit = null;
  }
}
