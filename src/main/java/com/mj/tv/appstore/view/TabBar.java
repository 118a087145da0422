package com.mj.tv.appstore.view;

import android.content.Context;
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
     * With a listener the tabs take focus, and tab i gets the id firstId + i; without one they are
     * labels only.
     */
    public TabBar(Context context, List<String> names, int firstId, final OnTabFocusListener listener) {
        super(context);
        for (int i = 0; i < names.size(); i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setText(names.get(i));
            tab.setTextColor(context.getResources().getColorStateList(R.color.tab_text, null));
            tab.setPadding(24, 12, 24, 12);
            if (listener != null) {
                tab.setId(firstId + i);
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

    public void selectTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
