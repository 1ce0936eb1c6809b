/*
 * Shows one image full screen and closes when the close view is tapped. onCreate binds the views.
 * If the launching intent carries extras, it loads the URL under the "image_url" key with Glide,
 * showing icon_contest_placeholder while loading and on failure.
 */
package com.velritro.bakbuckcaptain;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.util.ArrayList;

public class pro_pics extends AppCompatActivity {

    @BindView(R.id.iv_full_image)
    ImageView iv_full_image;
    @BindView(R.id.close)
    ImageView close;
    private Context mContext;
    static ArrayList<String> img;
    boolean localimage = false;
    String localimageuri;
    int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_viewpager_example);
        ButterKnife.bind(this);
        this.mContext = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            RequestOptions placeholderRequest = new RequestOptions();
            placeholderRequest.placeholder(R.drawable.icon_contest_placeholder);
            placeholderRequest.error(R.drawable.icon_contest_placeholder);
            // Loading through the application context ties the request to the app rather than to
            // this activity's lifecycle. If extras exist but hold no "image_url" key, the string
            // is null and Glide shows the error drawable.
            Glide.with(this.mContext.getApplicationContext()).load(extras.getString("image_url")).apply(placeholderRequest).into(new DrawableImageViewTarget(this.iv_full_image));
        }

        this.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pro_pics.this.finish();
            }
        });
    }


}
