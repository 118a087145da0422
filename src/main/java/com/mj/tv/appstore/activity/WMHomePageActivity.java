package com.mj.tv.appstore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.mj.sdk.ott.OttConstants;
import com.mj.tv.appstore.activity.module.ModuleController;
import com.mj.tv.appstore.activity.module.ModuleOneByThreeController;
import com.mj.tv.appstore.pojo.HeadMenu;
import com.mj.tv.appstore.view.TabBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Home of the head menu: one tab per page, and one module per page under it. The pages come from
 * the config bundled for HOME_HEAD_MENU_KEY.
 */
public class WMHomePageActivity extends Activity {

    /**
     * The module controllers, in page order. The cards reach their module view through it.
     */
    public static List<Object> moduleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<HeadMenu> menus = HeadMenu.load(this, OttConstants.HOME_HEAD_MENU_KEY);
        moduleList.clear();
        List<String> names = new ArrayList<>();
        final FrameLayout modules = new FrameLayout(this);
        for (int i = 0; i < menus.size(); i++) {
            HeadMenu menu = menus.get(i);
            View moduleView;
            // "module_1X3X2" is two rows of six cards; any other kind is a row of single cards.
            if ("module_1X3X2".equals(menu.getKind())) {
                moduleList.add(new ModuleOneByThreeController(this, i, menu));
                moduleView = ModuleOneByThreeController.moduleView;
            } else {
                ModuleController controller = new ModuleController(this, i, menu);
                moduleList.add(controller);
                moduleView = controller.moduleView;
            }
            modules.addView(moduleView);
            names.add(menu.getName());
        }

        // A focused tab shows its page's module alone.
        TabBar.OnTabFocusListener showModule = new TabBar.OnTabFocusListener() {
            @Override
            public void onTabFocused(int index) {
                for (int i = 0; i < modules.getChildCount(); i++) {
                    modules.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
                }
            }
        };
        showModule.onTabFocused(0);
        TabBar headMenu = new TabBar(this, names, showModule);
        headMenu.selectTab(0);
        setContentView(headMenu.over(modules));
    }
}
