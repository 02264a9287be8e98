/*
 * Robolectric tests that drive the app's practice flows through its real views, from the home
 * activity to the add/subtract and multiply/divide list screens, practice sessions, rhyme tables
 * and banner details. Each test taps views with tap(), which advances the paused main looper
 * before and after the click, and moves between screens with follow(), which builds the next
 * activity from the intent the last one started. Results are checked through view visibility and
 * text, intent extras, SharedPreferencesUtil flags and DbService rows, all read through the same
 * Application. setUp must run first so that index and app exist, and each test's StubServer is
 * stopped in tearDown.
 */
package com.lz.localgamettjjf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lz.localgamettjjf.activity.ChengChuFaPracticeListActivity;
import com.lz.localgamettjjf.activity.CzVipActivity;
import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.activity.JiaJianFaPracticeListActivity;
import com.lz.localgamettjjf.activity.KouJueActivity;
import com.lz.localgamettjjf.activity.PracticeActivity;
import com.lz.localgamettjjf.activity.TopBannerDetailActivity;
import com.lz.localgamettjjf.bean.MyErrorExciseBean;
import com.lz.localgamettjjf.bean.PracticeResultBean;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.MyUtils;
import com.lz.localgamettjjf.utils.TiLiUtil;
import com.lz.localgamettjjf.utils.db.DbService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs the activities, the main looper and shared preferences on the JVM, with a fresh
 * application for each test, so preferences and tries changed by one test do not reach the next.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * Made in setUp and stopped in tearDown; the tests themselves only call its static helpers.
     */
    private StubServer server;
    /**
     * Home screen every test starts from, either tapping its cards or reading intents it started.
     */
    private IndexActivity index;
    /**
     * Context passed to SharedPreferencesUtil, DbService and TiLiUtil so the tests read the same
     * stores the activities write.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        app = RuntimeEnvironment.getApplication();
        index = StubServer.startApp().get();
    }

    @After
    public void tearDown() {
        // Pairs with the server made in setUp, so each test stops the one it started.
        server.stop();
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task posted for that span;
     * idle(0) runs only tasks already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Consumes the next started intent, so later getNextStartedActivity calls on the same activity
     * only see newer starts; fails if nothing was started or the target class differs.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible with the real
        // intent, so its extras such as "type" reach it; the 10 ms idle lets work it posts on
        // start run.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle(10);
        return activity;
    }

    private static void tap(View v) {
        idle(250); // past the anti-shake window of the last tap
        // performClick returns true only when a click listener ran, so a tap on a view with no
        // listener fails here instead of silently doing nothing.
        assertTrue(v.performClick());
        // Runs tasks the click handler posted at once, before the caller asserts.
        idle(0);
    }

    /** A row of the list, laid out tall enough to hold them all. */
    private static View row(RecyclerView rows, int position) {
        // findViewByPosition returns null for rows not laid out, so the list is measured and laid
        // out again on every call at 1080 by 8000; that also picks up adapter changes, such as the
        // VIP badge cleared after a purchase.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 8000);
        return rows.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View root, int id) {
        // The view must exist and be a TextView, or this throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void addSubListShowsBadgesTogglesAndOpensPractice() {
        // The add/subtract "more" entry on the home screen opens the list activity.
        tap(index.findViewById(R.id.ll_jiajianfa_more));
        JiaJianFaPracticeListActivity list = follow(index, JiaJianFaPracticeListActivity.class);
        View cards = list.findViewById(R.id.scrollview);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // With no stored list type the screen opens on the cards and hides the grouped list.
        assertEquals(View.VISIBLE, cards.getVisibility());
        assertEquals(View.GONE, rows.getVisibility());
        // jia_20 is locked for an ad, jia_jian_20 for VIP, jia_10 is free
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_ad_icon_twenty_add).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.iv_vip_icon_twenty_add).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_vip_icon_twenty_add_cut).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.iv_ad_icon_ten_add).getVisibility());

        // A free card starts PracticeActivity directly with its type in the "type" extra.
        tap(list.findViewById(R.id.ll_ten_add));
        Intent practice = shadowOf(list).getNextStartedActivity();
        assertEquals(PracticeActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("jia_10", practice.getStringExtra("type"));

        // an ad-locked card: the ad float, the watched ad unlocks it and opens the practice
        tap(list.findViewById(R.id.ll_twenty_add));
        // An ad-locked card starts nothing and shows the ad float instead.
        assertNull(shadowOf(list).getNextStartedActivity());
        tap(list.getWindow().getDecorView().findViewById(R.id.tv_ad_more_chance));
        idle(10);
        // After the ad, the practice for the locked card is started and its ad badge is hidden.
        assertEquals("jia_20", shadowOf(list).getNextStartedActivity().getStringExtra("type"));
        assertEquals(View.GONE, list.findViewById(R.id.iv_ad_icon_twenty_add).getVisibility());

        // the grouped list, kept for the next visit
        tap(list.findViewById(R.id.fl_change_list));
        // The extra 300 ms lets the switch finish; the choice is stored as list type 1.
        idle(300);
        assertEquals(View.GONE, cards.getVisibility());
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(1, SharedPreferencesUtil.getInstance(app).getJiaJianListType());
        assertEquals(32, rows.getAdapter().getItemCount());
        View row7 = row(rows, 7); // 20以内加减混合, VIP lock
        assertEquals("20以内加减混合", text(row7, R.id.tv_title));
        assertEquals(View.VISIBLE, row7.findViewById(R.id.iv_vip_icon).getVisibility());
        // The VIP-locked row starts nothing; its float offers ll_czvip, which opens CzVipActivity
        // for a result with request code 10001.
        tap(row7.findViewById(R.id.ll_item));
        tap(list.getWindow().getDecorView().findViewById(R.id.ll_czvip));
        ShadowActivity.IntentForResult vip = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CzVipActivity.class.getName(), vip.intent.getComponent().getClassName());
        assertEquals(10001, vip.requestCode);
        // CzVipActivity never runs here, so the VIP flag is set directly before onActivityResult
        // receives paysuccess; both the row badge and the matching card badge must then be gone.
        SharedPreferencesUtil.getInstance(app).setIsVip(true); // the purchase went through
        shadowOf(list).receiveResult(vip.intent, Activity.RESULT_OK, new Intent().putExtra("paysuccess", true));
        assertEquals(View.GONE, row(rows, 7).findViewById(R.id.iv_vip_icon).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.iv_vip_icon_twenty_add_cut).getVisibility());
        View row1 = row(rows, 1);
        // Row 1 opens the same jia_10 practice as the ten-add card.
        tap(row1.findViewById(R.id.ll_item));
        assertEquals("jia_10", shadowOf(list).getNextStartedActivity().getStringExtra("type"));

        // A new instance with no intent reads list type 1 and opens on the grouped list.
        JiaJianFaPracticeListActivity again = Robolectric.buildActivity(JiaJianFaPracticeListActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.recyclerview).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.scrollview).getVisibility());
    }

    @Test
    public void mulDivListShowsBadgesTogglesAndOpensPractice() {
        tap(index.findViewById(R.id.ll_chengchufa_more));
        ChengChuFaPracticeListActivity list = follow(index, ChengChuFaPracticeListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Starts on the cards, with only the mixed one-digit card locked for an ad.
        assertEquals(View.VISIBLE, list.findViewById(R.id.scrollview).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_ad_icon_one_mul_and_divid).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.iv_ad_icon_chengfabiao).getVisibility());
        tap(list.findViewById(R.id.ll_chengfabiao));
        assertEquals("cheng_1_1", shadowOf(list).getNextStartedActivity().getStringExtra("type"));

        tap(list.findViewById(R.id.fl_change_list));
        idle(300);
        assertEquals(View.GONE, list.findViewById(R.id.scrollview).getVisibility());
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(1, SharedPreferencesUtil.getInstance(app).getChengChuListType());
        assertEquals(15, rows.getAdapter().getItemCount());
        // Position 6 is read through R.id.title rather than tv_title, the view id this row's
        // layout uses.
        assertEquals("除法", text(row(rows, 6), R.id.title));
        View row13 = row(rows, 13); // 一位数乘除混合, ad lock
        assertEquals(View.VISIBLE, row13.findViewById(R.id.iv_ad_icon).getVisibility());
        tap(row13.findViewById(R.id.ll_item));
        // The ad-locked row starts nothing until the ad float's tv_ad_more_chance is tapped.
        assertNull(shadowOf(list).getNextStartedActivity());
        tap(list.getWindow().getDecorView().findViewById(R.id.tv_ad_more_chance));
        idle(10);
        assertEquals("cheng_chu_1_1", shadowOf(list).getNextStartedActivity().getStringExtra("type"));
        tap(row(rows, 7).findViewById(R.id.ll_item));
        // Row 7 comes after the row at position 6 and opens chu_1_1.
        assertEquals("chu_1_1", shadowOf(list).getNextStartedActivity().getStringExtra("type"));
        tap(list.findViewById(R.id.fl_change_list));
        idle(300);
        // Toggling again stores list type 0 and shows the cards; the card's ad badge is gone
        // because the unlock made from the row applies to the card too.
        assertEquals(0, SharedPreferencesUtil.getInstance(app).getChengChuListType());
        assertEquals(View.VISIBLE, list.findViewById(R.id.scrollview).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.iv_ad_icon_one_mul_and_divid).getVisibility());
    }

    /** Taps the right option of the question shown, or a wrong one. */
    private static String answer(Activity practice, boolean right) {
        // Removing "?" and "=" turns "7 + 5 = ?" into "7 + 5", so splitting on single spaces gives
        // operand, operator, operand; any operator other than +, - or × is taken as integer
        // division.
        String q = text(practice, R.id.tv_hs_question).replace("?", "").replace("=", "").trim();
        String[] p = q.split(" ");
        int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[2]);
        int result = "+".equals(p[1]) ? a + b : "-".equals(p[1]) ? a - b : "×".equals(p[1]) ? a * b : a / b;
        // Taps the first option whose match with the result equals right: for "7 + 5" with right
        // true it taps "12", with right false the first option that is not "12".
        for (int id : new int[]{R.id.tv_gxr1, R.id.tv_gxr2, R.id.tv_gxr3, R.id.tv_gxr4}) {
            String option = text(practice, id);
            if (option.equals(String.valueOf(result)) == right) {
                tap(practice.findViewById(id));
                return option;
            }
        }
        // Reached when no option fits, for example when every option is the right answer and a
        // wrong one was asked for.
        throw new AssertionError("no such option for " + q);
    }

    private boolean stored(int answers) {
        // Adds right and wrong counts over every stored result row; true when they total exactly
        // the number of answers given so far.
        int sum = 0;
        for (PracticeResultBean result : DbService.getInstance(app).queryPracticeResult(app)) {
            sum += result.getRightCnt() + result.getErrorCnt();
        }
        return sum == answers;
    }

    @Test
    public void practiceSessionFromAHomeCardCountsStoresAndStartsAgain() throws Exception {
        // The home ten-add card leads straight to the practice start float with its default of 10
        // questions and tries left.
        tap(index.findViewById(R.id.ll_ten_add));
        PracticeActivity practice = follow(index, PracticeActivity.class);
        View start = practice.findViewById(R.id.fl_float);
        View page = practice.findViewById(R.id.fl_content_page);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals("10题", text(start, R.id.tv_cnt));
        assertEquals(View.VISIBLE, start.findViewById(R.id.ll_has_tili).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.ll_no_tili).getVisibility());

        tap(start.findViewById(R.id.fl_start_prectice));
        // The time mark is taken after the start tap; the 400 ms idle lets the start float hide.
        long started = SystemClock.uptimeMillis();
        idle(400);
        assertEquals(View.GONE, start.getVisibility());
        assertEquals("/10题", text(page, R.id.tv_total_level));
        String wrong = null;
        String wrongQuestion = null;
        for (int i = 0; i < 10; i++) {
            assertEquals(String.valueOf(i + 1), text(page, R.id.tv_current_level));
            if (i == 1) {
                // Kept without "?", so "3 + 4 = ?" is stored as "3 + 4 = "; after a wrong answer
                // such as "9" the question shows "3 + 4 = 9".
                wrongQuestion = text(page, R.id.tv_hs_question).replace("?", "");
                wrong = answer(practice, false);
                assertEquals("1", text(page, R.id.tv_error_cnt));
                assertEquals(wrongQuestion + wrong, text(page, R.id.tv_hs_question));
            } else if (i == 2) { // pausing hides the options and stops the clock
                tap(practice.findViewById(R.id.iv_hs_pause));
                idle(1000);
                assertEquals(View.VISIBLE, practice.findViewById(R.id.ll_hs_pause).getVisibility());
                assertEquals(View.INVISIBLE, practice.findViewById(R.id.tv_gxr1).getVisibility());
                idle(5000);
                // The clock is stopped from the pause click until the continue click: 1000 + 5000
                // ms of idling plus the 250 ms tap() waits before clicking continue, so 6250 ms is
                // added to the start mark.
                started += 6250;
                tap(practice.findViewById(R.id.tv_hs_continue));
                idle(1000);
                assertEquals(View.GONE, practice.findViewById(R.id.ll_hs_pause).getVisibility());
                answer(practice, true);
            } else {
                answer(practice, true);
            }
            // Each answer is written to the database while it is shown, so the loop waits for the
            // stored total to reach the count before idling to the next question.
            final int answered = i + 1; // stored while the answer shows, before the next question
            StubServer.idleUntil(() -> stored(answered));
            idle(1000);
        }
        View end = practice.findViewById(R.id.fl_float);
        assertEquals(View.VISIBLE, end.getVisibility());
        assertEquals("9", text(end, R.id.tv_right_cnt));
        assertEquals("1", text(end, R.id.tv_error_cnt));
        assertEquals("90%", text(end, R.id.tv_right_percent));
        long seconds = (SystemClock.uptimeMillis() - started) / 1000;
        String time = text(end, R.id.tv_use_time);
        // Accepts one second less as well, allowing for the shown time rounding down relative to
        // the test's own mark.
        assertTrue(time, time.equals(MyUtils.second2TimeSecond(seconds)) || time.equals(MyUtils.second2TimeSecond(seconds - 1)));

        List<PracticeResultBean> results = DbService.getInstance(app).queryPracticeResult(app);
        // One result row holds the whole session, and the error book holds only the wrong question
        // with its type, question text and the chosen answer.
        assertEquals(1, results.size());
        assertEquals(9, results.get(0).getRightCnt());
        assertEquals(1, results.get(0).getErrorCnt());
        List<MyErrorExciseBean> errors = DbService.getInstance(app).queryErrorExciseByTime(app);
        assertEquals(1, errors.size());
        assertEquals("jia_10", errors.get(0).getMtype());
        assertEquals(wrongQuestion, errors.get(0).getTmstr());
        assertEquals(wrong, errors.get(0).getAnswer());

        // Starting again hides the end page and resets the counters for a new group of 10.
        tap(end.findViewById(R.id.tv_end_page_start_again));
        idle(400);
        assertEquals(View.GONE, end.getVisibility());
        assertEquals("/10题", text(page, R.id.tv_total_level));
        assertEquals("1", text(page, R.id.tv_current_level));
        assertEquals("0", text(page, R.id.tv_right_cnt));

        // the tries run out during this group: the end page offers the ad, which starts the next
        while (TiLiUtil.hasTili(app, "tl_jjf")) {
            TiLiUtil.cutTili(app, "tl_jjf");
        }
        for (int i = 0; i < 10; i++) {
            answer(practice, true);
            idle(1000);
        }
        assertEquals(View.VISIBLE, end.getVisibility());
        assertEquals("100%", text(end, R.id.tv_right_percent));
        assertEquals(View.GONE, end.findViewById(R.id.ll_has_tili).getVisibility());
        assertEquals(View.VISIBLE, end.findViewById(R.id.ll_no_tili).getVisibility());
        // The ad on the end page both restores tries and starts the next group at question 1.
        tap(end.findViewById(R.id.fl_get_chance_by_ad));
        idle(400);
        assertEquals(View.GONE, end.getVisibility());
        assertEquals("1", text(page, R.id.tv_current_level));
        assertTrue(TiLiUtil.hasTili(app, "tl_jjf"));
    }

    @Test
    public void noFreeTriesOfferAnAdOrVipAndCountLocksAskFirst() {
        Intent jian20 = new Intent(app, PracticeActivity.class).putExtra("type", "jian_20");
        // Five cuts leave no tries, so the start float opens on the no-tries panel.
        for (int i = 0; i < 5; i++) { // the server gives tl_jjf 5 tries a day
            TiLiUtil.cutTili(app, "tl_jjf");
        }
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, jian20).setup().get();
        idle(10);
        View start = practice.findViewById(R.id.fl_float);
        assertEquals(View.GONE, start.findViewById(R.id.ll_has_tili).getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(R.id.ll_no_tili).getVisibility());
        // The ad offer grants three tries and starts the practice right away.
        assertEquals("获取3次", text(start, R.id.tv_get_chance));
        tap(start.findViewById(R.id.fl_get_chance_by_ad));
        idle(400);
        assertEquals(View.GONE, start.getVisibility());
        assertEquals("/10题", text(practice, R.id.tv_total_level));
        assertTrue(TiLiUtil.hasTili(app, "tl_jjf")); // 3 given by the ad, 1 spent

        // 50 questions are locked for an ad, 100 for VIP
        practice = Robolectric.buildActivity(PracticeActivity.class, jian20).setup().get();
        idle(10);
        start = practice.findViewById(R.id.fl_float);
        // fl_select_cnt opens the count choices; 100 questions shows the VIP lock.
        tap(start.findViewById(R.id.fl_select_cnt));
        idle(200);
        tap(start.findViewById(R.id.fl_one_hundred_cnt));
        idle(200);
        assertEquals("100题", text(start, R.id.tv_cnt));
        assertEquals(View.VISIBLE, start.findViewById(R.id.iv_lock_vip).getVisibility());
        tap(start.findViewById(R.id.fl_select_cnt));
        idle(200);
        // 50 questions swaps the VIP lock for the ad lock.
        tap(start.findViewById(R.id.fl_fifty_cnt));
        idle(200);
        assertEquals(View.GONE, start.findViewById(R.id.iv_lock_vip).getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(R.id.iv_lock_ad).getVisibility());
        tap(start.findViewById(R.id.fl_start_prectice));
        // A locked count keeps the start float up until the ad float's tv_ad_more_chance is
        // tapped.
        assertEquals(View.VISIBLE, start.getVisibility());
        tap(practice.getWindow().getDecorView().findViewById(R.id.tv_ad_more_chance));
        idle(400);
        assertEquals(View.GONE, start.getVisibility());
        assertEquals("/50题", text(practice, R.id.tv_total_level));
        // The chosen count of 50 is stored per type, so later instances of jian_20 start with it.
        assertEquals(50, SharedPreferencesUtil.getInstance(app).getPracticeCnt("jian_20"));

        // out of tries again: buying VIP starts the practice
        while (TiLiUtil.hasTili(app, "tl_jjf")) {
            TiLiUtil.cutTili(app, "tl_jjf");
        }
        practice = Robolectric.buildActivity(PracticeActivity.class, jian20).setup().get();
        idle(10);
        start = practice.findViewById(R.id.fl_float);
        assertEquals(View.VISIBLE, start.findViewById(R.id.ll_no_tili).getVisibility());
        // With no tries, ll_czvip on the start float opens CzVipActivity for a result while the
        // float stays shown.
        tap(start.findViewById(R.id.ll_czvip));
        ShadowActivity.IntentForResult vip = shadowOf(practice).getNextStartedActivityForResult();
        assertEquals(CzVipActivity.class.getName(), vip.intent.getComponent().getClassName());
        assertEquals(View.VISIBLE, start.getVisibility());
        // The VIP flag is set by hand before delivering paysuccess; the practice then starts with
        // the stored count of 50.
        SharedPreferencesUtil.getInstance(app).setIsVip(true); // the purchase went through
        shadowOf(practice).receiveResult(vip.intent, Activity.RESULT_OK, new Intent().putExtra("paysuccess", true));
        idle(400);
        assertEquals(View.GONE, start.getVisibility());
        assertEquals("/50题", text(practice, R.id.tv_total_level));
    }

    @Test
    public void rhymeTablesOpenPracticeWithTheTablePictureFirst() {
        KouJueActivity koujue = Robolectric.buildActivity(KouJueActivity.class,
                new Intent(app, KouJueActivity.class)).setup().get();
        // Rhyme table cards carry ad or VIP badges the same way as the list cards; the
        // ten-subtract one is free.
        assertEquals(View.VISIBLE, koujue.findViewById(R.id.iv_koujie_add_twenty_ad_icon).getVisibility());
        assertEquals(View.VISIBLE, koujue.findViewById(R.id.iv_koujie_cut_twenty_vip_icon).getVisibility());
        assertEquals(View.GONE, koujue.findViewById(R.id.iv_koujie_cut_ten_ad_icon).getVisibility());
        tap(koujue.findViewById(R.id.ll_koujue_cut_ten));
        PracticeActivity practice = follow(koujue, PracticeActivity.class);
        View table = practice.findViewById(R.id.fl_float);
        // The practice first shows the rhyme table with its titles and picture, and no start
        // button yet.
        assertEquals("10以内减法", text(table, R.id.tv_title1));
        assertEquals("口诀表", text(table, R.id.tv_title2));
        ImageView picture = table.findViewById(R.id.iv_koujue);
        assertEquals(R.mipmap.kj_2, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertNull(table.findViewById(R.id.fl_start_prectice));

        // tv_start_practice replaces the table with the normal start panel, so the picture view is
        // gone and fl_start_prectice exists.
        tap(table.findViewById(R.id.tv_start_practice));
        assertNull(table.findViewById(R.id.iv_koujue));
        assertEquals("10题", text(table, R.id.tv_cnt));
        tap(table.findViewById(R.id.fl_start_prectice));
        idle(400);
        assertEquals("/10题", text(practice, R.id.tv_total_level));
        // Subtraction within 10: a first operand of 0 to 10 and a one-digit second operand.
        assertTrue(text(practice, R.id.tv_hs_question).matches("(10|\\d) - \\d = \\?"));
    }

    @Test
    public void bannerDetailShowsTheRuleAndStartsItsPractice() {
        RecyclerView banners = index.findViewById(R.id.recyclerview);
        // The first banner is taken as laid out by the home list; which rule it opens is read from
        // the intent's "type" extra.
        View card = banners.getLayoutManager().findViewByPosition(0);
        tap(card.findViewById(R.id.iv_banner));
        Intent intent = shadowOf(index).getNextStartedActivity();
        String type = intent.getStringExtra("type");
        TopBannerDetailActivity detail = Robolectric.buildActivity(TopBannerDetailActivity.class, intent).setup().get();
        // Each row pairs a type with the title and the opening of the rule the detail screen must
        // show for it.
        String[][] methods = {{"kj_cou_sf", "凑十法", "拆小数、补大数"}, {"kj_po_sf", "破十法", "拆大数、分出十"},
                {"kj_jie_sf", "借十法", "拆大数、借出十"}, {"kj_ping_sf", "平十法", "看大数、拆小数"}};
        String[] method = null;
        for (String[] m : methods) {
            if (m[0].equals(type)) {
                method = m;
            }
        }
        // Fails with the type as message when the banner opens a type outside the table.
        assertNotNull(type, method);
        assertEquals(method[1], text(detail, R.id.tv_title));
        assertTrue(text(detail, R.id.tv_rule).startsWith(method[2]));
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_example1)).getDrawable());

        tap(detail.findViewById(R.id.tv_start));
        PracticeActivity practice = follow(detail, PracticeActivity.class);
        View start = practice.findViewById(R.id.fl_float);
        // The practice started from the detail screen titles its start float with the method name
        // followed by 口诀表.
        assertEquals(method[1] + "口诀表", text(start, R.id.tv_title));
        tap(start.findViewById(R.id.fl_start_prectice));
        idle(400);
        assertEquals("/10题", text(practice, R.id.tv_total_level));
        assertEquals("1", text(practice, R.id.tv_current_level));
    }
}
