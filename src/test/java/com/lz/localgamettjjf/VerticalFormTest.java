/*
 * Drives the vertical form of practice through its keypad. answer() repeatedly finds the selected
 * cell, works out its row container and visible column count, asks a Working for the digit, and
 * presses that key until the right or wrong count changes. The tests cover addition after buying
 * VIP, multiplication with a wrong partial product, two-digit long division, and the replay of a
 * stored vertical division from the error book. Practice sessions, stored results and errors are
 * reached through helpers statically imported from ErrorBookTest. setUp starts the server and the
 * app before each test.
 */
package com.lz.localgamettjjf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lz.localgamettjjf.activity.CzVipActivity;
import com.lz.localgamettjjf.activity.PracticeActivity;
import com.lz.localgamettjjf.bean.MyErrorExciseBean;
import com.lz.localgamettjjf.bean.QuestionBean;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.db.DbService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.Serializable;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.lz.localgamettjjf.ErrorBookTest.errors;
import static com.lz.localgamettjjf.ErrorBookTest.idle;
import static com.lz.localgamettjjf.ErrorBookTest.question;
import static com.lz.localgamettjjf.ErrorBookTest.result;
import static com.lz.localgamettjjf.ErrorBookTest.startPractice;
import static org.robolectric.Shadows.shadowOf;

/**
 * The vertical form (切换竖式) of a practice session: VIP only, digits typed on the keypad into the
 * working cells, judged cell by cell, a wrong working stored with lxmode 1.
 */
@RunWith(RobolectricTestRunner.class)
public class VerticalFormTest {
    /** Gives the digit the user should type into a cell: its row, its column from the left and the row's column count. */
    interface Working {
        /**
         * col is the cell's index among all the row's children, GONE ones included, while cols
         * counts only the children that are not GONE.
         */
        String digit(int rowId, int col, int cols);
    }

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        app = RuntimeEnvironment.getApplication();
        // Every test starts with the user id and config loaded, so practice pages see the server's
        // settings.
        StubServer.startApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void switchNeedsVipThenAdditionIsTypedDigitByDigitAndJudgedPerCell() throws Exception {
        PracticeActivity practice = startPractice("jia_100");
        TextView switchText = practice.findViewById(R.id.tv_change_hs_ss);
        assertEquals("切换竖式", switchText.getText().toString());

        // Not yet VIP: the tap opens CzVipActivity for result with request code 10001, and the
        // vertical frame stays hidden.
        practice.findViewById(R.id.ll_change_hs_ss).performClick();
        ShadowActivity.IntentForResult offer = shadowOf(practice).getNextStartedActivityForResult();
        assertEquals(CzVipActivity.class.getName(), offer.intent.getComponent().getClassName());
        assertEquals(10001, offer.requestCode);
        assertEquals(View.GONE, practice.findViewById(R.id.fl_ss_add_cut_mul_content).getVisibility());

        // the user buys VIP: the offer answers paysuccess and the switch is done for them
        SharedPreferencesUtil.getInstance(app).setIsVip(true);
        idle(1000);
        // Delivers the offer's paysuccess result through onActivityResult, which switches to the
        // vertical form without another tap.
        shadowOf(practice).receiveResult(offer.intent, Activity.RESULT_OK, new Intent().putExtra("paysuccess", true));
        idle(400);
        assertEquals(View.VISIBLE, practice.findViewById(R.id.fl_ss_add_cut_mul_content).getVisibility());
        assertEquals(View.GONE, practice.findViewById(R.id.fl_level_content).getVisibility());
        assertEquals("切换横式", switchText.getText().toString());

        // The test treats q[0] and q[2] as the two operands.
        int[] q = question(practice);
        String sum = String.valueOf(q[0] + q[2]);
        // Each cell gets the sum's digit at its distance from the right: with cols 3 and sum 57,
        // col 2 takes 7 and col 1 takes 5.
        answer(practice, R.id.fl_ss_add_cut_mul_content, R.id.fl_ss_bottom_btns,
                (row, col, cols) -> digitFromRight(sum, cols - 1 - col));
        assertEquals("1", ((TextView) practice.findViewById(R.id.tv_right_cnt)).getText().toString());
        assertEquals(View.VISIBLE, practice.findViewById(R.id.iv_ss_success_or_failed_icon).getVisibility());
        // The right answer is also saved as the session's result.
        StubServer.idleUntil(() -> result("jia_100").getRightCnt() == 1);

        // the next question stays vertical; a wrong units digit is marked and stored
        idle(1100);
        assertEquals(View.VISIBLE, practice.findViewById(R.id.fl_ss_add_cut_mul_content).getVisibility());
        int[] q2 = question(practice);
        String sum2 = String.valueOf(q2[0] + q2[2]);
        // Only the units digit changes, by one, wrapping 9 to 0: 57 becomes 58 and 59 becomes 50.
        String wrong = sum2.substring(0, sum2.length() - 1) + ((sum2.charAt(sum2.length() - 1) - '0' + 1) % 10);
        answer(practice, R.id.fl_ss_add_cut_mul_content, R.id.fl_ss_bottom_btns,
                (row, col, cols) -> digitFromRight(wrong, cols - 1 - col));
        assertEquals("1", ((TextView) practice.findViewById(R.id.tv_error_cnt)).getText().toString());
        // The first row of block 1's result container, whose last visible cell is the units place.
        ViewGroup row1 = (ViewGroup) ((ViewGroup) practice.findViewById(R.id.fl_ss_block1_result_container)).getChildAt(0);
        View units = lastVisible(row1);
        assertEquals(View.VISIBLE, units.findViewById(R.id.view_grid_error_line).getVisibility());
        // The wrong cell is struck through and shows the right digit.
        assertEquals(sum2.substring(sum2.length() - 1),
                ((TextView) units.findViewById(R.id.tv_grid_right_num)).getText().toString());
        StubServer.idleUntil(() -> errors().size() == 1);
        MyErrorExciseBean stored = errors().get(0);
        assertEquals("jia_100", stored.getMtype());
        assertEquals(q2[0] + " + " + q2[2] + " = ", stored.getTmstr());
        assertEquals(wrong, stored.getAnswer());
        // A plain wrong result leaves bz empty, while a wrong working step below stores 过程错.
        assertEquals("", stored.getBz());
        assertEquals(1, stored.getLxmode());
    }

    @Test
    public void multiplicationWithAWrongPartialProductIsAProcessErrorAndLongDivisionIsJudged() throws Exception {
        // Being VIP before the session lets the switch act at once, with no offer.
        SharedPreferencesUtil.getInstance(app).setIsVip(true);
        PracticeActivity practice = startPractice("cheng_2_2");
        assertEquals(View.GONE, practice.findViewById(R.id.iv_change_hs_ss).getVisibility());
        practice.findViewById(R.id.ll_change_hs_ss).performClick();
        idle(400);
        // Questions are answered until one has partial products, and i counts those already
        // answered right so the right count can be checked.
        for (int i = 0; ; i++) {
            int[] q = question(practice);
            // The larger factor is written on top and multiplied by each digit of the smaller: 34
            // × 27 gives 7 × 34 = 238 and 2 × 34 = 68.
            int top = Math.max(q[0], q[2]);
            int by = Math.min(q[0], q[2]);
            String product = String.valueOf(q[0] * q[2]);
            // A smaller factor such as 20 has a zero units digit, so the working is just the
            // product.
            if (by % 10 == 0) {
                // no partial products: one row, the product
                answer(practice, R.id.fl_ss_add_cut_mul_content, R.id.fl_ss_bottom_btns,
                        (row, col, cols) -> digitFromRight(product, cols - 1 - col));
                assertEquals(String.valueOf(i + 1), ((TextView) practice.findViewById(R.id.tv_right_cnt)).getText().toString());
                idle(1100);
                continue;
            }
            String units = String.valueOf(by % 10 * top);
            String tens = String.valueOf(by / 10 * top);
            // the units row gets one wrong digit, the tens row and the product are right
            String wrongUnits = units.substring(0, units.length() - 1) + ((units.charAt(units.length() - 1) - '0' + 1) % 10);
            answer(practice, R.id.fl_ss_add_cut_mul_content, R.id.fl_ss_bottom_btns, (row, col, cols) -> {
                if (row == R.id.fl_ss_block1_result_container) {
                    return digitFromRight(wrongUnits, cols - 1 - col);
                } else if (row == R.id.fl_ss_block2_result_container) {
                    // The tens row is shifted one place left: with cols 4, 68 fills cols 1 and 2.
                    return digitFromRight(tens, cols - 2 - col);
                }
                return digitFromRight(product, cols - 1 - col);
            });
            assertEquals("1", ((TextView) practice.findViewById(R.id.tv_error_cnt)).getText().toString());
            StubServer.idleUntil(() -> errors().size() == 1);
            MyErrorExciseBean stored = errors().get(0);
            // The stored answer is the right product, and the fault is marked as a process error.
            assertEquals(product, stored.getAnswer());
            assertEquals("过程错", stored.getBz());
            assertEquals(1, stored.getLxmode());
            break;
        }
        // Ends this session before a new one is started for division.
        practice.finish();

        PracticeActivity division = startPractice("chu_2_1");
        division.findViewById(R.id.ll_change_hs_ss).performClick();
        idle(400);
        assertEquals(View.VISIBLE, division.findViewById(R.id.fl_ss_divid_content).getVisibility());
        int[] q = question(division);
        int quotient = q[0] / q[2];
        // The quotient's first digit and its product: 84 ÷ 4 = 21 gives 2, product 8, and 84 − 80
        // = 4 left.
        String first = String.valueOf(String.valueOf(quotient).charAt(0) - '0');
        String product = String.valueOf(Integer.parseInt(first) * q[2]);
        String rest = String.valueOf(q[0] - Integer.parseInt(first) * q[2] * 10);
        // When the quotient has one digit or ends in 0, the second stage has nothing to subtract,
        // so its rows take 0.
        boolean oneStage = quotient < 10 || quotient % 10 == 0;
        answer(division, R.id.fl_ss_divid_content, R.id.fl_ss_divid_bottom_btns, (row, col, cols) -> {
            if (row == R.id.fl_ss_divid_result_container) {
                // The quotient row's units sit at col 2.
                return digitFromRight(String.valueOf(quotient), 2 - col);
            } else if (row == R.id.fl_ss_divid_block1_container) {
                // The first product starts at col 1, so col 1 takes its first digit.
                return String.valueOf(product.charAt(col - 1));
            } else if (row == R.id.fl_ss_divid_block2_container || row == R.id.fl_ss_divid_block3_container) {
                return oneStage ? "0" : digitFromRight(rest, 2 - col);
            }
            return "0";
        });
        assertEquals("1", ((TextView) division.findViewById(R.id.tv_right_cnt)).getText().toString());
        assertEquals(View.VISIBLE, division.findViewById(R.id.iv_ss_divid_success_or_failed_icon).getVisibility());
        StubServer.idleUntil(() -> result("chu_2_1").getRightCnt() == 1);
    }

    @Test
    public void aStoredVerticalDivisionIsReplayedVerticallyWithEachProductUnderItsDigits() throws Exception {
        QuestionBean question = new QuestionBean();
        question.setMtype("chu_3_1");
        question.setNum1(104);
        question.setNum2(8);
        question.setResult(13);
        question.setSymbol1("÷");
        question.setGrx(Arrays.asList(12, 13, 14, 15));
        DbService db = DbService.getInstance(app);
        // Stored as a vertical error (lxmode 1) marked 过程错, the shape the multiplication test
        // above produces.
        db.insertErrorMx(app, "chu_3_1", question.getTmStr(), new Gson().toJson(question), "13", "过程错", 1);
        // what 开始练习 on the error book sends
        Bundle bundle = new Bundle();
        // The error book hands over the stored errors under the key errorList.
        bundle.putSerializable("errorList", (Serializable) db.queryErrorExciseByTypeToPractice(app, "chu_3_1"));
        Intent intent = new Intent(app, PracticeActivity.class).putExtras(bundle);
        PracticeActivity replay = Robolectric.buildActivity(PracticeActivity.class, intent).setup().get();
        idle(100);
        // The replay opens straight in vertical division, with no level frame and no switch.
        assertEquals(View.VISIBLE, replay.findViewById(R.id.fl_ss_divid_content).getVisibility());
        assertEquals(View.GONE, replay.findViewById(R.id.fl_level_content).getVisibility());
        assertEquals(View.GONE, replay.findViewById(R.id.ll_change_hs_ss).getVisibility());

        //    13
        // 8)104
        //    8
        //    24
        //    24
        //     0
        String[] working = {" 13", " 8 ", " 24", " 24", "  0"};
        // Each row id lines up with the working string at the same index.
        int[] rows = {R.id.fl_ss_divid_result_container, R.id.fl_ss_divid_block1_container,
                R.id.fl_ss_divid_block2_container, R.id.fl_ss_divid_block3_container, R.id.fl_ss_divid_block4_container};
        answer(replay, R.id.fl_ss_divid_content, R.id.fl_ss_divid_bottom_btns, (row, col, cols) -> {
            for (int r = 0; r < rows.length; r++) {
                // Col 1 reads the string's first character, and a space means that cell has no
                // digit.
                if (rows[r] == row && col >= 1 && working[r].charAt(col - 1) != ' ') {
                    return String.valueOf(working[r].charAt(col - 1));
                }
            }
            return "9"; // a cell the working has no digit for
        });
        assertEquals("1", ((TextView) replay.findViewById(R.id.tv_right_cnt)).getText().toString());
        // Answering the replay right removes the stored error and saves a result.
        StubServer.idleUntil(() -> errors().isEmpty() && result("chu_3_1").getRightCnt() == 1);
        // the end page of a replay offers nothing more
        idle(1100);
        assertEquals(View.VISIBLE, replay.findViewById(R.id.ll_end_page_content).getVisibility());
        assertEquals(View.GONE, replay.findViewById(R.id.ll_see_error).getVisibility());
    }

    /**
     * fromRight 0 is the last digit: ("238", 1) gives 3. A position outside the number throws.
     */
    private static String digitFromRight(String number, int fromRight) {
        return String.valueOf(number.charAt(number.length() - 1 - fromRight));
    }

    /**
     * Types, into whichever cell is selected, the digit the working gives for that cell, until the
     * question is judged.
     */
    private static void answer(Activity practice, int frameId, int keypadId, Working working) {
        TextView right = practice.findViewById(R.id.tv_right_cnt);
        TextView wrong = practice.findViewById(R.id.tv_error_cnt);
        // A snapshot of the two counts; the question counts as judged once either one changes.
        String judged = right.getText() + "/" + wrong.getText();
        // Presses are capped at 30, so a form that never judges ends the loop and the count
        // assertions that follow fail.
        for (int i = 0; i < 30 && judged.equals(right.getText() + "/" + wrong.getText()); i++) {
            View cell = selectedCell(practice.findViewById(frameId));
            assertNotNull("no cell selected", cell);
            ViewGroup row = (ViewGroup) cell.getParent();
            // A cell sits in a row whose parent carries the container id that Working compares
            // against.
            int rowId = ((View) row.getParent()).getId();
            int cols = 0;
            for (int c = 0; c < row.getChildCount(); c++) {
                if (row.getChildAt(c).getVisibility() != View.GONE) {
                    cols++;
                }
            }
            press(practice, keypadId, working.digit(rowId, row.indexOfChild(cell), cols));
        }
        // Lets the judging's posted updates reach the views before the caller checks them.
        idle(50);
    }

    /**
     * Depth-first, it returns the group that directly holds a visible view_selected_bg, skipping
     * any subtree that is not visible.
     */
    private static View selectedCell(View view) {
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == R.id.view_selected_bg && child.getVisibility() == View.VISIBLE) {
                return view;
            }
            View found = selectedCell(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void press(Activity practice, int keypadId, String digit) {
        // Only the keypad's direct children are searched, by their trimmed text.
        ViewGroup keypad = practice.findViewById(keypadId);
        for (int i = 0; i < keypad.getChildCount(); i++) {
            View key = keypad.getChildAt(i);
            if (key instanceof TextView && digit.equals(((TextView) key).getText().toString().trim())) {
                key.performClick();
                idle(10);
                return;
            }
        }
        throw new AssertionError("no key " + digit);
    }

    /**
     * Searches from the right and returns null when no child is visible.
     */
    private static View lastVisible(ViewGroup row) {
        for (int i = row.getChildCount() - 1; i >= 0; i--) {
            if (row.getChildAt(i).getVisibility() == View.VISIBLE) {
                return row.getChildAt(i);
            }
        }
        return null;
    }

}
