// Stand-in for the obfuscated copy of Glide 3's SimpleTarget: l.b(target) hands it the loaded picture.
package com.a.a.h.b;

import com.a.a.h.a.e;

public abstract class j<Z> {
    public abstract void a(Z resource, e<? super Z> animation);
}
