/*
 * Static navigation helpers. The account, invitation and finance helpers open WebActivity with a
 * string-resource title and an H5 url. The three trade helpers switch MainActivity to a tab of its
 * trade page instead of starting an activity. The chat helper starts the Zendesk ChatActivity. The
 * trade helpers need the MainActivity instance itself, because showTrade works on its fragments.
 */
package io.bhex.app.utils;

import android.app.Activity;
import android.content.Intent;

import io.bhex.app.R;
import io.bhex.app.main.ui.MainActivity;
import io.bhex.app.trade.ui.HomeTradeFragment;
import io.bhex.app.web.ui.WebActivity;
import io.bhex.sdk.Urls;
import zendesk.chat.ChatActivity;

public class IntentUtils {
    public static void goAccount(Activity activity) {
        WebActivity.runActivity(activity, activity.getString(R.string.title_my), Urls.H5_URL_ACCOUNT);
    }

    public static void goMyInvitation(Activity activity) {
        WebActivity.runActivity(activity, activity.getString(R.string.string_invite), Urls.H5_URL_INVITE);
    }

    public static void goBBTrade(MainActivity activity) {
        activity.showTrade(HomeTradeFragment.TAB_TRADE);
    }

    public static void goOptionTrade(MainActivity activity) {
        activity.showTrade(HomeTradeFragment.TAB_OPTION);
    }

    public static void goOTCTrade(MainActivity activity) {
        activity.showTrade(HomeTradeFragment.TAB_OTC);
    }

    public static void goFinanceTrade(MainActivity activity) {
        WebActivity.runActivity(activity, activity.getString(R.string.string_finance), Urls.H5_URL_FINANCE);
    }

    public static void goZendeskChat(Activity activity) {
        activity.startActivity(new Intent(activity, ChatActivity.class));
    }
}
