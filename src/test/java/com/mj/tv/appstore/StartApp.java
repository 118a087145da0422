package com.mj.tv.appstore;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start, outside the default test run: starts each launcher activity of the manifest on the TV
 * screen of robolectric.properties and writes a picture of its window to target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(LAUNCHER, 0)) {
            Activity activity = launch((Class<Activity>) Class.forName(info.activityInfo.name));
            View window = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            // the first draw starts the pictures' cross-fade from the placeholder; the second shows its end
            window.draw(new Canvas(picture));
            settle();
            window.draw(new Canvas(picture));
            String file = "target/" + activity.getClass().getSimpleName() + ".png";
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("started " + info.activityInfo.name + ": " + file);
        }
    }
}
