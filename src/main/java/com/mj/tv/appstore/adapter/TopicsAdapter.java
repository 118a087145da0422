/*
 * Fills topic cards for an AdapterView from a list of TopicsRes objects. Each card shows a small
 * picture loaded with Glide, a row of difficulty icons built by showDifficulty, and a white circle
 * focus background on the position chosen through setFocusPosition. Reused cards are rebound
 * through a ViewHolder kept in the view's tag. Any change of the focus position redraws the whole
 * list.
 */
package com.mj.tv.appstore.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mj.tv.appstore.R;
import com.mj.tv.appstore.pojo.TopicsRes;
import com.mj.tv.appstore.util.GlideOptionsProvider;

import java.util.List;

public class TopicsAdapter extends BaseAdapter {

    private Context mContext;
    private List<TopicsRes> datas;
    private int focusPosition = -1;

    public TopicsAdapter(Context mContext, List<TopicsRes> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public void setFocusPosition(int focusPosition) {
        // Redraws only when the value actually changes.
        if (focusPosition != this.focusPosition) {
            this.focusPosition = focusPosition;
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_gkzt_page_zt, null);
            mHolder = new ViewHolder();
            mHolder.picView = convertView.findViewById(R.id.item_home_page_v6_zt_pic_iv);
            mHolder.difficultyLayout = convertView.findViewById(R.id.item_home_page_v6_zt_pic_llayout_difficulty);
            mHolder.focusView = convertView.findViewById(R.id.view_item_home_page_v6_zt_pic_iv_focus);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        TopicsRes t = datas.get(position);
        if (t != null) {
            // An empty picture path clears the image, so a reused card does not keep the previous
            // topic's picture.
            if (!TextUtils.isEmpty(t.getSmall_pic())) {
                Glide.with(mContext)
                        .load(t.getSmall_pic())
                        .placeholder(GlideOptionsProvider.getOptions(mContext))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .into(mHolder.picView);
            } else {
                mHolder.picView.setImageDrawable(null);
            }
            // The difficulty string must parse as an integer; null or non-numeric text throws
            // NumberFormatException here.
            showDifficulty(mHolder.difficultyLayout, Integer.parseInt(t.getDifficulty()));
        }

        // Runs outside the null check, so the highlight is updated even for a null entry.
        if (focusPosition == position) {
            mHolder.focusView.setBackgroundResource(R.drawable.app_focus_circle_white);
        } else {
            mHolder.focusView.setBackgroundResource(0);
        }

        return convertView;
    }

    public void showDifficulty(LinearLayout llayout_kd_difficulty, Integer difficulty) {
        // Layouts are reused, so the old icons must be removed first or each bind would add more.
        llayout_kd_difficulty.removeAllViews();

        // The score becomes steps of 5 above 60: difficulty 75 gives 3.0, and difficulty 78 gives
        // 3.6, which rounds up to count 4.
        float value = difficulty - 60;
        value = value / 5;
        int count = (int) Math.ceil(value); //进一取整

        // One icon per two steps, rounded up: count 3 gives 2 icons, count 4 gives 2.
        int viewCount = (int) Math.ceil(count / 2.0);
        // A score of exactly 60 gives count 0, which would otherwise draw no icons; this makes one
        // empty icon appear instead.
        if (viewCount == 0)
            viewCount = 1;

        ImageView[] imageView = new ImageView[viewCount];
        for (int i = 0; i < viewCount; i++) {
            imageView[i] = new ImageView(mContext);
            // Each icon gets a distinct id, counting up from a fixed start.
            imageView[i].setId(4369 + i);
            Integer w = (int) mContext.getResources().getDimension(R.dimen.w_10);
            Integer h = (int) mContext.getResources().getDimension(R.dimen.h_10);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
            imageView[i].setLayoutParams(lp);

            // When count is 0, every icon (here the single forced one) is drawn empty.
            if (count == 0) {
                imageView[i].setBackgroundResource(R.drawable.icon_3_empty);
            } else {
                // The test uses the fractional value, not the rounded count. Difficulty 80 gives
                // value 4.0, so both icons are full; difficulty 78 gives 3.6, so the last of its
                // two icons is empty.
                if (value % 2 == 0) {//能被2整除时全部显示实心
                    imageView[i].setBackgroundResource(R.drawable.icon_3_full);
                } else {
                    //否则最后一个显示空心
                    if (i == viewCount - 1)
                        imageView[i].setBackgroundResource(R.drawable.icon_3_empty);
                    else
                        imageView[i].setBackgroundResource(R.drawable.icon_3_full);
                }
            }
            llayout_kd_difficulty.addView(imageView[i]);
        }
    }

    private class ViewHolder {
        private ImageView picView;
        private LinearLayout difficultyLayout;
        private View focusView;
    }

}
