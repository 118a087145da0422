/*
 * Supplies course views, taken from a Course object's result list, to an AdapterView, inflating a
 * new layout for every call. Each view gets a cover picture (HD preferred, SD as fallback), the
 * title, a free label for isFree 0, and a padded highlight background when its position equals the
 * selected one. setSelectedPosition updates the selection and redraws only when the value changes.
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

public class CoursePageAdapter extends BaseAdapter {

    /**
     * -1 means nothing is highlighted.
     */
    private int selectedPosition = -1;

    private Context context;

    private List<CourseResultRes> datas;

    public CoursePageAdapter(Context context, Course list) {
        this.context = context;
        // A null Course falls back to the result list of a newly created Course.
        datas = list == null ? new Course().getResultRes() : list.getResultRes();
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
    public View getView(int position, View convertView, final ViewGroup parent) {

        // A fresh view per call, so nothing set for an earlier position carries over.
        View view = LayoutInflater.from(context).inflate(R.layout.item_two_page_01, null);

        CoursePageHolder holder = new CoursePageHolder();

        holder.coverImage = view.findViewById(R.id.item_ll_layout_iv_course_datails_img);
        holder.titleText = view.findViewById(R.id.item_ll_layout_tv_course_datails_title);
        holder.focusView = view.findViewById(R.id.view_item_course_datails_focus);
        holder.freeLabel = view.findViewById(R.id.item_course_datails_isfree);
        view.setTag( holder);
        CourseResultRes course = datas.get(position);

        // The label becomes visible only when isFree is 0; otherwise the layout's visibility
        // stays.
        if (course.getIsFree() == 0) holder.freeLabel.setVisibility(View.VISIBLE);

        // HD is tried first and SD only when HD is empty; with both empty, no load is started.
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

        // The title is set without an emptiness check, unlike the visibility handling elsewhere.
        holder.titleText.setText(course.getTitle());

        // The selected view's focus area is padded from dimension resources (left w_50, top and
        // bottom h_10, right w_10) before the highlight is applied. Since each view is new, the
        // unselected branch needs no padding reset.
        if (selectedPosition == position) {
            holder.focusView.setPadding((int) context.getResources().getDimension(R.dimen.w_50)
                    ,(int) context.getResources().getDimension(R.dimen.h_10), (int) context.getResources().getDimension(R.dimen.w_10)
                    , (int) context.getResources().getDimension(R.dimen.h_10));
            holder.focusView.setBackgroundResource(R.drawable.item_highlight_11);
        } else
            holder.focusView.setBackgroundResource(0);

        return view;
    }

    private class CoursePageHolder {
        private ImageView coverImage;
        private TextView titleText;
        private LinearLayout freeLabel;
        private View focusView;
    }
}
