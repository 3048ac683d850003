/*
 * Launches MainActivity through TestServer.startMain and waits until BTC/USDT appears. It then
 * prints the banner's page count and every visible text on screen, one per line, for a person to
 * read.
 */
package io.bhex.app;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.youth.banner.Banner;

import io.bhex.app.main.ui.MainActivity;

import static io.bhex.app.TestServer.*;

/**
 * The README's start: MainActivity against the server at Urls.BASE, printing the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = startMain(null, "BTC/USDT").get();
        Banner banner = activity.findViewById(R.id.banner);
        // The Banner's first child is its ViewPager.
        System.out.println("Banner pages: " + ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        System.out.println(text(activity.getWindow().getDecorView()));
    }
}
