/*
 * Supplies image views for a list of picture URLs to an AdapterView, reusing convertView through a
 * holder stored in the view's tag. Each view loads its URL with Glide and draws a circular white
 * focus frame only at the selected position. setSelectedPosition moves the highlight and redraws
 * when the value differs.
 */
package com.mj.tv.appstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mj.tv.appstore.R;
import com.mj.tv.appstore.util.GlideOptionsProvider;

import java.util.ArrayList;
import java.util.List;

public class TopicProductAdapter extends BaseAdapter {

    /**
     * -1 means no item is highlighted.
     */
    private int selectedPosition = -1;

    private Context context;
    private List<String> datas;

    public TopicProductAdapter(Context context, List<String> list) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0.
        datas = list == null ? new ArrayList<String>() : list;
    }

    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition != this.selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TopicProductHolder holder;

        // Only new views are inflated and tagged; recycled views reuse the stored holder, so every
        // field set below must be set on both paths, which is why the unselected branch clears the
        // background.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_topics_product, null);
            holder = new TopicProductHolder();
            holder.thumbnail = convertView.findViewById(R.id.iv_item_topics_product);
            holder.focusView = convertView.findViewById(R.id.iv_item_topics_product_focus);
            convertView.setTag(holder);
        } else
            holder = (TopicProductHolder) convertView.getTag();

        // Every thumbnail gets the same fixed focus-up id.
        holder.thumbnail.setNextFocusUpId(2184);

        // Loading into a recycled ImageView lets Glide replace any earlier request made for that
        // view.
        Glide.with(context)
                .load(datas.get(position))
                .placeholder(GlideOptionsProvider.getOptions(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                .into(holder.thumbnail);

        if (selectedPosition == position)
            holder.focusView.setBackgroundResource(R.drawable.app_focus_circle_white);
        else
            holder.focusView.setBackgroundResource(0);
        return convertView;
    }

    private class TopicProductHolder {
        private ImageView thumbnail;
        private View focusView;
    }
}
