/*
 * Exercises MainActivity's home page under Robolectric against a test server, whose answers each
 * test can rewrite with put. setUp resets the data, starts the activity and waits for BTC/USDT, so
 * every test begins with the home list loaded. Helpers read the visible text, advance the main
 * looper's clock, fetch a fragment by position, and take the next started activity, which tests
 * expect to be null when a tap is refused.
 */
package io.bhex.app.main.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.bhex.app.R;
import io.bhex.app.view.TopBar;
import io.bhex.app.web.ui.WebActivity;
import io.bhex.sdk.Urls;

import java.time.Duration;

import zendesk.chat.ChatActivity;
import zendesk.support.guide.HelpCenterActivity;

import static io.bhex.app.TestServer.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Prefix of the h5 urls in the test data, compared as plain strings with the urls the app
     * opens.
     */
    private static final String H5 = "http://localhost:8080/h5/";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        reset();
        controller = startMain(null, "BTC/USDT");
        activity = controller.get();
    }

    private String screen() {
        return text(activity.getWindow().getDecorView());
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Fragment page(int index) {
        // Index 0 is the home fragment and index 1 the trade fragment, the order in which
        // MainActivity adds them.
        return activity.getSupportFragmentManager().getFragments().get(index);
    }

    private Intent started() {
        // Takes the next started intent, so each call sees it only once and returns null when
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String startedWeb(String title) {
        Intent intent = started();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        return intent.getStringExtra("url");
    }

    private int adColumns() {
        RecyclerView ads = activity.findViewById(R.id.home_ads_recyclerview);
        return ((GridLayoutManager) ads.getLayoutManager()).getSpanCount();
    }

    private ViewPager bannerPager() {
        ViewPager pager = (ViewPager) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0);
        await(() -> pager.getAdapter() != null);
        return pager;
    }

    private void tapAd(String name) {
        RecyclerView ads = activity.findViewById(R.id.home_ads_recyclerview);
        // Waits for the name as a whole line, then clicks only rows whose entire text is that
        // name, so a longer name that contains it is not clicked.
        await(() -> text(ads).contains(name + "\n"));
        for (int i = 0; i < ads.getChildCount(); i++) {
            if (text(ads.getChildAt(i)).equals(name + "\n")) {
                ads.getChildAt(i).performClick();
            }
        }
        // One millisecond of looper time lets the work posted by the click run.
        idle(1);
    }

    private void signIn() {
        // Any non-null token counts as signed in for UserInfo.isLogin; commit writes it at once.
        activity.getSharedPreferences("user", 0).edit().putString("token", "t").commit();
    }

    @Test
    public void showsServerDataAndKeepsItWhenTheServerFails() throws Exception {
        // Waits for ads and announcements as well, because each request answers on its own.
        await(() -> screen().contains("Rewards") && screen().contains("New listing: ETH/USDT"));
        // 5.00% means an open of 60000, since (63000 − 60000) / 60000 = 0.05; −2.00% likewise
        // means 2940 against an open of 3000.
        assertTrue(screen().contains("BTC/USDT\n63000\n5.00%\nETH/USDT\n2940\n-2.00%"));
        assertEquals(2, bannerPager().getAdapter().getCount());
        assertEquals(5, adColumns());

        String shown = screen();
        // Banners and announcements answer {}, so their lists parse as null, while ads and symbols
        // are removed so those requests fail; in both cases the screen must stay the same.
        put("api/banners", "{}");
        put("api/announcements", "{}");
        put("api/home_ads", null);
        put("api/quote/symbols", null);
        ((HomeFragment) page(0)).getPresenter().Refresh();
        // Real time for the request threads, then one looper millisecond to run their posted
        // callbacks.
        Thread.sleep(500);
        idle(1);
        assertEquals(shown, screen());
        assertEquals(2, bannerPager().getAdapter().getCount());
    }

    @Test
    public void configFromServerElseDefaults() throws Exception {
        // Gson reads single-quoted JSON, so this sets option; the test expects that to hide the
        // tab row, and a config that is not found to fall back to defaults with the tab shown.
        put("api/config", "{'option':true}");
        activity = startMain(null, "BTC/USDT").get();
        assertEquals(View.GONE, activity.findViewById(R.id.tab).getVisibility());
        put("api/config", null);
        activity = startMain(null, "BTC/USDT").get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab).getVisibility());
    }

    @Test
    public void pullRefreshesAllAndClosesAfterASecond() throws Exception {
        // An empty symbol list is expected to show No data, and a single ad a four-column grid.
        put("api/home_ads", "[{'name':'Fresh ad'}]");
        put("api/quote/symbols", "[]");
        put("api/announcements", "{'data':[{'title':'Fresh notice'}]}");
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefresh);
        // A pull ends in the spinner's animation, which needs a screen, calling onRefresh.
        refresh.setRefreshing(true);
        refresh.onRefresh();
        await(() -> screen().contains("Fresh ad") && screen().contains("Fresh notice") && screen().contains("No data"));
        assertEquals(4, adColumns());
        // The spinner is expected to stay on after the data arrives and to stop only after a
        // second of looper time.
        assertTrue(refresh.isRefreshing());
        idle(1000);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void tabsLoadTheirList() throws Exception {
        TabLayout tabs = activity.findViewById(R.id.tab);
        // Tab 1 loads the option symbols; selecting it again after the data changes must request
        // them afresh.
        tabs.getTabAt(1).select();
        await(() -> screen().contains("BTC Call 70000"));
        put("api/quote/option_symbols", "[{'name':'New option','quote':{}}]");
        tabs.getTabAt(1).select();
        await(() -> screen().contains("New option"));
    }

    @Test
    public void bannerPlaysWhileStartedAndOpensDirectOnes() {
        ViewPager pager = bannerPager();
        // Six seconds of looper time moves the banner to page 1; after pause and stop it stays
        // there.
        idle(6000);
        assertEquals(1, pager.getCurrentItem());
        controller.pause().stop();
        idle(6000);
        assertEquals(1, pager.getCurrentItem());
        // Tapping page 1 is expected to start nothing, and tapping page 0 to open its url in
        // WebActivity with an empty title.
        pager.getChildAt(1).performClick();
        assertNull(started());
        pager.getChildAt(0).performClick();
        assertEquals(H5 + "promo", startedWeb(""));
    }

    @Test
    public void noticesFlipWhileResumedAndOpenTheirUrl() {
        ViewFlipper notice = activity.findViewById(R.id.notice);
        await(() -> notice.getChildCount() == 2);
        // Robolectric leaves the window's visibility at GONE, which keeps a ViewFlipper still.
        notice.dispatchWindowVisibilityChanged(View.VISIBLE);
        // Three seconds flips to the second notice; once paused, the flipper stays on it.
        idle(3000);
        assertEquals(1, notice.getDisplayedChild());
        // The second notice opens nothing; the first opens its url with its own text as the title.
        notice.getChildAt(1).performClick();
        assertNull(started());
        controller.pause();
        idle(3000);
        assertEquals(1, notice.getDisplayedChild());
        notice.getChildAt(0).performClick();
        assertEquals(H5 + "notice/1", startedWeb("New listing: ETH/USDT"));
    }

    @Test
    public void topBarShowsLogoAndMyWhoseWebPageOpens() {
        TopBar topBar = activity.findViewById(R.id.topBar);
        // Child 2 of the TopBar is the title, expected to carry a right drawable; the left text is
        // expected to carry a top one.
        assertNotNull(((TextView) topBar.getChildAt(2)).getCompoundDrawables()[2]);
        assertNotNull(topBar.getLeftTextView().getCompoundDrawables()[1]);
        topBar.getLeftTextView().performClick();
        Intent intent = started();
        assertEquals(Urls.H5_URL_ACCOUNT, intent.getStringExtra("url"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The empty left text gives the leading blank line; the title My follows, and the WebView
        // adds no text.
        assertEquals("\nMy\n", text(layout));
        assertEquals(Urls.H5_URL_ACCOUNT, shadowOf((WebView) layout.getChildAt(1)).getLastLoadedUrl());
    }

    @Test
    public void setPagerMarginSetsTheBannerPagersMargins() {
        Banner banner = activity.findViewById(R.id.banner);
        ((HomeFragment) page(0)).setPagerMargin(banner, 0, 10, 20);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) banner.getChildAt(0).getLayoutParams();
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.rightMargin);
    }

    @Test
    public void adNeedingLoginGoesOnOnlyWhenSignedIn() {
        // The first tap on Rewards starts nothing; after signIn, the same tap opens its page.
        tapAd("Rewards");
        assertNull(started());
        signIn();
        tapAd("Rewards");
        assertEquals(H5 + "rewards", startedWeb("Rewards"));
    }

    @Test
    public void tradeAdsShowTheirTradePage() {
        String[] ads = {"Spot", "Options", "OTC"};
        // Spot, Options and OTC are each expected to unhide the trade fragment and select pager
        // page 0, 1 or 2 in turn.
        for (int index = 0; index < 3; index++) {
            tapAd(ads[index]);
            assertFalse(page(1).isHidden());
            assertEquals(index, ((ViewPager) page(1).getView().findViewById(R.id.viewPager)).getCurrentItem());
        }
    }

    @Test
    public void otherAdsOpenTheirPages() {
        tapAd("Finance");
        assertEquals(Urls.H5_URL_FINANCE, startedWeb("Finance"));
        // Invite is refused until signIn; Finance, Guild and News open web pages, Novice opens the
        // help center and Support opens the chat.
        tapAd("Invite");
        assertNull(started());
        signIn();
        tapAd("Invite");
        assertEquals(Urls.H5_URL_INVITE, startedWeb("Invite"));
        tapAd("Guild");
        assertEquals(Urls.H5_URL_GUILD, startedWeb("Guild"));
        tapAd("News");
        assertEquals(H5 + "news", startedWeb("News"));
        tapAd("Novice");
        assertEquals(HelpCenterActivity.class.getName(), started().getComponent().getClassName());
        tapAd("Support");
        assertEquals(ChatActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void newAdsListKeepsAdapterAndTapsReadIt() throws Exception {
        RecyclerView ads = activity.findViewById(R.id.home_ads_recyclerview);
        await(() -> ads.getAdapter() != null);
        RecyclerView.Adapter adapter = ads.getAdapter();
        // accessType 1 with a jumpUrl is expected to open that url in WebActivity.
        put("api/home_ads", "[{'name':'Later','accessType':1,'jumpUrl':'" + H5 + "later'}]");
        ((HomeFragment) page(0)).getPresenter().Refresh();
        tapAd("Later");
        // The adapter object must stay the same after the new data arrives, and the tap must read
        // the new list.
        assertEquals(adapter, ads.getAdapter());
        assertEquals(H5 + "later", startedWeb("Later"));
    }
}
