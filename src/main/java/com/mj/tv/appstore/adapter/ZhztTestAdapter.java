/*
 * Fills test rows for one knowledge point from a list of ZhztTest objects. Each row's title joins
 * the topic title, the 1-based question number, the score, a difficulty word and the speaker's
 * name. Each row has two clickable texts. One opens GkZtTestPageActivity for the knowledge point
 * as a whole; the other opens AuthPageActivity for that row's test, marking whether it is free.
 * Reused rows are rebound through a ViewHolder kept in the view's tag.
 */
package com.mj.tv.appstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mj.tv.appstore.R;
import com.mj.tv.appstore.activity.AuthPageActivity;
import com.mj.tv.appstore.activity.GkZtTestPageActivity;
import com.mj.tv.appstore.pojo.ZhztKnowledge;
import com.mj.tv.appstore.pojo.ZhztTest;

import java.util.List;

public class ZhztTestAdapter extends BaseAdapter {

    private Context mContext;
    private List<ZhztTest> datas;
    private int focusPosition = -1;
    /**
     * Shared by every row; both click targets read their ids and names from it.
     */
    private ZhztKnowledge knowledge;

    public ZhztTestAdapter(Context mContext, List<ZhztTest> datas, ZhztKnowledge knowledge) {
        this.mContext = mContext;
        this.datas = datas;
        this.knowledge = knowledge;
    }

    public void setFocusPosition(int focusPosition) {
        // Stored and redrawn only on change.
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
            convertView = View.inflate(mContext, R.layout.item_gkzt_page_kd_test, null);
            mHolder = new ViewHolder();

            mHolder.titleText = convertView.findViewById(R.id.item_gkzt_page_kd_test_title_tv);
            mHolder.testEntryText = convertView.findViewById(R.id.item_gkzt_page_kd_test_zc_tv);
            mHolder.authText = convertView.findViewById(R.id.item_gkzt_page_kd_test_teachar_tv);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        final ZhztTest test = datas.get(position);

        // Codes 203, 204 and 205 map to 中等, 困难 and 压轴; any other code keeps 简单.
        String testDifficulty = "简单";
        if (test.getDifficulty() == 203) {
            testDifficulty = "中等";
        }
        if (test.getDifficulty() == 204) {
            testDifficulty = "困难";
        }
        if (test.getDifficulty() == 205) {
            testDifficulty = "压轴";
        }

        // Each test needs non-null info and speaker objects or this line throws. Row 0 shows 第1题.
        String content = test.getZhztInfo().getTitle() + "  第" + (position + 1) + "题  " + test.getScore() + "分 " + testDifficulty + " 选择题 " + test.getZhztSpeaker().getSpeaker_name() + "老师";
        mHolder.titleText.setText(content);

        // Pressing left from the entry text moves focus to the view with id
        // fragment_gkzt_kd_page_lv.
        mHolder.testEntryText.setNextFocusLeftId(R.id.fragment_gkzt_kd_page_lv);
        // A new listener is set on every bind and replaces the one left on a reused row. It reads
        // only the shared knowledge point, so every row opens the same test page.
        mHolder.testEntryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GkZtTestPageActivity.class);
                intent.putExtra("entityId", knowledge.getKlg_id());
                intent.putExtra("klg_path", knowledge.getKlg_path());
                intent.putExtra("title", knowledge.getKlg_l_name());
                intent.putExtra("entityType", "knowledge");
                mContext.startActivity(intent);
            }
        });
        mHolder.authText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures this bind's test, so each row authorises its own test id against the
                // shared knowledge id.
                startAuthPage(test.getTest_id(),test.getIs_free(),knowledge.getKlg_id());
            }
        });

        return convertView;
    }

    /**
     * A free flag of 0 becomes IS_FREE true, and any other value becomes false; a null Integer
     * throws on unboxing. The knowledge id is sent under the key "ztid".
     */
    public void startAuthPage(String videoid, Integer isFree,String ztid) {
        Intent intent = new Intent(mContext, AuthPageActivity.class);
        boolean is_free = isFree == 0;
        intent.putExtra("videoid", videoid);
        intent.putExtra("ztid", ztid);
        intent.putExtra("IS_FREE", is_free);
        intent.putExtra("orderFrom", "gkztTestPage");
        mContext.startActivity(intent);
    }

    private class ViewHolder {
        private TextView titleText;//标题
        private TextView testEntryText;//测试入口
        private TextView authText;//授权

    }

}
