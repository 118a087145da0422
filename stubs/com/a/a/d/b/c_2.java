// Stand-in for the obfuscated copy of Glide 3's DiskCacheStrategy; l hands its name on to the real one.
package com.a.a.d.b;

public enum c_2 {
    ALL
}
