/*
 * Fills speaker cards for an AdapterView from a list of ZhztSpeaker objects, reusing inflated
 * cards through a ViewHolder kept in the view's tag. Each card loads a portrait and an optional
 * subject badge with Glide, both cached to disk, and shows several text fields. One card, chosen
 * through setFocusPosition, gets a white circle focus background, and any change of that position
 * redraws the whole list.
 */
package com.mj.tv.appstore.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mj.tv.appstore.R;
import com.mj.tv.appstore.pojo.ZhztSpeaker;
import com.mj.tv.appstore.util.GlideOptionsProvider;

import java.util.List;

public class TeacherAdapter extends BaseAdapter {

    private Context mContext;
    private List<ZhztSpeaker> datas;
    /**
     * -1 matches no position, since positions start at 0, so no card is highlighted until
     * setFocusPosition is called.
     */
    private int focusPosition = -1;

    public TeacherAdapter(Context mContext, List<ZhztSpeaker> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    /**
     * Logs the new and old values, then redraws only when the value actually changes; passing the
     * same position twice triggers no refresh.
     */
    public void setFocusPosition(int focusPosition) {
        Log.d("TAGhasFocus", focusPosition + "$$" + this.focusPosition);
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mHolder;
        // The card is inflated without a parent and its child views are looked up once. They are
        // then cached in the tag so reused cards skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_gkzt_page_teacher, null);
            mHolder = new ViewHolder();
            mHolder.picView = convertView.findViewById(R.id.item_home_page_v6_teacher_pic_iv);

            mHolder.kindText = convertView.findViewById(R.id.item_home_page_v6_teacher_kind_tv);
            mHolder.nameText = convertView.findViewById(R.id.item_home_page_v6_teacher_name_tv);
            mHolder.remarksText = convertView.findViewById(R.id.item_home_page_v6_teacher_msg_tv);
            mHolder.testTotalText = convertView.findViewById(R.id.item_home_page_v6_teacher_1_tv);
            mHolder.popularityText = convertView.findViewById(R.id.item_home_page_v6_teacher_2_tv);
            mHolder.subjectImageView = convertView.findViewById(R.id.item_home_page_v6_teacher_iv_jb);

            mHolder.focusView = convertView.findViewById(R.id.item_home_page_v6_teacher_view_focus);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        ZhztSpeaker ts = datas.get(position);
        // For a null entry nothing is rebound, including the focus background, so a reused card
        // keeps whatever it showed before.
        if (ts != null) {
            Glide.with(mContext)
                    .load(ts.getPic_path())
                    .placeholder(GlideOptionsProvider.getOptions(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mHolder.picView);

            // Prefixing "" turns each value into text, so a null field shows as "null" and a
            // number such as 12 shows as "12".
            mHolder.nameText.setText("" + ts.getSpeaker_name());
            mHolder.kindText.setText("" + ts.getKey_name());
            mHolder.nameText.setText("" + ts.getSpeaker_name());
            mHolder.remarksText.setText("" + ts.getRemarks());
            mHolder.testTotalText.setText("" + ts.getTest_total());
            mHolder.popularityText.setText("" + ts.getPopularity());
            // The badge is loaded only when a subject picture path is present; else a recycled
            // card drops the badge it still shows.
            if (!TextUtils.isEmpty(ts.getSubject_pic())) {
                Glide.with(mContext)
                        .load(ts.getSubject_pic())
                        .placeholder(GlideOptionsProvider.getOptions(mContext))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mHolder.subjectImageView);
            } else {
                mHolder.subjectImageView.setImageDrawable(null);
            }

            // Only the focused position gets the circle; resource 0 clears the background of cards
            // that were highlighted earlier.
            if (focusPosition == position) {
                mHolder.focusView.setBackgroundResource(R.drawable.app_focus_circle_white);
            } else {
                mHolder.focusView.setBackgroundResource(0);
            }
        }
        return convertView;
    }

    /**
     * Caches the card's child views so they are looked up only once per inflated card.
     */
    private class ViewHolder {
        private ImageView picView;
        private TextView kindText;
        private TextView nameText;
        private TextView remarksText;
        private TextView testTotalText;
        private TextView popularityText;
        private ImageView subjectImageView;
        private View focusView;
    }

}
