// Stand-in for com.youth.banner (not served here).
package com.youth.banner;

import android.support.v4.view.ViewPager;

public class Transformer {
    public static final ViewPager.PageTransformer Default = (page, position) -> {
    };
}
