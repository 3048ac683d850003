// Stand-in for the text banner library (com.superluo.textbannerlibrary), which no registry here serves.
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
