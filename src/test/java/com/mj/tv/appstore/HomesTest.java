/*
 * Each test starts a home through the launcher intent with AppTest.launch, then reaches the views
 * through static state the activities leave behind: the pages list of the NewTest home, moduleList
 * of the WM home, and the static ModuleOneByThreeController.moduleView. The child and block
 * helpers walk from a page fragment's root view to its list of blocks, then to one block's card
 * list, then to a card's item view. Clicks are read back with opened, which takes the next started
 * intent off the queue, so each click can be checked only once. Focus changes that page or animate
 * are followed by settle before their effects are asserted.
 */
package com.mj.tv.appstore;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mj.tv.appstore.activity.LayerPageActivity;
import com.mj.tv.appstore.activity.NewTestHomePageActivity;
import com.mj.tv.appstore.activity.WMHomePageActivity;
import com.mj.tv.appstore.activity.module.ModuleController;
import com.mj.tv.appstore.activity.module.ModuleOneByThreeController;
import com.mj.tv.appstore.activity.module.ModuleView;
import com.mj.tv.appstore.adapter.FragmentListPagerAdapter;
import com.mj.tv.appstore.adapter.HomePageAdapter;
import com.mj.tv.appstore.adapter.ImageCardAdapter;
import com.mj.tv.appstore.adapter.PagedImageAdapter;
import com.mj.tv.appstore.adapter.SingleCardAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.mj.tv.appstore.activity.NewTestHomePageActivity.pages;
import static com.mj.tv.appstore.activity.WMHomePageActivity.moduleList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The two homes, started from the launcher, and the adapters they join. */
@RunWith(RobolectricTestRunner.class)
public class HomesTest extends AppTest {

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
     * throws for cards off screen; every position asked for here is laid out by the settle in
     * launch.
     */
    private static View child(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The card list of block b on page 0 of the NewTest home. */
    private static RecyclerView block(int page, int b) {
        // The list of blocks is taken as child 1 of the page's root view, so every block lookup
        // depends on that child order in the page layout.
        RecyclerView blocks = (RecyclerView) ((ViewGroup) pages.get(page).getView()).getChildAt(1);
        return child(blocks, b).findViewById(R.id.fragment_wm_home_recyclerview);
    }

    /**
     * Asserts that the click opened LayerPageActivity and returns the entry id it was given in the
     * ztid extra.
     */
    private static String ztid() {
        return opened(LayerPageActivity.class).getStringExtra("ztid");
    }

    @Test
    public void newTestHomeShowsItsPagesAndBlocks() throws Exception {
        NewTestHomePageActivity home = launch(NewTestHomePageActivity.class);
        assertEquals("推荐", ((TextView) home.findViewById(69905)).getText());
        assertEquals("英语", ((TextView) home.findViewById(69907)).getText());
        assertEquals(3, pages.size());
        assertEquals("热门专题", ((TextView) pages.get(0).tabBar.getChildAt(1)).getText());
        // By the widths AppTest.pictureWidth lists, 130 means the first card of block 1 shows one
        // of the entries 1 to 6.
        assertEquals(130, pictureWidth(child(block(0, 1), 0).findViewById(R.id.image2)));
    }

    @Test
    public void eachBlockKindGetsItsLayout() throws Exception {
        launch(NewTestHomePageActivity.class);
        // 1X4: the header picture (entry 0) over the other entries, which start 16px above its bottom
        RecyclerView header = block(0, 0);
        assertEquals(300, pictureWidth(((View) header.getParent()).findViewById(R.id.image)));
        // Expected top padding is 84, that is 100 less the 16px by which the entries overlap the
        // header picture.
        assertEquals(100 - 16, header.getPaddingTop());
        assertTrue(header.getAdapter() instanceof ImageCardAdapter);
        // Entry 0 is shown as the header picture, so the card list holds only the remaining three
        // entries.
        assertEquals(3, header.getAdapter().getItemCount());
        // 3XN: a grid of three columns
        assertTrue(block(0, 1).getAdapter() instanceof PagedImageAdapter);
        assertEquals(3, ((GridLayoutManager) block(0, 1).getLayoutManager()).getSpanCount());
        // any other kind: a vertical list
        RecyclerView.LayoutManager list = block(0, 2).getLayoutManager();
        assertTrue(block(0, 2).getAdapter() instanceof PagedImageAdapter);
        assertFalse(list instanceof GridLayoutManager);
        assertTrue(((LinearLayoutManager) list).canScrollVertically());
        // the first block is padded on the left, the last on the right
        assertEquals(30, ((View) header.getParent()).getPaddingLeft());
        assertEquals(30, block(0, 2).getPaddingRight());
    }

    @Test
    public void cardsOpenTheEntryTheyShowAndSelectTheirBlocksTab() throws Exception {
        launch(NewTestHomePageActivity.class);
        // card 2 of the 1X4 block shows entry 3, the last
        View card = child(block(0, 0), 2);
        assertEquals(130, pictureWidth(card.findViewById(R.id.image2)));
        card.performClick();
        Intent layer = opened(LayerPageActivity.class);
        assertEquals("zt103", layer.getStringExtra("ztid"));
        assertEquals("1", layer.getStringExtra("otherApkType"));
        // Focus shows the card's focus image and selects the tab of the block the card belongs to.
        assertTrue(card.requestFocus());
        assertEquals(View.VISIBLE, card.findViewById(R.id.image).getVisibility());
        assertTrue(pages.get(0).tabBar.getChildAt(0).isSelected());

        View tile = child(block(0, 1), 2);
        tile.performClick();
        assertEquals("zt203", ztid());
        assertTrue(tile.requestFocus());
        // Focusing a card in another block hides the first card's focus image, and the tab
        // selection moves rather than adds.
        assertEquals(View.GONE, card.findViewById(R.id.image).getVisibility());
        assertEquals(View.VISIBLE, tile.findViewById(R.id.image).getVisibility());
        assertTrue(pages.get(0).tabBar.getChildAt(1).isSelected());
        assertFalse(pages.get(0).tabBar.getChildAt(0).isSelected());
    }

    @Test
    public void onlyFirstRowCardsLeadFocusUpToTheirPagesTab() throws Exception {
        launch(NewTestHomePageActivity.class);
        // A card points focus up only if it is in its block's first row: position 0 of the 1X4
        // block, positions 0 to 2 of the three-column grid, and only position 0 of the vertical
        // list.
        assertEquals(69905, child(block(0, 0), 0).getNextFocusUpId());
        assertEquals(View.NO_ID, child(block(0, 0), 1).getNextFocusUpId());
        assertEquals(69905, child(block(0, 1), 2).getNextFocusUpId());
        assertEquals(View.NO_ID, child(block(0, 1), 3).getNextFocusUpId());
        assertEquals(View.NO_ID, child(block(0, 2), 1).getNextFocusUpId());
        // Block 0 of page 1 points to 69906 rather than 69905, so the focus-up id follows the
        // page.
        assertEquals(69906, child(block(1, 0), 0).getNextFocusUpId());
    }

    @Test
    public void pagerKeepsItsPagesAndKnowsTheShownOne() throws Exception {
        NewTestHomePageActivity home = launch(NewTestHomePageActivity.class);
        ViewPager pager = home.findViewById(R.id.home_pager);
        FragmentListPagerAdapter adapter = (FragmentListPagerAdapter) pager.getAdapter();
        assertSame(pages.get(0), adapter.currentFragment);
        // Focusing the view with id 69907 moves the pager to item 2; settle lets the page change
        // finish before currentFragment is read.
        assertTrue(home.findViewById(69907).requestFocus());
        settle();
        assertEquals(2, pager.getCurrentItem());
        assertSame(pages.get(2), adapter.currentFragment);
        // page 0 is past the pager's offscreen limit now, and still kept
        assertTrue(pages.get(0).isAdded());
    }

    @Test
    public void wmHomeShowsOneModulePerPage() throws Exception {
        WMHomePageActivity home = launch(WMHomePageActivity.class);
        assertEquals("专题", ((TextView) home.findViewById(69906)).getText());
        assertEquals(2, moduleList.size());
        assertTrue(ModuleOneByThreeController.moduleView.getAdapter() instanceof HomePageAdapter);
        ModuleView single = ((ModuleController) moduleList.get(1)).moduleView;
        assertTrue(single.getAdapter() instanceof SingleCardAdapter);
        // Module 1 stays hidden until the view with id 69906 takes focus, and then module 0 is
        // hidden in its place.
        assertEquals(View.GONE, single.getVisibility());
        assertTrue(home.findViewById(69906).requestFocus());
        assertEquals(View.VISIBLE, single.getVisibility());
        assertEquals(View.GONE, ModuleOneByThreeController.moduleView.getVisibility());
    }

    @Test
    public void sixCardRowsShowOpenAndFocusTheirEntries() throws Exception {
        WMHomePageActivity home = launch(WMHomePageActivity.class);
        View row0 = child(ModuleOneByThreeController.moduleView, 0);
        View row1 = child(ModuleOneByThreeController.moduleView, 1);
        // row 0 shows entries 0 to 5, row 1 entries 6 to 11
        assertEquals(130, pictureWidth(row0.findViewById(R.id.image1)));
        assertEquals(110, pictureWidth(row1.findViewById(R.id.image1)));
        assertEquals(110, pictureWidth(row1.findViewById(R.id.image6)));
        row0.findViewById(R.id.card_view_3).performClick();
        assertEquals("wm2", ztid());
        row1.findViewById(R.id.card_view_3).performClick();
        assertEquals("wm8", ztid());

        // An array, so the anonymous class can write to it; -1 means onItemFocused was never
        // called.
        final int[] told = {-1};
        // The rows are already laid out, so this check passes only if they read the static field
        // when focus changes.
        ModuleOneByThreeController.moduleView = new ModuleView(home, 0, null) {
            @Override
            public void onItemFocused(int position) {
                told[0] = position;
            }
        };
        View card = row1.findViewById(R.id.card_view_1);
        assertTrue(card.requestFocus());
        settle();
        // The scale grows to 1.1 through an animation, so it is read after settle.
        assertEquals(1.1f, card.getScaleX(), 0.001f);
        assertEquals(View.VISIBLE, row1.findViewById(R.id.focus_image_1).getVisibility());
        // card_view_1 of row 1 reports the row index 1.
        assertEquals(1, told[0]);
        // only the first card of each three tells the module view
        assertTrue(row0.findViewById(R.id.card_view_2).requestFocus());
        // card_view_2 does not report, so told keeps 1, while card_view_4 of row 0 reports 0.
        assertEquals(1, told[0]);
        // The focus image of the card that lost focus becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, row1.findViewById(R.id.focus_image_1).getVisibility());
        assertTrue(row0.findViewById(R.id.card_view_4).requestFocus());
        assertEquals(0, told[0]);
    }

    @Test
    public void singleCardsOpenTheirEntryAndScrollTheirModule() throws Exception {
        WMHomePageActivity home = launch(WMHomePageActivity.class);
        // Module 1 is shown only once this view has focus, and settle lays out its cards before
        // they are looked up.
        assertTrue(home.findViewById(69906).requestFocus());
        settle();
        ModuleView cards = ((ModuleController) moduleList.get(1)).moduleView;
        View card = child(cards, 1);
        assertEquals(130, pictureWidth(card.findViewById(R.id.image)));
        card.performClick();
        assertEquals("wm21", ztid());
        assertTrue(card.requestFocus());
        settle();
        assertEquals(View.VISIBLE, card.findViewById(R.id.focus_image).getVisibility());
        // Focusing card 1 scrolls its module until that card is the first one visible.
        assertEquals(1, ((LinearLayoutManager) cards.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
