/*
 * Converts dp to pixels with the system density, rounded to the nearest pixel: 10 dp at density
 * 2.75 gives (int)(27.5 + 0.5) = 28.
 */
package io.bhex.baselib.utils;

import android.content.res.Resources;

public class PixelUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
