// Stand-in: a plain Activity in place of a screen this program does not hold.
package com.mj.tv.appstore.activity;

import android.app.Activity;

/**
 * Stand-in for the page a card opens, with the card's "ztid" and "otherApkType". Its content is
 * not in this program: it is a plain, empty screen.
 */
public class LayerPageActivity extends Activity {
}
