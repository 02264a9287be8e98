/*
 * Starts the app the way the launcher does and checks the first screens: the launch intent
 * resolves to IndexActivity, which at once starts SplashActivity over itself. The splash is built
 * from that recorded intent and the test waits for it to finish, then taps the three bottom tabs
 * and checks the pager follows each one.
 */
package com.lz.localgamettjjf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherShowsSplashOverItThenTheTabsSwitch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // IndexActivity, not the splash, is the launcher entry.
        assertEquals(IndexActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class, launch).setup();

        // The splash is not launched automatically under Robolectric, so its recorded intent is
        // used to build it.
        Intent splashIntent = shadowOf(index.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // The splash finishes on its own once its work against the server is done, with a
        // ten-second limit on the wait.
        StubServer.idleUntil(splash::isFinishing);

        ViewPager pager = index.get().findViewById(R.id.vp_index);
        // Each tab is a different view, so the anti-shake window does not drop these back-to-back
        // taps.
        index.get().findViewById(R.id.ll_tab_tiji).performClick();
        assertEquals(IndexActivity.MENU_TIJI, pager.getCurrentItem());
        index.get().findViewById(R.id.ll_tab_mine).performClick();
        assertEquals(IndexActivity.MENU_MINE, pager.getCurrentItem());
        index.get().findViewById(R.id.ll_tab_index).performClick();
        assertEquals(IndexActivity.MENU_INDEX, pager.getCurrentItem());
    }
}
