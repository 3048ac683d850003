/*
 * Base for fragments that work with a presenter. onCreateView builds the presenter first and then
 * the view, and wraps the view in a ViewFinder. It then lets subclasses set up views and
 * listeners, and only after that hands the activity and UI to the presenter, so a presenter that
 * requests data in onUIReady finds a finished view. Resume, pause and hide changes all report
 * through the one onVisibleChanged callback.
 */
package io.bhex.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.bhex.baselib.utils.ViewFinder;

public abstract class BaseFragment<P extends BasePresenter<V>, V> extends Fragment {
    protected ViewFinder viewFinder;
    private P presenter;

    protected abstract P createPresenter();

    protected abstract V getUI();

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = createPresenter();
        View view = createView(inflater, container, savedInstanceState);
        viewFinder = new ViewFinder(view);
        initViews();
        addEvent();
        presenter.onUIReady(getActivity(), getUI());
        return view;
    }

    protected void initViews() {
    }

    protected void addEvent() {
    }

    public P getPresenter() {
        return presenter;
    }

    public void onVisibleChanged(boolean isVisible) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onVisibleChanged(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibleChanged(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is unhidden while paused still reports false, since !false && false is
        // false.
        onVisibleChanged(!hidden && isResumed());
    }
}
