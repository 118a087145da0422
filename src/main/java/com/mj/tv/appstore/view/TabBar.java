package com.mj.tv.appstore.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mj.tv.appstore.R;

import java.util.List;

/**
 * A row of text tabs. selectTab marks one of them as selected.
 */
public class TabBar extends LinearLayout {

    public interface OnTabFocusListener {
        void onTabFocused(int index);
    }

    /**
     * With a listener the tabs take focus and form a head menu: tab i gets the id 69905 + i, the id
     * the cards of page i send focus up to. Without one they are labels only.
     */
    public TabBar(Context context, List<String> names, final OnTabFocusListener listener) {
        super(context);
        for (int i = 0; i < names.size(); i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setText(names.get(i));
            tab.setTextColor(ContextCompat.getColorStateList(context, R.color.tab_text));
            tab.setPadding(24, 12, 24, 12);
            if (listener != null) {
                tab.setId(69905 + i);
                tab.setFocusable(true);
                tab.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            selectTab(index);
                            listener.onTabFocused(index);
                        }
                    }
                });
            }
            addView(tab);
        }
    }

    /**
     * This bar over the content, as one view.
     */
    public View over(View content) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.addView(this);
        column.addView(content);
        return column;
    }

    public void selectTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
