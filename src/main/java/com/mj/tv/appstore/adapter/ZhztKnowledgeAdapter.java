/*
 * Fills knowledge-point rows for an AdapterView from a list of ZhztKnowledge objects. Level 1 rows
 * show a bold title cut to 9 characters, and level 2 rows show a normal title cut to 11; both show
 * a question count. Text sizes are derived from dimension resources and the screen density passed
 * in. The focused row, set through setFocusPosition, gets a white circle background on the whole
 * row.
 */
package com.mj.tv.appstore.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mj.tv.appstore.R;
import com.mj.tv.appstore.pojo.ZhztKnowledge;

import java.util.List;

public class ZhztKnowledgeAdapter extends BaseAdapter {

    /**
     * Used as the divisor when turning a dimension in pixels into a text size.
     */
    public int densityDpi;

    private Context mContext;
    private List<ZhztKnowledge> datas;

    private int focusPosition = -1;

    public ZhztKnowledgeAdapter(Context mContext, List<ZhztKnowledge> datas, int densityDpi) {
        this.mContext = mContext;
        this.datas = datas;
        this.densityDpi = densityDpi;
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_gk_zt_fragment_kd, null);
            mHolder = new ViewHolder();
            mHolder.titleText = convertView.findViewById(R.id.item_gk_zt_kd_tv_01);
            mHolder.countText = convertView.findViewById(R.id.item_gk_zt_kd_tv_02);
            mHolder.focusView = convertView.findViewById(R.id.item_gk_zt_kd_view);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        ZhztKnowledge k = datas.get(position);

        // Rows with a level other than 1 or 2 get no new text, so a reused row keeps the previous
        // row's title and count.
        if (k.getLevel() == 1) {
            String title = k.getKlg_l_name();
            // A title longer than the limit keeps its first 9 characters plus "...". A
            // 12-character title therefore shows as 12 characters, the first 9 and the three dots.
            if (!TextUtils.isEmpty(title) && title.length() > 9) {
                title = title.substring(0, 9) + "...";
            }
            mHolder.titleText.setText(title);
            mHolder.titleText.getPaint().setFakeBoldText(true);
            // setTextSize takes scaled-pixel units, so pixels * 160 / densityDpi turns the
            // dimension back into its density-independent size. For example, 39 px at densityDpi
            // 240 gives a size of 26.
            mHolder.titleText.setTextSize(mContext.getResources().getDimension(R.dimen.w_26) * 160 / densityDpi);

            mHolder.countText.setText("(" + k.getTest_count() + "题)");
            mHolder.countText.setTextSize(mContext.getResources().getDimension(R.dimen.w_22) * 160 / densityDpi);

        }

        if (k.getLevel() == 2) {
            String title = k.getKlg_l_name();
            if (!TextUtils.isEmpty(title) && title.length() > 11) {
                title = title.substring(0, 11) + "...";
            }
            mHolder.titleText.setText(title);
            mHolder.titleText.getPaint().setFakeBoldText(false);
            mHolder.titleText.setTextSize(mContext.getResources().getDimension(R.dimen.w_22) * 160 / densityDpi);

            mHolder.countText.setText("(" + k.getTest_count() + "题)");
            mHolder.countText.setTextSize(mContext.getResources().getDimension(R.dimen.w_22) * 160 / densityDpi);
        }

        mHolder.focusView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        if (focusPosition == position) {
            // The highlight goes on the whole row, and resource 0 clears it from rows that lost
            // focus.
            convertView.setBackgroundResource(R.drawable.app_focus_circle_white1);
        } else {
            convertView.setBackgroundResource(0);
        }
        return convertView;
    }

    private class ViewHolder {

        private TextView titleText;//标题
        private TextView countText;//题数

        private View focusView;
    }
}
