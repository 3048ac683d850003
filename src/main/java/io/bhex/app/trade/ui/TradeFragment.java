/*
 * Shows one coin pair's name, close price and order book. Creating the view requests the symbol
 * list. The answer supplies the list's first pair when none was set, then loads the ticker and the
 * depth. On resume, both are reloaded only when the home control reports that it is selected.
 * Subclasses change the list source by overriding getSymbolsUrl.
 */
package io.bhex.app.trade.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import io.bhex.app.R;
import io.bhex.baselib.utils.HttpUtils;
import io.bhex.sdk.Urls;
import io.bhex.sdk.quote.bean.CoinPairBean;
import io.bhex.sdk.quote.bean.DepthBean;
import io.bhex.sdk.quote.bean.QuoteBean;

import java.util.Arrays;
import java.util.List;

public class TradeFragment extends Fragment {
    HomeTradeFragment.HomeTradeControl homeControl;
    private CoinPairBean coinPair;
    private TextView nameTx;
    private TextView priceTx;
    private TextView bidsTx;
    private TextView asksTx;

    /**
     * A pair set here before the symbol list answers is kept; otherwise the list's first entry is
     * used.
     */
    public void setDefalutCoinPair(CoinPairBean coinPair) {
        this.coinPair = coinPair;
    }

    public void setHomeControl(HomeTradeFragment.HomeTradeControl homeControl) {
        this.homeControl = homeControl;
    }

    protected String getSymbolsUrl() {
        return Urls.SYMBOLS;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trade_layout, container, false);
        nameTx = view.findViewById(R.id.trade_name);
        priceTx = view.findViewById(R.id.trade_price);
        bidsTx = view.findViewById(R.id.trade_bids);
        asksTx = view.findViewById(R.id.trade_asks);
        HttpUtils.get(getSymbolsUrl(), new TypeToken<List<CoinPairBean>>() {}.getType(), (List<CoinPairBean> list) -> {
            // An empty list leaves coinPair null, so both loads below return at once.
            if (coinPair == null && !list.isEmpty()) {
                coinPair = list.get(0);
            }
            getTicker();
            requestDepthData();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (homeControl != null && homeControl.IsSelected()) {
            getTicker();
            requestDepthData();
        }
    }

    public void getTicker() {
        // Returns early when the view is gone, since the text views belong to it, or when no pair
        // is known yet.
        if (getView() == null || coinPair == null) {
            return;
        }
        nameTx.setText(coinPair.getName());
        HttpUtils.get(Urls.TICKER + "?symbol=" + coinPair.getId(), QuoteBean.class, (QuoteBean quote) -> priceTx.setText(quote.getClose()));
    }

    public void requestDepthData() {
        if (getView() == null || coinPair == null) {
            return;
        }
        HttpUtils.get(Urls.DEPTH + "?symbol=" + coinPair.getId(), DepthBean.class, (DepthBean depth) -> {
            // Each side is shown as a nested array string, for example [[63000, 1.2], [62990,
            // 0.5]].
            bidsTx.setText(Arrays.deepToString(depth.getBids()));
            asksTx.setText(Arrays.deepToString(depth.getAsks()));
        });
    }
}
