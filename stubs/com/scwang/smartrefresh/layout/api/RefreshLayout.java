// Stand-in for com.scwang.smartrefresh.layout (not served here).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(int delayed);
}
