/*
 * Loads the home screen's data. Once the UI is ready, Refresh starts four independent GET
 * requests: banners, announcements, ads, and a symbol list chosen by the UI's current tab. Each
 * answer goes to the matching HomeUI method on the main thread, and the answers can arrive in any
 * order. A failed request reaches only HttpUtils' default onError, so no UI method is called for
 * it.
 */
package io.bhex.app.main.presenter;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;

import io.bhex.app.base.BasePresenter;
import io.bhex.app.main.bean.HomeAdsBean;
import io.bhex.app.main.ui.HomeFragment;
import io.bhex.baselib.utils.HttpUtils;
import io.bhex.sdk.Urls;
import io.bhex.sdk.quote.bean.CoinPairBean;
import io.bhex.sdk.utils.bean.AnnouncementsResponse;
import io.bhex.sdk.utils.bean.BannerResponse;

import java.util.List;

public class HomePresenter extends BasePresenter<HomePresenter.HomeUI> {

    public interface HomeUI {
        int getTab();

        void showBanner(List<BannerResponse.BannerBean> bannerList);

        void showAnnounces(List<AnnouncementsResponse.AnnounceBean> data);

        void showSymbolVp(List<CoinPairBean> data);

        void showAdsList(List<HomeAdsBean> data);
    }

    @Override
    public void onUIReady(Activity activity, HomeUI ui) {
        super.onUIReady(activity, ui);
        Refresh();
    }

    public void Refresh() {
        HttpUtils.get(Urls.BANNERS, BannerResponse.class, (BannerResponse response) -> getUI().showBanner(response.getBanners()));
        HttpUtils.get(Urls.ANNOUNCEMENTS, AnnouncementsResponse.class, (AnnouncementsResponse response) -> getUI().showAnnounces(response.getData()));
        HttpUtils.get(Urls.HOME_ADS, new TypeToken<List<HomeAdsBean>>() {}.getType(), getUI()::showAdsList);
        // The tab is read each time Refresh runs, so switching tabs later needs requestBB or
        // requestOption called directly.
        if (getUI().getTab() == HomeFragment.TAB_OPTION) {
            requestOption();
        } else {
            requestBB();
        }
    }

    public void requestBB() {
        requestSymbols(Urls.SYMBOLS);
    }

    public void requestOption() {
        requestSymbols(Urls.OPTION_SYMBOLS);
    }

    private void requestSymbols(String url) {
        HttpUtils.get(url, new TypeToken<List<CoinPairBean>>() {}.getType(), getUI()::showSymbolVp);
    }
}
