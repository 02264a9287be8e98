/*
 * Checks the app's own utilities as the running app uses them: preference defaults and what
 * clearData resets, the inclusive range of RandomUtils, rules that hold on every generated
 * question, the tili (tries) count behind the start page of SzfjActivity, and the anti-shake on
 * the home tabs. Each test gets a fresh StubServer in setUp that tearDown stops. The tests that
 * drive screens first call StubServer.startApp so that the user id and the server's scene
 * configuration are loaded. Tries and ad counts persist across activity instances, so each new
 * SzfjActivity sees what earlier ones spent.
 */
package com.lz.localgamettjjf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.activity.SzfjActivity;
import com.lz.localgamettjjf.bean.QuestionBean;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.GiveQuestionUtils;
import com.lz.localgamettjjf.utils.RandomUtils;
import com.lz.localgamettjjf.utils.TiLiUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the app's own utilities, run as the app runs them. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * A new server per test means each test starts from its own empty state file.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void settingDefaultsAndClearData() {
        // These are the values read before anything has been written, so a fresh install starts
        // with 10 practice and print questions, the ten mode and list type 0.
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(app);
        assertEquals(10, sp.getPracticeCnt("jia_10"));
        assertEquals(10, sp.getTiJiPrintCnt("jia_10"));
        assertEquals("szfj_mode_ten", sp.getSzfjMode());
        assertEquals(0, sp.getJiaJianListType());
        assertEquals(0, sp.getChengChuListType());

        sp.setUserid("100001");
        sp.setIsWxLogin(true);
        sp.setIsVip(true);
        sp.setUnlock("jia_20", true);
        sp.setPracticeCnt("jia_10", 50);
        sp.setShareUrl("https://app.example/share/index.html");
        // clearData resets the login, VIP, unlock and practice-count keys set just above back to
        // their defaults, but the share URL is kept, as the last assertion shows.
        sp.clearData();
        assertEquals("", sp.getUserid());
        assertFalse(sp.getIsWxLogin());
        assertFalse(sp.getIsVip());
        assertFalse(sp.getUnlock("jia_20"));
        assertEquals(10, sp.getPracticeCnt("jia_10"));
        assertEquals("https://app.example/share/index.html", sp.getShareUrl());
    }

    @Test
    public void randomIsInclusiveAndMaxBelowMinGivesMin() {
        // When max is below min the result is min: (7, 3) gives 7, and (4, 4) can only give 4.
        assertEquals(7, RandomUtils.getRandom(7, 3));
        assertEquals(4, RandomUtils.getRandom(4, 4));
        Set<Integer> seen = new HashSet<>();
        // With 300 draws from {1, 2, 3}, the chance that a given value never appears is (2/3)^300,
        // so a missing value points to an exclusive bound rather than to bad luck.
        for (int i = 0; i < 300; i++) {
            seen.add(RandomUtils.getRandom(1, 3));
        }
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3)), seen);
    }

    @Test
    public void questionDrawsKeepTheirRulesOnEveryDraw() {
        // 除法有余数: the remainder stays below the divisor, so the result is the true quotient
        for (QuestionBean question : GiveQuestionUtils.generateTm("chu_ys_100", 2000)) {
            // The question text is the failure message, so a bad draw is named. Java integer
            // division truncates, so 23 ÷ 5 must carry result 4.
            assertEquals(question.getTmStr(), question.getNum1() / question.getNum2(), question.getResult());
        }
        // 三数字混合(带括号): a bracket is never worth 0 (it crashed a draw now and then)
        assertEquals(20000, GiveQuestionUtils.generateTm("jia_jian_cheng_chu_3num_kh_100", 20000).size());
    }

    private SzfjActivity openSzfj() {
        // setup() runs create, start and resume, so the start page's views already show the
        // current tries.
        return Robolectric.buildActivity(SzfjActivity.class).setup().get();
    }

    private boolean canStart(Activity szfj) {
        // A start is only possible when the start button is shown and the out-of-tries panel is
        // hidden; either alone is not enough.
        return szfj.findViewById(R.id.tv_start_page_startbtn).getVisibility() == View.VISIBLE
                && szfj.findViewById(R.id.ll_start_page_no_tili).getVisibility() == View.GONE;
    }

    @Test
    public void tiliCountsStartsAdsRefillTheAdLimitLeavesVipAndVipIsUnlimited() throws Exception {
        // startApp returns only after the tili bean is loaded, and without it the counts below
        // would not come from the server's config.
        IndexActivity index = StubServer.startApp().get();
        // tl_szfj: 3 free starts, an ad gives 2 (server's scene config)
        for (int i = 0; i < 3; i++) {
            // Each round opens a new activity, so the spent count must be stored outside the
            // activity for the fourth open to see none left.
            SzfjActivity szfj = openSzfj();
            assertTrue(canStart(szfj));
            szfj.findViewById(R.id.tv_start_page_startbtn).performClick();
        }
        SzfjActivity szfj = openSzfj();
        assertFalse(canStart(szfj));
        assertEquals("获取2次", ((TextView) szfj.findViewById(R.id.tv_start_page_get_chance)).getText().toString());

        // a watched ad refills 2 and starts one round at once: one start is left
        szfj.findViewById(R.id.fl_start_page_get_chance).performClick();
        // Idling 500 ms of main-looper time lets the ad flow's posted steps finish before the page
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A hidden start page means the round began without a tap on the start button.
        assertEquals(View.GONE, szfj.findViewById(R.id.fl_start_page).getVisibility());
        szfj = openSzfj();
        assertTrue(canStart(szfj));
        szfj.findViewById(R.id.tv_start_page_startbtn).performClick();
        // Of the 2 refilled, the round started after the ad took one and this start took the
        // other, so nothing is left.
        assertFalse(canStart(openSzfj()));

        // day_max_ad_times 5: after the 5th ad today only VIP is offered
        for (int i = 0; i < 4; i++) {
            assertEquals(TiLiUtil.TiliFloatType.AD, TiLiUtil.checkFloatType(index, "tl_szfj"));
            openSzfj().findViewById(R.id.fl_start_page_get_chance).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once the limit is reached, checkFloatType offers VIP instead of another ad for the same
        // scene.
        assertEquals(TiLiUtil.TiliFloatType.VIP, TiLiUtil.checkFloatType(index, "tl_szfj"));

        // VIP: never out of tries, and starting spends nothing (the one try left stays)
        SharedPreferencesUtil.getInstance(app).setIsVip(true);
        // Three starts in a row succeed as VIP even though no more ads can be watched.
        for (int i = 0; i < 3; i++) {
            szfj = openSzfj();
            assertTrue(canStart(szfj));
            szfj.findViewById(R.id.tv_start_page_startbtn).performClick();
        }
        SharedPreferencesUtil.getInstance(app).setIsVip(false);
        // After VIP is turned off exactly one start remains and then none, so the VIP starts spent
        // nothing.
        szfj = openSzfj();
        assertTrue(canStart(szfj));
        szfj.findViewById(R.id.tv_start_page_startbtn).performClick();
        assertFalse(canStart(openSzfj()));
    }

    @Test
    public void antiShakeDropsARepeatTapOnTheSameViewOnlyInsideItsWindow() throws Exception {
        IndexActivity index = StubServer.startApp().get();
        ViewPager pager = index.findViewById(R.id.vp_index);
        View tiji = index.findViewById(R.id.ll_tab_tiji);
        // The first tap on the tiji tab starts that view's anti-shake window.
        tiji.performClick();
        index.findViewById(R.id.ll_tab_index).performClick(); // another view: taken
        // The tap on the index tab was taken despite being immediate, so the window is per view,
        // not global.
        assertEquals(IndexActivity.MENU_INDEX, pager.getCurrentItem());
        tiji.performClick(); // same view at once: dropped
        assertEquals(IndexActivity.MENU_INDEX, pager.getCurrentItem());
        // 300 ms of main-looper time is enough for the tiji tab's window to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tiji.performClick(); // after its window: taken
        assertEquals(IndexActivity.MENU_TIJI, pager.getCurrentItem());
    }
}
