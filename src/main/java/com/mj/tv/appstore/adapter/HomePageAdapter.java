/*
 * Shows a home-page grid on a TV as a RecyclerView with two rows of six image cards, filled from
 * one shared list of ConfigVO entries. Each row's position is also its view type, so every holder
 * is wired once in onCreateViewHolder with focus, click and up-navigation listeners, and
 * onBindViewHolder only loads the six pictures. Row 0 reads entries 0–5 and row 1 reads 6–11.
 * Clicking a card opens LayerPageActivity with that entry's entity id under "ztid". Focusing a
 * card scales it up, shows its focus overlay and, for some cards, tells a module view which row
 * holds focus.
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
import com.mj.tv.appstore.activity.WMHomePageActivity;
import com.mj.tv.appstore.activity.module.ModuleController;
import com.mj.tv.appstore.activity.module.ModuleOneByThreeController;
import com.mj.tv.appstore.util.GlideOptionsProvider;
import com.mj.tv.appstore.pojo.ConfigVO;

import java.util.ArrayList;

public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Base for the id of the view that takes focus when the user presses up from the top cards.
     */
    private int baseId;

    /**
     * Read by index during binding and clicks; binding row 1 reads up to index 11, so a non-empty
     * list needs at least twelve entries.
     */
    private ArrayList<ConfigVO> configs;

    /**
     * Handed to every focus listener, where it picks which module view is told about focus.
     */
    private String kind;

    public HomePageAdapter(Context context, int baseId, ArrayList<ConfigVO> configs, String kind) {
        this.mContext = context;
        this.baseId = baseId;
        this.configs = configs;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_wm_home_page, parent, false);
        SixCardViewHolder sixCardHolder = new SixCardViewHolder(itemView);

        // With an empty list getItemCount is 0, so this branch only guards the wiring; the holder
        // is returned with no listeners.
        if (configs.size() != 0) {

            // The second row shows items 6 to 11.
            int index = 0;

            // The view type equals the row position (see getItemViewType), so 0 is the first row
            // and anything else is the second. The padding values are pixels.
            if (viewType == 0) {
                itemView.setPadding(40, 0, 0, 0);
            } else {
                index = 6;
                itemView.setPadding(0, 0, 25, 0);
            }

            // Only cards 1 and 4 pass true, so only they report focus to the module view. The row
            // number goes in as the reported position and the page index is always 0.
            sixCardHolder.cardView1.setOnFocusChangeListener(new CardFocusListener(true, 0, sixCardHolder.focusImage1,
                    sixCardHolder.cardView1, viewType, kind));

            sixCardHolder.cardView2.setOnFocusChangeListener(new CardFocusListener(false, 0, sixCardHolder.focusImage2,
                    sixCardHolder.cardView2, viewType, kind));

            sixCardHolder.cardView3.setOnFocusChangeListener(new CardFocusListener(false, 0, sixCardHolder.focusImage3,
                    sixCardHolder.cardView3, viewType, kind));

            sixCardHolder.cardView4.setOnFocusChangeListener(new CardFocusListener(true, 0, sixCardHolder.focusImage4,
                    sixCardHolder.cardView4, viewType, kind));

            sixCardHolder.cardView5.setOnFocusChangeListener(new CardFocusListener(false, 0, sixCardHolder.focusImage5,
                    sixCardHolder.cardView5, viewType, kind));

            sixCardHolder.cardView6.setOnFocusChangeListener(new CardFocusListener(false, 0, sixCardHolder.focusImage6,
                    sixCardHolder.cardView6, viewType, kind));

            // One Intent is shared by all six click listeners. Each click overwrites its "ztid"
            // extra before starting the activity.
            Intent intent = new Intent(mContext, LayerPageActivity.class);
            // The first argument is the card's slot and the second is the row offset, so the
            // config read is slot + offset. For example, card 3 in row 1 reads configs.get(2 + 6)
            // = configs.get(8).
            sixCardHolder.cardView1.setOnClickListener(new CardClickListener(0, index, intent));
            sixCardHolder.cardView2.setOnClickListener(new CardClickListener(1, index, intent));
            sixCardHolder.cardView3.setOnClickListener(new CardClickListener(2, index, intent));
            sixCardHolder.cardView4.setOnClickListener(new CardClickListener(3, index, intent));
            sixCardHolder.cardView5.setOnClickListener(new CardClickListener(4, index, intent));
            sixCardHolder.cardView6.setOnClickListener(new CardClickListener(5, index, intent));

            // Only cards 1–4 get an explicit up target; cards 5 and 6 keep the framework's default
            // focus search.
            sixCardHolder.cardView1.setNextFocusUpId(baseId + 69905);
            sixCardHolder.cardView2.setNextFocusUpId(baseId + 69905);
            sixCardHolder.cardView3.setNextFocusUpId(baseId + 69905);
            sixCardHolder.cardView4.setNextFocusUpId(baseId + 69905);
        }
        return sixCardHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates SixCardViewHolder.
        SixCardViewHolder sixCardHolder = (SixCardViewHolder) holder;

        if (configs.size() != 0) {

            int index = 0;

            // Positions other than 1 read from index 0. getItemCount limits positions to 0 and 1.
            if (position == 1) {
                index = 6;
            }


            // The first image is delivered through a SimpleTarget callback that sets the drawable
            // by hand. Images 2–6 load straight into their ImageViews. Each shows the
            // GlideOptionsProvider placeholder until its picture arrives.
            Glide.with(mContext).
                    load(configs.get(index).getPicture())
                    .placeholder(GlideOptionsProvider.getOptions(mContext))
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            sixCardHolder.image1.setImageDrawable(resource);

                        }
                    });

            Glide.with(mContext).
                    load(configs.get(index + 1).getPicture())
                    .placeholder(GlideOptionsProvider.getOptions(mContext))
                    .into(sixCardHolder.image2);

            Glide.with(mContext).
                    load(configs.get(index + 2).getPicture())
                    .placeholder(GlideOptionsProvider.getOptions(mContext))
                    .into(sixCardHolder.image3);

            Glide.with(mContext).
                    load(configs.get(index + 3).getPicture())
                    .placeholder(GlideOptionsProvider.getOptions(mContext))
                    .into(sixCardHolder.image4);

            Glide.with(mContext).
                    load(configs.get(index + 4).getPicture())
                    .placeholder(GlideOptionsProvider.getOptions(mContext))
                    .into(sixCardHolder.image5);

            Glide.with(mContext).
                    load(configs.get(index + 5).getPicture())
                    .placeholder(GlideOptionsProvider.getOptions(mContext))
                    .into(sixCardHolder.image6);


        }
    }

    @Override
    public int getItemCount() {
        // The count does not depend on the list size: any non-empty list gives exactly two rows.
        if (configs.size() != 0) {
            return 2;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses one row's holder for
        // the other row. This keeps the row-specific padding and offsets set at creation time
        // correct.
        return position;
    }

    private class SixCardViewHolder extends RecyclerView.ViewHolder {
        private ImageView image1;
        private ImageView image2;
        private ImageView image3;
        private ImageView image4;
        private ImageView image5;
        private ImageView image6;

        private ImageView focusImage1;
        private ImageView focusImage2;
        private ImageView focusImage3;
        private ImageView focusImage4;
        private ImageView focusImage5;
        private ImageView focusImage6;


        private FrameLayout cardView1;
        private FrameLayout cardView2;
        private FrameLayout cardView3;
        private FrameLayout cardView4;
        private FrameLayout cardView5;
        private FrameLayout cardView6;

        SixCardViewHolder(View itemView) {
            super(itemView);
            image1 = itemView.findViewById(R.id.image1);
            image2 = itemView.findViewById(R.id.image2);
            image3 = itemView.findViewById(R.id.image3);
            image4 = itemView.findViewById(R.id.image4);
            image5 = itemView.findViewById(R.id.image5);
            image6 = itemView.findViewById(R.id.image6);

            focusImage1 = itemView.findViewById(R.id.focus_image_1);
            focusImage2 = itemView.findViewById(R.id.focus_image_2);
            focusImage3 = itemView.findViewById(R.id.focus_image_3);
            focusImage4 = itemView.findViewById(R.id.focus_image_4);
            focusImage5 = itemView.findViewById(R.id.focus_image_5);
            focusImage6 = itemView.findViewById(R.id.focus_image_6);


            cardView1 = itemView.findViewById(R.id.card_view_1);
            cardView2 = itemView.findViewById(R.id.card_view_2);
            cardView3 = itemView.findViewById(R.id.card_view_3);
            cardView4 = itemView.findViewById(R.id.card_view_4);
            cardView5 = itemView.findViewById(R.id.card_view_5);
            cardView6 = itemView.findViewById(R.id.card_view_6);
        }
    }

    /**
     * Reads the config only at click time, so it picks up the list's contents as they are when the
     * card is pressed.
     */
    private class CardClickListener implements View.OnClickListener {

        private int index;
        private int offset;
        private Intent intent;

        CardClickListener(int index, int offset, Intent intent) {
            this.index = index;
            this.offset = offset;
            this.intent = intent;
        }

        @Override
        public void onClick(View v) {
            intent.putExtra("ztid", configs.get(index + offset).getEntityid());
            mContext.startActivity(intent);
        }
    }

    /**
     * Public and static so other adapters can reuse it. It needs no outer adapter and keeps all of
     * its own state in its fields.
     */
    public static class CardFocusListener implements View.OnFocusChangeListener {

        /**
         * When false, the card only animates and does not notify any module view.
         */
        private boolean focusable;
        /**
         * Index into WMHomePageActivity.moduleList for kinds other than "module_1X3X2".
         */
        private int pageIndex;
        private ImageView focusImage;
        private FrameLayout cardView;
        /**
         * The value reported to onItemFocused. It is the row here and the item position in
         * SingleCardAdapter.
         */
        private int position;
        private String kind;

        CardFocusListener(boolean focusable, int pageIndex, ImageView focusImage, FrameLayout cardView,
                          int position, String kind) {
            this.focusable = focusable;
            this.pageIndex = pageIndex;
            this.focusImage = focusImage;
            this.cardView = cardView;
            this.position = position;
            this.kind = kind;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // Grows the focused card by 10%. On API 21 and above, raising the elevation to 10
                // also lets its shadow draw above its neighbours.
                ViewCompat.animate(v).scaleX(1.1f).scaleY(1.1f).translationZ(1).start();
                focusImage.setVisibility(View.VISIBLE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    cardView.setElevation(10f);
                }
                // The notification runs inside a try that ignores any exception, so a null or
                // mismatched module never stops the focus visuals applied above. A null kind skips
                // the notification.
                if (focusable) {
                    try {
                        if (kind != null) {
                            // "module_1X3X2" uses the static view on ModuleOneByThreeController.
                            // Any other kind casts the moduleList entry at pageIndex to
                            // ModuleController and uses its view.
                            if (kind.equals("module_1X3X2")) {
                                ModuleOneByThreeController.moduleView.onItemFocused(position);
                            } else {
                                ((ModuleController) WMHomePageActivity.moduleList.get(pageIndex)).moduleView.onItemFocused(position);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } else {
                // Returns the scale to 1.0 and hides the overlay. translationZ stays 1 in both
                // states, so only elevation changes the shadow.
                ViewCompat.animate(v).scaleX(1.0f).scaleY(1f).translationZ(1).start();
                focusImage.setVisibility(View.INVISIBLE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    cardView.setElevation(0);
                }
            }
        }
    }
}
