/*
 * Feeds a RecyclerView in one of two modes chosen by the type argument. Type 0 shows a column of
 * cover images from a URL array. Any other type shows a course catalog from a list, where entries
 * without a title become category header rows and titled entries become clickable course rows.
 * Because getItemViewType returns the position itself, every row has its own view type, so
 * onCreateViewHolder receives the position and fills catalog rows completely; onBindViewHolder
 * only loads images for type 0. Type 0 must be paired with the array constructor and other types
 * with the list constructor, since each mode reads only its own field.
 */
package com.mj.tv.appstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mj.tv.appstore.R;
import com.mj.tv.appstore.activity.AuthPageActivity;
import com.mj.tv.appstore.manager.prefs.PreferenceUtils;
import com.mj.tv.appstore.pojo.CourseResultRes;
import com.mj.tv.appstore.util.GlideOptionsProvider;

import java.util.ArrayList;
import java.util.List;

public class CourseCatalogAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * 0 selects the cover-image mode; any other value selects the catalog mode.
     */
    private int type =-1;
    private List<CourseResultRes> courses;
    private String[] pictureUrls;
    /**
     * Indexes into courses whose title is null. It is filled once in the list constructor, so
     * later changes to the list are not reflected here.
     */
    private ArrayList<Integer> headerPositions = new ArrayList<>();

    public CourseCatalogAdapter(Context context,int type,List<CourseResultRes> data){
        this.mContext = context;
        this.type = type;
        this.courses =data;
        // Scans the list once. For example, titles [null, "A", "B", null, "C"] give header
        // positions 0 and 3.
        for(int i = 0;i < courses.size();i++){
            if(courses.get(i).getTitle() == null){
                // entries without a title are category headers
                headerPositions.add(i);
            }
        }
    }

    /**
     * Leaves courses null and headerPositions empty, so this constructor only fits type 0.
     */
    public CourseCatalogAdapter(Context context,int type,String[] data){
        this.mContext = context;
        this.type = type;
        this.pictureUrls =data;
    }

    class CoverHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        CoverHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
    class CatalogHeaderHolder extends RecyclerView.ViewHolder {
        private TextView titleText;

        CatalogHeaderHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text);
        }
    }

     class CourseItemHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private ImageView freeIcon;
        private LinearLayout clickArea;

        CourseItemHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text);
            freeIcon = itemView.findViewById(R.id.image_free);
            clickArea = itemView.findViewById(R.id.linearLayout);
        }
     }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int position) {
        if(type == 0){
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_wm_detail, parent, false);
            final CoverHolder coverHolder = new CoverHolder(inflate);
            // Cover rows get 30 of top padding on the first row and 30 of bottom padding on the
            // last. With a single URL, position 0 takes only the first branch, so it gets no
            // bottom padding.
            if(position == 0){
                coverHolder.itemView.setPadding(0, 30, 0, 0);
            }else if(position == pictureUrls.length -1){
                coverHolder.itemView.setPadding(0, 0, 0, 30);
            }else{
                coverHolder.itemView.setPadding(0, 0, 0, 0);
            }
            return coverHolder;
        }else{

            // A linear search of the header positions. A match inflates a header row labelled with
            // the entry's course kind name, because the entry has no title.
            for (int i = 0;i < headerPositions.size();i++){
                if(position == headerPositions.get(i)){
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_wm_catalog_list_textview, parent, false);
                    final CatalogHeaderHolder catalogHeaderHolder = new CatalogHeaderHolder(inflate);
                    catalogHeaderHolder.titleText.setText(courses.get(position).getCoursekind().getKindname());
                    // A first header gets 30 on top; later headers get 25 on top, plus 30 at the
                    // bottom when the header is the last entry.
                    if(position == 0){
                        catalogHeaderHolder.itemView.setPadding(0,30,0,0);
                    }else if(position == courses.size() -1){
                        catalogHeaderHolder.itemView.setPadding(0, 25, 0, 30);
                    }else{
                        catalogHeaderHolder.itemView.setPadding(0,25,0,0);
                    }
                    return catalogHeaderHolder;
                }
            }

            // Every position missing from headerPositions has a title, so this branch serves all
            // remaining catalog positions.
            if(courses.get(position).getTitle() != null){
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_wm_detail2, parent, false);
                final CourseItemHolder courseItemHolder = new CourseItemHolder(inflate);
                courseItemHolder.titleText.setText(courses.get(position).getTitle());
                (courseItemHolder.clickArea).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, AuthPageActivity.class);
                        // An isFree value of 0 means free; the same test below decides whether the
                        // free icon is visible.
                        boolean isFree = courses.get(position).getIsFree() == 0 ? true : false;

                        intent.putExtra("videoid", courses.get(position).getSourceid());
                        intent.putExtra("IS_FREE", isFree);
                        // The package name is read from preferences at click time, defaulting to
                        // an empty string, and is sent together with the entry's source id and the
                        // free flag.
                        String packageName = (String) PreferenceUtils.get(mContext, "packageName", "");
                        intent.putExtra("packageName",packageName);
                        intent.putExtra("orderFrom", "ztConfigPage");
                        mContext.startActivity(intent);
                    }
                });

                if(courses.get(position).getIsFree() == 0){
                    (courseItemHolder.freeIcon).setVisibility(View.VISIBLE);
                }else{
                    (courseItemHolder.freeIcon).setVisibility(View.GONE);
                }

                // Same padding scheme as the headers: 30 on top for the first row, 25 on top for
                // the others, and an extra 30 at the bottom for the last row.
                if(position == 0){
                    courseItemHolder.itemView.setPadding(0,30,0,0);
                }else if(position == courses.size() -1){
                    courseItemHolder.itemView.setPadding(0, 25, 0,  30);
                }else{
                    courseItemHolder.itemView.setPadding(0, 25, 0, 0);
                }
                return courseItemHolder;
            }
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Catalog rows were fully filled when created, so binding only loads cover images. The
        // placeholder shows until the Glide target receives the drawable.
        if(type == 0){
            final CoverHolder coverHolder = (CoverHolder) holder;
            Glide.with(mContext).load(pictureUrls[position])
                    .placeholder(GlideOptionsProvider.getOptions(mContext))
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                            coverHolder.image.setImageDrawable(resource);
                        }
                    });
        }
     }

    @Override
    public int getItemCount() {
        // Counts URLs in cover mode and list entries in catalog mode, so an empty source yields no
        // rows.
        if(type == 0){
            if(pictureUrls.length == 0){
                return 0;
            }else{
                return pictureUrls.length;
            }
        }else{
            if( courses.size() == 0){
                return 0;
            }else{
                return courses.size();
            }
        }
    }

    // each position gets its own view type so onCreateViewHolder receives the position
    @Override
    public int getItemViewType(int position) {
        return position;

     }
}
