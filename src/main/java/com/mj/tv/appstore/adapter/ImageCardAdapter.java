/*
 * Shows every entry of a ConfigVO list except the first as focusable image cards in a
 * RecyclerView; the card at position p uses list entry p + 1 for its picture, click target and
 * link rule. Focusing a card enlarges it, shows an overlay image sized to the frame, and selects
 * this adapter's tab in the tab bar of the page at pageIndex in the home activity's static pages
 * list. Because getItemViewType returns the position, each holder is created for one position and
 * its listeners capture that position.
 */
package com.mj.tv.appstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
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
import com.mj.tv.appstore.activity.NewTestHomePageActivity;
import com.mj.tv.appstore.pojo.ConfigVO;
import com.mj.tv.appstore.util.GlideOptionsProvider;

public class ImageCardAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ConfigVO config = null;
    /**
     * Tab selected in the page's tab bar whenever a card gains focus.
     */
    private int tabIndex = -1;
    /**
     * Index into the home activity's pages list; it also offsets the first card's focus-up id.
     */
    private int pageIndex = -1;

    ImageCardAdapter(Context context, int index, final ConfigVO data,int pageIndex) {
        this.mContext = context;
        this.tabIndex = index;
        this.config = data;
        this.pageIndex = pageIndex;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private ImageView cardImage;
        private ImageView coverImage;
        private FrameLayout frameLayout;

        ItemHolder(View itemView) {
            super(itemView);
            frameLayout = itemView.findViewById(R.id.frameLayout);
            cardImage = itemView.findViewById(R.id.image);
            coverImage = itemView.findViewById(R.id.image2);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int position) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_imageview2, parent, false);

        final ItemHolder holder = new ItemHolder(inflate);

        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the layer page with the entry's entity id as ztid and its link rule as
                // otherApkType.
                Intent intent = new Intent(mContext, LayerPageActivity.class);
                // card position shows entry position + 1, so its click opens that entry
                intent.putExtra("ztid", config.getLists().get(position + 1).getEntityId());
                intent.putExtra("otherApkType", config.getLists().get(position + 1).getLinkrule());
                mContext.startActivity(intent);
            }
        });

        holder.frameLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the card grows by 3.5% and is raised, and the overlay's maximum size is
                // bounded to the frame's current size.
                if (hasFocus) {
                    holder.cardImage.setVisibility(View.VISIBLE);
                    ViewCompat.animate(v).scaleX(1.035f).scaleY(1.035f)
                            .translationZ(1f).start();
                    holder.cardImage.setMaxWidth(holder.frameLayout.getWidth());
                    holder.cardImage.setMaxHeight(holder.frameLayout.getHeight());
                    NewTestHomePageActivity.pages.get(pageIndex).tabBar.selectTab(tabIndex);
                } else {
                    // On focus loss the scale returns to 1 while translationZ stays at 1, and the
                    // overlay is hidden.
                    ViewCompat.animate(v).scaleX(1f).scaleY(1f)
                            .translationZ(1f).start();
                    holder.cardImage.setVisibility(View.GONE);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemHolder itemHolder = (ItemHolder) holder;
        // Only the first card gets a focus-up target and 16 of top padding; the target id is
        // pageIndex plus a fixed offset.
        if(position == 0){
            itemHolder.frameLayout.setNextFocusUpId(pageIndex+69905);
            itemHolder.frameLayout.setPadding(0,16,0,0);
        }

        // the first entry of the list is not shown by this adapter
        Glide.with(mContext).load(config.getLists().get(position+1).getPicture())
                .placeholder(GlideOptionsProvider.getOptions(mContext))
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                        itemHolder.coverImage.setImageDrawable(resource);
                        // The overlay's minimum and maximum both become the picture's intrinsic
                        // size; for example, a 300×200 picture pins it at 300×200 until focus
                        // replaces the maximum with the frame's size.
                        itemHolder.cardImage.setMinimumHeight(resource.getIntrinsicHeight());
                        itemHolder.cardImage.setMinimumWidth(resource.getIntrinsicWidth());
                        itemHolder.cardImage.setMaxHeight(resource.getIntrinsicHeight());
                        itemHolder.cardImage.setMaxWidth(resource.getIntrinsicWidth());
                    }
                });
    }

    @Override
    public int getItemCount() {
        // One fewer than the list size because the first entry is skipped: 5 entries give 4 cards,
        // and an empty list gives 0 instead of -1.
        if(config.getLists().size() != 0){
            return config.getLists().size() - 1;
        }
        return 0;
    }

    // each position gets its own view type so onCreateViewHolder receives the position
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
