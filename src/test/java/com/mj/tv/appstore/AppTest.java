package com.mj.tv.appstore;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: starts, idling for the image loader, and what a click opened. */
abstract class AppTest {
    static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage("com.mj.tv.appstore");

    /** Runs the main looper on while the image loader works on its own threads and animations end. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Starts an activity the manifest lists as a launcher, as the launcher does. */
    static <T extends Activity> T launch(Class<T> home) throws InterruptedException {
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(LAUNCHER, 0)) {
            if (info.activityInfo.name.equals(home.getName())) {
                T activity = Robolectric.buildActivity(home, new Intent(LAUNCHER).setClassName(
                        info.activityInfo.packageName, info.activityInfo.name)).setup().get();
                settle();
                return activity;
            }
        }
        throw new AssertionError(home + " is no launcher");
    }

    /** The activity the last click started, checked against the expected screen. */
    static Intent opened(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The drawable resource a view has for background, 0 for none. */
    static int background(View view) {
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The width of the picture an image view shows: 130 for cards 1 to 6, 110 for 7 to 12, 300 for the banner, 100 for the placeholder. */
    static int pictureWidth(View image) {
        return ((ImageView) image).getDrawable().getIntrinsicWidth();
    }
}
