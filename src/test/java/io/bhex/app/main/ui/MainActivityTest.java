package io.bhex.app.main.ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.bhex.app.TestServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    @Test
    public void opensOnHome() {
        MainActivity activity = TestServer.startMain(null);
        String text = TestServer.text(activity.getWindow().getDecorView());
        System.out.println(text);
        assertTrue(text.contains("My"));
    }
}
