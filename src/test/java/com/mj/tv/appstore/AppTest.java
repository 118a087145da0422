package com.mj.tv.appstore;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: starts, idling for the image loader, and what a click opened. */
abstract class AppTest {
    static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage("com.mj.tv.appstore");

    /** The image loader works on the thread that asks it, so each load ends when the main looper runs on. */
    @Before
    public void loadPicturesInline() {
        if (!Glide.isSetup()) {
            ExecutorService inline = new AbstractExecutorService() {
                public void execute(Runnable command) {
                    command.run();
                }

                public void shutdown() {
                }

                public List<Runnable> shutdownNow() {
                    return Collections.emptyList();
                }

                public boolean isShutdown() {
                    return false;
                }

                public boolean isTerminated() {
                    return false;
                }

                public boolean awaitTermination(long timeout, TimeUnit unit) {
                    return false;
                }
            };
            Glide.setup(new GlideBuilder(RuntimeEnvironment.getApplication()).setDiskCacheService(inline).setResizeService(inline));
        }
    }

    /** Runs the main looper on until the pictures are delivered and animations end. */
    static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    /** Starts an activity the manifest lists as a launcher, as the launcher does. */
    static <T extends Activity> T launch(Class<T> home) {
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
