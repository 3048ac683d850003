/*
 * Looks up ids under one root view, returning whatever view type the caller assigns the result to.
 */
package io.bhex.baselib.utils;

import android.view.View;

public class ViewFinder {
    private final View view;

    public ViewFinder(View view) {
        this.view = view;
    }

    public <T extends View> T find(int id) {
        return view.findViewById(id);
    }
}
