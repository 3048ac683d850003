/*
 * Shows the OTC web page in a WebView built in code each time the fragment's view is created, so
 * the page loads from H5_URL_OTC again on every view creation. setHomeControl stores the control
 * the caller gives it.
 */
package io.bhex.app.otc.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import io.bhex.app.trade.ui.HomeTradeFragment;
import io.bhex.sdk.Urls;

public class OtcFragment extends Fragment {
    private HomeTradeFragment.HomeTradeControl homeControl;

    public void setHomeControl(HomeTradeFragment.HomeTradeControl homeControl) {
        this.homeControl = homeControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        webView.loadUrl(Urls.H5_URL_OTC);
        return webView;
    }
}
