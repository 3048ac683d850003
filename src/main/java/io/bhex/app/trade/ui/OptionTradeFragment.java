/*
 * TradeFragment that takes its default pair from Urls.OPTION_SYMBOLS instead of Urls.SYMBOLS.
 */
package io.bhex.app.trade.ui;

import io.bhex.sdk.Urls;

public class OptionTradeFragment extends TradeFragment {
    @Override
    protected String getSymbolsUrl() {
        return Urls.OPTION_SYMBOLS;
    }
}
