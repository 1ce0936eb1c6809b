/*
 * Shows comments awaiting review in a RecyclerView, one row per CommentReviewData, with the
 * commenter's image, the text and decision buttons. Tapping accept or a rejection reason
 * (offensive, personal details, spam) passes the row's position, the comment's id, the decision
 * and the reason to CommentReviewFragment.commentReview. Tapping reject only reveals the reason
 * buttons. The list is shared with the caller and grows through add and addAll. When it is empty,
 * getItemCount asks DashboardActivity to close the fragment, so mContext must be that activity.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velritro.bakbuckcaptain.DashboardActivity;
import com.velritro.bakbuckcaptain.Fragments.CommentReview.CommentReviewFragment;
import com.velritro.bakbuckcaptain.Models.CommentReviewModel.CommentReviewData;
import com.velritro.bakbuckcaptain.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentReviewAdpater extends RecyclerView.Adapter<CommentReviewAdpater.CommentViewHolder> {

    /**
     * Kept by reference: add appends to the caller's own list, and rows read from it by adapter
     * position.
     */
    private List<CommentReviewData> commentdatalist;

    private Context mContext;
    /**
     * Slide-right animation played on a row's container when a decision is sent; every new holder
     * loads it again into this one shared field.
     */
    private  Animation animation;

    private CommentReviewFragment commentReviewFragment;

    public CommentReviewAdpater(List<CommentReviewData> commentdata,CommentReviewFragment commentReviewFragment, Context mContext) {
        this.commentdatalist = commentdata;
        this.commentReviewFragment=commentReviewFragment;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false the RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_review_single,parent,false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  CommentViewHolder holder, int position) {
        // A recycled row may still show the reasons and marks of the comment it held before
        holder.ll_reject_container.setVisibility(View.GONE);
        for (TextView option : new TextView[]{holder.tv_accepted, holder.tv_rejected, holder.tv_offensive, holder.tv_personal, holder.tv_spam}) {
            option.setBackground(mContext.getResources().getDrawable(R.drawable.roundborder));
            option.setTextColor(mContext.getResources().getColor(R.color.contest_primaryColor));
        }
        holder.tv_userComment.setText(commentdatalist.get(holder.getAdapterPosition()).getComment());
        Glide
                .with(holder.circle_image.getContext())
                .load(commentdatalist.get(holder.getAdapterPosition()).getImage())
                .into(holder.circle_image);
        Log.d("checking", "getItemCount:22222222222222222 ");
    }

    public void add(CommentReviewData commentData){

        commentdatalist.add(commentData);
        // After the append the new item sits at size - 1; a list of 3 becomes 4 and position 3 is
        // announced.
        notifyItemInserted(commentdatalist.size() - 1);
    }

    public void addAll(List<CommentReviewData> commentDataList){
        // Each item is announced as a separate insertion rather than as one range.
        for(CommentReviewData commentData: commentDataList){
            add(commentData);
        }
    }

    @Override
    public int getItemCount() {

        // Close the review screen once every comment has been handled
        if(commentdatalist.size()==0) {
            Log.d("ended", "getItemCount: ");
            ((DashboardActivity) mContext).closeFragment(commentReviewFragment);
        }
        return commentdatalist.size();
    }

    /**
     * Holds one row's views and wires its buttons so each decision reaches the fragment together
     * with the row's position.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_userComment)
        TextView tv_userComment;
        @BindView(R.id.tv_accepted)
        TextView tv_accepted;
        @BindView(R.id.tv_rejected)
        TextView tv_rejected;
        @BindView(R.id.tv_offensive)
        TextView tv_offensive;
        @BindView(R.id.tv_personal)
        TextView tv_personal;
        @BindView(R.id.tv_spam)
        TextView tv_spam;
        @BindView(R.id.rl_comment_container)
        RelativeLayout rl_comment_container;
        @BindView(R.id.circle_image)
        CircleImageView circle_image;
        @BindView(R.id.ll_reject_container)
        LinearLayout ll_reject_container;

        /**
         * While a reviewed row waits to be removed, its position can be NO_POSITION or past the end
         * of the shortened list; a tap on it then is ignored.
         */
        private boolean isStale() {
            // With 2 comments left, a holder still reporting position 2 counts as stale.
            return getAdapterPosition() == RecyclerView.NO_POSITION || getAdapterPosition() >= commentdatalist.size();
        }

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);

            // Binding has to come first, because the listeners below use the bound views.
            ButterKnife.bind(this,itemView);
             // Reads mContext from the adapter, so the adapter must be constructed before any
             // holder.
             animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_right);

            tv_accepted.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onClick(View view) {
                    // The check must precede commentdatalist.get, which would throw for a stale
                    // position.
                    if (isStale()) return;
                    // Resets accept and reject to the unselected look, undoing a reject highlight
                    // left from an earlier tap.
                    disableUiChanges();
                    rl_comment_container.startAnimation(animation);

                    // Hides reason buttons that an earlier reject tap on this row left open.
                    if (ll_reject_container.getVisibility()== View.VISIBLE)
                        ll_reject_container.setVisibility(View.GONE);

                    // Acceptance carries no reason, hence null; the decision strings are "accept"
                    // and "reject".
                    commentReviewFragment.commentReview(getAdapterPosition(),commentdatalist.get(getAdapterPosition()).getId(),"accept",null      );

                }
            });

            tv_rejected.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onClick(View view) {
                    // Reject sends nothing yet: it highlights itself and shows the reasons, and a
                    // decision goes out only when a reason is tapped.
                    disableUiChanges();
                    tv_rejected.setBackground(mContext.getResources().getDrawable(R.drawable.roundresponsenegative));
                    tv_rejected.setTextColor(Color.parseColor("#ffffff"));
                    ll_reject_container.setVisibility(View.VISIBLE);

                }
            });

            tv_offensive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isStale()) return;
                    rl_comment_container.startAnimation(animation);
                    // The chosen reason is highlighted before the decision is passed on.
                    selectUiChanges(tv_offensive);

                    commentReviewFragment.commentReview(getAdapterPosition(),commentdatalist.get(getAdapterPosition()).getId(),"reject","offensive");

                }
            });

            tv_personal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isStale()) return;
                    rl_comment_container.startAnimation(animation);
                    selectUiChanges(tv_personal);

                    commentReviewFragment.commentReview(getAdapterPosition(),commentdatalist.get(getAdapterPosition()).getId(),"reject","Personal Details");

                }
            });

            tv_spam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isStale()) return;
                    selectUiChanges(tv_spam);
                    rl_comment_container.startAnimation(animation);
                    // Here the highlight comes before the animation starts, the reverse of the
                    // other two reasons.
                    commentReviewFragment.commentReview(getAdapterPosition(),commentdatalist.get(getAdapterPosition()).getId(),"reject","Spam against bakbuck");

                }
            });



        }
        /**
         * Needs API 23 because Context.getColor exists only from that level; onBindViewHolder does
         * the same reset through Resources.getColor.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        private void disableUiChanges()
        {
            tv_accepted.setBackground(mContext.getResources().getDrawable(R.drawable.roundborder));
            tv_accepted.setTextColor(mContext.getColor(R.color.contest_primaryColor));

            tv_rejected.setBackground(mContext.getResources().getDrawable(R.drawable.roundborder));
            tv_rejected.setTextColor(mContext.getColor(R.color.contest_primaryColor));
        }
        /**
         * Marks only the tapped reason; the other buttons keep their look until onBindViewHolder
         * resets the row.
         */
        private void selectUiChanges(TextView selected)
        {
            selected.setBackground(mContext.getResources().getDrawable(R.drawable.roundresponsepositive));
            selected.setTextColor(Color.parseColor("#ffffff"));
        }
    }

}
