/*
 * Title bar built in code from a back image, a left text and a title that fills the bar. They are
 * added in that order, so the title is child 2. By default, tapping the image or the left text
 * finishes the hosting activity, and setLeftOnClickListener replaces that action for both at once.
 */
package io.bhex.app.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TopBar extends RelativeLayout {
    private final ImageView leftImg;
    private final TextView leftText;
    private final TextView title;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftImg = new ImageView(context);
        leftImg.setImageResource(android.R.drawable.ic_media_previous);
        leftText = new TextView(context);
        title = new TextView(context);
        addView(leftImg);
        addView(leftText);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The bar's context must be an Activity for this default back action to work.
        setLeftOnClickListener(v -> ((Activity) getContext()).finish());
    }

    public ImageView getleftImgView() {
        return leftImg;
    }

    public TextView getLeftTextView() {
        return leftText;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Puts the drawable at the title's right edge; 0 for the other sides means no drawable there.
     */
    public void setTitleRightDrawable(int resId) {
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setTitleGravity() {
        title.setGravity(Gravity.CENTER);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        leftImg.setOnClickListener(listener);
        leftText.setOnClickListener(listener);
    }
}
