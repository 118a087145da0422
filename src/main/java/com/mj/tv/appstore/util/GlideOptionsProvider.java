package com.mj.tv.appstore.util;

import android.content.Context;

import com.mj.tv.appstore.R;

/**
 * The options every picture load takes.
 */
public class GlideOptionsProvider {

    /**
     * The app's placeholder picture, shown while loading and on failure.
     */
    public static int getOptions(Context context) {
        return R.drawable.app_placeholder;
    }
}
