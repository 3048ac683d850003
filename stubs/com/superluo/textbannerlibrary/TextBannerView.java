// Stand-in for com.superluo.textbannerlibrary (not served here), on ViewFlipper.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class TextBannerView extends ViewFlipper {
    private ITextBannerItemClickListener listener;

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDatas(List<String> datas) {
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            int position = i;
            // A plain TextView with default looks, whereas the library styles each line from the
            // view's attributes, such as text size and colour.
            TextView textView = new TextView(getContext());
            textView.setText(datas.get(i));
            textView.setOnClickListener(v -> listener.onItemClick(datas.get(position), position));
            addView(textView);
        }
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.listener = listener;
    }

    public void startViewAnimator() {
        startFlipping();
    }

    public void stopViewAnimator() {
        stopFlipping();
    }
}
