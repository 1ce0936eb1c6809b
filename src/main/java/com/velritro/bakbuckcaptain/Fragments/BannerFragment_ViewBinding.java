/*
 * Butter Knife binding for BannerFragment. The constructor finds the five banner views in the
 * inflated layout and assigns them to the fragment's fields; unbind later sets those fields back
 * to null so the fragment stops holding the views.
 */
package com.velritro.bakbuckcaptain.Fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class BannerFragment_ViewBinding implements Unbinder {
    private BannerFragment target;

    @UiThread
    public BannerFragment_ViewBinding(BannerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // naming the field in the message.
        target.rl_banner_container = Utils.findRequiredViewAsType(source, R.id.rl_banner_container, "field 'rl_banner_container'", RelativeLayout.class);
        target.iv_bannerImage = Utils.findRequiredViewAsType(source, R.id.iv_bannerImage, "field 'iv_bannerImage'", ImageView.class);
        target.iv_close_bannerPopup = Utils.findRequiredViewAsType(source, R.id.iv_close_bannerPopup, "field 'iv_close_bannerPopup'", ImageView.class);
        target.fl_banner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'fl_banner'", FrameLayout.class);
        target.card_gift_banner = Utils.findRequiredViewAsType(source, R.id.card_gift_banner, "field 'card_gift_banner'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerFragment target = this.target;
        // Unbinding works only once; the first call nulls target, and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so a new view added to one must be
        // added to the other.
        target.rl_banner_container = null;
        target.iv_bannerImage = null;
        target.iv_close_bannerPopup = null;
        target.fl_banner = null;
        target.card_gift_banner = null;
    }
}
