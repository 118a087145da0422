package com.mj.tv.appstore.activity.module;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mj.tv.appstore.view.CustomRecycleView;

/**
 * A module's card list. The cards tell it which of its positions has the focus.
 */
public class ModuleView extends CustomRecycleView {

    public ModuleView(Context context, int orientation, RecyclerView.Adapter adapter) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, orientation, false));
        setAdapter(adapter);
    }

    /**
     * Scrolls the focused position to the start of the list.
     */
    public void onItemFocused(int position) {
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }
}
