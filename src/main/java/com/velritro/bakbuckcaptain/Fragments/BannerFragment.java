/*
 * Shows a promotional banner over the dashboard. The image URL and click-through URL come from the
 * fragment arguments "image" and "redirect_url". The banner slides in, and tapping its card opens
 * the link in a browser. Tapping the close icon or the container plays an exit animation, hides
 * the container and, 500 ms later, asks the host DashboardActivity to remove this fragment;
 * onDestroy cancels that delayed call if it is still pending.
 */
package com.velritro.bakbuckcaptain.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.velritro.bakbuckcaptain.DashboardActivity;
import com.velritro.bakbuckcaptain.R;

import java.util.Objects;

public class BannerFragment extends Fragment {

    private Context mContext;
    @BindView(R.id.rl_banner_container)
    RelativeLayout rl_banner_container;
    @BindView(R.id.iv_bannerImage)
    ImageView iv_bannerImage;
    @BindView(R.id.iv_close_bannerPopup)
    ImageView iv_close_bannerPopup;
    @BindView(R.id.fl_banner)
    FrameLayout fl_banner;
    @BindView(R.id.card_gift_banner)
    CardView card_gift_banner;
    /**
     * Queues the delayed close request; its callbacks are cleared in onDestroy.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, view);
        // setting values to each view
        Bundle bundle = this.getArguments();
        // Without arguments no image is loaded, no click-through is set and fl_banner keeps its
        // layout visibility, but both close listeners are still attached.
        if (bundle != null) {
            Glide.with(this.iv_bannerImage.getContext())
                    .load(bundle.getString("image"))
                    .into(new DrawableImageViewTarget(this.iv_bannerImage));
            fl_banner.setVisibility(View.VISIBLE);
            Animation animSlideDown = AnimationUtils.loadAnimation(mContext,
                    R.anim.slide_down);
            rl_banner_container.startAnimation(animSlideDown);
            card_gift_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // redirect_url is read from the captured bundle at tap time, not when the view
                    // is created.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString("redirect_url")));
                    mContext.startActivity(browserIntent);
                }
            });
        }

        //listeners
        iv_close_bannerPopup.setOnClickListener(v -> closeBannerPopup());
        rl_banner_container.setOnClickListener(v -> closeBannerPopup());
        return view;
    }

    /**
     * Requires the host to be a DashboardActivity still attached 500 ms later; otherwise the cast
     * or requireNonNull throws.
     */
    private void closeBannerPopup() {
        Animation animSlideDown = AnimationUtils.loadAnimation(mContext,
                R.anim.bottom_down);
        rl_banner_container.startAnimation(animSlideDown);
        rl_banner_container.setVisibility(View.GONE);
        handler.postDelayed(() -> ((DashboardActivity) Objects.requireNonNull(getActivity())).closeFragment(BannerFragment.this), 500);
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback, so a close queued just before destruction
        // never reaches the activity.
        handler.removeCallbacksAndMessages(null);
        iv_close_bannerPopup.setOnClickListener(null);
        rl_banner_container.setOnClickListener(null);
        super.onDestroy();
    }
}
