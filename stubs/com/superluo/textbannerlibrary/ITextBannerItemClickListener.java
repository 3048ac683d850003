// Stand-in for com.superluo.textbannerlibrary (not served here).
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
