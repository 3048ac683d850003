// Stand-in for com.chad.library.adapter.base (not served here).
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public <T extends View> T getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    /**
     * Returns nothing here, while the library's setText returns the holder for chaining.
     */
    public void setText(int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
    }
}
