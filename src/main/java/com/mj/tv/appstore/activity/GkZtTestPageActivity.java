// Stand-in: a plain Activity in place of a screen this program does not hold.
package com.mj.tv.appstore.activity;

import android.app.Activity;

/**
 * Stand-in for the test page of a knowledge point, opened with "entityId", "klg_path", "title" and
 * "entityType". Its content is not in this program: it is a plain, empty screen.
 */
public class GkZtTestPageActivity extends Activity {
}
