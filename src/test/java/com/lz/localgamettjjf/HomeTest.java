/*
 * Drives the launcher's home tab, its ad and VIP locks, the banner carousel, the worksheets tab
 * and the print preview through Robolectric against a StubServer. Each test gets a fresh server
 * and a freshly started IndexActivity from setUp, and tearDown stops the server. The helpers tap
 * views only after the main looper has waited out the app's double-tap filter, and they read the
 * activity that a tap started from the shadow's queue of started intents. Each read consumes one
 * queued start, so the order of taps and checks in a test has to follow the order of starts.
 */
package com.lz.localgamettjjf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;

import com.lz.localgamettjjf.activity.CzVipActivity;
import com.lz.localgamettjjf.activity.FhtkActivity;
import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.activity.PracticeActivity;
import com.lz.localgamettjjf.activity.PrintActivity;
import com.lz.localgamettjjf.bean.QuestionBean;
import com.lz.localgamettjjf.utils.ApkFile;
import com.lz.localgamettjjf.utils.GiveQuestionUtils;
import com.lz.localgamettjjf.utils.TiLiUtil;
import com.lz.localgamettjjf.activity.SzfjActivity;
import com.lz.localgamettjjf.activity.TopBannerDetailActivity;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Built in setUp before the app is started. The tests read and write its state to check what
     * the app synced.
     */
    private StubServer server;
    private Application app;
    /**
     * Kept so that tests can replay lifecycle steps such as pause().resume(), which make the home
     * tab refresh its badges.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity index;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        app = RuntimeEnvironment.getApplication();
        controller = StubServer.startApp();
        index = controller.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Idling 300 ms first keeps this tap clear of a previous tap on the same view. The assertion
     * also fails when the view has no click listener, because performClick returns false then.
     */
    private void tap(View v) {
        // AntiShake drops a second tap on the same view within 200 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(v.performClick());
    }

    /**
     * Looks the id up in the launcher only. Views in other activities or in floats must go through
     * the View overload.
     */
    private void tap(int id) {
        tap(index.findViewById(id));
    }

    /**
     * getNextStartedActivity pops the oldest unread start, so consecutive calls check consecutive
     * starts. When nothing was started, next is null and the test fails with a
     * NullPointerException rather than an assertion. A null type skips the extra check, for pages
     * opened without a "type".
     */
    private static void assertOpened(Activity from, Class<?> cls, String type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        if (type != null) {
            assertEquals(type, next.getStringExtra("type"));
        }
    }

    /**
     * Returns one of View.VISIBLE, INVISIBLE or GONE for a view in the launcher.
     */
    private int vis(int id) {
        return index.findViewById(id).getVisibility();
    }

    /** The unlock float FloatShowUtil added last to the window (after the app's own content). */
    private View topFloat() {
        // Gathers every view with id fl_root in depth-first order. A float added to the window
        // after the content therefore comes last. When no such view exists, size() - 1 is -1 and
        // get throws.
        List<View> found = new ArrayList<>();
        collect(index.getWindow().getDecorView(), R.id.fl_root, found);
        return found.get(found.size() - 1);
    }

    /**
     * Pre-order walk. A matching view's own children are still searched, so nested fl_root views
     * are gathered too, parent before child.
     */
    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Runs with no VIP and the server's default unlocks, so each card shows the badge its lock
     * type calls for.
     */
    @Test
    public void homeCardsAvatarVipAndBadges() {
        // badges from the server's locked_points: jia_20 ad, jia_jian_20 VIP, szfj ad, fhtk VIP
        assertEquals(View.GONE, vis(R.id.iv_ad_add_ten));
        // The 10-range card has no badge while the 20-range one has one. Only the ad or the VIP
        // badge shows for a card, never both.
        assertEquals(View.GONE, vis(R.id.iv_vip_add_ten));
        assertEquals(View.VISIBLE, vis(R.id.iv_ad_add_twenty));
        assertEquals(View.GONE, vis(R.id.iv_vip_add_twenty));
        assertEquals(View.VISIBLE, vis(R.id.iv_vip_add_cut_twenty));
        assertEquals(View.VISIBLE, vis(R.id.iv_ad_icon_one_mul_and_divid));
        assertEquals(View.VISIBLE, vis(R.id.iv_vip_hhys_has_kh));
        assertEquals(View.VISIBLE, vis(R.id.iv_szfj_ad_icon));
        assertEquals(View.VISIBLE, vis(R.id.iv_fhtk_vip_icon));

        // Unlocked cards go straight to PracticeActivity with their question code in the "type"
        // extra.
        tap(R.id.ll_ten_add);
        assertOpened(index, PracticeActivity.class, "jia_10");
        tap(R.id.fl_jia_jian_cheng_chu_3num_100);
        assertOpened(index, PracticeActivity.class, "jia_jian_cheng_chu_3num_100");

        // The avatar switches the pager to the Mine page. The index tab is tapped again before
        // iv_czvip is tapped.
        tap(R.id.fl_head);
        assertEquals(IndexActivity.MENU_MINE, ((ViewPager) index.findViewById(R.id.vp_index)).getCurrentItem());
        tap(R.id.ll_tab_index);
        tap(R.id.iv_czvip);
        // The VIP page is started for a result with request code 10001, which the launcher's
        // result handling keys on.
        ShadowActivity.IntentForResult vip = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(CzVipActivity.class.getName(), vip.intent.getComponent().getClassName());
        assertEquals(10001, vip.requestCode);
    }

    @Test
    public void withVipNothingIsLockedAndEveryCardOpensItsPage() {
        // The VIP flag only changes preferences. The pause/resume is what makes the home tab read
        // it again and hide the badges.
        SharedPreferencesUtil.getInstance(app).setIsVip(true);
        controller.pause().resume(); // IndexActivity hands the resume to the home tab
        int[] ads = {R.id.iv_ad_add_twenty, R.id.iv_ad_cut_twenty, R.id.iv_ad_icon_one_mul_and_divid, R.id.iv_szfj_ad_icon};
        int[] vips = {R.id.iv_vip_add_cut_twenty, R.id.iv_vip_hhys_has_kh, R.id.iv_fhtk_vip_icon};
        for (int id : ads) {
            assertEquals(View.GONE, vis(id));
        }
        for (int id : vips) {
            assertEquals(View.GONE, vis(id));
        }
        // cards and codes are parallel arrays of 11 entries. Index i pairs a card with the code it
        // must send, e.g. cards[3] ll_twenty_add with "jia_20".
        int[] cards = {R.id.ll_ten_add, R.id.ll_ten_cut, R.id.ll_ten_add_cut, R.id.ll_twenty_add, R.id.ll_twenty_cut,
                R.id.ll_twenty_add_cut, R.id.ll_chengfabiao, R.id.ll_one_divid_one, R.id.ll_one_mul_and_divid,
                R.id.fl_jia_jian_cheng_chu_3num_100, R.id.fl_jia_jian_cheng_chu_3num_kh_100};
        String[] codes = {"jia_10", "jian_10", "jia_jian_10", "jia_20", "jian_20", "jia_jian_20", "cheng_1_1",
                "chu_1_1", "cheng_chu_1_1", "jia_jian_cheng_chu_3num_100", "jia_jian_cheng_chu_3num_kh_100"};
        for (int i = 0; i < cards.length; i++) {
            tap(cards[i]);
            assertOpened(index, PracticeActivity.class, codes[i]);
        }
        // These two games open without a "type" extra, so null skips that check.
        tap(R.id.fl_szfj);
        assertOpened(index, SzfjActivity.class, null);
        tap(R.id.fl_fhtk);
        assertOpened(index, FhtkActivity.class, null);
    }

    @Test
    public void bannerSwipesEvery3sPausesUnderAFingerAndATapOpensItsDetail() {
        RecyclerView rv = index.findViewById(R.id.fl_koujue_banner).findViewById(R.id.recyclerview);
        // topBanner adds its own 300 ms, so this read happens at 2.8 s, before the first 3 s
        // swipe, and the first card is still on top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("kj_cou_sf", topBanner(rv));
        // the cards under the top one are scaled wider than the banner frame: no group up to the
        // scroll view cuts off what shows beside the top card
        for (View v = rv.getChildAt(0); !(v.getParent() instanceof ScrollView); v = (View) v.getParent()) {
            assertFalse(((ViewGroup) v.getParent()).getClipChildren());
        }
        // 2.8 s + 1.5 s + 0.3 s puts this read at 4.6 s, after exactly one swipe.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("kj_po_sf", topBanner(rv));

        long t = SystemClock.uptimeMillis();
        float x = rv.getWidth() / 2f, y = rv.getHeight() / 2f;
        // With a finger down, the 7 s idle would otherwise span at least two swipes, but the top
        // card must stay the same.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("kj_po_sf", topBanner(rv));
        // An UP at the same point 100 ms later counts as a tap. It opens the detail page for the
        // card on top and restarts the timer.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(index).getNextStartedActivity();
        assertEquals(TopBannerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("kj_po_sf", detail.getStringExtra("type"));
        // 3.5 s plus topBanner's 0.3 s after the release is past one period, so one more swipe has
        // happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("kj_jie_sf", topBanner(rv));

        // The detail page is built from the captured intent. Its title comes from the "type"
        // extra, and its start button passes the same type on to practice.
        Activity page = Robolectric.buildActivity(TopBannerDetailActivity.class, detail).setup().get();
        assertEquals("破十法", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        page.findViewById(R.id.tv_start).performClick();
        assertOpened(page, PracticeActivity.class, "kj_po_sf");
    }

    /**
     * Identifies the top card by clicking it and reading the "type" of the page it starts. That
     * start is consumed, and the idle advances banner time by 300 ms, which callers must count.
     */
    private static String topBanner(RecyclerView rv) {
        View top = rv.findViewHolderForLayoutPosition(0).itemView.findViewById(R.id.iv_banner);
        ShadowActivity shadow = shadowOf((Activity) top.getContext());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        top.performClick();
        return shadow.getNextStartedActivity().getStringExtra("type");
    }

    @Test
    public void adLockOpensAdFloatAndAWatchedAdUnlocksForGood() throws Exception {
        // A locked card starts nothing and adds the ad float to the window instead.
        tap(R.id.ll_twenty_add);
        assertNull(shadowOf(index).getNextStartedActivity());
        View adFloat = topFloat();
        // Choosing the ad removes the float at once (its parent becomes null). The idle that
        // follows lets the ad report back.
        tap(adFloat.findViewById(R.id.tv_ad_more_chance));
        assertNull(adFloat.getParent());
        shadowOf(Looper.getMainLooper()).idle(); // the ad stand-in reports it watched
        assertOpened(index, PracticeActivity.class, "jia_20");
        assertEquals(View.GONE, vis(R.id.iv_ad_add_twenty));
        // The unlock is stored locally right away. Sending it to the server happens later, hence
        // the wait below.
        assertTrue(SharedPreferencesUtil.getInstance(app).getUnlock("jia_20"));
        // Polls the server's state until the unlock appears there. A failed read counts as not yet
        // synced.
        StubServer.idleUntil(() -> {
            try {
                return server.readState().contains("\"jia_20\": 1");
            } catch (Exception e) {
                return false;
            }
        });
        // After a refresh that reads the server again, the card stays unlocked and opens without a
        // float.
        controller.pause().resume();
        assertEquals(View.GONE, vis(R.id.iv_ad_add_twenty));
        tap(R.id.ll_twenty_add);
        assertOpened(index, PracticeActivity.class, "jia_20");

        // 数字分解 is ad-locked too: the ad unlocks it and opens the game
        tap(R.id.fl_szfj);
        tap(topFloat().findViewById(R.id.tv_ad_more_chance));
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened(index, SzfjActivity.class, null);
        assertEquals(View.GONE, vis(R.id.iv_szfj_ad_icon));
    }

    /**
     * The VIP-locked 符号填空 card shows a float with no ad button, only the route to the VIP page.
     */
    @Test
    public void vipLockOpensVipFloatThenTheVipPageAndAPurchaseClearsTheBadge() {
        tap(R.id.fl_fhtk);
        View vipFloat = topFloat();
        assertTrue(vipFloat.findViewById(R.id.tv_ad_more_chance) == null);
        tap(vipFloat.findViewById(R.id.ll_czvip));
        assertNull(vipFloat.getParent());
        ShadowActivity.IntentForResult vip = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(CzVipActivity.class.getName(), vip.intent.getComponent().getClassName());
        assertEquals(10001, vip.requestCode);
        // The same start is queued as a plain start too. Popping it lets the next null check prove
        // that the game itself was not opened.
        shadowOf(index).getNextStartedActivity(); // the same CzVipActivity
        assertNull(shadowOf(index).getNextStartedActivity()); // no 符号填空 yet

        // Handing over the RESULT_OK with paysuccess makes the launcher refresh at once, with no
        // resume, clearing every VIP badge.
        SharedPreferencesUtil.getInstance(app).setIsVip(true); // the purchase went through
        shadowOf(index).receiveResult(vip.intent, Activity.RESULT_OK, new Intent().putExtra("paysuccess", true));
        assertEquals(View.GONE, vis(R.id.iv_fhtk_vip_icon));
        assertEquals(View.GONE, vis(R.id.iv_vip_add_cut_twenty));
    }

    @Test
    public void worksheetsTabKeepsACountPerTypeAndPrintOpensThePrintPage() {
        tap(R.id.ll_tab_tiji);
        // rows and types are parallel arrays of 10 worksheet rows. Each print tap must send its
        // row's type as "mtype" and, by default, 10 generated questions.
        int[] rows = {R.id.view_jian_1x_x, R.id.view_jia_jian_x0_x0, R.id.view_jia_jw_2_2, R.id.view_jian_tw_2_2,
                R.id.view_jia_jian_3num_kh_100, R.id.view_cheng_chu_3num_100, R.id.view_cheng_chu_3num_kh_100,
                R.id.view_jia_jian_cheng_chu_3num_100, R.id.view_jia_jian_cheng_chu_3num_kh_100, R.id.view_chu_ys_100};
        String[] types = {"jian_1x_x", "jia_jian_x0_x0", "jia_jw_2_2", "jian_tw_2_2", "jia_jian_3num_kh_100",
                "cheng_chu_3num_100", "cheng_chu_3num_kh_100", "jia_jian_cheng_chu_3num_100",
                "jia_jian_cheng_chu_3num_kh_100", "chu_ys_100"};
        for (int i = 0; i < rows.length; i++) {
            View row = index.findViewById(rows[i]);
            assertTrue(text(row, R.id.tv_mtype_name).length() > 0);
            tap(row.findViewById(R.id.fl_print));
            Intent print = shadowOf(index).getNextStartedActivity();
            assertEquals(PrintActivity.class.getName(), print.getComponent().getClassName());
            assertEquals(types[i], print.getStringExtra("mtype"));
            assertEquals(10, ((List<?>) print.getSerializableExtra("questions")).size());
        }
        View row = index.findViewById(R.id.view_jia_jian_x0_x0);
        assertEquals("整十数加减", text(row, R.id.tv_mtype_name));
        assertEquals("30+20\n40-10", text(row, R.id.tv_example));
        // The count is kept per type: picking 100 for jia_jian_x0_x0 leaves jian_1x_x at its
        // default of 10.
        tap(row.findViewById(R.id.fl_select_one_hundred));
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(app);
        assertEquals(100, prefs.getTiJiPrintCnt("jia_jian_x0_x0"));
        assertEquals(10, prefs.getTiJiPrintCnt("jian_1x_x"));
        // The chosen dot is drawn wider than an unchosen one. That width is what the new launcher
        // below must reproduce.
        int big = index.findViewById(R.id.view_jia_jian_x0_x0).findViewById(R.id.view_dot_one_hundred).getLayoutParams().width;
        assertTrue(big > row.findViewById(R.id.view_dot_ten).getLayoutParams().width);
        tap(row.findViewById(R.id.fl_print));
        Intent print = shadowOf(index).getNextStartedActivity();
        assertEquals(100, ((List<?>) print.getSerializableExtra("questions")).size());

        // kept: a new worksheets tab shows the 100 dot selected
        ActivityController<IndexActivity> again = Robolectric.buildActivity(IndexActivity.class).setup();
        View row2 = again.get().findViewById(R.id.view_jia_jian_x0_x0);
        assertEquals(big, row2.findViewById(R.id.view_dot_one_hundred).getLayoutParams().width);
        again.pause().stop().destroy();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Skips the worksheets tab and builds the print page from freshly generated questions. The
     * cast needs the returned list to be Serializable to go into the intent.
     */
    private PrintActivity openPrint(String mtype, int cnt) {
        List<QuestionBean> questions = GiveQuestionUtils.generateTm(mtype, cnt);
        Intent intent = new Intent(index, PrintActivity.class).putExtra("mtype", mtype);
        intent.putExtra("questions", (Serializable) questions);
        return Robolectric.buildActivity(PrintActivity.class, intent).setup().get();
    }

    @Test
    public void printPreviewShowsTheSheetsAndPrintAndShareSpendOneFreeTry() throws Exception {
        assertEquals("https://app.example/share/index.html", SharedPreferencesUtil.getInstance(app).getShareUrl());
        // 100 questions fill two pages: 80 on the first and 20 on the second, and the title, name
        // line and page number are repeated on the second.
        PrintActivity print = openPrint("jia_jian_x0_x0", 100);
        ViewGroup pages = print.findViewById(R.id.ll_print_container);
        assertEquals(2, pages.getChildCount());
        View page2 = pages.getChildAt(1);
        assertEquals("整十数加减    100题", text(page2, R.id.tv_title_mtype));
        assertEquals("姓名：________", text(page2, R.id.tv_name));
        assertEquals("2/2", text(page2, R.id.tv_page_num));
        ViewGroup sums = pages.getChildAt(0).findViewById(R.id.fl_suanshi_container);
        assertEquals(80, sums.getChildCount());
        assertEquals(20, ((ViewGroup) page2.findViewById(R.id.fl_suanshi_container)).getChildCount());
        // Sums 0 and 4 share a left margin and 4 sits lower, which matches four sums per row.
        FrameLayout.LayoutParams first = (FrameLayout.LayoutParams) sums.getChildAt(0).getLayoutParams();
        FrameLayout.LayoutParams fifth = (FrameLayout.LayoutParams) sums.getChildAt(4).getLayoutParams();
        assertEquals(first.leftMargin, fifth.leftMargin);
        assertTrue(fifth.topMargin > first.topMargin);
        ImageView qr = page2.findViewById(R.id.iv_ewm);
        // The QR image is loaded asynchronously, so the test waits until its drawable is set.
        StubServer.idleUntil(() -> qr.getDrawable() != null);

        // not VIP, 2 free prints a day (tl_free_print): one try per print page, whichever button
        assertEquals(View.VISIBLE, print.findViewById(R.id.iv_print_free_icon).getVisibility());
        // Without WeChat, sharing only toasts. The share and the print on this page still spend a
        // single free try between them, so one try is left afterwards.
        tap(print.findViewById(R.id.ll_share));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        tap(print.findViewById(R.id.ll_print)); // the PDF and PrintManager are the host's from here
        assertTrue(TiLiUtil.hasTili(print, "tl_free_print"));
        // The second page still offers a free try, and its share spends the last one.
        PrintActivity second = openPrint("chu_ys_100", 10);
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_share_free_icon).getVisibility());
        tap(second.findViewById(R.id.ll_share));
        assertTrue(!TiLiUtil.hasTili(print, "tl_free_print"));

        // no try left: the VIP badges, the tap leads to the VIP page, a purchase replays it
        PrintActivity third = openPrint("chu_ys_100", 10);
        assertEquals(View.VISIBLE, third.findViewById(R.id.iv_print_vip_icon).getVisibility());
        tap(third.findViewById(R.id.ll_share));
        ShadowActivity.IntentForResult vip = shadowOf(third).getNextStartedActivityForResult();
        assertEquals(CzVipActivity.class.getName(), vip.intent.getComponent().getClassName());
        SharedPreferencesUtil.getInstance(app).setIsVip(true);
        // Toasts are cleared so that the toast checked below can only come from the share replayed
        // after the purchase.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // time on the VIP page
        // A RESULT_OK with paysuccess hides the badge and replays the share that was waiting,
        // which toasts again because WeChat is still absent.
        shadowOf(third).receiveResult(vip.intent, Activity.RESULT_OK, new Intent().putExtra("paysuccess", true));
        assertEquals(View.GONE, third.findViewById(R.id.iv_share_vip_icon).getVisibility());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // the share hands the PDF to WeChat through the manifest's FileProvider
        assertEquals("content://com.lz.localgamettjjf.fileprovider/files/ttjjf_print.pdf",
                FileProvider.getUriForFile(app, ApkFile.getProviderAuthor(app), new File(app.getFilesDir(), "ttjjf_print.pdf")).toString());
    }

    @Test
    public void practiceStartPagePrintsThreeNumberSumsInThreeColumns() {
        // The card's intent is used to build the practice page. The idle lets its start-up work
        // finish before fl_print1 is tapped.
        tap(R.id.fl_jia_jian_cheng_chu_3num_100);
        Intent card = shadowOf(index).getNextStartedActivity();
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, card).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(practice.findViewById(R.id.fl_print1));
        Intent intent = shadowOf(practice).getNextStartedActivity();
        assertEquals("jia_jian_cheng_chu_3num_100", intent.getStringExtra("mtype"));
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, intent).setup().get();
        ViewGroup pages = print.findViewById(R.id.ll_print_container);
        // The practice page sends 10 questions, which fit on one page.
        assertEquals(1, pages.getChildCount());
        assertEquals("三数字混合运算    10题", text(pages.getChildAt(0), R.id.tv_title_mtype));
        ViewGroup sums = pages.getChildAt(0).findViewById(R.id.fl_suanshi_container);
        List<?> questions = (List<?>) intent.getSerializableExtra("questions");
        assertEquals(questions.size(), sums.getChildCount());
        // Each printed sum is the question's getTmStr, in order.
        assertEquals(((QuestionBean) questions.get(5)).getTmStr(), ((TextView) sums.getChildAt(5)).getText().toString());
        // Sums 0, 1 and 2 step rightwards and sum 3 returns to the first column, so three-number
        // sums are laid out three per row.
        int[] left = new int[4];
        for (int i = 0; i < 4; i++) {
            left[i] = ((FrameLayout.LayoutParams) sums.getChildAt(i).getLayoutParams()).leftMargin;
        }
        assertTrue(left[0] < left[1] && left[1] < left[2]);
        assertEquals(left[0], left[3]);
    }
}
