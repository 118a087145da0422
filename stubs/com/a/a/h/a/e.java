// Stand-in for the obfuscated copy of Glide 3's GlideAnimation, which the adapters' targets receive.
package com.a.a.h.a;

public interface e<R> {
}
