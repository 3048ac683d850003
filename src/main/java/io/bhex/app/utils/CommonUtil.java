/*
 * Static helpers: a package-name check and a reflective change to a TabLayout's tab margins.
 */
package io.bhex.app.utils;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import io.bhex.baselib.utils.PixelUtils;

import java.lang.reflect.Field;

public class CommonUtil {
    /**
     * True for this build's own package name.
     */
    public static boolean isBhex(Activity activity) {
        return "io.bhex.app".equals(activity.getPackageName());
    }

    /**
     * Reaches TabLayout's private slidingTabIndicator strip by reflection and gives every tab view
     * the given left and right margins, converted from dp. If the field is missing or cannot be
     * read, the stack trace is printed and the tabs stay unchanged.
     */
    public static void setUpIndicatorWidthByReflex2(TabLayout tabs, int leftDip, int rightDip) {
        try {
            Field field = TabLayout.class.getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
            LinearLayout strip = (LinearLayout) field.get(tabs);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View child = strip.getChildAt(i);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                params.leftMargin = PixelUtils.dp2px(leftDip);
                params.rightMargin = PixelUtils.dp2px(rightDip);
                child.setLayoutParams(params);
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
