// Stand-in for the obfuscated copy of Glide 3's request manager and request builder that the
// adapters call; each member hands on to the real com.github.bumptech.glide:glide 3.7.0.
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.a.a.d.b.c_2;
import com.a.a.d.d.c.b;
import com.a.a.h.b.j;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class l {
    private final Context context;
    private DrawableRequestBuilder<String> request;

    private l(Context context) {
        this.context = context;
    }

    /** with(context) */
    public static l Y(Context context) {
        return new l(context);
    }

    /** load(url) */
    public l N(String url) {
        request = Glide.with(context).load(url);
        return this;
    }

    /** The placeholder picture, shown while loading and on failure. */
    public l c(int placeholder) {
        request = request.placeholder(placeholder).error(placeholder);
        return this;
    }

    /** diskCacheStrategy(strategy) */
    public l c(c_2 strategy) {
        request = request.diskCacheStrategy(DiskCacheStrategy.valueOf(strategy.name()));
        return this;
    }

    /** skipMemoryCache(skip) */
    public l o(boolean skip) {
        request = request.skipMemoryCache(skip);
        return this;
    }

    /** into(imageView) */
    public void a(ImageView view) {
        request.into(view);
    }

    /** into(target): the target gets the loaded picture. */
    public void b(final j<b> target) {
        request.into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                target.a(new b(resource), null);
            }
        });
    }
}
