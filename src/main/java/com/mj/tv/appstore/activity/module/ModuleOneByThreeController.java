package com.mj.tv.appstore.activity.module;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.mj.tv.appstore.adapter.HomePageAdapter;
import com.mj.tv.appstore.pojo.HeadMenu;

/**
 * The "module_1X3X2" page: two rows of six cards. Its cards reach the module view through the
 * static field.
 */
public class ModuleOneByThreeController {

    public static ModuleView moduleView;

    public ModuleOneByThreeController(Context context, int pageIndex, HeadMenu page) {
        moduleView = new ModuleView(context, LinearLayoutManager.VERTICAL,
                new HomePageAdapter(context, pageIndex, page.getConfigs(), page.getKind()));
    }
}
