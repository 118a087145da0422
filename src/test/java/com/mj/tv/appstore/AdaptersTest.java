/*
 * Robolectric tests for the adapters of the course and topic screens. Each test builds an adapter
 * from JSON or picture paths, puts it in a list, grid or recycler view of a bare Activity, lets it
 * settle, and checks what the rows show and which intents their clicks start. Pictures are told
 * apart by the width pictureWidth reports, highlights by the drawable id background reports (0 on
 * rows without one), and started screens by the Intent opened returns. Row lookups go by child
 * index, so every data set is small enough for all rows to be on screen at once.
 */
package com.mj.tv.appstore;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mj.tv.appstore.activity.AuthPageActivity;
import com.mj.tv.appstore.activity.GkZtTestPageActivity;
import com.mj.tv.appstore.adapter.CourseCatalogAdapter;
import com.mj.tv.appstore.adapter.CourseFragmentAdapter;
import com.mj.tv.appstore.adapter.CoursePageAdapter;
import com.mj.tv.appstore.adapter.TeacherAdapter;
import com.mj.tv.appstore.adapter.TopicProductAdapter;
import com.mj.tv.appstore.adapter.TopicsAdapter;
import com.mj.tv.appstore.adapter.ZhztKnowledgeAdapter;
import com.mj.tv.appstore.adapter.ZhztTestAdapter;
import com.mj.tv.appstore.pojo.Course;
import com.mj.tv.appstore.pojo.CourseResultRes;
import com.mj.tv.appstore.pojo.TopicsRes;
import com.mj.tv.appstore.pojo.ZhztKnowledge;
import com.mj.tv.appstore.pojo.ZhztSpeaker;
import com.mj.tv.appstore.pojo.ZhztTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The adapters of the course and topic screens, in list views of an activity. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest extends AppTest {
    /**
     * Two bundled asset pictures; the tests expect pictureWidth 130 for this one and 110 for
     * SMALL_CARD, which is how they check which picture a view got.
     */
    private static final String CARD = "file:///android_asset/card_1.png";
    private static final String SMALL_CARD = "file:///android_asset/card_7.png";

    private Activity activity;

    @Before
    public void start() {
        // A fresh Activity driven through create, start and resume before each test, so no test
        // sees another's content view.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Lets JSON be written with single quotes inside Java strings by turning every single quote
     * into a double one, so no test value may hold an apostrophe; getParameterized builds the List
     * of T type at run time because T itself is erased.
     */
    private static <T> List<T> parse(String json, Class<T> type) {
        return new Gson().fromJson(json.replace('\'', '"'), TypeToken.getParameterized(List.class, type).getType());
    }

    /** Shows the adapter in a list view of the activity and lets it lay out and load its pictures. */
    private ViewGroup show(AbsListView list, ListAdapter adapter) {
        list.setAdapter(adapter);
        activity.setContentView(list);
        settle();
        return list;
    }

    private View row(ViewGroup list, int position, int id) {
        // Child index equals adapter position only while the first row is the first child and none
        // are scrolled away, which holds for the short lists here.
        return list.getChildAt(position).findViewById(id);
    }

    private String text(ViewGroup list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    @Test
    public void catalogShowsCoversOrKindsAndCoursesThatOpenTheAuthPage() throws Exception {
        RecyclerView covers = new RecyclerView(activity);
        covers.setLayoutManager(new LinearLayoutManager(activity));
        // With 0 and an array of picture paths, the catalog adapter makes one cover row per path,
        // in order, as the widths below show.
        covers.setAdapter(new CourseCatalogAdapter(activity, 0, new String[]{CARD, SMALL_CARD}));
        activity.setContentView(covers);
        settle();
        assertEquals(130, pictureWidth(covers.getChildAt(0)));
        assertEquals(110, pictureWidth(covers.getChildAt(1)));

        // Written with commit so it is stored before the click below; the auth intent is expected
        // to carry it as packageName, and PreferenceUtils.get reads this same default store.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("packageName", "com.example.tv").commit();
        // The first result has only a course kind and becomes a kind header row; the other two are
        // courses, with isFree 0 in row 1 and 1 in row 2.
        List<CourseResultRes> courses = parse("[{'coursekind':{'kindname':'语文'}},{'title':'第一课','isFree':0,'sourceid':'v1'},"
                + "{'title':'第二课','isFree':1,'sourceid':'v2'}]", CourseResultRes.class);
        RecyclerView catalog = new RecyclerView(activity);
        catalog.setLayoutManager(new LinearLayoutManager(activity));
        catalog.setAdapter(new CourseCatalogAdapter(activity, 1, courses));
        activity.setContentView(catalog);
        settle();
        assertEquals("语文", text(catalog, 0, R.id.text));
        assertEquals("第一课", text(catalog, 1, R.id.text));
        assertEquals(View.VISIBLE, row(catalog, 1, R.id.image_free).getVisibility());
        assertEquals(View.GONE, row(catalog, 2, R.id.image_free).getVisibility());
        row(catalog, 1, R.id.linearLayout).performClick();
        Intent auth = opened(AuthPageActivity.class);
        assertEquals("v1", auth.getStringExtra("videoid"));
        // The default false means this passes only if the extra is really true; at the next click
        // the default true proves a real false.
        assertTrue(auth.getBooleanExtra("IS_FREE", false));
        assertEquals("com.example.tv", auth.getStringExtra("packageName"));
        assertEquals("ztConfigPage", auth.getStringExtra("orderFrom"));
        row(catalog, 2, R.id.linearLayout).performClick();
        assertFalse(opened(AuthPageActivity.class).getBooleanExtra("IS_FREE", true));
    }

    /**
     * Three results for the tile tests: A has both pictures and isFree 0, B only an SD picture,
     * the third neither picture nor title; the quotes are swapped here because it goes to Gson
     * directly, not through parse.
     */
    private static final String COURSE = ("{'resultRes':[{'title':'A','isFree':0,'pictureHd':'" + CARD + "','pictureSd':'"
            + SMALL_CARD + "'},{'title':'B','isFree':1,'pictureSd':'" + SMALL_CARD + "'},{'isFree':1}]}").replace('\'', '"');

    /** What both course tiles show, tile 1 selected: HD picture before SD, the free label, no highlight on tile 0. */
    private ViewGroup showTiles(ListAdapter adapter) {
        GridView grid = new GridView(activity);
        grid.setNumColumns(3);
        show(grid, adapter);
        int picture = R.id.item_ll_layout_iv_course_datails_img;
        // Tile 0 has both pictures and shows the HD one, 130 wide; tile 1 falls back to its SD
        // one, 110 wide; tile 2 has none.
        assertEquals(130, pictureWidth(row(grid, 0, picture)));
        assertEquals(110, pictureWidth(row(grid, 1, picture)));
        assertNull(((ImageView) row(grid, 2, picture)).getDrawable());
        assertEquals(View.VISIBLE, row(grid, 0, R.id.item_course_datails_isfree).getVisibility());
        assertEquals(View.GONE, row(grid, 1, R.id.item_course_datails_isfree).getVisibility());
        assertEquals(0, background(row(grid, 0, R.id.view_item_course_datails_focus)));
        return grid;
    }

    @Test
    public void courseTilesShowTheirPictureFreeLabelAndHighlight() throws Exception {
        CoursePageAdapter page = new CoursePageAdapter(activity, new Gson().fromJson(COURSE, Course.class));
        // Tile 1 is selected before display, so only its focus view carries the highlight:
        // item_highlight_11 with 50 left padding here, app_focus_straight_white for
        // CourseFragmentAdapter.
        page.setSelectedPosition(1);
        View focus = row(showTiles(page), 1, R.id.view_item_course_datails_focus);
        assertEquals(R.drawable.item_highlight_11, background(focus));
        assertEquals(50, focus.getPaddingLeft());

        CourseFragmentAdapter fragment = new CourseFragmentAdapter(activity, new Gson().fromJson(COURSE, Course.class));
        fragment.setSelectedPosition(1);
        ViewGroup grid = showTiles(fragment);
        assertEquals(R.drawable.app_focus_straight_white, background(row(grid, 1, R.id.view_item_course_datails_focus)));
        assertEquals(View.VISIBLE, row(grid, 0, R.id.item_ll_layout_tv_course_datails_title).getVisibility());
        // Only the fragment adapter's tiles are checked for titles: A shows one, and the untitled
        // third tile hides it.
        assertEquals(View.GONE, row(grid, 2, R.id.item_ll_layout_tv_course_datails_title).getVisibility());
        // Counts cannot be negative, so a sum of 0 means a null Course gives both adapters an
        // empty grid.
        assertEquals(0, new CoursePageAdapter(activity, null).getCount() + new CourseFragmentAdapter(activity, null).getCount());
    }

    @Test
    public void topicProductsShowPicturesAndOneHighlight() throws Exception {
        TopicProductAdapter adapter = new TopicProductAdapter(activity, Arrays.asList(CARD, SMALL_CARD));
        // With position 1 selected, row 1's focus view gets the circle highlight and row 0 none; a
        // null list yields no rows.
        adapter.setSelectedPosition(1);
        ViewGroup list = show(new ListView(activity), adapter);
        assertEquals(130, pictureWidth(row(list, 0, R.id.iv_item_topics_product)));
        assertEquals(110, pictureWidth(row(list, 1, R.id.iv_item_topics_product)));
        assertEquals(0, background(row(list, 0, R.id.iv_item_topics_product_focus)));
        assertEquals(R.drawable.app_focus_circle_white, background(row(list, 1, R.id.iv_item_topics_product_focus)));
        assertEquals(0, new TopicProductAdapter(activity, null).getCount());
    }

    /** The difficulty icons of each topic card: F full, E hollow. */
    private String icons(ViewGroup list, int position) {
        LinearLayout icons = (LinearLayout) row(list, position, R.id.item_home_page_v6_zt_pic_llayout_difficulty);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < icons.getChildCount(); i++) {
            shown.append(background(icons.getChildAt(i)) == R.drawable.icon_3_full ? "F" : "E");
        }
        return shown.toString();
    }

    @Test
    public void topicCardsShowTheirDifficultyInIcons() throws Exception {
        // Difficulty is text here: 60 gives one hollow icon, 70 one full, and 75 a full and a
        // hollow, as the icons checks below expect; card 1 has no picture and shows no drawable.
        TopicsAdapter adapter = new TopicsAdapter(activity, parse("[{'small_pic':'" + CARD + "','difficulty':'60'},"
                + "{'difficulty':'70'},{'difficulty':'75'}]", TopicsRes.class));
        adapter.setFocusPosition(1);
        ViewGroup list = show(new GridView(activity), adapter);
        assertEquals(130, pictureWidth(row(list, 0, R.id.item_home_page_v6_zt_pic_iv)));
        assertNull(((ImageView) row(list, 1, R.id.item_home_page_v6_zt_pic_iv)).getDrawable());
        assertEquals("E", icons(list, 0));
        assertEquals("F", icons(list, 1));
        assertEquals("FE", icons(list, 2));
        assertEquals(R.drawable.app_focus_circle_white, background(row(list, 1, R.id.view_item_home_page_v6_zt_pic_iv_focus)));
        assertEquals(0, background(row(list, 0, R.id.view_item_home_page_v6_zt_pic_iv_focus)));
    }

    @Test
    public void teacherCardsShowTheirTextsCountersAndFocus() throws Exception {
        // The first teacher has every field; the second has only a name and a subject_pic, and in
        // these expectations it is the one with a badge picture.
        TeacherAdapter adapter = new TeacherAdapter(activity, parse("[{'pic_path':'" + CARD + "','speaker_name':'王明',"
                + "'key_name':'数学','remarks':'特级教师','test_total':12,'popularity':345},{'speaker_name':'李华','subject_pic':'" + SMALL_CARD
                + "'}]", ZhztSpeaker.class));
        adapter.setFocusPosition(0);
        ViewGroup list = show(new ListView(activity), adapter);
        assertEquals(130, pictureWidth(row(list, 0, R.id.item_home_page_v6_teacher_pic_iv)));
        assertEquals("王明", text(list, 0, R.id.item_home_page_v6_teacher_name_tv));
        assertEquals("数学", text(list, 0, R.id.item_home_page_v6_teacher_kind_tv));
        assertEquals("特级教师", text(list, 0, R.id.item_home_page_v6_teacher_msg_tv));
        // The Integer counters test_total and popularity are shown as their decimal text.
        assertEquals("12", text(list, 0, R.id.item_home_page_v6_teacher_1_tv));
        assertEquals("345", text(list, 0, R.id.item_home_page_v6_teacher_2_tv));
        assertNull(((ImageView) row(list, 0, R.id.item_home_page_v6_teacher_iv_jb)).getDrawable());
        assertEquals(R.drawable.app_focus_circle_white, background(row(list, 0, R.id.item_home_page_v6_teacher_view_focus)));
        assertEquals(0, background(row(list, 1, R.id.item_home_page_v6_teacher_view_focus)));
        // the card with a badge, recycled for a teacher without one, shows no badge
        assertNotNull(((ImageView) row(list, 1, R.id.item_home_page_v6_teacher_iv_jb)).getDrawable());
        // Rebinds teacher 0 into the row built for teacher 1 as its convertView, so the badge left
        // from teacher 1 must be cleared, not kept.
        View recycled = adapter.getView(0, list.getChildAt(1), list);
        assertNull(((ImageView) recycled.findViewById(R.id.item_home_page_v6_teacher_iv_jb)).getDrawable());
    }

    /**
     * Native graphics mode measures text with real fonts, and the cut titles below depend on those
     * measured widths.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void knowledgeRowsCutAndStyleTheirTitlesByLevel() throws Exception {
        // Level 1 titles are bold at 26 px and level 2 titles plain at 22 px. With the last
        // argument 160, the ten-character level 1 title keeps nine characters before the dots, the
        // twelve-character level 2 one keeps eleven, and the one-character title stays whole.
        ZhztKnowledgeAdapter adapter = new ZhztKnowledgeAdapter(activity, parse("[{'level':1,'klg_l_name':'一二三四五六七八九十','test_count':5},"
                + "{'level':2,'klg_l_name':'一二三四五六七八九十壹贰','test_count':3},{'level':2,'klg_l_name':'短','test_count':0}]",
                ZhztKnowledge.class), 160);
        // Focus position 2 puts the circle highlight on the whole third row, not on a view inside
        // it.
        adapter.setFocusPosition(2);
        ViewGroup list = show(new ListView(activity), adapter);
        TextView first = (TextView) row(list, 0, R.id.item_gk_zt_kd_tv_01);
        assertEquals("一二三四五六七八九...", first.getText().toString());
        assertTrue(first.getPaint().isFakeBoldText());
        assertEquals(26, first.getTextSize(), 0.01f);
        // test_count 5 is shown in brackets with the 题 suffix.
        assertEquals("(5题)", text(list, 0, R.id.item_gk_zt_kd_tv_02));
        TextView second = (TextView) row(list, 1, R.id.item_gk_zt_kd_tv_01);
        assertEquals("一二三四五六七八九十壹...", second.getText().toString());
        assertFalse(second.getPaint().isFakeBoldText());
        assertEquals(22, second.getTextSize(), 0.01f);
        assertEquals("短", text(list, 2, R.id.item_gk_zt_kd_tv_01));
        assertEquals(R.drawable.app_focus_circle_white1, background(list.getChildAt(2)));
        assertEquals(0, background(list.getChildAt(1)));
    }

    @Test
    public void testRowsOpenTheTestPageAndTheAuthPage() throws Exception {
        // The knowledge supplies the id, path and name the test page intent carries, and the ztid
        // of the auth intent.
        ZhztKnowledge knowledge = parse("[{'klg_id':'k7','klg_path':'1/7','klg_l_name':'函数'}]", ZhztKnowledge.class).get(0);
        // Difficulties 203, 205 and 201 read as 中等, 压轴 and 简单. Each title is the info title, the
        // question number (position plus one), the score, the difficulty word, 选择题 and the speaker
        // name with 老师.
        ZhztTestAdapter adapter = new ZhztTestAdapter(activity, parse("[{'test_id':'t1','is_free':0,'difficulty':203,'score':5,"
                + "'zhztInfo':{'title':'函数'},'zhztSpeaker':{'speaker_name':'王'}},{'test_id':'t2','is_free':1,'difficulty':205,'score':8,"
                + "'zhztInfo':{'title':'函数'},'zhztSpeaker':{'speaker_name':'李'}},{'test_id':'t3','is_free':1,'difficulty':201,"
                + "'score':2,'zhztInfo':{'title':'函数'},'zhztSpeaker':{'speaker_name':'李'}}]", ZhztTest.class), knowledge);
        ViewGroup list = show(new ListView(activity), adapter);
        assertEquals("函数  第1题  5分 中等 选择题 王老师", text(list, 0, R.id.item_gkzt_page_kd_test_title_tv));
        assertEquals("函数  第2题  8分 压轴 选择题 李老师", text(list, 1, R.id.item_gkzt_page_kd_test_title_tv));
        assertEquals("函数  第3题  2分 简单 选择题 李老师", text(list, 2, R.id.item_gkzt_page_kd_test_title_tv));
        assertEquals(activity.getString(R.string.kd_test_entry), text(list, 1, R.id.item_gkzt_page_kd_test_zc_tv));
        assertEquals(activity.getString(R.string.kd_test_auth), text(list, 1, R.id.item_gkzt_page_kd_test_teachar_tv));

        // The knowledge name and the info title are both 函数, so the title extra would match either
        // source.
        row(list, 1, R.id.item_gkzt_page_kd_test_zc_tv).performClick();
        Intent test = opened(GkZtTestPageActivity.class);
        assertEquals("k7", test.getStringExtra("entityId"));
        assertEquals("1/7", test.getStringExtra("klg_path"));
        assertEquals("函数", test.getStringExtra("title"));
        assertEquals("knowledge", test.getStringExtra("entityType"));
        // The auth intent names the test by its id t2 as videoid and the knowledge k7 as ztid; t2
        // has is_free 1, so IS_FREE is false.
        row(list, 1, R.id.item_gkzt_page_kd_test_teachar_tv).performClick();
        Intent auth = opened(AuthPageActivity.class);
        assertEquals("t2", auth.getStringExtra("videoid"));
        assertEquals("k7", auth.getStringExtra("ztid"));
        assertFalse(auth.getBooleanExtra("IS_FREE", true));
        assertEquals("gkztTestPage", auth.getStringExtra("orderFrom"));
        // Row 0 has is_free 0, so its auth intent carries IS_FREE true.
        row(list, 0, R.id.item_gkzt_page_kd_test_teachar_tv).performClick();
        assertTrue(opened(AuthPageActivity.class).getBooleanExtra("IS_FREE", false));
    }
}
