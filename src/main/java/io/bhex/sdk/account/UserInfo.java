package io.bhex.sdk.account;

import android.content.Context;

public class UserInfo {
    /**
     * Signing in is a service outside this program; a user is signed in while its token is saved.
     */
    public static boolean isLogin(Context context, String caller) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", null) != null;
    }
}
