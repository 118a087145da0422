/*
 * Shows every entry of a ConfigVO list as a focusable image item in a RecyclerView, matched
 * one-to-one by position. Because getItemViewType returns the position, each holder is created for
 * a single position. Its click listener opens the layer page for that entry, and items in the
 * first row, whose width is pageNum, get a focus-up target. Focusing an item shows an overlay
 * image and selects this adapter's tab in the page's tab bar. Binding loads the picture into the
 * thumbnail and sizes the overlay 16 pixels larger in each dimension.
 */
package com.mj.tv.appstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class PagedImageAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ConfigVO config = null;
    private int tabIndex = -1;
    /**
     * Items per row used only for focus-up wiring; it stays 1 with the four-argument constructor.
     */
    private int pageNum = 1;
    /**
     * Index into the home activity's pages list and offset for the focus-up id.
     */
    private int pageIndex = -1;

    PagedImageAdapter(Context context, int index, final ConfigVO data,int pageIndex) {
        this.mContext = context;
        this.tabIndex = index;
        this.config = data;
        this.pageIndex = pageIndex;
    }

    PagedImageAdapter(Context context, int index, final ConfigVO data,int pageNum,int pageIndex) {
        this.mContext = context;
        this.tabIndex = index;
        this.config = data;
        this.pageNum = pageNum;
        this.pageIndex = pageIndex;
    }

    private class PagedItemHolder extends RecyclerView.ViewHolder {
        ImageView thumbImage;
        ImageView coverImage;
        FrameLayout frameLayout;

        PagedItemHolder(View itemView) {
            super(itemView);
            frameLayout = itemView.findViewById(R.id.frameLayout);
            thumbImage = itemView.findViewById(R.id.image2);
            coverImage = itemView.findViewById(R.id.image);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int position) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_imageview, parent, false);

        final PagedItemHolder holder = new PagedItemHolder(inflate);
        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the layer page with the entry's entity id as ztid and its link rule as
                // otherApkType.
                Intent intent = new Intent(mContext, LayerPageActivity.class);
                intent.putExtra("ztid", config.getLists().get(position).getEntityId());
                intent.putExtra("otherApkType", config.getLists().get(position).getLinkrule());
                mContext.startActivity(intent);
            }
        });

        holder.frameLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus shows the overlay and selects this adapter's tab in the tab bar of the
                // page at pageIndex.
                if (hasFocus) {
                    holder.coverImage.setVisibility(View.VISIBLE);
                    NewTestHomePageActivity.pages.get(pageIndex).tabBar.selectTab(tabIndex);
                } else {
                    // INVISIBLE keeps the overlay's space in the layout, so the item does not
                    // change size when focus leaves.
                    holder.coverImage.setVisibility(View.INVISIBLE);
                }
            }
        });
        Log.d("TAGpageNum",""+pageIndex);
        // items of the first row lead focus up to this page's tab
        switch (pageNum){
            case 2:
                if(position < 2){
                    holder.frameLayout.setNextFocusUpId(pageIndex + 69905);
                }
                break;
            case 3:
                if(position < 3){
                    holder.frameLayout.setNextFocusUpId(pageIndex + 69905);
                }
                break;
            default:
                if(position == 0){
                    holder.frameLayout.setNextFocusUpId(pageIndex + 69905);
                }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PagedItemHolder itemHolder = (PagedItemHolder) holder;


        Glide.with(mContext).load(config.getLists().get(position).getPicture())
                .placeholder(GlideOptionsProvider.getOptions(mContext))
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                        // The overlay is 16 pixels larger than the picture in each dimension; for
                        // example, a 200×120 picture gives a 216×136 overlay, while the thumbnail
                        // shows the picture at its own size.
                        itemHolder.coverImage.setMinimumHeight(resource.getIntrinsicHeight()+16);
                        itemHolder.coverImage.setMaxHeight(resource.getIntrinsicHeight()+16);
                        itemHolder.coverImage.setMaxWidth(resource.getIntrinsicWidth()+16);
                        itemHolder.coverImage.setMinimumWidth(resource.getIntrinsicWidth()+16);
                        itemHolder.thumbImage.setImageDrawable(resource);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // The count equals the list size, so an empty list yields no items.
        if(config.getLists().size() != 0){
            return config.getLists().size();
        }
        return 0;
    }

    // each position gets its own view type so onCreateViewHolder receives the position
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
