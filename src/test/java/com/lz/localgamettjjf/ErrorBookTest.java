/*
 * The tests drive the Mine tab, the results and error-book screens and the practice replay through
 * their views. Outcomes are checked against visible texts and direct DbService queries. Before
 * each test a fresh StubServer starts, and an IndexActivity comes from StubServer.startApp(); the
 * server is stopped afterwards. Activities opened by a tap are only recorded by Robolectric, so
 * helpers read the recorded intent and build the activity from it. visibleTexts() and
 * findByIdWithin() look only at the ViewPager's current page, because the pager keeps both pages'
 * views alive.
 */
package com.lz.localgamettjjf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lz.localgamettjjf.activity.CzVipActivity;
import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.activity.MyResultActivity;
import com.lz.localgamettjjf.activity.MyTotalErrorActivity;
import com.lz.localgamettjjf.activity.PracticeActivity;
import com.lz.localgamettjjf.bean.MyErrorExciseBean;
import com.lz.localgamettjjf.bean.MyErrorExciseByTypeBean;
import com.lz.localgamettjjf.bean.PracticeResultBean;
import com.lz.localgamettjjf.bean.QuestionBean;
import com.lz.localgamettjjf.utils.GiveQuestionUtils;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.db.DbService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My results and the error book (Mine tab, end page), the replay of stored errors, and the local
 * database rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorBookTest {
    private StubServer server;
    private Application app;
    /**
     * The home screen from startApp(), from which the Mine tab entries are clicked.
     */
    private IndexActivity index;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        app = RuntimeEnvironment.getApplication();
        index = StubServer.startApp().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myResultsShowCountRightAndAccuracyPerTypeOnTwoPages() throws Exception {
        MyResultActivity empty = openFromMine(R.id.fl_my_result, MyResultActivity.class);
        StubServer.idleUntil(() -> empty.findViewById(R.id.viewpager) != null
                && visibleTexts(empty).contains("还没有练习成绩哦\n快去做一组练习吧"));

        // Each upDateResult call counts one answer. jia_10 gets three answers with two right,
        // cheng_1_1 one wrong, and the bracketed three-number type one right.
        DbService db = DbService.getInstance(app);
        db.upDateResult(app, "jia_10", true);
        db.upDateResult(app, "jia_10", true);
        db.upDateResult(app, "jia_10", false);
        db.upDateResult(app, "cheng_1_1", false);
        db.upDateResult(app, "jia_jian_cheng_chu_3num_kh_100", true);
        MyResultActivity results = openFromMine(R.id.fl_my_result, MyResultActivity.class);
        StubServer.idleUntil(() -> visibleTexts(results).contains("10以内加法"));
        List<String> jjf = visibleTexts(results);
        // A row reads type, count, right count, then percent. Two right of three shows 66%, so the
        // percentage is cut down, not rounded.
        assertTrue(jjf.toString(), containsInOrder(jjf, "10以内加法", "3", "2", "66%"));
        assertFalse(jjf.contains("九九乘法表"));
        assertFalse(jjf.contains("还没有练习成绩哦\n快去做一组练习吧"));

        // ll_ccf switches to the second page, where 九九乘法表 shows 0% and the bracketed type shows
        // 100%.
        results.findViewById(R.id.ll_ccf).performClick();
        idle(500);
        List<String> ccf = visibleTexts(results);
        assertTrue(ccf.toString(), containsInOrder(ccf, "九九乘法表", "1", "0", "0%"));
        assertTrue(ccf.toString(), containsInOrder(ccf, "三数字混合(带括号)", "1", "1", "100%"));
        assertFalse(ccf.contains("10以内加法"));

        // rebuilt by the system, as after a rotation, the pages come back with their lists
        ActivityController<MyResultActivity> rotated = Robolectric.buildActivity(MyResultActivity.class, results.getIntent()).setup();
        StubServer.idleUntil(() -> visibleTexts(rotated.get()).contains("10以内加法"));
        // recreate() destroys and rebuilds the activity on the same controller, so rotated.get()
        // then returns the new instance.
        rotated.recreate();
        StubServer.idleUntil(() -> visibleTexts(rotated.get()).contains("10以内加法"));
    }

    @Test
    public void mineTabErrorBookNeedsVipThenListsErrorsByTypeForReplay() throws Exception {
        selectMine();
        index.findViewById(R.id.fl_my_total_error).performClick();
        ShadowActivity.IntentForResult offer = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(CzVipActivity.class.getName(), offer.intent.getComponent().getClassName());
        // Only the low 16 bits are compared, since a request started from a support fragment
        // carries the fragment's index in the upper bits.
        assertEquals(10001, offer.requestCode & 0xffff);

        // VIP is set before the result is delivered, and the test then expects that result to open
        // MyTotalErrorActivity.
        SharedPreferencesUtil.getInstance(app).setIsVip(true);
        shadowOf(index).receiveResult(offer.intent, Activity.RESULT_OK, new Intent().putExtra("paysuccess", true));
        Intent opened = shadowOf(index).getNextStartedActivity();
        assertEquals(MyTotalErrorActivity.class.getName(), opened.getComponent().getClassName());
        MyTotalErrorActivity book = Robolectric.buildActivity(MyTotalErrorActivity.class, opened).setup().get();
        StubServer.idleUntil(() -> visibleTexts(book).contains("还没有错题哦\n继续加油练习吧！"));

        // a wrong 三数字混合 answer, stored as the practice stores it, is listed by type and replayed,
        // one starting with ÷ too (there is no vertical form for three numbers)
        QuestionBean asked;
        // Generates again until the first operator is ÷, so the stored error covers a three-number
        // question that starts with division.
        do {
            asked = GiveQuestionUtils.generateTm("jia_jian_cheng_chu_3num_100", 1).get(0);
        } while (!"÷".equals(asked.getSymbol1()));
        // Arguments follow the getters read back later: type, question text, leveldata (here the
        // whole QuestionBean as JSON), answer, bz and lxmode.
        DbService.getInstance(app).insertErrorMx(app, "jia_jian_cheng_chu_3num_100", asked.getTmStr(), new Gson().toJson(asked), "0", "", 0);
        DbService.getInstance(app).insertErrorMx(app, "jia_10", "1 + 2 = ", "{}", "4", "", 0);
        // A new controller is built so the book reads the two rows inserted after the first book
        // was created.
        ActivityController<MyTotalErrorActivity> bookController = Robolectric.buildActivity(MyTotalErrorActivity.class, opened).setup();
        MyTotalErrorActivity withError = bookController.get();
        withError.findViewById(R.id.ll_by_type).performClick();
        StubServer.idleUntil(() -> containsInOrder(visibleTexts(withError), "三数字混合", "错1题"));

        // a type that comes in between takes the middle row's look, whichever row it was shown as
        DbService.getInstance(app).insertErrorMx(app, "jia_100", "11 + 22 = ", "{}", "34", "", 0);
        // pause().resume() alone must make the book pick up the newly inserted jia_100 row.
        bookController.pause().resume();
        StubServer.idleUntil(() -> containsInOrder(visibleTexts(withError), "100以内加法", "错1题"));
        List<View> rows = new ArrayList<>();
        collect(currentPage(withError), R.id.ll_content, rows);
        // Index 1 is the middle of the three type rows, and its zero top and bottom padding is the
        // middle look.
        assertEquals(0, rows.get(1).getPaddingTop());
        assertEquals(0, rows.get(1).getPaddingBottom());

        // Started intents go into one queue shared by the application and its activities. It is
        // emptied here so the peek below sees only the replay's intent.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // forget the pages opened before
        }
        List<View> buttons = new ArrayList<>();
        collect(currentPage(withError), R.id.tv_start_practice, buttons);
        // The third start button must belong to the row holding the ÷ question, which the
        // assertion below confirms through the replayed text.
        tap(buttons.get(2));
        StubServer.idleUntil(() -> shadowOf(withError).peekNextStartedActivity() != null);
        PracticeActivity replay = Robolectric.buildActivity(PracticeActivity.class, shadowOf(withError).getNextStartedActivity()).setup().get();
        idle(100);
        String shown = ((TextView) replay.findViewById(R.id.tv_hs_question)).getText().toString();
        // Only the start is compared, so text after the stored question is allowed.
        assertTrue(shown + " / " + asked.getTmStr(), shown.startsWith(asked.getTmStr()));
    }

    @Test
    public void wrongAnswersReachTheErrorBookByDayAndTypeAndAReplayDeletesTheRightOnes() throws Exception {
        // a session answered all wrong; the end page's 查看错题 first offers VIP
        PracticeActivity practice = startPractice("jia_100");
        // q[0] + q[2] is the true sum, and tapOption with false picks an option that differs from
        // it, so all ten answers are wrong.
        for (int i = 0; i < 10; i++) {
            int[] q = question(practice);
            tapOption(practice, q[0] + q[2], false);
            // 1100 ms lets the next question come up after each answer.
            idle(1100);
        }
        practice.findViewById(R.id.ll_see_error).performClick();
        ShadowActivity.IntentForResult offer = shadowOf(practice).getNextStartedActivityForResult();
        assertEquals(CzVipActivity.class.getName(), offer.intent.getComponent().getClassName());
        SharedPreferencesUtil.getInstance(app).setIsVip(true);
        shadowOf(practice).receiveResult(offer.intent, Activity.RESULT_OK, new Intent().putExtra("paysuccess", true));
        Intent opened = shadowOf(practice).getNextStartedActivity();
        assertEquals(MyTotalErrorActivity.class.getName(), opened.getComponent().getClassName());

        // At least seven rows are needed because index 6 is read below. Rows are kept once per
        // question and day, so n can be below ten when a question repeats.
        StubServer.idleUntil(() -> errors().size() >= 7);
        List<MyErrorExciseBean> stored = errors();
        int n = stored.size();
        // The day header uses today's date in yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        ActivityController<MyTotalErrorActivity> bookController = Robolectric.buildActivity(MyTotalErrorActivity.class, opened).setup();
        MyTotalErrorActivity book = bookController.get();
        StubServer.idleUntil(() -> visibleTexts(book).contains(today));
        List<String> byDay = visibleTexts(book);
        // With n = 9 stored rows, for example, the header reads 错9题.
        assertTrue(byDay + " " + stored, byDay.contains("错" + n + "题"));
        // six shown, the rest behind the expand row
        assertTrue(byDay.toString(), containsStart(byDay, stored.get(5).getTmstr()));
        assertFalse(byDay.toString(), containsStart(byDay, stored.get(6).getTmstr()));
        tap(findByIdWithin(book, R.id.iv_zhankai));
        idle(100);
        assertTrue(containsStart(visibleTexts(book), stored.get(6).getTmstr()));

        // The by-type page groups all n rows under 100以内加法. The by-time page is then restored for
        // the replay.
        book.findViewById(R.id.ll_by_type).performClick();
        idle(500);
        assertTrue(containsInOrder(visibleTexts(book), "100以内加法", "错" + n + "题"));
        book.findViewById(R.id.ll_by_time).performClick();
        idle(500);

        // 开始练习 replays that day's errors: right deletes, wrong keeps
        while (shadowOf(app).getNextStartedActivity() != null) {
            // forget the pages opened before
        }
        tap(findByIdWithin(book, R.id.tv_start_practice));
        StubServer.idleUntil(() -> shadowOf(book).peekNextStartedActivity() != null);
        Intent replayIntent = shadowOf(book).getNextStartedActivity();
        assertEquals(PracticeActivity.class.getName(), replayIntent.getComponent().getClassName());
        // The replay gets all of today's n errors through the errorList extra.
        assertEquals(n, ((List<?>) replayIntent.getSerializableExtra("errorList")).size());
        // Pausing the book here lets its later resume trigger the refresh checked below.
        bookController.pause();
        PracticeActivity replay = Robolectric.buildActivity(PracticeActivity.class, replayIntent).setup().get();
        idle(100);
        // For nine errors, for example, tv_total_level reads /9题.
        assertEquals("/" + n + "题", ((TextView) replay.findViewById(R.id.tv_total_level)).getText().toString());
        int[] q = question(replay);
        // The replay asks the errors in the stored order, so its first question is stored.get(0).
        assertEquals(stored.get(0).getTmstr(), q[0] + " + " + q[2] + " = ");
        tapOption(replay, q[0] + q[2], true);
        // A right answer removes that question's row and counts one right for jia_100.
        StubServer.idleUntil(() -> errors().size() == n - 1 && result("jia_100").getRightCnt() == 1);
        idle(1100);
        int[] q2 = question(replay);
        tapOption(replay, q2[0] + q2[2], false);
        // 11 is the ten wrong answers of the session plus this one. The wrong question's row
        // stays, so n - 1 rows remain and stored.get(1) is now first.
        StubServer.idleUntil(() -> result("jia_100").getErrorCnt() == 11);
        assertEquals(n - 1, errors().size());
        assertEquals(stored.get(1).getTmstr(), errors().get(0).getTmstr());

        replay.finish();
        bookController.resume();
        StubServer.idleUntil(() -> visibleTexts(book).contains("错" + (n - 1) + "题"));

        // after a rotation, coming back still refreshes the pages that are shown
        bookController.recreate();
        MyTotalErrorActivity rotated = bookController.get();
        StubServer.idleUntil(() -> visibleTexts(rotated).contains("错" + (n - 1) + "题"));
        MyErrorExciseBean first = stored.get(0);
        // Inserting the deleted row again from its own fields must bring the count back to n once
        // the rotated book resumes.
        DbService.getInstance(app).insertErrorMx(app, first.getMtype(), first.getTmstr(), first.getLeveldata(), first.getAnswer(), first.getBz(), first.getLxmode());
        bookController.pause().resume();
        StubServer.idleUntil(() -> visibleTexts(rotated).contains("错" + n + "题"));
    }

    @Test
    public void databaseKeepsOneEntryPerQuestionAndDayPerUserAndNothingWithoutUser() {
        DbService db = DbService.getInstance(app);
        db.insertErrorMx(app, "jia_10", "1 + 2 = ", "{}", "4", "", 0);
        db.insertErrorMx(app, "jia_10", "1 + 2 = ", "{}", "5", "", 0);
        db.insertErrorMx(app, "jia_10", "3 + 4 = ", "{}", "8", "", 0);
        db.insertErrorMx(app, "cheng_1_1", "2 × 3 = ", "{}", "6", "过程错", 1);
        db.upDateResult(app, "jia_10", false);
        db.upDateResult(app, "cheng_1_1", true);
        List<MyErrorExciseByTypeBean> byType = db.queryErrorExciseByType(app);
        // Three jia_10 inserts make two rows, because "1 + 2 = " is kept once. cheng_1_1 is
        // expected to come first.
        assertEquals(2, byType.size());
        assertEquals("cheng_1_1", byType.get(0).getMtype());
        assertEquals(1, byType.get(0).getCnt());
        assertEquals("jia_10", byType.get(1).getMtype());
        assertEquals(2, byType.get(1).getCnt());
        // The repeated question kept its first answer, "4", not "5".
        assertEquals("4", db.queryErrorExciseByTypeToPractice(app, "jia_10").get(0).getAnswer());
        assertEquals(2, db.queryPracticeResult(app).size());

        String today = db.queryErrorExciseByTime(app).get(0).getDtime();
        // A delete needs type, question and day to match. With type cheng_1_1 the jia_10 row stays
        // and three rows remain.
        db.deleteErrorMx(app, "cheng_1_1", "1 + 2 = ", today);
        assertEquals(3, db.queryErrorExciseByTime(app).size());
        db.deleteErrorMx(app, "jia_10", "1 + 2 = ", today);
        // Only now is "1 + 2 = " removed, leaving two rows for today's replay.
        assertEquals(2, db.queryErrorExciseByTimeToPractice(app, today).size());

        String user = SharedPreferencesUtil.getInstance(app).getUserid();
        // With an empty user id the insert and the result update are dropped, and each query
        // returns nothing.
        SharedPreferencesUtil.getInstance(app).setUserid("");
        db.insertErrorMx(app, "jia_10", "5 + 5 = ", "{}", "9", "", 0);
        db.upDateResult(app, "jia_10", true);
        assertTrue(db.queryErrorExciseByTime(app).isEmpty());
        assertTrue(db.queryErrorExciseByType(app).isEmpty());
        assertTrue(db.queryPracticeResult(app).isEmpty());
        assertTrue(db.queryErrorExciseByTimeToPractice(app, today).isEmpty());

        // Another id sees none of the rows. Back on the original id the two rows are there, and
        // jia_10 counts only its earlier wrong answer, because the right one given under the empty
        // id was not stored.
        SharedPreferencesUtil.getInstance(app).setUserid(user + "9");
        assertTrue(db.queryErrorExciseByTime(app).isEmpty());
        SharedPreferencesUtil.getInstance(app).setUserid(user);
        assertEquals(2, db.queryErrorExciseByTime(app).size());
        assertEquals(1, result("jia_10").getErrorCnt());
        assertEquals(0, result("jia_10").getRightCnt());
    }

    private void selectMine() {
        index.findViewById(R.id.ll_tab_mine).performClick();
        // 500 ms lets the tab switch settle before its entries are clicked.
        idle(500);
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T openFromMine(int entryId, Class<T> cls) {
        selectMine();
        index.findViewById(entryId).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Builds a practice of the given type and presses its start button, leaving the first question
     * on screen.
     */
    static PracticeActivity startPractice(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeActivity.class).putExtra("type", type);
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, intent).setup().get();
        idle(100);
        practice.findViewById(R.id.fl_start_prectice).performClick();
        idle(500);
        return practice;
    }

    /** a, symbol, b of the question shown, e.g. "23 + 45 = ?" */
    static int[] question(Activity practice) {
        String text = ((TextView) practice.findViewById(R.id.tv_hs_question)).getText().toString();
        Matcher m = Pattern.compile("(\\d+) (\\S) (\\d+) =").matcher(text);
        assertTrue(text, m.find());
        // The symbol comes back as its char code, so "23 + 45 = ?" gives {23, 43, 45}.
        return new int[]{Integer.parseInt(m.group(1)), m.group(2).charAt(0), Integer.parseInt(m.group(3))};
    }

    /**
     * With right true, clicks the option whose text equals result. With right false, clicks the
     * first of the four whose text differs. Fails when no option fits.
     */
    private static void tapOption(Activity practice, int result, boolean right) {
        for (int id : new int[]{R.id.tv_gxr1, R.id.tv_gxr2, R.id.tv_gxr3, R.id.tv_gxr4}) {
            TextView option = practice.findViewById(id);
            if (String.valueOf(result).equals(option.getText().toString()) == right) {
                option.performClick();
                return;
            }
        }
        throw new AssertionError("no such option");
    }

    /**
     * Gives a new PracticeResultBean instead of null when the type has no stored result.
     */
    static PracticeResultBean result(String mtype) {
        Application app = RuntimeEnvironment.getApplication();
        for (PracticeResultBean bean : DbService.getInstance(app).queryPracticeResult(app)) {
            if (mtype.equals(bean.getMtype())) {
                return bean;
            }
        }
        return new PracticeResultBean();
    }

    /**
     * All of the current user's stored errors, in the by-time query's order.
     */
    static List<MyErrorExciseBean> errors() {
        Application app = RuntimeEnvironment.getApplication();
        return DbService.getInstance(app).queryErrorExciseByTime(app);
    }

    /** The first shown view with that id on the page the user sees (the pager keeps both pages). */
    private static View findByIdWithin(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(currentPage(activity), id, found);
        assertFalse(found.isEmpty());
        return found.get(0);
    }

    private static void collect(View view, int id, List<View> found) {
        // A view that is not VISIBLE prunes its subtree, and matches are added in layout order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Texts of the shown text views on the pager's current page, in layout order. */
    private static List<String> visibleTexts(Activity activity) {
        // The 10 ms idle runs pending posts first, so idleUntil conditions built on this see fresh
        // views.
        idle(10);
        List<String> texts = new ArrayList<>();
        addTexts(currentPage(activity), texts);
        return texts;
    }

    private static View currentPage(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Falls back to the whole window when there is no pager, its adapter is not set yet, or
        // the current page has no view.
        if (pager == null || pager.getAdapter() == null) {
            return activity.getWindow().getDecorView();
        }
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return page != null ? page : activity.getWindow().getDecorView();
    }

    /** A tap lands on the nearest clickable view around the point. */
    private static void tap(View view) {
        // Walks up the parents until one is clickable and clicks that one.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static void addTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                addTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static boolean containsInOrder(List<String> texts, String... parts) {
        // The parts must follow one another directly after the first occurrence of parts[0]. [A,
        // 3, 2] holds in [x, A, 3, 2] but not in [A, x, 3, 2]. A later A is never tried.
        int at = texts.indexOf(parts[0]);
        for (int i = 1; at >= 0 && i < parts.length; i++) {
            if (at + i >= texts.size() || !texts.get(at + i).equals(parts[i])) {
                return false;
            }
        }
        return at >= 0;
    }

    private static boolean containsStart(List<String> texts, String start) {
        // A prefix match, since a shown question may carry more text after the stored question
        // text.
        for (String text : texts) {
            if (text.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
