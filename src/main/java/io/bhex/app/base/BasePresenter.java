/*
 * Holds the activity and UI handed over in onUIReady; getUI returns null until that call has run.
 */
package io.bhex.app.base;

import android.app.Activity;

public class BasePresenter<V> {
    private Activity activity;
    private V ui;

    public void onUIReady(Activity activity, V ui) {
        this.activity = activity;
        this.ui = ui;
    }

    public V getUI() {
        return ui;
    }
}
