/*
 * Lays out one row per ConfigVO, and each row holds its own nested RecyclerView whose adapter and
 * layout depend on the config's kind. getItemViewType returns the position, so RecyclerView passes
 * each row's position to onCreateViewHolder as its view type. The nested adapters are therefore
 * built there, once per holder, rather than in onBindViewHolder. A "1X4" row gets a vertical
 * ImageCardAdapter list under a header picture that is loaded at bind time. A "3XN" row gets a
 * three-column grid, and every other kind gets a vertical PagedImageAdapter list.
 */
package com.mj.tv.appstore.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mj.tv.appstore.R;
import com.mj.tv.appstore.pojo.ConfigVO;
import com.mj.tv.appstore.util.GlideOptionsProvider;
import com.mj.tv.appstore.view.CustomRecycleView;

import java.util.ArrayList;

public class ConfigRecyclerAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Kept as given, not copied; every nested adapter receives its config straight from this list.
     */
    private ArrayList<ConfigVO> configs;
    /**
     * Passed unchanged to every nested adapter.
     */
    private int pageIndex;

    public ConfigRecyclerAdapter(Context mContext, ArrayList<ConfigVO> configs, int pageIndex) {
        this.mContext = mContext;
        this.configs = configs;
        this.pageIndex = pageIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        if (configs.get(position).getKind().equals("1X4")) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_new_test_item2, parent, false);
            final ImageRecyclerHolder imageRecyclerHolder = new ImageRecyclerHolder(view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ImageCardAdapter imageCardAdapter = new ImageCardAdapter(mContext, position, configs.get(position), pageIndex);
            imageRecyclerHolder.recyclerView.setAdapter(imageCardAdapter);
            imageRecyclerHolder.recyclerView.setLayoutManager(layoutManager);
            return imageRecyclerHolder;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_new_test_item, parent, false);
            RecyclerHolder myHolder = new RecyclerHolder(view);
            switch (configs.get(position).getKind()) {
                case "3XN":
                    // Three columns, vertical, not reversed.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false);
                    // Also passes 3, the same figure as the grid's span count.
                    PagedImageAdapter pagedImageAdapter = new PagedImageAdapter(mContext, position, configs.get(position), 3, pageIndex);
                    myHolder.recyclerView.setAdapter(pagedImageAdapter);
                    myHolder.recyclerView.setLayoutManager(gridLayoutManager);
                    break;
                default:
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    PagedImageAdapter defaultAdapter = new PagedImageAdapter(mContext, position, configs.get(position), pageIndex);
                    myHolder.recyclerView.setAdapter(defaultAdapter);
                    myHolder.recyclerView.setLayoutManager(layoutManager);
                    break;
            }
            return myHolder;
        }
    }

    /**
     * Holder for the fragment_new_test_item2 layout: the header image plus the nested list that is
     * shifted below it once the image loads.
     */
    class ImageRecyclerHolder extends RecyclerView.ViewHolder {
        private CustomRecycleView recyclerView;
        private ImageView imageView;

        ImageRecyclerHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.fragment_wm_home_recyclerview);
            imageView = itemView.findViewById(R.id.image);
        }
    }

    /**
     * Holder for every kind other than "1X4"; it has only the nested list.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {
        private CustomRecycleView recyclerView;

        RecyclerHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.fragment_wm_home_recyclerview);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myHolder, final int position) {
        // The first row gets 30 px of left padding and the last row 30 px of right padding, and
        // middle rows are set to zero explicitly. With a single row, position 0 matches the first
        // branch, so that row gets only the left padding.
        if (position == 0) {
            myHolder.itemView.setPadding(30, 0, 0, 0);
        } else if (position == (getItemCount() - 1)) {
            myHolder.itemView.setPadding(0, 0, 30, 0);
        } else {
            myHolder.itemView.setPadding(0, 0, 0, 0);
        }
        if (configs.get(position).getKind().equals("1X4")) {
            final ImageRecyclerHolder imageRecyclerHolder = (ImageRecyclerHolder) myHolder;
            // A "1X4" config needs at least one list entry; the first entry gives its picture.
            Glide.with(mContext).load(configs.get(position).getLists().get(0).getPicture())
                    .placeholder(GlideOptionsProvider.getOptions(mContext))
                    .into(new SimpleTarget<GlideDrawable>() {
                        // Runs once Glide finishes loading, after bind has already returned; the
                        // final holder reference lets the callback reach the right row.
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            //加载的图片
                            imageRecyclerHolder.imageView.setImageDrawable(resource);
                            // Pushes the nested list down to 16 px above the image's bottom edge.
                            // For example, a picture 300 px high gives a top padding of 284, so
                            // the list overlaps the image by 16 px.
                            imageRecyclerHolder.recyclerView.setPadding(0, resource.getIntrinsicHeight() - 16, 0, 0);
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        // Both branches return configs.size(), so an empty list gives 0 and a null list throws.
        if (configs.size() != 0) {
            return configs.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every row its own view type stops RecyclerView from reusing one row's holder at
        // another position. That matters because each holder keeps the nested adapter built for
        // one specific config.
        return position;
    }
}
