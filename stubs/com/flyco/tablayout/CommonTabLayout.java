// Stand-in for com.flyco.tablayout (not served here), on the design library's TabLayout.
package com.flyco.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends TabLayout {
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        removeAllTabs();
        for (CustomTabEntity entity : tabEntities) {
            // Icons are ignored, and an empty list only clears the tabs; the library can show
            // icons and throws on an empty list.
            addTab(newTab().setText(entity.getTabTitle()));
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                listener.onTabSelect(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
                listener.onTabReselect(tab.getPosition());
            }
        });
    }
}
