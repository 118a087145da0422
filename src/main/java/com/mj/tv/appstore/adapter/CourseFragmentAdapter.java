/*
 * Supplies views of courses, taken from a Course object's result list, to an AdapterView. Each
 * view shows a cover picture, a title when present, a free label, and a focus frame drawn only at
 * the selected position. Callers move the highlight with setSelectedPosition, which triggers a
 * redraw. getView inflates a fresh layout on every call instead of reusing convertView.
 */
package com.mj.tv.appstore.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mj.tv.appstore.R;
import com.mj.tv.appstore.pojo.Course;
import com.mj.tv.appstore.pojo.CourseResultRes;
import com.mj.tv.appstore.util.GlideOptionsProvider;

import java.util.List;

public class CourseFragmentAdapter extends BaseAdapter {

    /**
     * -1 means no item is highlighted.
     */
    private int selectedPosition = -1;

    private Context context;

    private List<CourseResultRes> datas;

    public CourseFragmentAdapter(Context context, Course list) {
        this.context = context;
        // A null Course falls back to the result list of a newly created Course.
        datas = list == null ? new Course().getResultRes() : list.getResultRes();
    }

    public void setSelectedPosition(int selectedPosition) {
        // Redraws only when the selection actually changes; for example, setting 3 twice redraws
        // once.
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
    public View getView(int position, View convertView,final ViewGroup parent) {
        // A new view on each call, so the visibility and background changes below start from the
        // inflated layout rather than from a recycled row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_two_fragment, null);

        CourseFragmentHolder holder = new CourseFragmentHolder();

        holder.coverImage = view.findViewById(R.id.item_ll_layout_iv_course_datails_img);
        holder.titleText = view.findViewById(R.id.item_ll_layout_tv_course_datails_title);
        holder.focusView = view.findViewById(R.id.view_item_course_datails_focus);
        holder.freeLabel = view.findViewById(R.id.item_course_datails_isfree);

        view.setTag( holder);

        CourseResultRes course = datas.get(position);
        // The label is made visible only for isFree 0; otherwise it keeps the layout's visibility.
        if (course.getIsFree() == 0) holder.freeLabel.setVisibility(View.VISIBLE);
        // The HD picture is preferred and SD is used only when HD is empty. With both empty, no
        // load starts and the image keeps its layout content.
        if (!TextUtils.isEmpty(course.getPictureHd()))
            Glide.with(context)
                    .load(course.getPictureHd())
                    .placeholder(GlideOptionsProvider.getOptions(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .into(holder.coverImage);
        else if (!TextUtils.isEmpty(course.getPictureSd()))
            Glide.with(context)
                    .load(course.getPictureSd())
                    .placeholder(GlideOptionsProvider.getOptions(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .into(holder.coverImage);

        // The title is shown and set only when it is non-empty.
        if (!TextUtils.isEmpty(course.getTitle())) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(course.getTitle());
        }

        // Only the selected position gets the white focus frame; all others have their background
        // cleared.
        if (selectedPosition == position) {
            holder.focusView.setBackgroundResource(R.drawable.app_focus_straight_white);
        } else {
            holder.focusView.setBackgroundResource(0);
        }

        return view;
    }

    private class CourseFragmentHolder {
        private ImageView coverImage;
        private TextView titleText;
        private LinearLayout freeLabel;
        private View focusView;
    }
}
