package com.mj.tv.appstore.activity.module;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.mj.tv.appstore.adapter.SingleCardAdapter;
import com.mj.tv.appstore.pojo.HeadMenu;

/**
 * A page of any kind but "module_1X3X2": one row of cards, one card per config.
 */
public class ModuleController {

    public ModuleView moduleView;

    public ModuleController(Context context, int pageIndex, HeadMenu page) {
        moduleView = new ModuleView(context, LinearLayoutManager.HORIZONTAL,
                new SingleCardAdapter(context, pageIndex, page.getConfigs(), page.getKind()));
    }
}
