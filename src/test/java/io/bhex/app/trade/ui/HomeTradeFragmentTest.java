/*
 * Robolectric tests of HomeTradeFragment, the second fragment of MainActivity. Each test starts
 * the activity through the TestServer helpers, clicks the trade tab and waits until every pager
 * page has its fragment. Between starts, put changes the server answers, which changes the tabs
 * expected. The tests then drive SetTab, the bottom tabs and each page's homeControl, and check
 * the current item, the page text and the tab bar's visibility.
 */
package io.bhex.app.trade.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.bhex.app.R;
import io.bhex.app.main.ui.MainActivity;
import io.bhex.baselib.utils.PixelUtils;
import io.bhex.sdk.Urls;
import io.bhex.sdk.quote.bean.CoinPairBean;

import static io.bhex.app.TestServer.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTradeFragmentTest {
    private MainActivity activity;
    private HomeTradeFragment trade;

    @Before
    public void setUp() throws Exception {
        reset();
    }

    private void start(Intent intent, String shows) {
        activity = startMain(intent, shows).get();
        trade = (HomeTradeFragment) activity.getSupportFragmentManager().getFragments().get(1);
        activity.findViewById(R.id.tab_trade).performClick();
        // The checks run only once the child fragment count equals the adapter's page count.
        await(() -> trade.getChildFragmentManager().getFragments().size() == pager(trade).getAdapter().getCount());
        assertFalse(trade.isHidden());
    }

    private ViewPager pager(HomeTradeFragment fragment) {
        return fragment.getView().findViewById(R.id.viewPager);
    }

    private void awaitPage(TradeFragment page, String text) {
        await(() -> page.getView() != null && text(page.getView()).contains(text));
    }

    @Test
    public void holdsTheConfiguredPagesWithoutSwipingAndTheOtcWebPage() throws Exception {
        start(null, "BTC/USDT");
        TabLayout tab = trade.getView().findViewById(R.id.tab);
        assertEquals("Spot\nOptions\nOTC\n", text(tab));
        // The tab strip is child 0 of the TabLayout, so this is the second tab's view, which must
        // have a 5 dp left margin.
        View tabView = ((ViewGroup) tab.getChildAt(0)).getChildAt(1);
        assertEquals(PixelUtils.dp2px(5), ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin);
        // The pager must neither intercept nor consume a down event, which shows that swiping
        // between pages is off.
        MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 100, 100, 0);
        assertFalse(pager(trade).onInterceptTouchEvent(down) || pager(trade).onTouchEvent(down));
        WebView otc = (WebView) trade.getChildFragmentManager().getFragments().get(2).getView();
        assertEquals(Urls.H5_URL_OTC, shadowOf(otc).getLastLoadedUrl());

        // With {'option':true} as the config answer, the next start must show no Options tab.
        put("api/config", "{'option':true}");
        start(null, "BTC/USDT");
        assertEquals("Spot\nOTC\n", text(trade.getView().findViewById(R.id.tab)));
    }

    /**
     * MainActivity calls SetTab before the trade page has its views.
     */
    @Test
    public void presetPairOpensOnItsPage() {
        // A pair without baseTokenOption must open on page 0, the spot page.
        String pair = "{'id':'ETHUSDT','name':'Preset spot'}";
        start(new Intent().putExtra("symbols", new Gson().fromJson(pair, CoinPairBean.class)), "Preset spot\n2950");
        assertEquals(0, pager(trade).getCurrentItem());

        // With baseTokenOption set, the pair must open on page 1, and the spot page must not show
        // its name.
        pair = "{'id':'BTC-C-70000','name':'Preset option','baseTokenOption':'BTC'}";
        start(new Intent().putExtra("symbols", new Gson().fromJson(pair, CoinPairBean.class)), "Preset option\n560");
        assertEquals(1, pager(trade).getCurrentItem());
        assertFalse(text(trade.tradeFragment.getView()).contains("Preset"));
    }

    @Test
    public void setTabShowsThatPage() throws Exception {
        start(null, "BTC/USDT");
        trade.SetTab(HomeTradeFragment.TAB_OTC);
        assertEquals(2, pager(trade).getCurrentItem());

        // With {'otc':true} as config, page 0 must still be current after both SetTab calls.
        put("api/config", "{'otc':true}");
        start(null, "BTC/USDT");
        trade.SetTab(HomeTradeFragment.TAB_OPTION);
        trade.SetTab(HomeTradeFragment.TAB_OTC);
        assertEquals(0, pager(trade).getCurrentItem());
    }

    @Test
    public void pagesShowTickerAndDepthAndRefreshWhenShown() throws Exception {
        start(null, "BTC/USDT");
        // Each page must show its name, close price, bids and asks, in that order.
        awaitPage(trade.tradeFragment, "BTC/USDT\n63010\n[[63000, 1.5], [62990, 2]]\n[[63020, 0.8]]");
        awaitPage(trade.optionTradeFragment, "BTC Call 70000\n560\n[[555, 3]]\n[[565, 2]]");
        // The ticker answer changes before the option tab is selected, so finding 570 shows that
        // the page reloads when it is shown.
        put("api/quote/ticker/BTC-C-70000", "{'close':'570'}");
        trade.SetTab(HomeTradeFragment.TAB_OPTION);
        awaitPage(trade.optionTradeFragment, "570");
        // Hiding the fragment, changing the depth answer and showing it again checks that the page
        // reloads on each return.
        activity.findViewById(R.id.tab_home).performClick();
        put("api/quote/depth/BTC-C-70000", "{'bids':[['1','1']],'asks':[]}");
        activity.findViewById(R.id.tab_trade).performClick();
        awaitPage(trade.optionTradeFragment, "[[1, 1]]\n[]");
    }

    @Test
    public void pagesControlTheTabBarAndKnowWhenSelected() {
        start(null, "BTC/USDT");
        // OnShowTab(false) must hide both the tab row and the line under it; OnShowTab(true) is
        // checked only on the row.
        trade.tradeFragment.homeControl.OnShowTab(false);
        assertEquals(View.GONE, trade.getView().findViewById(R.id.tab).getVisibility());
        assertEquals(View.GONE, trade.getView().findViewById(R.id.tabline).getVisibility());
        trade.tradeFragment.homeControl.OnShowTab(true);
        assertEquals(View.VISIBLE, trade.getView().findViewById(R.id.tab).getVisibility());
        assertTrue(trade.tradeFragment.homeControl.IsSelected());
        assertFalse(trade.optionTradeFragment.homeControl.IsSelected());
        activity.findViewById(R.id.tab_home).performClick();
        // Only the current page reports itself as selected; after the home tab is clicked, that
        // flag must clear and the fragment must be hidden.
        await(() -> !trade.tradeFragment.homeControl.IsSelected());
        assertTrue(trade.isHidden());
    }
}
