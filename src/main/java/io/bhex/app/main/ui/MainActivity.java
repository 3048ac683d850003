/*
 * Wires both tab buttons at once, but homeFragment and homeTradeFragment exist only after the
 * CONFIG request answers. A failed request falls back to a default BasicFunctionsConfig, so the
 * fragments are built on either outcome. Both fragments go into one container and are switched by
 * hiding one and showing the other.
 */
package io.bhex.app.main.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import io.bhex.app.R;
import io.bhex.app.trade.ui.HomeTradeFragment;
import io.bhex.app.utils.BasicFunctionsUtil;
import io.bhex.baselib.utils.HttpUtils;
import io.bhex.sdk.Urls;
import io.bhex.sdk.config.bean.BasicFunctionsConfig;
import io.bhex.sdk.quote.bean.CoinPairBean;

/**
 * Fetches the config, then shows the home or the trade page.
 */
public class MainActivity extends AppCompatActivity {
    private HomeFragment homeFragment;
    private HomeTradeFragment homeTradeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tab_home).setOnClickListener(v -> show(homeFragment));
        findViewById(R.id.tab_trade).setOnClickListener(v -> show(homeTradeFragment));
        HttpUtils.get(Urls.CONFIG, BasicFunctionsConfig.class, new HttpUtils.Callback<BasicFunctionsConfig>() {
            @Override
            public void onSuccess(BasicFunctionsConfig config) {
                initFragments(config);
            }

            @Override
            public void onError(Exception e) {
                initFragments(new BasicFunctionsConfig());
            }
        });
    }

    private void initFragments(BasicFunctionsConfig config) {
        BasicFunctionsUtil.setBasicFunctionsConfig(config);
        homeFragment = new HomeFragment();
        homeTradeFragment = new HomeTradeFragment();
        homeTradeFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, homeFragment)
                .add(R.id.container, homeTradeFragment)
                .hide(homeTradeFragment)
                .commitAllowingStateLoss();
        CoinPairBean coinPair = (CoinPairBean) getIntent().getSerializableExtra("symbols");
        if (coinPair != null) {
            // A pair with a non-null baseTokenOption opens the option tab and any other pair opens
            // the trade tab; with no symbols extra the home page stays shown.
            showTrade(coinPair.baseTokenOption == null ? HomeTradeFragment.TAB_TRADE : HomeTradeFragment.TAB_OPTION);
        }
    }

    private void show(Fragment fragment) {
        // Picks whichever of the two fragments is not the target, so only the target ends up
        // visible.
        Fragment other = fragment == homeFragment ? homeTradeFragment : homeFragment;
        getSupportFragmentManager().beginTransaction().hide(other).show(fragment).commitAllowingStateLoss();
    }

    public void showTrade(int tabType) {
        show(homeTradeFragment);
        homeTradeFragment.SetTab(tabType);
    }
}
