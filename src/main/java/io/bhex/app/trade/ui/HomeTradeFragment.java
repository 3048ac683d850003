/*
 * Hosts a tab strip over a non-swipeable pager of trading pages. A page is built and added for
 * each BasicFunctionsConfig flag that is false, so both the tab positions and the tab count depend
 * on configuration. Each child gets a HomeTradeControl callback so it can hide or show the tab
 * strip and ask whether it is the page on screen. A tab can be requested through SetTab before or
 * after the views exist. On page selection and on becoming visible, the current trade or option
 * page is told to reload its ticker and depth data.
 */
package io.bhex.app.trade.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.bhex.app.R;
import io.bhex.app.base.BaseFragment;
import io.bhex.app.market.adapter.FragmentAdapter;
import io.bhex.app.otc.ui.OtcFragment;
import io.bhex.app.trade.presenter.HomeTradeFragmentPresenter;
import io.bhex.app.utils.BasicFunctionsUtil;
import io.bhex.app.utils.CommonUtil;
import io.bhex.app.view.NoScrollViewPager;
import io.bhex.sdk.config.bean.BasicFunctionsConfig;
import io.bhex.sdk.quote.bean.CoinPairBean;

import java.util.ArrayList;

public class HomeTradeFragment extends BaseFragment<HomeTradeFragmentPresenter, HomeTradeFragmentPresenter.HomeTradeUI> implements HomeTradeFragmentPresenter.HomeTradeUI {
    public static final int TAB_TRADE = 0;
    public static final int TAB_OPTION = 1;
    public static final int TAB_OTC = 2;
    /**
     * Pager position to select. It is set by SetTab and by the remembered tab type, and is clamped
     * to at least 0 before use.
     */
    private int mCurrentIndex = 0;
    private NoScrollViewPager viewPager;
    private TabLayout tab;
    private View tabline;
    /**
     * Title and fragment pairs in tab order. Positions are always resolved with indexOf, because
     * the pages present vary with configuration.
     */
    private ArrayList<Pair<String, Fragment>> items;
    private FragmentAdapter marketAdapter;
    private boolean isVisible;
    TradeFragment tradeFragment;
    OptionTradeFragment optionTradeFragment;
    private Pair<String, Fragment> tradeFragmentPair;
    private Pair<String, Fragment> optionFragmentPair;
    private BasicFunctionsConfig basicFunctionsConfig;
    private CoinPairBean coinPairBean;
    private Pair<String, Fragment> otcFragmentPair;
    /**
     * Tab type remembered by SetTab, with -1 meaning none. It lets a request made before initViews
     * take effect when the tabs are built.
     */
    private int currentTabType = -1;

    @Override
    protected HomeTradeFragmentPresenter createPresenter() {
        return new HomeTradeFragmentPresenter();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_trade_layout, null, false);
    }


    @Override
    protected void initViews() {
        super.initViews();
        // The config must be loaded before initFragmentTab, which reads its flags to decide which
        // pages to create.
        basicFunctionsConfig = BasicFunctionsUtil.getBasicFunctionsConfig();
        viewPager = viewFinder.find(R.id.viewPager);
        viewPager.setScanScroll(false);

        tab = viewFinder.find(R.id.tab);
        tabline = viewFinder.find(R.id.tabline);
        Bundle data = getArguments();

        // A pair passed under "symbols" becomes the default for just one page: the trade page when
        // baseTokenOption is null, otherwise the option page.
        if(null != data){
            coinPairBean = (CoinPairBean) data.getSerializable("symbols");
        }

        initFragmentTab();
    }

    private void initFragmentTab() {
        if (items != null) {
            items.clear();
        }
        items = new ArrayList<>();

        if(!basicFunctionsConfig.isExchange()){
            tradeFragment = new TradeFragment();

            tradeFragmentPair = new Pair<String, Fragment>(getString(R.string.string_trade_bb), tradeFragment);

            if(null != coinPairBean && null == coinPairBean.baseTokenOption){
                tradeFragment.setDefalutCoinPair(coinPairBean);
            }

            // The trade, option and OTC pages each get their own control callback. The callbacks
            // only differ in which pair they look up to answer IsSelected.
            tradeFragment.setHomeControl(new HomeTradeControl() {
                @Override
                public void OnShowTab(boolean show) {
                    if (show) {
                        ShowTab();
                    } else {
                        HideTab();
                    }
                }

                @Override
                public boolean IsSelected() {
                    // True only while this fragment is visible and the pager shows the trade
                    // pair's position. If the pair is not in items, indexOf gives -1 and this is
                    // false.
                    return isVisible && viewPager.getCurrentItem() == items.indexOf(tradeFragmentPair);
                }
            });

            items.add(tradeFragmentPair);
        }

        if(!basicFunctionsConfig.isOption()){
            optionTradeFragment = new OptionTradeFragment();

            optionFragmentPair = new Pair<String, Fragment>(getString(R.string.string_trade_option), optionTradeFragment);

            if(null != coinPairBean && null != coinPairBean.baseTokenOption){
                optionTradeFragment.setDefalutCoinPair(coinPairBean);
            }

            optionTradeFragment.setHomeControl(new HomeTradeControl() {
                @Override
                public void OnShowTab(boolean show) {
                    if (show) {
                        ShowTab();
                    } else {
                        HideTab();
                    }
                }

                @Override
                public boolean IsSelected() {
                    return isVisible && viewPager.getCurrentItem() == items.indexOf(optionFragmentPair);
                }
            });

            items.add(optionFragmentPair);
        }

        if(!basicFunctionsConfig.isOtc()){
            OtcFragment otcFragment = new OtcFragment();

            otcFragmentPair = new Pair<String, Fragment>(getString(R.string.string_trade_otc), otcFragment);

            otcFragment.setHomeControl(new HomeTradeControl() {
                @Override
                public void OnShowTab(boolean show) {
                    if (show) {
                        ShowTab();
                    } else {
                        HideTab();
                    }
                }

                @Override
                public boolean IsSelected() {
                    return isVisible && viewPager.getCurrentItem() == items.indexOf(otcFragmentPair);
                }
            });

            items.add(otcFragmentPair);
        }

        // The adapter is built from the child fragment manager, so the pages are nested in this
        // fragment.
        marketAdapter = new FragmentAdapter(getChildFragmentManager(), items);

        viewPager.setAdapter(marketAdapter);

        // A limit of 3 keeps up to three neighbouring pages alive, so the trade, option and OTC
        // pages are not destroyed when the user switches between them.
        viewPager.setOffscreenPageLimit(3);

        tab.setupWithViewPager(viewPager);
        tab.setTabMode(TabLayout.MODE_FIXED);
        tab.setTabGravity(TabLayout.GRAVITY_FILL);
        CommonUtil.setUpIndicatorWidthByReflex2(tab, 5, 5);

        // Converts a tab type stored earlier by SetTab into the position it has now. A page absent
        // from items gives -1, which the next line turns into 0.
        if(currentTabType != -1 && items != null){
            switch (currentTabType){
                case TAB_TRADE:
                    mCurrentIndex = items.indexOf(tradeFragmentPair);
                    break;
                case TAB_OPTION:
                    mCurrentIndex = items.indexOf(optionFragmentPair);
                    break;
                case TAB_OTC:
                    mCurrentIndex = items.indexOf(otcFragmentPair);
                    break;
            }
        }

        mCurrentIndex = Math.max(mCurrentIndex, 0);
        // Each child's "isSelect" argument is written before the pager moves, so the children
        // agree with the page that is initially shown.
        setArgumentsOfPageSelect(mCurrentIndex);
        viewPager.setCurrentItem(mCurrentIndex);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setArgumentsOfPageSelect(position);

                // Only the trade and option pages get a refresh on selection. The OTC page gets
                // only its "isSelect" argument updated.
                if(null != tradeFragment && position == items.indexOf(tradeFragmentPair)){
                    tradeFragment.getTicker();
                    tradeFragment.requestDepthData();
                }else if(null != optionTradeFragment && position == items.indexOf(optionFragmentPair)){
                    optionTradeFragment.getTicker();
                    optionTradeFragment.requestDepthData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Gives every page a fresh Bundle with "isSelect" true for the one at index and false for the
     * others. Each call replaces a page's arguments entirely. An exception in setArguments is
     * printed and ends the loop early, leaving later pages unchanged.
     */
    private void setArgumentsOfPageSelect(int index) {
        try {
            if (items == null) {
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                Pair<String, Fragment> pair = items.get(i);

                if (null != pair) {
                    Fragment fragment = pair.second;
                    if (null != fragment) {
                        Bundle bundle = new Bundle();
                        if (index == i) {
                            bundle.putBoolean("isSelect", true);
                        } else {
                            bundle.putBoolean("isSelect", false);
                        }
                        fragment.setArguments(bundle);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Safe to call before the views exist. In that case items is null, tabIndex stays 0 and only
     * currentTabType and mCurrentIndex are stored, so initFragmentTab applies the choice later.
     */
    public void SetTab(int tabType) {
        currentTabType = tabType;

        int tabIndex = 0;
        if (items != null) {
            switch (tabType) {
                case TAB_TRADE:
                    tabIndex = items.indexOf(tradeFragmentPair);
                    break;
                case TAB_OPTION:
                    tabIndex = items.indexOf(optionFragmentPair);
                    break;
                case TAB_OTC:
                    tabIndex = items.indexOf(otcFragmentPair);
                    break;
                default:
                    tabIndex = 0;
                    break;
            }
        }

        // A null tab means the views are not built yet. The bound check skips positions beyond the
        // tab count, for example when fewer than three pages were added.
        if (tab != null && tabIndex < tab.getTabCount()) {
            viewPager.setCurrentItem(tabIndex);
        }

        mCurrentIndex = tabIndex;
    }

    public void ShowTab() {
        tab.setVisibility(View.VISIBLE);
        tabline.setVisibility(View.VISIBLE);
    }

    public void HideTab() {
        tab.setVisibility(View.GONE);
        tabline.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The isVisible flag feeds every child's IsSelected answer, so it is updated before the
     * refresh below.
     */
    @Override
    public void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        this.isVisible = isVisible;

        // Becoming visible refreshes ticker and depth data only on the trade or option page
        // currently on screen, in the same way as a page selection.
        if (this.isVisible) {
            if (null != tradeFragment && viewPager.getCurrentItem() == items.indexOf(tradeFragmentPair)) {
                tradeFragment.getTicker();
                tradeFragment.requestDepthData();
            }else if(null != optionTradeFragment && viewPager.getCurrentItem() == items.indexOf(optionFragmentPair)){
                optionTradeFragment.getTicker();
                optionTradeFragment.requestDepthData();
            }
        }
    }


    /**
     * Callback given to each child page: OnShowTab toggles both the tab strip and its line, and
     * IsSelected reports whether that child is the visible current page.
     */
    public interface HomeTradeControl {
        void OnShowTab(boolean show);

        boolean IsSelected();
    }

    @Override
    protected HomeTradeFragmentPresenter.HomeTradeUI getUI() {
        return this;
    }
}
