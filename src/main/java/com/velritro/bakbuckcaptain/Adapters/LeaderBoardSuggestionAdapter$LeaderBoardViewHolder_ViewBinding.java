/*
 * Connects a leaderboard row holder to its views. The constructor looks up the image and three
 * text views in the inflated row by id and stores them in the holder's fields, and unbind drops
 * those references. ButterKnife.bind in the holder's constructor leads here, and unbind may run
 * once per binding.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderBoardSuggestionAdapter$LeaderBoardViewHolder_ViewBinding implements Unbinder {
  private LeaderBoardSuggestionAdapter.LeaderBoardViewHolder target;

  @UiThread
  public LeaderBoardSuggestionAdapter$LeaderBoardViewHolder_ViewBinding(
      LeaderBoardSuggestionAdapter.LeaderBoardViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or holds a
    // view of another type, so a layout change shows up when the holder is built rather than at
    // first use.
    target.iv_suggestion_userImage = Utils.findRequiredViewAsType(source, R.id.iv_suggestion_userImage, "field 'iv_suggestion_userImage'", CircleImageView.class);
    target.tv_suggestionRank = Utils.findRequiredViewAsType(source, R.id.tv_suggestionRank, "field 'tv_suggestionRank'", TextView.class);
    target.tv_suggestionName = Utils.findRequiredViewAsType(source, R.id.tv_suggestionName, "field 'tv_suggestionName'", TextView.class);
    target.tv_rupees_amount = Utils.findRequiredViewAsType(source, R.id.tv_rupees_amount, "field 'tv_rupees_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardSuggestionAdapter.LeaderBoardViewHolder target = this.target;
    // The holder reference is nulled before its fields, so a second unbind call hits this check
    // and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_suggestion_userImage = null;
    target.tv_suggestionRank = null;
    target.tv_suggestionName = null;
    target.tv_rupees_amount = null;
  }
}
