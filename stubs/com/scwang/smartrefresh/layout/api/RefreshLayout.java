// Stand-in for the refresh library (com.scwang.smartrefresh.layout).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(int delayed);
}
