// Stand-in: a plain Activity in place of a screen this program does not hold.
package com.mj.tv.appstore.activity;

import android.app.Activity;

/**
 * Stand-in for the purchase and authorization page, opened with "videoid", "IS_FREE" and
 * "orderFrom". Its content is not in this program: it is a plain, empty screen that grants nothing.
 */
public class AuthPageActivity extends Activity {
}
