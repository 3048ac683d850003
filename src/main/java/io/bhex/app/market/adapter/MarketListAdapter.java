/*
 * Binds each coin pair to a market row that shows its name, its close price, and its change since
 * open as a percentage.
 */
package io.bhex.app.market.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.bhex.app.R;
import io.bhex.app.utils.NumberUtils;
import io.bhex.sdk.quote.bean.CoinPairBean;
import io.bhex.sdk.quote.bean.QuoteBean;

import java.util.List;

public class MarketListAdapter extends BaseQuickAdapter<CoinPairBean, BaseViewHolder> {

    public MarketListAdapter(Context context, List<CoinPairBean> data) {
        super(R.layout.item_market_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinPairBean item) {
        QuoteBean quote = item.getQuote();
        // Change is (close − open) / open, computed by NumberUtils on the string values; for
        // example, open 60000 and close 63000 give 3000 / 60000 = 0.05, which is shown as 5.00%.
        double change = NumberUtils.div(NumberUtils.sub(quote.getClose(), quote.getOpen()) + "", quote.getOpen());
        helper.setText(R.id.item_name, item.getName());
        helper.setText(R.id.item_price, quote.getClose());
        helper.setText(R.id.item_change, String.format("%.2f%%", change * 100));
    }
}
