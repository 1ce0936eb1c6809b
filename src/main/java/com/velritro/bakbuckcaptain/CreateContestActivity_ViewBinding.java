/*
 * Looks up twenty-nine views of a CreateContestActivity by id under one root view and stores each
 * in a field of that activity, then nulls the same fields in unbind. The single-argument
 * constructor roots the search at the window's decor view, so the activity's layout must be
 * inflated before binding. The binding keeps the activity until unbind, which releases it and
 * works only once. After that the activity's view fields read null.
 */
package com.velritro.bakbuckcaptain;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kofigyan.stateprogressbar.StateProgressBar;

import im.delight.android.webview.AdvancedWebView;

import net.gotev.speech.ui.SpeechProgressView;

public class CreateContestActivity_ViewBinding implements Unbinder {
  /**
   * Held only to know whether unbind already ran; null means the bindings were cleared.
   */
  private CreateContestActivity target;

  @UiThread
  public CreateContestActivity_ViewBinding(CreateContestActivity target) {
    // Delegates to the two-argument form, so both paths run the same lookups and differ only in
    // the root view searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateContestActivity_ViewBinding(CreateContestActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class stops the constructor with
    // an exception that names the field. The fields above it stay assigned and the rest stay
    // untouched.
    target.ll_close_browser = Utils.findRequiredViewAsType(source, R.id.ll_close_browser, "field 'll_close_browser'", LinearLayout.class);
    target.ll_copy_url = Utils.findRequiredViewAsType(source, R.id.ll_copy_url, "field 'll_copy_url'", LinearLayout.class);
    target.rl_insert_link_icon = Utils.findRequiredViewAsType(source, R.id.rl_insert_link_icon, "field 'rl_insert_link_icon'", RelativeLayout.class);
    target.rl_main_container = Utils.findRequiredViewAsType(source, R.id.rl_main_container, "field 'rl_main_container'", RelativeLayout.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.ll_confirm_submit = Utils.findRequiredViewAsType(source, R.id.ll_confirm_submit, "field 'll_confirm_submit'", LinearLayout.class);
    target.ll_submit_contest_cancel = Utils.findRequiredViewAsType(source, R.id.ll_submit_contest_cancel, "field 'll_submit_contest_cancel'", LinearLayout.class);
    target.ll_submit_contest_yes = Utils.findRequiredViewAsType(source, R.id.ll_submit_contest_yes, "field 'll_submit_contest_yes'", LinearLayout.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.progressBar_submit = Utils.findRequiredViewAsType(source, R.id.progressBar_submit, "field 'progressBar_submit'", ProgressBar.class);
    target.iv_voice_input_search = Utils.findRequiredViewAsType(source, R.id.iv_voice_input_search, "field 'iv_voice_input_search'", ImageView.class);
    target.tv_launchSearch = Utils.findRequiredViewAsType(source, R.id.tv_launchSearch, "field 'tv_launchSearch'", TextView.class);
    target.ll_help_anim_container = Utils.findRequiredViewAsType(source, R.id.ll_help_anim_container, "field 'll_help_anim_container'", LinearLayout.class);
    target.viewPager_container = Utils.findRequiredViewAsType(source, R.id.viewPager_container, "field 'viewPager_container'", ViewPager.class);
    target.state_progress_bar = Utils.findRequiredViewAsType(source, R.id.state_progress_bar, "field 'state_progress_bar'", StateProgressBar.class);
    target.rl_step_down = Utils.findRequiredViewAsType(source, R.id.rl_step_down, "field 'rl_step_down'", RelativeLayout.class);
    target.rl_step_up = Utils.findRequiredViewAsType(source, R.id.rl_step_up, "field 'rl_step_up'", RelativeLayout.class);
    target.ll_submit_contest = Utils.findRequiredViewAsType(source, R.id.ll_submit_contest, "field 'll_submit_contest'", LinearLayout.class);
    // The field type is the library class AdvancedWebView, so the layout must declare that class
    // under this id, not a plain WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", AdvancedWebView.class);
    target.et_search_image = Utils.findRequiredViewAsType(source, R.id.et_search_image, "field 'et_search_image'", EditText.class);
    target.ll_action_search = Utils.findRequiredViewAsType(source, R.id.ll_action_search, "field 'll_action_search'", LinearLayout.class);
    target.iv_google_image = Utils.findRequiredViewAsType(source, R.id.iv_google_image, "field 'iv_google_image'", ImageView.class);
    target.tv_search_header = Utils.findRequiredViewAsType(source, R.id.tv_search_header, "field 'tv_search_header'", TextView.class);
    target.ll_search_sontainer = Utils.findRequiredViewAsType(source, R.id.ll_search_sontainer, "field 'll_search_sontainer'", LinearLayout.class);
    target.checkBox_helpgif = Utils.findRequiredViewAsType(source, R.id.checkBox_helpgif, "field 'checkBox_helpgif'", CheckBox.class);
    target.speechProgressView_search = Utils.findRequiredViewAsType(source, R.id.speechProgressView_search, "field 'speechProgressView_search'", SpeechProgressView.class);
    target.frame_search_image = Utils.findRequiredViewAsType(source, R.id.frame_search_image, "field 'frame_search_image'", FrameLayout.class);
    // The layout must declare a framework Switch here; a SwitchCompat or material switch under
    // this id would fail the type check.
    target.switch_hin_eng = Utils.findRequiredViewAsType(source, R.id.switch_hin_eng, "field 'switch_hin_eng'", Switch.class);
    target.ll_switch_container = Utils.findRequiredViewAsType(source, R.id.ll_switch_container, "field 'll_switch_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the fields can still be cleared after this.target is
    // nulled.
    CreateContestActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks the binding as spent before the view fields are released.
    this.target = null;

    // Each field set in the constructor is nulled here. Adding a bound view means adding its line
    // to both lists, or the activity keeps that view after unbind.
    target.ll_close_browser = null;
    target.ll_copy_url = null;
    target.rl_insert_link_icon = null;
    target.rl_main_container = null;
    target.rl_finish = null;
    target.ll_confirm_submit = null;
    target.ll_submit_contest_cancel = null;
    target.ll_submit_contest_yes = null;
    target.tv_submit = null;
    target.progressBar_submit = null;
    target.iv_voice_input_search = null;
    target.tv_launchSearch = null;
    target.ll_help_anim_container = null;
    target.viewPager_container = null;
    target.state_progress_bar = null;
    target.rl_step_down = null;
    target.rl_step_up = null;
    target.ll_submit_contest = null;
    // Nulling the field only drops the reference; the web view itself is not paused or destroyed
    // here.
    target.mWebView = null;
    target.et_search_image = null;
    target.ll_action_search = null;
    target.iv_google_image = null;
    target.tv_search_header = null;
    target.ll_search_sontainer = null;
    target.checkBox_helpgif = null;
    target.speechProgressView_search = null;
    target.frame_search_image = null;
    target.switch_hin_eng = null;
    target.ll_switch_container = null;
  }
}
