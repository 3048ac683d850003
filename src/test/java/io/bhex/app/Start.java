package io.bhex.app;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.youth.banner.Banner;

import io.bhex.app.main.ui.MainActivity;

/**
 * The README's start, not a test: MainActivity under Robolectric against the server that Urls
 * names, printing what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = TestServer.startMain(null);
        Banner banner = activity.findViewById(R.id.banner);
        System.out.println("Banner pages: " + ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        System.out.println(TestServer.text(activity.getWindow().getDecorView()));
    }
}
