/*
 * Web page under a TopBar. runActivity passes the title and url as the "title" and "url" extras.
 * onCreate reads them back, sets a centered title, and loads the page into a WebView placed below
 * the bar in a vertical LinearLayout.
 */
package io.bhex.app.web.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.LinearLayout;

import io.bhex.app.view.TopBar;

public class WebActivity extends AppCompatActivity {

    public static void runActivity(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The bar's context is this activity, so its default back action closes this page.
        TopBar topBar = new TopBar(this, null);
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.setTitleGravity();
        WebView webView = new WebView(this);
        webView.loadUrl(getIntent().getStringExtra("url"));
        layout.addView(topBar);
        layout.addView(webView);
        setContentView(layout);
    }
}
