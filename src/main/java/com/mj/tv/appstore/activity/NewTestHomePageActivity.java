/*
 * Builds the topic-list home: it reads the page configs bundled for ZT_LIST_MENU_KEY, makes one
 * PageFragment per page and shows them in a ViewPager under a focusable head menu. Focusing head
 * tab i moves the pager to page i, so tab order, page order and the index in the static pages list
 * must all match. Each PageFragment lays out its config blocks in a horizontal list under a row of
 * block titles that take no focus. It also hands its page index to the block adapter.
 */
package com.mj.tv.appstore.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mj.sdk.ott.OttConstants;
import com.mj.tv.appstore.R;
import com.mj.tv.appstore.adapter.ConfigRecyclerAdapter;
import com.mj.tv.appstore.adapter.FragmentListPagerAdapter;
import com.mj.tv.appstore.pojo.ConfigVO;
import com.mj.tv.appstore.pojo.HeadMenu;
import com.mj.tv.appstore.view.CustomRecycleView;
import com.mj.tv.appstore.view.TabBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Home of the topic list: a head menu with one tab per page over a ViewPager of the pages. The pages
 * come from the config bundled for ZT_LIST_MENU_KEY.
 */
public class NewTestHomePageActivity extends FragmentActivity {

    /**
     * The page fragments, in page order. The cards select their block's tab through it.
     */
    public static List<PageFragment> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<HeadMenu> menus = HeadMenu.load(this, OttConstants.ZT_LIST_MENU_KEY);
        // Cleared first because the list is static and outlives the activity; without it a
        // recreated activity would append a second set of pages, and the indices would no longer
        // match the tabs.
        pages.clear();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < menus.size(); i++) {
            PageFragment page = new PageFragment();
            page.pageIndex = i;
            page.blocks = menus.get(i).getConfigs();
            pages.add(page);
            names.add(menus.get(i).getName());
        }

        final ViewPager pager = new ViewPager(this);
        pager.setId(R.id.home_pager);
        // The adapter gets its own copy of the list, so a later clear of pages by a new activity
        // does not empty this pager's adapter.
        pager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), new ArrayList<Fragment>(pages)));
        TabBar headMenu = new TabBar(this, names, new TabBar.OnTabFocusListener() {
            @Override
            public void onTabFocused(int index) {
                pager.setCurrentItem(index);
            }
        });
        headMenu.selectTab(0);
        setContentView(headMenu.over(pager));
    }

    /**
     * One page: a tab per config block over the blocks, laid out side by side.
     */
    public static class PageFragment extends Fragment {
        public TabBar tabBar;
        private int pageIndex;
        private ArrayList<ConfigVO> blocks;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            List<String> titles = new ArrayList<>();
            for (ConfigVO block : blocks) {
                titles.add(block.getTitle());
            }
            tabBar = new TabBar(getContext(), titles, null);
            CustomRecycleView blockList = new CustomRecycleView(getContext());
            blockList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            blockList.setAdapter(new ConfigRecyclerAdapter(getContext(), blocks, pageIndex));
            return tabBar.over(blockList);
        }
    }
}
