/*
 * Presenter whose HomeTradeUI declares no methods, so it adds nothing beyond BasePresenter.
 */
package io.bhex.app.trade.presenter;

import io.bhex.app.base.BasePresenter;

public class HomeTradeFragmentPresenter extends BasePresenter<HomeTradeFragmentPresenter.HomeTradeUI> {
    public interface HomeTradeUI {
    }
}
