/*
 * Finds the activity's language switch TextView in a view tree and stores it on the activity's
 * tv_switchEnglish field, then clears that field again on unbind.
 */
package com.velritro.bakbuckcaptain;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the language switch text. The one-argument constructor reads the decor view, so it must
 * run after setContentView.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.tv_switchEnglish = Utils.findRequiredViewAsType(source, R.id.tv_switchEnglish, "field 'tv_switchEnglish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the view field is cleared, so a second
    // unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_switchEnglish = null;
  }
}
