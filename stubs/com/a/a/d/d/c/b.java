// Stand-in for the obfuscated copy of Glide 3's GlideDrawable: the loaded picture, as a Drawable.
package com.a.a.d.d.c;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class b extends LayerDrawable {
    public b(Drawable drawable) {
        super(new Drawable[]{drawable});
    }
}
