/*
 * Home screen that shows a top bar, an image banner, scrolling announcement titles, a grid of
 * shortcut entries and a market list, and acts as the HomeUI view that HomePresenter drives.
 * initViews finds and configures the views, builds the list adapters and the tab strip, and
 * addEvent then attaches listeners, relying on tabUpDown already having been found. The presenter
 * pushes data back through showBanner, showAnnounces, showAdsList and showSymbolVp.
 * Pull-to-refresh and tab selection call into the presenter, and currentTab, read through getTab,
 * records the selected market tab. Banner autoplay and the notice animation are started and
 * stopped with the fragment lifecycle.
 */
package io.bhex.app.main.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.bhex.app.R;
import io.bhex.app.base.BaseFragment;
import io.bhex.app.enums.ACCESS_TYPE;
import io.bhex.app.main.adapter.AdsAdapter;
import io.bhex.app.main.bean.HomeAdsBean;
import io.bhex.app.main.presenter.HomePresenter;
import io.bhex.app.market.adapter.MarketListAdapter;
import io.bhex.app.utils.BasicFunctionsUtil;
import io.bhex.app.utils.CommonUtil;
import io.bhex.app.utils.IntentUtils;
import io.bhex.app.view.ImageLoader.GlideImageLoader;
import io.bhex.app.view.TabEntity;
import io.bhex.app.view.TopBar;
import io.bhex.app.web.ui.WebActivity;
import io.bhex.baselib.utils.DebugLog;
import io.bhex.baselib.utils.PixelUtils;
import io.bhex.baselib.utils.ViewFinder;
import io.bhex.sdk.Urls;
import io.bhex.sdk.account.UserInfo;
import io.bhex.sdk.config.bean.BasicFunctionsConfig;
import io.bhex.sdk.quote.bean.CoinPairBean;
import io.bhex.sdk.utils.bean.AnnouncementsResponse;
import io.bhex.sdk.utils.bean.BannerResponse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import zendesk.commonui.UiConfig;
import zendesk.support.guide.HelpCenterActivity;

/**
 * Serves as both the fragment and its own HomeUI, so getUI hands the presenter this instance and
 * the presenter's callbacks land directly on the show methods below.
 */
public class HomeFragment extends BaseFragment<HomePresenter, HomePresenter.HomeUI> implements HomePresenter.HomeUI, View.OnClickListener {


    private TextBannerView noticeTx;
    private Banner banner;
    private View emptyView;
    private TopBar topBar;
    private AppBarLayout appBar;
    private RecyclerView homeAdsRv;
    private GridLayoutManager gridLayoutManagerAds;

    private AdsAdapter adsAdapter;

    private MarketListAdapter adapter;

    private List<CoinPairBean> symbolListData = new ArrayList<>();
    private View homeAdsDeposit;
    private ImageView ads_deposite;
    private List<CoinPairBean> mData;
    private View headerView;
    private ViewFinder headerViewFinder;
    private RecyclerView recyclerViewMarket;
    private ViewPager viewPager;
    private CommonTabLayout tabUpDown;

    /**
     * Tab positions that switchTab compares against; a position matching neither TAB_BB nor
     * TAB_OPTION, such as TAB_FUTURE, triggers no request.
     */
    public static final int TAB_BB = 0;
    public static final int TAB_OPTION = 1;
    public static final int TAB_FUTURE = 2;
    private static final float HEIGHT_TAB = 50;

    /**
     * Starts on TAB_BB and is updated by both select and reselect, so getTab reports the last tab
     * the user touched.
     */
    private int currentTab = TAB_BB;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Each pair holds a tab title and a fragment slot; the slot is always null as built in
     * initFragmentTab.
     */
    private ArrayList<Pair<String, Fragment>> items;


    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected HomePresenter.HomeUI getUI() {
        return this;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_layout, null, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay follows visibility: it runs between onStart and onStop, which assumes banner
        // was assigned in initViews before the fragment starts.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    protected void initViews() {
        super.initViews();
        BasicFunctionsConfig config = BasicFunctionsUtil.getBasicFunctionsConfig();

        topBar = viewFinder.find(R.id.topBar);
        // The left side becomes a small label with the icon above the text, a 12dp left margin and
        // 10sp text; clicking it opens the account screen.
        topBar.getleftImgView().setVisibility(View.GONE);
        TextView tv = topBar.getLeftTextView();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        lp.leftMargin = PixelUtils.dp2px(12);
        tv.setLayoutParams(lp);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_my);
        tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tv.setText(getResources().getString(R.string.title_my));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);

        // A logo drawable with an empty title replaces the text title either on this build or when
        // the config asks for a header logo; otherwise the app name is shown.
        if (CommonUtil.isBhex(getActivity())) {
            topBar.setTitleRightDrawable(R.mipmap.app_header_title);
            topBar.setTitle("");
        } else {//根据全局状态判断
            if (config.isHasHomeHeaderLogo()) {
                topBar.setTitleRightDrawable(R.mipmap.app_header_title);
                topBar.setTitle("");
            } else {
                topBar.setTitle(getString(R.string.app_name));
            }
        }

        topBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.goAccount(getActivity());
            }
        });
        topBar.setTitleGravity();

        SmartRefreshLayout refreshLayout = viewFinder.find(R.id.smartRefresh);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().Refresh();
                // Closes the refresh indicator after a fixed 1000 ms, whether or not the
                // presenter's requests have completed.
                refreshLayout.finishRefresh(1000);
            }
        });

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());

        banner = viewFinder.find(R.id.banner);
        noticeTx = viewFinder.find(R.id.notice);
        homeAdsDeposit = viewFinder.find(R.id.home_ads_deposit);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) homeAdsDeposit.getLayoutParams();
        int gap = PixelUtils.dp2px(48);
        // Keeps the deposit image at a 328:64 aspect ratio across screens. For example, a 1080px
        // screen at density 3 loses 144px, giving width 936 and height 936 * 64 / 328 = 182 after
        // integer division; multiplying before dividing keeps that precision.
        params.width = PixelUtils.getScreenWidth() - gap;
        params.height = params.width * 64 / 328;
        homeAdsDeposit.setLayoutParams(params);

        homeAdsRv = viewFinder.find(R.id.home_ads_recyclerview);
        recyclerViewMarket = viewFinder.find(R.id.recyclerView);
        // Inflating against refreshLayout without attaching gives the view layout params, so the
        // next line can read them and fix the height at 300dp.
        emptyView = layoutInflater.inflate(R.layout.empty_layout, refreshLayout, false);
        ViewGroup.LayoutParams emptyViewLayoutParams = emptyView.getLayoutParams();
        emptyViewLayoutParams.height = PixelUtils.dp2px(300);
        emptyView.setLayoutParams(emptyViewLayoutParams);
        emptyView.findViewById(R.id.empty_txt).setOnClickListener(this);
        emptyView.findViewById(R.id.empty_img).setOnClickListener(this);

        // The market list starts empty, so the empty view shows until showSymbolVp supplies data;
        // setHeaderAndEmpty lets any header show alongside it.
        mData = new ArrayList<>();
        adapter = new MarketListAdapter(getActivity(), mData);
        adapter.isFirstOnly(false);
        recyclerViewMarket.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewMarket.setItemAnimator(new DefaultItemAnimator());
        recyclerViewMarket.setAdapter(adapter);
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(emptyView);


        // Four columns by default; showAdsList may switch this to five once the entry count is
        // known.
        gridLayoutManagerAds = new GridLayoutManager(getActivity(), 4);
        homeAdsRv.setLayoutManager(gridLayoutManagerAds);

        tabUpDown = viewFinder.find(R.id.tab);
        initFragmentTab();
    }

    /**
     * Builds the tab titles from the functions config: the coin tab is added when isExchange() is
     * false and the option tab when isOption() is false, so there can be zero, one or two tabs.
     */
    private void initFragmentTab() {
        BasicFunctionsConfig config = BasicFunctionsUtil.getBasicFunctionsConfig();
        items = new ArrayList<>();
        if (!config.isExchange()) {
            items.add(new Pair<>(getString(R.string.string_bb), null));
        }
        if (!config.isOption()) {
            items.add(new Pair<>(getString(R.string.string_option), null));
        }


        // A single tab or none gives nothing to switch between, so the strip and its divider are
        // hidden in that case.
        if (items.size() > 1) {
            tabUpDown.setVisibility(View.VISIBLE);
            viewFinder.find(R.id.tab_divider).setVisibility(View.VISIBLE);
        } else {
            tabUpDown.setVisibility(View.GONE);
            viewFinder.find(R.id.tab_divider).setVisibility(View.GONE);
        }


        // Tab entities are created in the same order as items, so a tab's position is its index in
        // items.
        for (int i = 0; i < items.size(); i++) {
            Pair<String, Fragment> item = items.get(i);
            mTabEntities.add(new TabEntity(item.first, 0, 0));
        }
        tabUpDown.setTabData(mTabEntities);
    }

    @Override
    protected void addEvent() {
        super.addEvent();
        viewFinder.find(R.id.home_ads_deposit).setOnClickListener(this);
        // Reselecting a tab also calls switchTab, so tapping the current tab reloads its data.
        tabUpDown.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                DebugLog.e("TAB", "onTabSelected  " + position);
                currentTab = position;
                switchTab(position);
            }

            @Override
            public void onTabReselect(int position) {
                DebugLog.e("TAB", "onTabReselect  " + position);
                currentTab = position;
                switchTab(position);
            }
        });
    }

    /**
     * Maps the tab position to a presenter request: position 0 requests the coin list and position
     * 1 the option list.
     */
    private void switchTab(int position) {
        if (position == TAB_BB) {
            getPresenter().requestBB();
        } else if (position == TAB_OPTION) {
            getPresenter().requestOption();
        }
    }


    @Override
    public int getTab() {
        return currentTab;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The announcement text scrolls only while the fragment is resumed and is stopped again in
        // onPause.
        noticeTx.startViewAnimator();

    }

    @Override
    public void onPause() {
        super.onPause();
        noticeTx.stopViewAnimator();
    }

    @Override
    public void showBanner(final List<BannerResponse.BannerBean> bannerList) {
        // A null or empty list returns early and leaves whatever the banner already shows.
        if (bannerList == null || bannerList.size() <= 0) {
            return;
        }
        final List<String> list_path = new ArrayList<>();
        // URLs are collected in list order, so the position passed to the click listener indexes
        // the same entry in bannerList.
        for (BannerResponse.BannerBean bean : bannerList) {
            list_path.add(bean.getImgUrl());
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list_path);

        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.isAutoPlay(true);
        // Each image stays for 6000 ms before the banner advances.
        banner.setDelayTime(6000);
        banner.setIndicatorGravity(6);
        // Starting is skipped when the fragment is detached from its activity; the click listener
        // is still set.
        if (getActivity() != null) {
            banner.start();
        }
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerResponse.BannerBean bean = bannerList.get(position);
                // A click opens the web page only when the entry is marked direct and has a
                // non-empty URL; any other entry ignores the click.
                if (bean.isIsDirect() && !TextUtils.isEmpty(bean.getDirectUrl())) {
                    String url = bean.getDirectUrl();
                    WebActivity.runActivity(getActivity(), "", url);
                }
            }
        });
    }

    /**
     * Reaches Banner's private viewPager field through reflection and sets left and right margins
     * on its existing layout params, with top and bottom set to zero. If the field is missing or
     * inaccessible, the stack trace is printed and the banner keeps its layout.
     */
    public void setPagerMargin(Banner banner, int margin, int left_margin, int right_margin) {
        try {
            Field field = Banner.class.getDeclaredField("viewPager");
            field.setAccessible(true);
            final ViewPager viewPager = (ViewPager) field.get(banner);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
            params.setMargins(left_margin, 0, right_margin, 0);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showAnnounces(List<AnnouncementsResponse.AnnounceBean> data) {
        // Null or empty input keeps the current titles and click listener.
        if (data == null || data.size() <= 0) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (AnnouncementsResponse.AnnounceBean bean : data) {
            list.add(bean.getTitle());
        }
        noticeTx.setDatas(list);
        noticeTx.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String title, int position) {
                // Titles were added in the same order as data, so the clicked position finds the
                // matching announcement; entries with no URL do nothing.
                AnnouncementsResponse.AnnounceBean bean = data.get(position);
                if (bean != null) {
                    String url = bean.getDirectUrl();
                    if (!TextUtils.isEmpty(url)) {
                        WebActivity.runActivity(getActivity(), bean.getTitle(), url);
                    }
                }

            }
        });
    }

    @Override
    public void showSymbolVp(List<CoinPairBean> data) {
        // Null keeps the current list; an empty list replaces it and brings back the empty view.
        if (data == null) {
            return;
        }
        mData = data;
        if (adapter != null) {
            adapter.setNewData(mData);
        }
    }

    @Override
    public void showAdsList(List<HomeAdsBean> data) {
        if (data == null) {
            return;
        }
        // Five columns when the count is a multiple of five, otherwise four. For example, 10
        // entries fill two rows of 5, 8 entries fill two rows of 4, and 7 entries fall back to 4
        // columns; an empty list also counts as a multiple of five.
        if (data.size() % 5 == 0) {
            gridLayoutManagerAds.setSpanCount(5);
        } else {
            gridLayoutManagerAds.setSpanCount(4);
        }
        // The adapter and its click listener are created only on the first call; later calls only
        // replace the data, so the listener is never registered twice.
        if (adsAdapter == null) {
            adsAdapter = new AdsAdapter(data);
            adsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the adapter's current data rather than the captured list, so
                    // clicks stay correct after later setNewData calls.
                    List<HomeAdsBean> list = adapter.getData();
                    if (list == null) {
                        return;
                    }
                    HomeAdsBean itemData = list.get(position);
                    if (itemData == null) {
                        return;
                    }
                    // Entries that require login stop here when UserInfo.isLogin reports the user
                    // is not logged in; the caller tag is passed along with that check.
                    if (itemData.isNeedLogin()) {
                        if (!UserInfo.isLogin(getActivity(), "login_caller_main")) {
                            return;
                        }
                    }

                    int type = itemData.getAccessType();
                    // Dispatches on the entry's access type. The trade shortcuts only act when the
                    // host activity is MainActivity, and an unrecognized type does nothing.
                    if (type == ACCESS_TYPE.TYPE_OTC.getmStatus()) {
                        if (getActivity() instanceof MainActivity) {
                            IntentUtils.goOTCTrade((MainActivity) getActivity());
                        }

                    } else if (type == ACCESS_TYPE.TYPE_BB.getmStatus()) {
                        if (getActivity() instanceof MainActivity) {
                            IntentUtils.goBBTrade((MainActivity) getActivity());
                        }

                    } else if (type == ACCESS_TYPE.TYPE_OPTION.getmStatus()) {
                        if (getActivity() instanceof MainActivity) {
                            IntentUtils.goOptionTrade((MainActivity) getActivity());
                        }
                    } else if (type == ACCESS_TYPE.TYPE_FINANCE.getmStatus()) {
                        if (getActivity() instanceof MainActivity) {
                            IntentUtils.goFinanceTrade((MainActivity) getActivity());
                        }
                    } else if (type == ACCESS_TYPE.TYPE_NOVICE.getmStatus()) {

                        // The novice entry opens the Zendesk Help Center with its default builder
                        // config.
                        UiConfig uiConfig = HelpCenterActivity.builder().config();
                        HelpCenterActivity.builder().show(getContext(), uiConfig);
                    } else if (type == ACCESS_TYPE.TYPE_customer.getmStatus()) {
                        IntentUtils.goZendeskChat(getActivity());
                    } else if (type == ACCESS_TYPE.TYPE_INVITE.getmStatus()) {
                        // The invite entry checks login again with its own caller tag, even when
                        // the entry itself did not ask for login.
                        if (UserInfo.isLogin(getActivity(), "login_caller_tab_account")) {
                            IntentUtils.goMyInvitation(getActivity());
                        }

                    } else if (type == ACCESS_TYPE.TYPE_GUILD.getmStatus()) {
                        // The guild entry always opens a fixed H5 address, using a localized
                        // title.
                        WebActivity.runActivity(
                                getActivity(),
                                getString(R.string.string_guild),
                                Urls.H5_URL_GUILD
                        );
                    } else if (type == ACCESS_TYPE.TYPE_H5.getmStatus()) {

                        // A generic H5 entry opens its own jump URL and uses the entry name as the
                        // page title.
                        WebActivity.runActivity(
                                getActivity(),
                                itemData.getName(),
                                itemData.getJumpUrl()
                        );
                    }


                }
            });
            homeAdsRv.setAdapter(adsAdapter);
        } else {
            adsAdapter.setNewData(data);
        }

    }


    @Override
    public void onClick(View v) {
    }


    /**
     * Pager adapter whose page count, pages and titles are read straight from items, so it follows
     * whatever initFragmentTab built.
     */
    private class TabAdapter extends FragmentPagerAdapter {
        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return items.get(position).second;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).first;
        }
    }

}
