package io.bhex.app.trade.ui;

import io.bhex.sdk.Urls;

/**
 * The option page: the spot page over the option pairs.
 */
public class OptionTradeFragment extends TradeFragment {
    @Override
    protected String getSymbolsUrl() {
        return Urls.OPTION_SYMBOLS;
    }
}
