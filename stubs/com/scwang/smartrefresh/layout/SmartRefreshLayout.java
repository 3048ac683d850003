// Stand-in for com.scwang.smartrefresh.layout (not served here), on SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout, SwipeRefreshLayout.OnRefreshListener {
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener listener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(this);
    }

    /**
     * Returns nothing here, while the library's setter returns the layout for chaining.
     */
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        listener.onRefresh(this);
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(() -> setRefreshing(false), delayed);
    }
}
