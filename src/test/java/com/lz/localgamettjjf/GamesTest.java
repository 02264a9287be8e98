/*
 * Plays full rounds of 数字分解 (SzfjActivity) and 符号填空 (FhtkActivity) through their on-screen
 * controls, checking the counters, the end page and the three free tries. Each test opens the game
 * from a home card of the IndexActivity from StubServer.startApp(), then builds it from the
 * recorded intent. Choreographer is paused in setUp, so animations advance only as idle() moves
 * the clock in 50 ms steps. assertNoTriesLeftAndAnAdRefills checks the state after the third try
 * and is shared by both tests.
 */
package com.lz.localgamettjjf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lz.localgamettjjf.activity.CzVipActivity;
import com.lz.localgamettjjf.activity.FhtkActivity;
import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.activity.SzfjActivity;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.MyUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    private StubServer server;
    private Application app;
    private IndexActivity index;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        app = RuntimeEnvironment.getApplication();
        index = StubServer.startApp().get();
        // animation frames follow the clock (by default Robolectric runs an animation to its end
        // at once, which would end the two-digit countdown before the second digit)
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Advances the clock in short steps, so animation frames run on the way. */
    private static void idle(long ms) {
        // idle(120), for example, runs steps of 50, 50 and 20 ms, so animation frames fall in
        // between.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, ms - t)));
        }
    }

    private static void tap(Activity a, int id) {
        idle(300); // AntiShake drops a second tap on the same view within 200 ms
        // performClick returns true only when a click listener is set, so a view without one fails
        // here.
        assertTrue(a.findViewById(id).performClick());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString().trim();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    /**
     * KEYS[d] is the key for digit d, so 47 is typed as KEYS[4] then KEYS[7].
     */
    private static final int[] KEYS = {R.id.tv_answer_num0, R.id.tv_answer_num1, R.id.tv_answer_num2,
            R.id.tv_answer_num3, R.id.tv_answer_num4, R.id.tv_answer_num5, R.id.tv_answer_num6,
            R.id.tv_answer_num7, R.id.tv_answer_num8, R.id.tv_answer_num9};

    /** The game as the home card opens it (数字分解 is ad-locked: the ad is watched). */
    private Intent openFromHome(int card, boolean adLocked) {
        // The wait keeps the card click out of AntiShake's window after an earlier tap. Null is
        // returned when the click started nothing.
        idle(300);
        index.findViewById(card).performClick();
        if (adLocked) {
            index.getWindow().getDecorView().findViewById(R.id.tv_ad_more_chance).performClick();
            idle(100); // the ad stand-in reports it watched
        }
        return shadowOf(index).getNextStartedActivity();
    }

    @Test
    public void szfjRoundWithRangeKeypadCountdownEndPageAndFreeTries() {
        Intent intent = openFromHome(R.id.fl_szfj, true);
        assertEquals(SzfjActivity.class.getName(), intent.getComponent().getClassName());
        SzfjActivity game = Robolectric.buildActivity(SzfjActivity.class, intent).setup().get();
        tap(game, R.id.fl_select_mode_btn);
        tap(game, R.id.fl_select_mode_one_hundred);
        assertEquals("分解100以内数字", text(game, R.id.tv_select_mode_text));
        // The mode is kept in SharedPreferences, so a later build from the same intent still shows
        // it.
        assertEquals("szfj_mode_one_hundred", SharedPreferencesUtil.getInstance(app).getSzfjMode());

        tap(game, R.id.tv_start_page_startbtn); // free try 1 of 3
        // Taken on the looper clock that idle() advances, so the time on the end page can be
        // recomputed below.
        long start = SystemClock.uptimeMillis();
        idle(1000);
        assertEquals(View.GONE, game.findViewById(R.id.fl_start_page).getVisibility());
        int right = 0, wrong = 0;
        boolean timedOut = false;
        for (int q = 1; q <= 10; q++) {
            assertEquals("" + q, text(game, R.id.tv_current_level));
            int total = Integer.parseInt(text(game, R.id.tv_question_result));
            int part = Integer.parseInt(text(game, R.id.tv_question_num1));
            assertEquals("?", text(game, R.id.tv_question_num2));
            // The question reads total = part + ?, so 73 - 25 = 48, for example, is typed as 4
            // then 8.
            int answer = total - part;
            assertTrue(total <= 100 && part >= 1 && answer >= 1);
            // Only the first two-digit answer is left to run out. After 2500 ms the error count
            // has not moved yet; it has risen by the check after the next second.
            if (answer >= 10 && !timedOut) {
                // first digit only: the countdown runs out and the question counts wrong
                timedOut = true;
                tap(game, KEYS[answer / 10]);
                idle(2500);
                assertEquals("" + wrong, text(game, R.id.tv_error_cnt));
                idle(1000);
                wrong++;
            } else if (q % 4 == 0) {
                if (answer >= 10) {
                    tap(game, KEYS[answer / 10]);
                }
                // Every fourth question not used for the timeout gets a wrong last digit, (answer
                // + 1) % 10, so 48 becomes 4 then 9.
                tap(game, KEYS[(answer + 1) % 10]);
                wrong++;
            } else {
                if (answer >= 10) {
                    tap(game, KEYS[answer / 10]);
                }
                tap(game, KEYS[answer % 10]);
                assertEquals("" + answer, text(game, R.id.tv_question_num2));
                right++;
            }
            assertEquals("" + right, text(game, R.id.tv_right_cnt));
            assertEquals("" + wrong, text(game, R.id.tv_error_cnt));
            idle(1000);
        }
        // Whole seconds on the looper clock, formatted with MyUtils.second2TimeSecond to match the
        // end page.
        long seconds = (SystemClock.uptimeMillis() - start) / 1000;
        View end = game.findViewById(R.id.fl_float);
        assertEquals(View.VISIBLE, end.getVisibility());
        assertEquals("" + right, text(end, R.id.tv_right_cnt));
        assertEquals("" + wrong, text(end, R.id.tv_error_cnt));
        // Ten questions make each right answer worth 10%, so seven right shows 70%.
        assertEquals(right * 10 + "%", text(end, R.id.tv_right_percent));
        assertEquals(MyUtils.second2TimeSecond(seconds), text(end, R.id.tv_use_time));

        tap(game, R.id.tv_end_page_start_again); // free try 2 of 3
        idle(1000);
        assertEquals(View.GONE, end.getVisibility());
        assertEquals("0", text(game, R.id.tv_right_cnt));
        game.finish();

        // A new build from the same intent must keep the mode and count the tries already used.
        SzfjActivity again = Robolectric.buildActivity(SzfjActivity.class, intent).setup().get();
        assertEquals("分解100以内数字", text(again, R.id.tv_select_mode_text));
        tap(again, R.id.tv_start_page_startbtn); // free try 3 of 3
        idle(1000);
        int answer;
        // Answers one-digit questions right until a two-digit answer comes up, so the countdown
        // can be started with its first digit.
        while ((answer = Integer.parseInt(text(again, R.id.tv_question_result)) - Integer.parseInt(text(again, R.id.tv_question_num1))) < 10) {
            tap(again, KEYS[answer]);
            idle(1000);
        }
        String wrongBefore = text(again, R.id.tv_error_cnt);
        // the pause holds the two-digit countdown, and a mode change ends it with the round
        tap(again, KEYS[answer / 10]);
        tap(again, R.id.iv_pause);
        // Paused for 5 s, well past the 2500 ms wait used for the timeout above, yet the error
        // count must not change.
        idle(5000);
        assertEquals(wrongBefore, text(again, R.id.tv_error_cnt));
        tap(again, R.id.tv_continue);
        idle(500);
        tap(again, R.id.fl_select_mode_btn);
        tap(again, R.id.fl_select_mode_ten);
        // After the mode change the counters are back to 0 and the start page is shown, and the
        // pending countdown adds no error.
        idle(5000);
        assertEquals("0", text(again, R.id.tv_error_cnt));
        assertEquals(View.VISIBLE, again.findViewById(R.id.fl_start_page).getVisibility());
        again.finish();

        assertNoTriesLeftAndAnAdRefills(Robolectric.buildActivity(SzfjActivity.class, intent).setup().get());
    }

    /** Start page without tries: the ad refills them (2 from tl_num_zs) and starts; VIP is offered. */
    private static void assertNoTriesLeftAndAnAdRefills(Activity game) {
        assertEquals(View.GONE, game.findViewById(R.id.tv_start_page_startbtn).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.ll_start_page_no_tili).getVisibility());
        assertEquals("获取2次", text(game, R.id.tv_start_page_get_chance));
        tap(game, R.id.ll_start_page_czvip);
        ShadowActivity.IntentForResult vip = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(CzVipActivity.class.getName(), vip.intent.getComponent().getClassName());
        // The same request code the error book uses for its VIP offer, compared here without
        // masking.
        assertEquals(10001, vip.requestCode);

        tap(game, R.id.fl_start_page_get_chance); // the ad stand-in reports it watched
        idle(1000);
        assertEquals(View.GONE, game.findViewById(R.id.fl_start_page).getVisibility());
        game.finish();
        // A rebuilt game shows the start button again, so the tries from the ad remain after
        // finish().
        Activity next = Robolectric.buildActivity(game.getClass(), game.getIntent()).setup().get();
        assertEquals(View.VISIBLE, next.findViewById(R.id.tv_start_page_startbtn).getVisibility());
    }

    @Test
    public void fhtkRoundJudgedAgainstTheGeneratedOperatorThenEndPageAndFreeTries() {
        // 符号填空 is VIP-locked: only a VIP opens it from home; the free tries are counted for a
        // user without VIP (VIP has no limit), so VIP is taken away again once the game is open
        assertEquals(null, openFromHome(R.id.fl_fhtk, false));
        SharedPreferencesUtil.getInstance(app).setIsVip(true);
        Intent intent = openFromHome(R.id.fl_fhtk, false);
        SharedPreferencesUtil.getInstance(app).setIsVip(false);
        assertEquals(FhtkActivity.class.getName(), intent.getComponent().getClassName());

        FhtkActivity game = Robolectric.buildActivity(FhtkActivity.class, intent).setup().get();
        int[] ops = {R.id.iv_add, R.id.iv_cut, R.id.iv_mul, R.id.iv_divid};
        tap(game, R.id.tv_start_page_startbtn);
        idle(1000);
        int right = 0, wrong = 0;
        for (int q = 1; q <= 10; q++) {
            assertEquals("" + q, text(game, R.id.tv_current_level));
            int a = Integer.parseInt(text(game, R.id.tv_question_num1));
            int b = Integer.parseInt(text(game, R.id.tv_question_num2));
            int c = Integer.parseInt(text(game, R.id.tv_question_num3));
            // fits[i] tells whether +, -, × or ÷ turns a and b into c, and ÷ needs an exact
            // quotient. 12, 4, 3 fits only ÷, while 2, 2, 4 fits both + and ×.
            boolean[] fits = {a + b == c, a - b == c, a * b == c, b != 0 && a % b == 0 && a / b == c};
            // fitting keeps the last operator that fits and other the last that does not, while
            // count says how many fit.
            int fitting = -1, count = 0, other = -1;
            for (int i = 0; i < 4; i++) {
                if (fits[i]) {
                    fitting = i;
                    count++;
                } else {
                    other = i;
                }
            }
            assertTrue(count >= 1);
            // Only a question with exactly one fitting operator is answered right, except on every
            // third question. A question where several fit always gets a non-fitting operator, so
            // no ambiguous question needs judging.
            if (count == 1 && q % 3 != 0) {
                tap(game, ops[fitting]);
                right++;
                assertEquals(View.VISIBLE, game.findViewById(R.id.iv_right_icon).getVisibility());
            } else {
                // other is always set: + and - both fit only when b is 0, and then ÷ cannot fit.
                tap(game, ops[other]);
                wrong++;
                assertEquals(View.VISIBLE, game.findViewById(R.id.iv_error_icon).getVisibility());
            }
            assertEquals("" + right, text(game, R.id.tv_right_cnt));
            assertEquals("" + wrong, text(game, R.id.tv_error_cnt));
            idle(1000);
        }
        View end = game.findViewById(R.id.fl_float);
        assertEquals(View.VISIBLE, end.getVisibility());
        assertEquals("" + right, text(end, R.id.tv_right_cnt));
        assertEquals("" + wrong, text(end, R.id.tv_error_cnt));
        assertEquals(right * 10 + "%", text(end, R.id.tv_right_percent));
        // ll_has_tili shows that tries remain after the first round.
        assertEquals(View.VISIBLE, end.findViewById(R.id.ll_has_tili).getVisibility());
        // The restart uses up a try without playing the round out.
        tap(game, R.id.tv_end_page_start_again); // try 2 of 3
        game.finish();
        FhtkActivity third = Robolectric.buildActivity(FhtkActivity.class, intent).setup().get();
        tap(third, R.id.tv_start_page_startbtn); // try 3 of 3
        third.finish();

        assertNoTriesLeftAndAnAdRefills(Robolectric.buildActivity(FhtkActivity.class, intent).setup().get());
    }
}
