/*
 * Connects each view field of NewIdeasFragment, including the idea type list, to its view in the
 * inflated layout, and later disconnects them. The constructor does every lookup once, and unbind
 * clears them and may run only once per instance.
 */
package com.velritro.bakbuckcaptain.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

import net.gotev.speech.ui.SpeechProgressView;

import pl.droidsonroids.gif.GifImageView;

public class NewIdeasFragment_ViewBinding implements Unbinder {
  private NewIdeasFragment target;

  @UiThread
  public NewIdeasFragment_ViewBinding(NewIdeasFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is absent or the view is of another type.
    // Every one of these IDs must therefore stay in the fragment's layout.
    target.rv_idea_type = Utils.findRequiredViewAsType(source, R.id.rv_idea_type, "field 'rv_idea_type'", RecyclerView.class);
    target.ll_submit_idea = Utils.findRequiredViewAsType(source, R.id.ll_submit_idea, "field 'll_submit_idea'", LinearLayout.class);
    target.ll_idea_voice_input = Utils.findRequiredViewAsType(source, R.id.ll_idea_voice_input, "field 'll_idea_voice_input'", RelativeLayout.class);
    target.speechProgressView = Utils.findRequiredViewAsType(source, R.id.speechProgressView, "field 'speechProgressView'", SpeechProgressView.class);
    target.gifview_question_description_voice = Utils.findRequiredViewAsType(source, R.id.gifview_question_description_voice, "field 'gifview_question_description_voice'", GifImageView.class);
    target.et_ideas = Utils.findRequiredViewAsType(source, R.id.et_ideas, "field 'et_ideas'", EditText.class);
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewIdeasFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails loudly rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the fragment from holding views once they are released.
    target.rv_idea_type = null;
    target.ll_submit_idea = null;
    target.ll_idea_voice_input = null;
    target.speechProgressView = null;
    target.gifview_question_description_voice = null;
    target.et_ideas = null;
    target.pb_submit = null;
  }
}
