/*
 * Shows one horizontal row of single image cards, one per ConfigVO entry, on a TV home page. Each
 * position is its own view type, so onCreateViewHolder sets edge padding, a click that opens
 * LayerPageActivity with the entry's "ztid", and a shared HomePageAdapter.CardFocusListener.
 * onBindViewHolder then only loads the picture through Glide.
 */
package com.mj.tv.appstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mj.tv.appstore.R;
import com.mj.tv.appstore.activity.LayerPageActivity;
import com.mj.tv.appstore.util.GlideOptionsProvider;
import com.mj.tv.appstore.pojo.ConfigVO;

import java.util.ArrayList;

public class SingleCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Used twice: as the base for the up-focus target id and as the page index handed to the focus
     * listener.
     */
    private int baseId;

    private ArrayList<ConfigVO> configs;

    private String kind;

    public SingleCardAdapter(Context context, int baseId, ArrayList<ConfigVO> configs, String kind) {
        this.mContext = context;
        this.baseId = baseId;
        this.configs = configs;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int position) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_wm_home_page_2, parent, false);
        final SingleCardViewHolder singleCardHolder = new SingleCardViewHolder(itemView);

        // The first card gets 40px of left padding and the last gets 40px of right padding. With
        // one item only the left padding applies, because the first branch wins.
        if (position == 0) {
            singleCardHolder.cardView.setPadding(40, 0, 0, 0);
        } else if (position == getItemCount() - 1) {
            singleCardHolder.cardView.setPadding(0, 0, 40, 0);
        }

        if (configs.size() != 0) {

            // Builds a new Intent on every click and reads configs.get(position) at click time.
            singleCardHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LayerPageActivity.class);
                    intent.putExtra("ztid", configs.get(position).getEntityid());
                    mContext.startActivity(intent);
                }
            });

            // Every card reports focus, and its adapter position is what the module view receives.
            HomePageAdapter.CardFocusListener focusListener = new HomePageAdapter.CardFocusListener(true, baseId,
                    singleCardHolder.focusImage, singleCardHolder.cardView, position, kind);

            singleCardHolder.cardView.setOnFocusChangeListener(focusListener);
            singleCardHolder.cardView.setNextFocusUpId(baseId + 69905);
        }
        return singleCardHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {

        final SingleCardViewHolder singleHolder = (SingleCardViewHolder) holder;

        if (configs.size() != 0) {

            // Loads the picture through a SimpleTarget callback that sets the drawable by hand,
            // with the GlideOptionsProvider placeholder shown until it arrives.
            Glide.with(mContext).
                    load(configs.get(i).getPicture())
                    .placeholder(GlideOptionsProvider.getOptions(mContext))
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            singleHolder.image.setImageDrawable(resource);

                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        // One card per entry; an empty list gives 0, so no holders are created.
        if (configs.size() != 0) {
            return configs.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position stops RecyclerView from recycling a holder into
        // another position, which would leave it with the wrong click index and padding.
        return position;
    }

    private class SingleCardViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private ImageView focusImage;
        private FrameLayout cardView;

        SingleCardViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            focusImage = itemView.findViewById(R.id.focus_image);

            // The item layout's card container has the id card_view_1.
            cardView = itemView.findViewById(R.id.card_view_1);
        }
    }


}
