/*
 * Generates random arithmetic practice questions from a question-type key. getMtypeConfig turns
 * the key into a new MtypeBean holding operator symbols, one operand range per position and
 * usually a result range. generateTm checks that config and hands it to one generator chosen by
 * the key. Most generators draw operands in a loop, drop draws that break a range rule, and stop
 * once the requested count is reached, building TmBean objects that changeTmQuestionType flattens
 * into QuestionBean. generateOptions then adds four shuffled answer choices on the kj_,
 * three-number and fallback paths, while getSZFJQuestion and getFHTKQuestion build single
 * questions without the config table.
 */
package com.lz.localgamettjjf.utils;

import com.lz.localgamettjjf.bean.MtypeBean;
import com.lz.localgamettjjf.bean.QuestionBean;
import com.lz.localgamettjjf.bean.TmBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 生成题目
 */
public class GiveQuestionUtils {


    /**
     * Entry point that returns count questions for mtype, or null when the config has fewer than
     * two operand ranges or no symbols. An unknown key always ends up null, because getMtypeConfig
     * then leaves numRanges unset. The tests run in a fixed order: keys containing kj_ first, then
     * exact keys, then substring patterns, then the fallback, so a key matching several patterns
     * takes the first match. Example: kj_jia_10 enters the kj_ block, matches none of its tests
     * and falls through to randomTm, while kj_jia_jw_20 is caught by the _jw_ test inside the
     * block.
     */
    public static List<QuestionBean> generateTm(String mtype, int count) {

        MtypeBean mtypeBean = getMtypeConfig(mtype);
        // getMtypeConfig always returns an object, so any rejection here comes from the range and
        // symbol checks. Configs without a resultRange, such as the cheng_ keys, jian_1x_x and
        // jia_jw_2_2, still pass, and the generators those keys reach skip the result check when
        // it is missing.
        if (mtypeBean == null || mtypeBean.getNumRanges() == null || mtypeBean.getNumRanges().size() < 2 || mtypeBean.getArrSymbol() == null
                || mtypeBean.getArrSymbol().size() < 1) {
            return null;
        }
        // kj_cou_sf builds carry additions, while kj_po_sf, kj_ping_sf and kj_jie_sf share one
        // borrow-subtraction generator and differ only through their ranges. Other kj_ keys are
        // matched by the _jw_ or _tw_ tests. A kj_ key that matches none of them leaves the block
        // and continues to the tests below.
        if (mtype.contains("kj_")) {
            //凑十法口诀
            if (mtype.equals("kj_cou_sf")) {
                // The carry-addition generator makes the units digits of every question sum to 10
                // or more. generateOptions then writes the answer choices into the same returned
                // list.
                List<QuestionBean> list = randomTm_jia_jw(count, mtypeBean);
                generateOptions(list, mtypeBean);
                return list;
            }
            //破十法口诀
            if (mtype.equals("kj_po_sf")) {
                // The borrow-subtraction generator draws the subtrahend's units digit above the
                // minuend's, so every question needs a borrow. kj_po_sf draws minuends from 11–19
                // and subtrahends from 2–9, and keeps only results from 2 to 9.
                List<QuestionBean> list = randomTm_jian_tw(count, mtypeBean);
                generateOptions(list, mtypeBean);
                return list;
            }
            //平十法口诀
            if (mtype.equals("kj_ping_sf")) {
                // Same generator and the same ranges as kj_po_sf; the two configs differ only in
                // their display name.
                List<QuestionBean> list = randomTm_jian_tw(count, mtypeBean);
                generateOptions(list, mtypeBean);
                return list;
            }
            //借十法口诀
            if (mtype.equals("kj_jie_sf")) {
                // Same generator with a minuend range of 21–39, so the minuend's tens value is 20
                // or 30, and results are kept only from 12 to 37.
                List<QuestionBean> list = randomTm_jian_tw(count, mtypeBean);
                generateOptions(list, mtypeBean);
                return list;
            }
            //进位加法口诀
            if (mtype.contains("_jw_")) {
                // Catches the other kj_ carry keys, such as kj_jia_jw_20, which has two addends
                // from 1 to 9 and results from 11 to 18.
                List<QuestionBean> list = randomTm_jia_jw(count, mtypeBean);
                generateOptions(list, mtypeBean);
                return list;
            }
            //退位减法口诀
            if (mtype.contains("_tw_")) {
                // Catches the kj_ borrow keys, such as kj_jian_tw_20, which has a minuend from 11
                // to 18 and a subtrahend from 2 to 9.
                List<QuestionBean> list = randomTm_jian_tw(count, mtypeBean);
                generateOptions(list, mtypeBean);
                return list;
            }
        }
        //整十数加减
        if ("jia_jian_x0_x0".equals(mtype)) {
            // Whole-tens addition and subtraction. This list is returned directly without
            // generateOptions, so no answer choices are attached on this path.
            return randomTm_jia_jian_x0_x0(count, mtypeBean);
        }
        //两位数进位加法
        if (mtype.contains("_jw_")) {
            // Non-kj carry keys such as jia_jw_2_2 reach this test because they don't contain kj_.
            // Their list is returned without answer choices.
            return randomTm_jia_jw(count, mtypeBean);
        }
        //两位数退位减法
        if (mtype.contains("_tw_")) {
            // Non-kj borrow keys such as jian_tw_2_2 land here and are returned without answer
            // choices, like the carry path above.
            return randomTm_jian_tw(count, mtypeBean);
        }
        //除法有余数
        if (mtype.contains("chu_ys_")) {
            // Remainder division (chu_ys_100). These questions carry only the quotient as their
            // result and get no answer choices.
            return randomTm_chu_ys(count, mtypeBean);
        }
        //三数字乘除及混合运算
        if ("cheng_chu_3num_100".equals(mtype) || "jia_jian_cheng_chu_3num_100".equals(mtype)) {
            // cheng_chu_3num_100 always draws both × and ÷, while the mixed key can draw any two
            // of + - × ÷. That generator attaches answer choices itself before returning.
            return randomTm_jia_jian_cheng_chu_3num(count, mtypeBean);
        }
        //三数字带括号运算
        if (mtype.contains("_kh_")) {
            // jia_jian_3num_kh_100, cheng_chu_3num_kh_100 and jia_jian_cheng_chu_3num_kh_100 all
            // contain _kh_. The bracketed generator returns null unless the config has exactly
            // three ranges.
            return randomTm_jia_jian_cheng_chu_3num_kh(count, mtypeBean);
        }

        // Fallback for every remaining key: plain addition, subtraction, multiplication and
        // division configs, jian_1x_x, and kj_jia_10 and kj_jian_10. These produce TmBean lists
        // that are converted and given answer choices below.
        List<TmBean> list = null;
        //一位数除以一位数单独处理
        if ("chu_1_1".equals(mtype)) {
            // chu_1_1 is served from a fixed table of exact one-digit divisions instead of random
            // draws.
            list = randomTm_chu_1_1(count, mtypeBean);
        } else {
            list = randomTm(count, mtypeBean);
        }
        // Each TmBean becomes one QuestionBean in the same order. changeTmQuestionType returns
        // null only for a null TmBean, and neither generator above ever adds one.
        List<QuestionBean> questionBeanList = new ArrayList<>();
        for (TmBean tmBean : list) {
            questionBeanList.add(changeTmQuestionType(tmBean));
        }

        // Choices are added after conversion because generateOptions reads each QuestionBean's
        // result and writes its grx list.
        generateOptions(questionBeanList, mtypeBean);

        return questionBeanList;
    }


    /**
     * Gives each question a grx list of four answer choices: the correct result plus distractors,
     * shuffled together. Which kinds of distractor are allowed depends on the size of the result.
     * The loop keeps drawing a kind until four entries exist, so a draw that adds nothing simply
     * repeats. The QuestionBeans in the list are changed in place and nothing is returned.
     */
    private static void generateOptions(List<QuestionBean> list, MtypeBean mtypeBean) {
        for (QuestionBean questionBean : list) {
            // grx starts with the correct answer at index 0. The near branch extends outward from
            // whatever sits at index 0 and at the last index.
            List<Integer> grx = new ArrayList<>();
            int result = questionBean.getResult();
            grx.add(result);

            List<String> zxarr = new ArrayList<>();

            // The allowed distractor kinds grow with the result: up to 20 only near; 21–50 adds
            // ±10; 51–100 adds ±20; above 100 near is dropped and ±30 added; above 1000 ±100 is
            // added too. Example: result 60 gives [near, +-10, +-20], and result 240 gives [+-10,
            // +-20, +-30].
            zxarr.add("near");
            if (result > 20) {
                zxarr.add("+-10");
            }
            if (result > 50) {
                zxarr.add("+-20");
            }
            // From 101 upward near is removed, so every distractor for a large result differs from
            // the answer by a multiple of 10.
            if (result > 100) {
                zxarr.remove("near");
                zxarr.add("+-30");
            }
            // Removing near a second time is harmless, because List.remove just returns false when
            // the entry is already gone.
            if (result > 1000) {
                zxarr.remove("near");
                zxarr.add("+-100");
            }

            while (grx.size() < 4) {
                // Picks one allowed kind at random on each pass of the loop.
                String kind = zxarr.get(RandomUtils.getRandom(0, zxarr.size() - 1));
                if (kind.equals("near")) {
                    // Near choices stay inside resultRange. Configs without one, such as the
                    // cheng_ keys and jian_1x_x, use 0 and 99999999 as bounds.
                    int min = mtypeBean.getResultRange() != null ? mtypeBean.getResultRange().getMin() : 0;
                    int max = mtypeBean.getResultRange() != null ? mtypeBean.getResultRange().getMax() : 99999999;
                    // Prepends one below the current first entry and appends one above the current
                    // last entry, each only while fewer than four exist and only within bounds.
                    // Example: result 7 with range 2–9 grows [7] to [6,7,8] on one pass and to
                    // [5,6,7,8] on the next. At result 2 with minimum 2, only the upper side can
                    // grow, giving [2,3,4,5].
                    if (grx.size() < 4 && grx.get(0) - 1 >= min) {
                        grx.add(0, grx.get(0) - 1);
                    }
                    if (grx.size() < 4 && grx.get(grx.size() - 1) + 1 <= max) {
                        grx.add(grx.get(grx.size() - 1) + 1);
                    }

                } else {
                    // candidate starts at 0, which the check below treats as no choice. That check
                    // also refuses the answer itself and values already in grx, and the while loop
                    // then simply draws again.
                    int candidate = 0;
                    if (kind.equals("+-10")) {
                        List<Integer> temp = new ArrayList<>();
                        temp.add(result - 10);
                        temp.add(result + 10);
                        // Takes the lower or the upper value according to the parity of a random
                        // number. Example: result 35 with +-10 offers 25 or 45. Since ±10 is only
                        // allowed above 20, the lower value here is always above 10.
                        candidate = temp.get(RandomUtils.getRandom(0, 100) % temp.size());
                    }
                    if (kind.equals("+-20")) {
                        List<Integer> temp = new ArrayList<>();
                        temp.add(result - 20);
                        temp.add(result + 20);
                        candidate = temp.get(RandomUtils.getRandom(0, 100) % temp.size());
                    }
                    if (kind.equals("+-30")) {
                        List<Integer> temp = new ArrayList<>();
                        temp.add(result - 30);
                        temp.add(result + 30);
                        candidate = temp.get(RandomUtils.getRandom(0, 100) % temp.size());
                    }
                    if (kind.equals("+-100")) {
                        List<Integer> temp = new ArrayList<>();
                        temp.add(result - 100);
                        temp.add(result + 100);
                        candidate = temp.get(RandomUtils.getRandom(0, 100) % temp.size());
                    }
                    if (candidate > 0 && candidate != result && !grx.contains(candidate)) {
                        grx.add(candidate);
                    }
                }
            }

            // Shuffling moves the correct answer away from a predictable slot; before this it sat
            // at index 0, or further right after near prepends.
            Collections.shuffle(grx);

            questionBean.setGrx(grx);
        }
    }

    /**
     * Builds count TmBeans for the fallback keys, choosing a sub-generator for each question from
     * the config's symbols. Sub-generators return null for a rejected draw, and the loop just
     * tries again. Without ÷, any × means multiplication and anything else means addition or
     * subtraction. With ÷, a one-symbol list always divides, while a longer list picks a symbol at
     * random per question and divides for anything but ×. Example: cheng_chu_1_1 lists [×, ÷], so
     * one set mixes both kinds.
     */
    private static List<TmBean> randomTm(int count, MtypeBean mtypeBean) {
        List<TmBean> tmBeans = new ArrayList<>();
        if (!mtypeBean.getArrSymbol().contains("÷")) {
            while (tmBeans.size() < count) {
                TmBean tmBean = null;
                if (mtypeBean.getArrSymbol().contains("×")) {
                    tmBean = randomTm_cheng(mtypeBean);
                } else {
                    tmBean = randomTm_jia_jian(mtypeBean);
                }
                if (tmBean != null) {
                    tmBeans.add(tmBean);
                }
            }
        } else {
            while (tmBeans.size() < count) {
                TmBean tmBean = null;
                if (mtypeBean.getArrSymbol().size() > 1) {
                    String symbol = mtypeBean.getArrSymbol().get(RandomUtils.getRandom(0, mtypeBean.getArrSymbol().size() - 1));
                    if (symbol.equals("×")) {
                        tmBean = randomTm_cheng(mtypeBean);
                    } else {
                        tmBean = randomTm_chu(mtypeBean);
                    }
                } else {
                    tmBean = randomTm_chu(mtypeBean);
                }
                if (tmBean != null) {
                    tmBeans.add(tmBean);
                }
            }
        }
        return tmBeans;
    }

    /**
     * Builds one exact division by drawing the divisor and the quotient first and multiplying
     * them, so no remainder can occur. The product is kept only if it lies in the dividend range
     * (index 0); otherwise null is returned. resultRange must be set and the divisor range (index
     * 1) must exclude 0. Example chu_2_1: divisor 4 allows quotients from 2 to 24; quotient 3
     * gives 12 ÷ 4, but quotient 2 gives 8, which is below 10 and returns null.
     */
    private static TmBean randomTm_chu(MtypeBean mtypeBean) {
        TmBean tmBean = new TmBean();
        //被除数 num1，除数 num2
        int num1, num2;
        num2 = RandomUtils.getRandom(mtypeBean.getNumRanges().get(1).getMin(), mtypeBean.getNumRanges().get(1).getMax());
        // The upper bound uses integer division, so quotient × divisor never exceeds the dividend
        // range's maximum; only the lower end needs the check below.
        int quotient = RandomUtils.getRandom(mtypeBean.getResultRange().getMin(), mtypeBean.getNumRanges().get(0).getMax() / num2);
        num1 = quotient * num2;
        if (num1 >= mtypeBean.getNumRanges().get(0).getMin() && num1 <= mtypeBean.getNumRanges().get(0).getMax()) {
            List<Integer> arrNums = new ArrayList<>();
            arrNums.add(num1);
            arrNums.add(num2);
            tmBean.setArrNums(arrNums);
            List<String> arrSymbol = new ArrayList<>();
            arrSymbol.add("÷");
            tmBean.setArrSymbol(arrSymbol);
            tmBean.setResult(quotient);
        } else {
            return null;
        }
        return tmBean;
    }

    /**
     * Builds one addition or subtraction chain with one operand per configured range, evaluated
     * strictly left to right. Returns null when the result falls outside resultRange.
     */
    private static TmBean randomTm_jia_jian(MtypeBean mtypeBean) {
        TmBean tmBean = new TmBean();

        // arr is the config's own list, so the shuffle reorders mtypeBean's symbols in place.
        // getMtypeConfig builds a new config for each generateTm call, so the order only carries
        // over between questions of one call. The copy below keeps each TmBean's list independent
        // of later shuffles.
        List<String> arr = mtypeBean.getArrSymbol();
        if (mtypeBean.getArrSymbol().size() > 1) {
            Collections.shuffle(arr);
        }
        List<String> arrSymbol = new ArrayList<>();
        for (String str : arr) {
            arrSymbol.add(str);
        }
        tmBean.setArrSymbol(arrSymbol);

        List<Integer> arrNums = new ArrayList<>();
        // Operand i pairs with the symbol before it, symbol i-1. When there are fewer symbols than
        // gaps, symbol 0 is reused, so a one-symbol config applies that symbol to every gap.
        for (int i = 0; i < mtypeBean.getNumRanges().size(); i++) {
            MtypeBean.NumAreaBean numAreaBean = mtypeBean.getNumRanges().get(i);
            if (i == 0) {//第一个随机
                arrNums.add(RandomUtils.getRandom(numAreaBean.getMin(), numAreaBean.getMax()));
            } else {
                int pre = i - 1;
                String symbol = pre < tmBean.getArrSymbol().size() ? tmBean.getArrSymbol().get(pre) : tmBean.getArrSymbol().get(0);
                if (symbol.equals("-")) {
                    // A subtrahend is capped at the operand just before it, not at the running
                    // total. Example jian_3num_20: 10, then a value up to 10, say 6, then a value
                    // up to 6, say 5, gives 10-6-5 = -1, which the range check below rejects.
                    int num = RandomUtils.getRandom(numAreaBean.getMin(), Math.min(arrNums.get(arrNums.size() - 1), numAreaBean.getMax()));
                    arrNums.add(num);
                } else {
                    int num = RandomUtils.getRandom(numAreaBean.getMin(), numAreaBean.getMax());
                    arrNums.add(num);
                }
            }
        }
        tmBean.setArrNums(arrNums);
        // Recomputes the result with the same symbol lookup that was used when drawing. A × symbol
        // would be applied in the same left-to-right order as + and -.
        int result = tmBean.getArrNums().get(0);
        for (int i = 1; i < tmBean.getArrNums().size(); i++) {
            String symbol = tmBean.getArrSymbol().get(0);
            int index = i - 1;
            if (index < tmBean.getArrSymbol().size()) {
                symbol = tmBean.getArrSymbol().get(index);
            }
            int right = tmBean.getArrNums().get(i);
            if (symbol.equals("+")) {
                result += right;
            } else if (symbol.equals("-")) {
                result -= right;
            } else if (symbol.equals("×")) {
                result *= right;
            }
        }
        tmBean.setResult(result);

        // A missing resultRange, as for jian_1x_x, means no check here; otherwise an out-of-range
        // result returns null and randomTm draws again.
        if (mtypeBean.getResultRange() != null && (result < mtypeBean.getResultRange().getMin() || result > mtypeBean.getResultRange().getMax())) {
            return null;
        }

        return tmBean;
    }

    /**
     * Builds one product with one factor per configured range. There is no resultRange check, so
     * the factor ranges alone bound the product.
     */
    private static TmBean randomTm_cheng(MtypeBean mtypeBean) {
        TmBean tmBean = new TmBean();

        List<Integer> arrNums = new ArrayList<>();
        for (int i = 0; i < mtypeBean.getNumRanges().size(); i++) {
            MtypeBean.NumAreaBean numAreaBean = mtypeBean.getNumRanges().get(i);
            int num = RandomUtils.getRandom(numAreaBean.getMin(), numAreaBean.getMax());
            arrNums.add(num);
        }
        // For these mixed-size keys the factors are shuffled, so the smaller factor can appear
        // first or second. Example: cheng_1_2 may show 7 × 46 or 46 × 7, both with result 322.
        if ("cheng_1_2".equals(mtypeBean.getMtype()) || "cheng_1_3".equals(mtypeBean.getMtype()) || "cheng_2_3".equals(mtypeBean.getMtype())) {
            Collections.shuffle(arrNums);
        }
        tmBean.setArrNums(arrNums);
        List<String> arrSymbol = new ArrayList<>();
        arrSymbol.add("×");
        tmBean.setArrSymbol(arrSymbol);
        int result = tmBean.getArrNums().get(0);
        for (int i = 1; i < tmBean.getArrNums().size(); i++) {
            result *= tmBean.getArrNums().get(i);
        }
        tmBean.setResult(result);
        // A draw is rejected only when both of the first two factors are 100 or more. For
        // cheng_chu_n_n both ranges reach 999, so a pair like 120 × 300 is dropped and randomTm
        // draws again; each cheng_ config has at most one three-digit range.
        if (tmBean.getArrNums().get(0) >= 100 && tmBean.getArrNums().get(1) >= 100) {
            return null;
        }

        return tmBean;
    }

    /**
     * Serves divisions from a fixed list of 23 exact pairs whose dividends run from 1 to 9. Each
     * pass shuffles the list and takes entries in order until count is met, so a pair can only
     * repeat in a later pass. Example: count 30 gives one full shuffled pass of 23 plus the first
     * 7 entries of a fresh shuffle.
     */
    private static List<TmBean> randomTm_chu_1_1(int count, MtypeBean mtypeBean) {
        List<TmBean> tmBeans = new ArrayList<>();
        List<String> tag = new ArrayList<>();
        tag.add("1÷1");
        tag.add("2÷1");
        tag.add("2÷2");
        tag.add("3÷1");
        tag.add("3÷3");
        tag.add("4÷1");
        tag.add("4÷2");
        tag.add("4÷4");
        tag.add("5÷1");
        tag.add("5÷5");
        tag.add("6÷1");
        tag.add("6÷2");
        tag.add("6÷3");
        tag.add("6÷6");
        tag.add("7÷1");
        tag.add("7÷7");
        tag.add("8÷1");
        tag.add("8÷2");
        tag.add("8÷4");
        tag.add("8÷8");
        tag.add("9÷1");
        tag.add("9÷3");
        tag.add("9÷9");
        while (tmBeans.size() < count) {
            Collections.shuffle(tag);
            for (int i = 0; i < tag.size(); i++) {
                TmBean tmBean = new TmBean();
                // Each tag is split on ÷ into dividend and divisor. Every listed pair divides
                // exactly, so num1 / num2 loses nothing. Example: 8÷4 yields [8, 4] with result 2.
                String[] temp = tag.get(i).split("÷");
                int num1 = Integer.parseInt(temp[0]);
                int num2 = Integer.parseInt(temp[1]);

                List<Integer> arrNums = new ArrayList<>();
                arrNums.add(num1);
                arrNums.add(num2);
                tmBean.setArrNums(arrNums);
                List<String> arrSymbol = new ArrayList<>();
                arrSymbol.add("÷");
                tmBean.setArrSymbol(arrSymbol);
                tmBean.setResult(num1 / num2);
                tmBeans.add(tmBean);

                // Stops partway through a pass once count is reached; the outer while then exits
                // as well.
                if (tmBeans.size() >= count) {
                    break;
                }
            }
        }
        return tmBeans;
    }

    /**
     * Builds three-number expressions in which one pair is bracketed. A text template with N
     * placeholders decides which pair gets the brackets. That pair is drawn first and evaluated as
     * middle, the free operand last is then fitted to the outer operator, and the finished text is
     * split back into three numbers. All three operands use the first range's min1 and max1, and
     * the other two ranges only need to exist. Rejected attempts restart the loop, and answer
     * choices are attached before returning.
     */
    private static List<QuestionBean> randomTm_jia_jian_cheng_chu_3num_kh(int count, MtypeBean mtypeBean) {
        // Exactly three ranges are required; any other count returns null, which generateTm passes
        // straight back to its caller.
        if (mtypeBean.getNumRanges().size() != 3) {
            return null;
        }
        List<QuestionBean> questionBeanList = new ArrayList<>();
        int min1 = mtypeBean.getNumRanges().get(0).getMin();
        int max1 = mtypeBean.getNumRanges().get(0).getMax();

        List<TmBean> tmbeans = new ArrayList<>();
        while (tmbeans.size() < count) {
            TmBean tmBean = new TmBean();

            // Shuffles the config's list in place and takes its first two entries as the two
            // operators, so the config needs at least two symbols. For [+, -] the pair is always
            // one of each; the four-symbol lists can yield any two different operators.
            List<String> arr = mtypeBean.getArrSymbol();
            Collections.shuffle(arr);
            List<String> arrSymbol = new ArrayList<>();
            arrSymbol.add(arr.get(0));
            arrSymbol.add(arr.get(1));
            tmBean.setArrSymbol(arrSymbol);

            String exp = "";
            String symbol = tmBean.getArrSymbol().get(1);
            // An odd draw brackets operands 0 and 1, giving (N a N) b N with khPoint 0..1. An even
            // draw brackets operands 1 and 2, giving N a (N b N) with khPoint 1..2. symbol ends up
            // as the operator inside the brackets.
            int random = RandomUtils.getRandom(1, 100);
            if (random % 2 == 1) {
                TmBean.KHPoint khPoint = new TmBean.KHPoint();
                khPoint.setLeft(0);
                khPoint.setRight(1);
                tmBean.setKhPoint(khPoint);

                exp = "(N" + tmBean.getArrSymbol().get(0) + "N)" + tmBean.getArrSymbol().get(1) + "N";
                symbol = tmBean.getArrSymbol().get(0);
            } else {
                TmBean.KHPoint khPoint = new TmBean.KHPoint();
                khPoint.setLeft(1);
                khPoint.setRight(2);
                tmBean.setKhPoint(khPoint);

                exp = "N" + tmBean.getArrSymbol().get(0) + "(N" + tmBean.getArrSymbol().get(1) + "N)";
                symbol = tmBean.getArrSymbol().get(1);
            }
            // The inner pair is drawn so that middle stays within max1. For ÷, the divisor goes up
            // to max1/5 and the dividend is a multiple of it. For ×, the first factor goes up to
            // max1/5 and the second up to max1/num1. For +, num1 stays at most max1/2 and the sum
            // at most max1-1. Example with max1 99 and ×: num1 6 allows num2 up to 16, so middle
            // is at most 96.
            int middle = 0;
            if (symbol.equals("÷")) {
                int num2 = RandomUtils.getRandom(min1, max1 / 5);
                int num1 = RandomUtils.getRandom(min1, max1 / num2) * num2;
                // replace swaps out the whole bracketed placeholder, leaving exactly one N in the
                // text, for the free operand.
                exp = exp.replace("(N÷N)", "(" + num1 + "÷" + num2 + ")");
                middle = num1 / num2;
            } else if (symbol.equals("×")) {
                int num1 = RandomUtils.getRandom(min1, max1 / 5);
                int num2 = RandomUtils.getRandom(min1, max1 / num1);
                exp = exp.replace("(N×N)", "(" + num1 + "×" + num2 + ")");
                middle = num1 * num2;
            } else if (symbol.equals("-")) {
                // - inside brackets: the minuend is above min1 and the subtrahend at most num1-1, so
                // middle is at least 1.
                int num1 = RandomUtils.getRandom(min1 + 1, max1);
                int num2 = RandomUtils.getRandom(min1, num1 - 1);
                exp = exp.replace("(N-N)", "(" + num1 + "-" + num2 + ")");
                middle = num1 - num2;
            } else if (symbol.equals("+")) {
                int num1 = RandomUtils.getRandom(min1, max1 / 2);
                int num2 = RandomUtils.getRandom(min1, max1 - num1 - 1);
                exp = exp.replace("(N+N)", "(" + num1 + "+" + num2 + ")");
                middle = num1 + num2;
            }
            // The position of the remaining N selects the branch. N followed by the outer operator
            // means the free operand comes first; the operator followed by N means it comes last.
            // With only one N left, exactly one of these tests matches.
            int last = 0;
            if (exp.contains("N-")) {
                // The free operand as minuend is drawn above middle, so the result is at least 1.
                // Example: middle 7 and max1 99 allow last from 8 to 99; last 20 gives 20 - (..) =
                // 13.
                last = RandomUtils.getRandom(Math.max(min1, middle + 1), max1);
                tmBean.setResult(last - middle);
            } else if (exp.contains("-N")) {
                // The free operand as subtrahend runs from 1 to middle, so the result runs from 0
                // to middle-1.
                last = RandomUtils.getRandom(1, middle);
                tmBean.setResult(middle - last);
            } else if (exp.contains("N+")) {
                // For sums, last is capped at max1-middle, so the result is at most max1. Example:
                // middle 30 with max1 99 allows last up to 69.
                last = RandomUtils.getRandom(min1, max1 - middle);
                tmBean.setResult(middle + last);
            } else if (exp.contains("+N")) {
                last = RandomUtils.getRandom(min1, max1 - middle);
                tmBean.setResult(middle + last);
            } else if (exp.contains("N×")) {
                // For products, last runs from 1 to max1/middle, which keeps the product within
                // max1. Example: middle 12 with max1 99 allows last from 1 to 8.
                last = RandomUtils.getRandom(1, max1 / middle);
                tmBean.setResult(middle * last);
            } else if (exp.contains("×N")) {
                last = RandomUtils.getRandom(1, max1 / middle);
                tmBean.setResult(middle * last);
            } else if (exp.contains("N÷")) {
                // The free operand as dividend is a multiple of middle, so the division is exact.
                // Example: middle 6 with multiplier 5 gives a dividend of 30 and a result of 5.
                last = RandomUtils.getRandom(1, max1 / middle) * middle;
                tmBean.setResult(last / middle);
            } else if (exp.contains("÷N")) {
                // The free operand as divisor is chosen from the divisors of middle between 2 and
                // middle-2. A middle with none, such as 7, restarts the attempt. Example: middle
                // 12 gives [2, 3, 4, 6]; choosing 4 yields a result of 3.
                List<Integer> temp = new ArrayList<>();
                for (int i = 2; i < middle - 1; i++) {
                    if (middle % i == 0) {
                        temp.add(i);
                    }
                }
                if (temp.size() == 0) {
                    continue;
                }
                last = temp.get(RandomUtils.getRandom(0, temp.size() - 1));
                tmBean.setResult(middle / last);
            }

            // A result outside resultRange discards the whole attempt, including the shuffled
            // symbols and the bracket choice.
            if (mtypeBean.getResultRange() != null && (tmBean.getResult() < mtypeBean.getResultRange().getMin() || tmBean.getResult() > mtypeBean.getResultRange().getMax())) {
                continue;
            }


            // Fills in the free operand, then turns every operator into _ and drops the brackets,
            // so split yields the three numbers in display order. Example: (12-5)×3 becomes
            // 12_5_3, so arrNums is [12, 5, 3].
            exp = exp.replace("N", last + "");
            String[] stringArr = exp.replace("+", "_").replace("-", "_").replace("×", "_").replace("÷", "_").replace("(", "").replace(")", "").split("_");
            List<Integer> arrNums = new ArrayList<>();
            if (stringArr != null) {
                for (String s : stringArr) {
                    arrNums.add(Integer.parseInt(s));
                }
            }
            tmBean.setArrNums(arrNums);

            // tmbeans only counts accepted attempts for the loop condition; the QuestionBean list
            // is what gets returned.
            tmbeans.add(tmBean);

            QuestionBean questionBean = changeTmQuestionType(tmBean);
            if (questionBean != null) {
                questionBeanList.add(questionBean);
            }
        }
        // Answer choices are attached once the whole list is built, using each question's result
        // and the config's resultRange.
        generateOptions(questionBeanList, mtypeBean);
        return questionBeanList;
    }

    /**
     * Builds unbracketed three-number expressions with two operators drawn from the config. When
     * both × and ÷ are drawn, the expression is built from a product so the division is exact.
     * Otherwise a template like the bracketed generator's is filled, with the pair evaluated first
     * computed as middle. Only the first range's bounds are read. Answer choices are attached
     * before returning.
     */
    private static List<QuestionBean> randomTm_jia_jian_cheng_chu_3num(int count, MtypeBean mtypeBean) {
        if (mtypeBean.getNumRanges().size() != 3) {
            return null;
        }
        List<QuestionBean> questionBeanList = new ArrayList<>();
        int min1 = mtypeBean.getNumRanges().get(0).getMin();
        int max1 = mtypeBean.getNumRanges().get(0).getMax();

        List<TmBean> tmbeans = new ArrayList<>();
        while (tmbeans.size() < count) {
            TmBean tmBean = new TmBean();

            List<String> arr = mtypeBean.getArrSymbol();
            Collections.shuffle(arr);
            List<String> arrSymbol = new ArrayList<>();
            arrSymbol.add(arr.get(0));
            arrSymbol.add(arr.get(1));
            tmBean.setArrSymbol(arrSymbol);

            // With × and ÷ together, middle = num1 × num2 is a multiple of num2. The expression is
            // shown as num3 × middle ÷ num2 or as middle ÷ num2 × num3, and both equal num3 ×
            // num1. num3 is capped at resultRange's maximum divided by num1, keeping the result
            // within that maximum. Example: num2 7, num1 5 and num3 4 give middle 35, shown as 4 ×
            // 35 ÷ 7 or 35 ÷ 7 × 4, with result 20.
            if (tmBean.getArrSymbol().contains("÷") && tmBean.getArrSymbol().contains("×")) {
                int num2 = RandomUtils.getRandom(min1, max1 / 5);
                int num1 = RandomUtils.getRandom(min1, max1 / num2);
                int middle = num1 * num2;
                // middle is checked against min1..max1 only when a resultRange exists; a product
                // outside those bounds restarts the attempt.
                if (mtypeBean.getResultRange() != null && (middle < min1 || middle > max1)) {
                    continue;
                }
                int num3 = RandomUtils.getRandom(min1, mtypeBean.getResultRange().getMax() / num1);
                List<Integer> arrNums = new ArrayList<>();

                if (tmBean.getArrSymbol().get(0).equals("×")) {
                    arrNums.add(num3);
                    arrNums.add(middle);
                    arrNums.add(num2);
                } else {
                    arrNums.add(middle);
                    arrNums.add(num2);
                    arrNums.add(num3);
                }
                tmBean.setArrNums(arrNums);

                // Multiplying before dividing keeps the integer division exact, since num3 ×
                // middle is a multiple of num2.
                int result = num3 * middle / num2;

                tmBean.setResult(result);

                tmbeans.add(tmBean);
            } else {
                // For other pairs, ÷ is handled first, then ×, then -, so the operator evaluated
                // first becomes middle; a + and - pair makes the - pair middle. Every two-operator
                // pick except × with ÷ contains at least one of these, so middle is always set.
                // Example: N+N×N becomes N+a×b, and N-N+N becomes a-b+N.
                String exp = "N" + tmBean.getArrSymbol().get(0) + "N" + tmBean.getArrSymbol().get(1) + "N";
                int middle = 0;
                if (tmBean.getArrSymbol().contains("÷")) {
                    int num2 = RandomUtils.getRandom(min1, max1 / 5);
                    int num1 = RandomUtils.getRandom(min1, max1 / num2) * num2;
                    exp = exp.replace("N÷N", num1 + "÷" + num2);
                    middle = num1 / num2;
                } else if (tmBean.getArrSymbol().contains("×")) {
                    int num1 = RandomUtils.getRandom(min1, max1 / 5);
                    int num2 = RandomUtils.getRandom(min1, max1 / num1);
                    exp = exp.replace("N×N", num1 + "×" + num2);
                    middle = num1 * num2;
                } else if (tmBean.getArrSymbol().contains("-")) {
                    // In a + and - pair, the subtraction's operands come from the first range with
                    // num2 below num1, so middle is at least 1.
                    int num1 = RandomUtils.getRandom(min1, max1);
                    int num2 = RandomUtils.getRandom(min1, num1 - 1);
                    exp = exp.replace("N-N", num1 + "-" + num2);
                    middle = num1 - num2;
                }
                // The free operand is fitted the same way as in the bracketed version: a leading
                // minuend is drawn above middle, a trailing subtrahend from 1 to middle, and an
                // addend up to max1 - middle. Example: N-7×3 has middle 21, so last runs from 22
                // to 99; last 40 gives 40-7×3 = 19.
                int last = 0;
                if (exp.contains("N-")) {
                    last = RandomUtils.getRandom(Math.max(min1, middle + 1), max1);
                    tmBean.setResult(last - middle);
                } else if (exp.contains("-N")) {
                    last = RandomUtils.getRandom(1, middle);
                    tmBean.setResult(middle - last);
                } else if (exp.contains("N+")) {
                    last = RandomUtils.getRandom(min1, max1 - middle);
                    tmBean.setResult(middle + last);
                } else if (exp.contains("+N")) {
                    last = RandomUtils.getRandom(min1, max1 - middle);
                    tmBean.setResult(middle + last);
                }

                // Splitting on the operators yields the three numbers in display order. Example:
                // 40-7×3 becomes [40, 7, 3].
                String[] stringArr = exp.replace("N", last + "").replace("+", "_").replace("-", "_").replace("×", "_").replace("÷", "_").split("_");
                List<Integer> arrNums = new ArrayList<>();
                if (stringArr != null) {
                    for (String s : stringArr) {
                        arrNums.add(Integer.parseInt(s));
                    }
                }
                tmBean.setArrNums(arrNums);

                tmbeans.add(tmBean);
            }

            QuestionBean questionBean = changeTmQuestionType(tmBean);
            if (questionBean != null) {
                questionBeanList.add(questionBean);
            }
        }
        generateOptions(questionBeanList, mtypeBean);
        return questionBeanList;
    }

    /**
     * Division with a remainder. The divisor comes from range 2. The quotient runs from the
     * resultRange minimum up to the dividend maximum divided by the divisor. A remainder from 1 to
     * divisor - 1 is then added to quotient×divisor. Example: divisor 7 and quotient 5 give base
     * 35; a remainder of 3 gives 38 ÷ 7 with result 5.
     */
    private static List<QuestionBean> randomTm_chu_ys(int count, MtypeBean mtypeBean) {
        List<QuestionBean> questionBeanList = new ArrayList<>();
        List<TmBean> tmbeans = new ArrayList<>();
        while (tmbeans.size() < count) {
            TmBean tmBean = new TmBean();
            //被除数 num1，除数 num2，余数 num3
            int num1, num2, num3;
            num2 = RandomUtils.getRandom(mtypeBean.getNumRanges().get(1).getMin(), mtypeBean.getNumRanges().get(1).getMax());
            int quotient = RandomUtils.getRandom(mtypeBean.getResultRange().getMin(), mtypeBean.getNumRanges().get(0).getMax() / num2);
            num1 = quotient * num2;//基础数
            // The remainder is capped at divisor-1 and also at the room left under the dividend
            // range's maximum, so adding it can't push the dividend past that maximum. Example
            // chu_ys_100: divisor 12 and quotient 8 give base 96, and the cap is min(11, 3) = 3,
            // so 98 ÷ 12 with result 8 is possible.
            num3 = RandomUtils.getRandom(1, Math.min(num2 - 1, mtypeBean.getNumRanges().get(0).getMax() - num1));
            num1 += num3;
            // The finished dividend is still checked against both ends of the dividend range
            // before it is kept.
            if (mtypeBean.getNumRanges() != null && (num1 < mtypeBean.getNumRanges().get(0).getMin() || num1 > mtypeBean.getNumRanges().get(0).getMax())) {
                continue;
            }
            // A dividend that divides exactly is rejected, so every kept question has a nonzero
            // remainder.
            if (num1 % num2 == 0) {
                continue;
            }
            List<Integer> arrNums = new ArrayList<>();
            arrNums.add(num1);
            arrNums.add(num2);
            tmBean.setArrNums(arrNums);
            List<String> arrSymbol = new ArrayList<>();
            arrSymbol.add("÷");
            tmBean.setArrSymbol(arrSymbol);
            // Only the quotient is stored as the result; the remainder is not kept in the TmBean.
            tmBean.setResult(quotient);

            tmbeans.add(tmBean);

            QuestionBean questionBean = changeTmQuestionType(tmBean);
            if (questionBean != null) {
                questionBeanList.add(questionBean);
            }
        }
        return questionBeanList;
    }

    /**
     * Builds subtraction chains in which each subtrahend forces a borrow in the units column.
     * There is one operand per range, and only results inside resultRange are kept.
     */
    private static List<QuestionBean> randomTm_jian_tw(int count, MtypeBean mtypeBean) {
        List<QuestionBean> questionBeanList = new ArrayList<>();
        List<TmBean> tmbeans = new ArrayList<>();
        while (tmbeans.size() < count) {
            TmBean tmBean = new TmBean();

            List<Integer> arrNums = new ArrayList<>();
            for (int i = 0; i < mtypeBean.getNumRanges().size(); i++) {

                MtypeBean.NumAreaBean numAreaBean = mtypeBean.getNumRanges().get(i);

                if (i == 0) {
                    // The minuend is a whole ten from its range plus a units digit from 1 to 8, so
                    // its units digit is never 9 and a larger units digit can always follow.
                    // Example jian_tw_2_2: tens run from 20 to 90, and 50 + 3 gives 53.
                    int num1 = RandomUtils.getRandom(numAreaBean.getMin() / 10, numAreaBean.getMax() / 10) * 10;
                    int num2 = RandomUtils.getRandom(1, 8);
                    arrNums.add(num1 + num2);
                } else {
                    // last is the minuend's units digit minus the units digits subtracted so far,
                    // and all is the running difference. A negative last means a borrow has
                    // already happened.
                    int last = arrNums.get(0) % 10;
                    for (int j = 1; j < arrNums.size(); j++) {
                        last -= arrNums.get(j) % 10;
                    }
                    int all = arrNums.get(0);
                    for (int j = 1; j < arrNums.size(); j++) {
                        all -= arrNums.get(j);
                    }

                    if (last < 0) {
                        // Once a borrow has happened, the next operand is free but capped at the
                        // running difference, so the result can't drop below zero.
                        arrNums.add(RandomUtils.getRandom(numAreaBean.getMin(), Math.min(all, numAreaBean.getMax())));
                    } else {
                        // Otherwise a borrow is forced: units from last+1 to 9 exceed the
                        // remaining units, and tens up to min(all, max)/10 - 1 keep the subtrahend
                        // below the running difference. Example: minuend 53 with range 10–99
                        // allows tens from 10 to 40, say 20, and units from 4 to 9, say 7, giving
                        // 27 and 53-27 = 26.
                        int num1 = RandomUtils.getRandom(numAreaBean.getMin() / 10, Math.min(all, numAreaBean.getMax()) / 10 - 1) * 10;
                        int num2 = RandomUtils.getRandom(last + 1, 9);
                        arrNums.add(num1 + num2);
                    }
                }
            }
            tmBean.setArrNums(arrNums);
            int result = tmBean.getArrNums().get(0);
            for (int i = 1; i < tmBean.getArrNums().size(); i++) {
                result -= tmBean.getArrNums().get(i);
            }
            tmBean.setResult(result);

            List<String> arr = new ArrayList<>();
            arr.add("-");
            tmBean.setArrSymbol(arr);

            // A result outside resultRange (1–89 for jian_tw_2_2) restarts the attempt, so tmbeans
            // and questionBeanList always grow together.
            if (mtypeBean.getResultRange() != null && (result < mtypeBean.getResultRange().getMin() || result > mtypeBean.getResultRange().getMax())) {
                continue;
            }

            tmbeans.add(tmBean);

            QuestionBean questionBean = changeTmQuestionType(tmBean);
            if (questionBean != null) {
                questionBeanList.add(questionBean);
            }
        }
        return questionBeanList;
    }

    /**
     * Builds addition chains whose units digits sum to at least 10, with one addend per range.
     * Results outside resultRange are redrawn, and a config without one keeps every draw.
     */
    private static List<QuestionBean> randomTm_jia_jw(int count, MtypeBean mtypeBean) {
        List<QuestionBean> questionBeanList = new ArrayList<>();
        List<TmBean> tmbeans = new ArrayList<>();
        while (tmbeans.size() < count) {
            TmBean tmBean = new TmBean();

            List<Integer> arrNums = new ArrayList<>();
            for (int i = 0; i < mtypeBean.getNumRanges().size(); i++) {
                MtypeBean.NumAreaBean numAreaBean = mtypeBean.getNumRanges().get(i);
                if (i < mtypeBean.getNumRanges().size() - 1) {
                    // Every addend except the last is a whole ten from its range plus a units
                    // digit from 1 to 9.
                    int num1 = RandomUtils.getRandom(numAreaBean.getMin() / 10, numAreaBean.getMax() / 10) * 10;
                    int num2 = RandomUtils.getRandom(1, 9);
                    arrNums.add(num1 + num2);
                } else {
                    //进位
                    int last = 0;
                    // last sums the units digits drawn so far. A total of 10 or more already
                    // guarantees a carry, so the final addend is then drawn freely from its range.
                    for (int j = 0; j < arrNums.size(); j++) {
                        last += arrNums.get(j) % 10;
                    }
                    if (last >= 10) {
                        int num = RandomUtils.getRandom(numAreaBean.getMin(), numAreaBean.getMax());
                        arrNums.add(num);
                    } else {
                        // Otherwise the final units digit runs from 10-last to 9, so the units
                        // total reaches at least 10. Example jia_jw_2_2: 46 leaves last 6, so
                        // units run from 4 to 9; 38 gives 84, with units 6 + 8 = 14. For
                        // kj_jia_jw_20 the 1–9 ranges give tens of 0, so 7 + 5 = 12.
                        int num1 = RandomUtils.getRandom(numAreaBean.getMin() / 10, numAreaBean.getMax() / 10) * 10;
                        int num2 = RandomUtils.getRandom(10 - last, 9);
                        arrNums.add(num1 + num2);
                    }
                }
            }
            tmBean.setArrNums(arrNums);
            int result = 0;
            for (int i = 0; i < tmBean.getArrNums().size(); i++) {
                result += tmBean.getArrNums().get(i);
            }
            tmBean.setResult(result);

            List<String> arr = new ArrayList<>();
            arr.add("+");
            tmBean.setArrSymbol(arr);

            // jia_jw_2_2 has no resultRange, so every sum it draws is kept, up to 99 + 99 = 198.
            if (mtypeBean.getResultRange() != null && (result < mtypeBean.getResultRange().getMin() || result > mtypeBean.getResultRange().getMax())) {
                continue;
            }

            tmbeans.add(tmBean);

            QuestionBean questionBean = changeTmQuestionType(tmBean);
            if (questionBean != null) {
                questionBeanList.add(questionBean);
            }
        }
        return questionBeanList;
    }

    /**
     * 整十数加减
     */
    private static List<QuestionBean> randomTm_jia_jian_x0_x0(int count, MtypeBean mtypeBean) {
        // Builds sums and differences of whole tens. Each operand is a multiple of 10 drawn from
        // the range bounds divided by 10, and a subtrahend never exceeds the operand before it.
        // Results outside resultRange (10–180 for jia_jian_x0_x0) are redrawn, and no answer
        // choices are attached.
        List<QuestionBean> questionBeanList = new ArrayList<>();
        List<TmBean> tmbeans = new ArrayList<>();
        while (tmbeans.size() < count) {
            TmBean tmBean = new TmBean();

            // With two symbols, the config list is shuffled in place and then copied. A
            // single-symbol list is attached as it is, so such TmBeans share the config's list
            // object.
            List<String> arr = mtypeBean.getArrSymbol();
            if (mtypeBean.getArrSymbol().size() > 1) {
                Collections.shuffle(arr);
                List<String> arrSymbol = new ArrayList<>();
                for (String str : arr) {
                    arrSymbol.add(str);
                }
                tmBean.setArrSymbol(arrSymbol);
            } else {
                tmBean.setArrSymbol(arr);
            }

            List<Integer> arrNums = new ArrayList<>();
            for (int i = 0; i < mtypeBean.getNumRanges().size(); i++) {
                MtypeBean.NumAreaBean numAreaBean = mtypeBean.getNumRanges().get(i);
                if (i == 0) {//第一个随机
                    // The range 10–99 gives tens from 1 to 9, so the first operand is between 10
                    // and 90.
                    arrNums.add(RandomUtils.getRandom(numAreaBean.getMin() / 10, numAreaBean.getMax() / 10) * 10);
                } else {
                    int pre = i - 1;
                    String symbol = pre < tmBean.getArrSymbol().size() ? tmBean.getArrSymbol().get(pre) : tmBean.getArrSymbol().get(0);
                    if ("-".equals(symbol)) {
                        // Subtraction draws tens only up to the previous operand's tens, so the
                        // difference is at least 0. Example: after 70, the subtrahend is drawn
                        // from 10 to 70.
                        int num1 = RandomUtils.getRandom(numAreaBean.getMin() / 10, arrNums.get(arrNums.size() - 1) / 10);
                        arrNums.add(num1 * 10);
                    } else {
                        int num1 = RandomUtils.getRandom(numAreaBean.getMin() / 10, numAreaBean.getMax() / 10);
                        arrNums.add(num1 * 10);
                    }
                }
            }
            tmBean.setArrNums(arrNums);
            // Evaluates left to right with the same symbol fallback as randomTm_jia_jian; only +
            // and - change the result.
            int result = tmBean.getArrNums().get(0);
            for (int i = 1; i < tmBean.getArrNums().size(); i++) {
                String symbol = tmBean.getArrSymbol().get(0);
                int index = i - 1;
                if (index < tmBean.getArrSymbol().size()) {
                    symbol = tmBean.getArrSymbol().get(index);
                }
                int right = tmBean.getArrNums().get(i);
                if ("+".equals(symbol)) {
                    result += right;
                } else if ("-".equals(symbol)) {
                    result -= right;
                }
            }
            tmBean.setResult(result);
            // A result of 0, such as 40 - 40, falls below the minimum 10 and is redrawn; 90 + 90 =
            // 180 is the largest possible sum and is kept.
            if (mtypeBean.getResultRange() != null && (result < mtypeBean.getResultRange().getMin() || result > mtypeBean.getResultRange().getMax())) {
                continue;
            }
            tmbeans.add(tmBean);
            QuestionBean questionBean = changeTmQuestionType(tmBean);
            if (questionBean != null) {
                questionBeanList.add(questionBean);
            }
        }
        return questionBeanList;
    }

    /**
     * Flattens a TmBean into QuestionBean's fixed fields: result, bracket point, the first two
     * symbols as symbol1 and symbol2, and the first three numbers as num1 to num3. Extra entries
     * are ignored, and fields with no matching entry are not set here. A null TmBean gives null;
     * otherwise the symbol and number lists must not be null. A one-symbol question, such as a
     * three-number chain, sets only symbol1.
     */
    public static QuestionBean changeTmQuestionType(TmBean tmBean) {
        if (tmBean == null) {
            return null;
        }
        int result = tmBean.getResult();
        List<String> arrSymbol = tmBean.getArrSymbol();
        List<Integer> arrNums = tmBean.getArrNums();

        QuestionBean questionBean = new QuestionBean();
        questionBean.setResult(result);

        questionBean.setKhPoint(tmBean.getKhPoint());

        for (int i = 0; i < arrSymbol.size(); i++) {
            String symbol = arrSymbol.get(i);
            if (i == 0) {
                questionBean.setSymbol1(symbol);
            } else if (i == 1) {
                questionBean.setSymbol2(symbol);
            }
        }
        for (int i = 0; i < arrNums.size(); i++) {
            int num = arrNums.get(i);
            if (i == 0) {
                questionBean.setNum1(num);
            } else if (i == 1) {
                questionBean.setNum2(num);
            } else if (i == 2) {
                questionBean.setNum3(num);
            }
        }
        return questionBean;
    }

    /**
     * Makes a question that splits a total into two parts: result is the total and num1 plus num2
     * equals it, with no symbol set. The mode sets the upper bound for the total at 10, 20, 50 or
     * 100, and an unknown mode keeps the total at exactly 100. Example: szfj_mode_ten with total 7
     * and part 3 gives num1 3 and num2 4.
     */
    public static QuestionBean getSZFJQuestion(String mode) {
        QuestionBean questionBean = new QuestionBean();
        int count = 100;
        if ("szfj_mode_ten".equals(mode)) {
            count = RandomUtils.getRandom(2, 10);
        } else if ("szfj_mode_twenty".equals(mode)) {
            count = RandomUtils.getRandom(2, 20);
        } else if ("szfj_mode_fifty".equals(mode)) {
            count = RandomUtils.getRandom(2, 50);
        } else if ("szfj_mode_one_hundred".equals(mode)) {
            count = RandomUtils.getRandom(2, 100);
        }
        // The total is at least 2, so the range 1 to total-1 is never empty and both parts are at
        // least 1.
        int num = RandomUtils.getRandom(1, count - 1);
        questionBean.setNum1(num);
        questionBean.setNum2(count - num);
        questionBean.setResult(count);
        return questionBean;
    }

    /**
     * Makes one question with a random operator among +, -, × and ÷, keeping every number within
     * 1000. It is built without getMtypeConfig and gets no answer choices.
     */
    public static QuestionBean getFHTKQuestion() {
        QuestionBean questionBean = new QuestionBean();
        // 1 adds, 2 subtracts, 3 multiplies, and 4 or any other value divides.
        int random = RandomUtils.getRandom(1, 4);
        if (random == 1) {
            int sum = RandomUtils.getRandom(2, 1000);
            // The sum is drawn first and then split, so num1 + num2 equals it and both parts are
            // at least 1.
            int addend = RandomUtils.getRandom(1, sum - 1);

            questionBean.setNum1(addend);
            questionBean.setNum2(sum - addend);
            questionBean.setResult(sum);
            questionBean.setSymbol1("+");
        } else if (random == 2) {
            int num1 = RandomUtils.getRandom(2, 1000);
            // num2 stays below num1, so the difference is at least 1.
            int num2 = RandomUtils.getRandom(1, num1 - 1);

            questionBean.setNum1(num1);
            questionBean.setNum2(num2);
            questionBean.setResult(num1 - num2);
            questionBean.setSymbol1("-");
        } else if (random == 3) {
            int num1 = RandomUtils.getRandom(2, 500);
            // num2 runs up to 1000/num1, keeping the product at most 1000. Example: num1 37 allows
            // num2 up to 27, for a product of at most 999; any num1 from 334 to 500 leaves num2 at
            // exactly 2.
            int num2 = RandomUtils.getRandom(2, 1000 / num1);
            questionBean.setNum1(num1);
            questionBean.setNum2(num2);
            questionBean.setResult(num1 * num2);
            questionBean.setSymbol1("×");
        } else {
            // Division is built backwards from a product: the dividend is num1 × num2, so dividing
            // by num2 gives num1 exactly. Example: 12 and 8 are shown as 96 ÷ 8 with result 12.
            int num1 = RandomUtils.getRandom(2, 500);
            int num2 = RandomUtils.getRandom(2, 1000 / num1);
            questionBean.setNum1(num1 * num2);
            questionBean.setNum2(num2);
            questionBean.setResult(num1);
            questionBean.setSymbol1("÷");
        }
        return questionBean;
    }

    /**
     * Returns a new MtypeBean for a question-type key, holding a display name, operator symbols,
     * one NumAreaBean per operand in display order and, for most keys, a result range. Each call
     * builds fresh lists, so generators that shuffle the symbol list don't affect later calls. An
     * unknown key gets only mtype set, which generateTm rejects.
     */
    public static MtypeBean getMtypeConfig(String mtype) {
        MtypeBean mtypeBean = new MtypeBean();
        // numRanges index 0 is the first operand's range, index 1 the second's and index 2 the
        // third's. resultRange bounds the final answer and also the near answer choices.
        mtypeBean.setMtype(mtype);
        //口诀表
        if ("kj_ping_sf".equals(mtype)) {
            mtypeBean.setMtypeName("平十法口诀表");
            List<String> arrs = new ArrayList<>();
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(11);
            numAreaBean1.setMax(19);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(2);
            numAreaBean2.setMax(9);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(2);
            resultRange.setMax(9);
            mtypeBean.setResultRange(resultRange);
        } else if ("kj_jie_sf".equals(mtype)) {
            mtypeBean.setMtypeName("借十法口诀表");
            List<String> arrs = new ArrayList<>();
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(21);
            numAreaBean1.setMax(39);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(2);
            numAreaBean2.setMax(9);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(12);
            resultRange.setMax(37);
            mtypeBean.setResultRange(resultRange);
        } else if ("kj_po_sf".equals(mtype)) {
            mtypeBean.setMtypeName("破十法口诀表");
            List<String> arrs = new ArrayList<>();
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(11);
            numAreaBean1.setMax(19);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(2);
            numAreaBean2.setMax(9);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(2);
            resultRange.setMax(9);
            mtypeBean.setResultRange(resultRange);
        } else if ("kj_cou_sf".equals(mtype)) {
            mtypeBean.setMtypeName("凑十法口诀表");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(9);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(9);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(11);
            resultRange.setMax(19);
            mtypeBean.setResultRange(resultRange);
        } else if ("kj_jia_10".equals(mtype)) {
            mtypeBean.setMtypeName("10以内加法口诀表");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(9);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(9);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(2);
            resultRange.setMax(10);
            mtypeBean.setResultRange(resultRange);
        } else if ("kj_jian_10".equals(mtype)) {
            mtypeBean.setMtypeName("10以内减法口诀表");
            List<String> arrs = new ArrayList<>();
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(10);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(9);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(1);
            resultRange.setMax(9);
            mtypeBean.setResultRange(resultRange);
        } else if ("kj_jia_jw_20".equals(mtype)) {
            mtypeBean.setMtypeName("20以内进位加法口诀表");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(9);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(9);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(11);
            resultRange.setMax(18);
            mtypeBean.setResultRange(resultRange);
        } else if ("kj_jian_tw_20".equals(mtype)) {
            mtypeBean.setMtypeName("20以内退位减法口诀表");
            List<String> arrs = new ArrayList<>();
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(11);
            numAreaBean1.setMax(18);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(2);
            numAreaBean2.setMax(9);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(2);
            resultRange.setMax(9);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_10".equals(mtype)) {
            mtypeBean.setMtypeName("10以内加法");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(10);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(10);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(10);
            mtypeBean.setResultRange(resultRange);
        } else if ("jian_10".equals(mtype)) {
            mtypeBean.setMtypeName("10以内减法");
            List<String> arrs = new ArrayList<>();
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(10);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(10);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(10);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_jian_10".equals(mtype)) {
            mtypeBean.setMtypeName("10以内加减混合");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(10);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(10);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(10);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_20".equals(mtype)) {
            mtypeBean.setMtypeName("20以内加法");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(20);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(20);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(20);
            mtypeBean.setResultRange(resultRange);
        } else if ("jian_20".equals(mtype)) {
            mtypeBean.setMtypeName("20以内减法");
            List<String> arrs = new ArrayList<>();
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(20);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(20);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(20);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_jian_20".equals(mtype)) {
            mtypeBean.setMtypeName("20以内加减混合");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(20);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(20);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(20);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_3num_20".equals(mtype)) {
            mtypeBean.setMtypeName("20以内3数字连加");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(20);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(20);
            numAreaBeans.add(numAreaBean2);

            MtypeBean.NumAreaBean numAreaBean3 = new MtypeBean.NumAreaBean();
            numAreaBean3.setMin(1);
            numAreaBean3.setMax(20);
            numAreaBeans.add(numAreaBean3);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(20);
            mtypeBean.setResultRange(resultRange);
        } else if ("jian_3num_20".equals(mtype)) {
            mtypeBean.setMtypeName("20以内3数字连减");
            List<String> arrs = new ArrayList<>();
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(20);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(20);
            numAreaBeans.add(numAreaBean2);

            MtypeBean.NumAreaBean numAreaBean3 = new MtypeBean.NumAreaBean();
            numAreaBean3.setMin(1);
            numAreaBean3.setMax(20);
            numAreaBeans.add(numAreaBean3);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(20);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_jian_3num_20".equals(mtype)) {
            mtypeBean.setMtypeName("20以内3数字加减");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(20);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(20);
            numAreaBeans.add(numAreaBean2);

            MtypeBean.NumAreaBean numAreaBean3 = new MtypeBean.NumAreaBean();
            numAreaBean3.setMin(1);
            numAreaBean3.setMax(20);
            numAreaBeans.add(numAreaBean3);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(20);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_50".equals(mtype)) {
            mtypeBean.setMtypeName("50以内加法");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(50);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(50);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(50);
            mtypeBean.setResultRange(resultRange);
        } else if ("jian_50".equals(mtype)) {
            mtypeBean.setMtypeName("50以内减法");
            List<String> arrs = new ArrayList<>();
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(50);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(50);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(50);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_jian_50".equals(mtype)) {
            mtypeBean.setMtypeName("50以内加减混合");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(50);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(50);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(50);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_3num_50".equals(mtype)) {
            mtypeBean.setMtypeName("50以内3数字连加");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(50);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(50);
            numAreaBeans.add(numAreaBean2);

            MtypeBean.NumAreaBean numAreaBean3 = new MtypeBean.NumAreaBean();
            numAreaBean3.setMin(1);
            numAreaBean3.setMax(50);
            numAreaBeans.add(numAreaBean3);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(50);
            mtypeBean.setResultRange(resultRange);
        } else if ("jian_3num_50".equals(mtype)) {
            mtypeBean.setMtypeName("50以内3数字连减");
            List<String> arrs = new ArrayList<>();
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(50);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(50);
            numAreaBeans.add(numAreaBean2);

            MtypeBean.NumAreaBean numAreaBean3 = new MtypeBean.NumAreaBean();
            numAreaBean3.setMin(1);
            numAreaBean3.setMax(50);
            numAreaBeans.add(numAreaBean3);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(50);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_jian_3num_50".equals(mtype)) {
            mtypeBean.setMtypeName("50以内3数字加减");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(50);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(50);
            numAreaBeans.add(numAreaBean2);

            MtypeBean.NumAreaBean numAreaBean3 = new MtypeBean.NumAreaBean();
            numAreaBean3.setMin(1);
            numAreaBean3.setMax(50);
            numAreaBeans.add(numAreaBean3);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(50);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_100".equals(mtype)) {
            mtypeBean.setMtypeName("100以内加法");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(100);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(100);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(100);
            mtypeBean.setResultRange(resultRange);
        } else if ("jian_100".equals(mtype)) {
            mtypeBean.setMtypeName("100以内减法");
            List<String> arrs = new ArrayList<>();
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(100);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(100);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(100);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_jian_100".equals(mtype)) {
            mtypeBean.setMtypeName("100以内加减混合");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(100);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(100);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(100);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_3num_100".equals(mtype)) {
            mtypeBean.setMtypeName("100以内3数字连加");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(100);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(100);
            numAreaBeans.add(numAreaBean2);

            MtypeBean.NumAreaBean numAreaBean3 = new MtypeBean.NumAreaBean();
            numAreaBean3.setMin(1);
            numAreaBean3.setMax(100);
            numAreaBeans.add(numAreaBean3);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(100);
            mtypeBean.setResultRange(resultRange);
        } else if ("jian_3num_100".equals(mtype)) {
            mtypeBean.setMtypeName("100以内3数字连减");
            List<String> arrs = new ArrayList<>();
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(100);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(100);
            numAreaBeans.add(numAreaBean2);

            MtypeBean.NumAreaBean numAreaBean3 = new MtypeBean.NumAreaBean();
            numAreaBean3.setMin(1);
            numAreaBean3.setMax(100);
            numAreaBeans.add(numAreaBean3);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(100);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_jian_3num_100".equals(mtype)) {
            mtypeBean.setMtypeName("100以内3数字加减");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(100);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(100);
            numAreaBeans.add(numAreaBean2);

            MtypeBean.NumAreaBean numAreaBean3 = new MtypeBean.NumAreaBean();
            numAreaBean3.setMin(1);
            numAreaBean3.setMax(100);
            numAreaBeans.add(numAreaBean3);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(100);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_1000".equals(mtype)) {
            mtypeBean.setMtypeName("1000以内加法");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(1000);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(1000);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(1000);
            mtypeBean.setResultRange(resultRange);
        } else if ("jian_1000".equals(mtype)) {
            mtypeBean.setMtypeName("1000以内减法");
            List<String> arrs = new ArrayList<>();
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(1000);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(1000);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(1000);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_jian_1000".equals(mtype)) {
            mtypeBean.setMtypeName("1000以内加减混合");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(1000);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(1000);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(1000);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_3num_1000".equals(mtype)) {
            mtypeBean.setMtypeName("1000以内3数字连加");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(1000);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(1000);
            numAreaBeans.add(numAreaBean2);

            MtypeBean.NumAreaBean numAreaBean3 = new MtypeBean.NumAreaBean();
            numAreaBean3.setMin(1);
            numAreaBean3.setMax(1000);
            numAreaBeans.add(numAreaBean3);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(1000);
            mtypeBean.setResultRange(resultRange);
        } else if ("jian_3num_1000".equals(mtype)) {
            mtypeBean.setMtypeName("1000以内3数字连减");
            List<String> arrs = new ArrayList<>();
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(1000);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(1000);
            numAreaBeans.add(numAreaBean2);

            MtypeBean.NumAreaBean numAreaBean3 = new MtypeBean.NumAreaBean();
            numAreaBean3.setMin(1);
            numAreaBean3.setMax(1000);
            numAreaBeans.add(numAreaBean3);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(1000);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_jian_3num_1000".equals(mtype)) {
            mtypeBean.setMtypeName("1000以内3数字加减");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(1000);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(1000);
            numAreaBeans.add(numAreaBean2);

            MtypeBean.NumAreaBean numAreaBean3 = new MtypeBean.NumAreaBean();
            numAreaBean3.setMin(1);
            numAreaBean3.setMax(1000);
            numAreaBeans.add(numAreaBean3);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(1000);
            mtypeBean.setResultRange(resultRange);
        } else if ("cheng_1_1".equals(mtype)) {
            mtypeBean.setMtypeName("九九乘法表");
            List<String> arrs = new ArrayList<>();
            arrs.add("×");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(9);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(9);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);
        } else if ("cheng_1_2".equals(mtype)) {
            mtypeBean.setMtypeName("一位数乘两位数");
            List<String> arrs = new ArrayList<>();
            arrs.add("×");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(9);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(10);
            numAreaBean2.setMax(99);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);
        } else if ("cheng_1_3".equals(mtype)) {
            mtypeBean.setMtypeName("一位数乘三位数");
            List<String> arrs = new ArrayList<>();
            arrs.add("×");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(9);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(100);
            numAreaBean2.setMax(999);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);
        } else if ("cheng_2_2".equals(mtype)) {
            mtypeBean.setMtypeName("两位数乘两位数");
            List<String> arrs = new ArrayList<>();
            arrs.add("×");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(10);
            numAreaBean1.setMax(99);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(10);
            numAreaBean2.setMax(99);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);
        } else if ("cheng_2_3".equals(mtype)) {
            mtypeBean.setMtypeName("两位数乘三位数");
            List<String> arrs = new ArrayList<>();
            arrs.add("×");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(10);
            numAreaBean1.setMax(99);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(100);
            numAreaBean2.setMax(999);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);
        } else if ("chu_1_1".equals(mtype)) {
            mtypeBean.setMtypeName("一位数除以一位数");
            List<String> arrs = new ArrayList<>();
            arrs.add("÷");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(9);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(9);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(1);
            resultRange.setMax(9);
            mtypeBean.setResultRange(resultRange);
        } else if ("chu_2_1".equals(mtype)) {
            mtypeBean.setMtypeName("两位数除以一位数");
            List<String> arrs = new ArrayList<>();
            arrs.add("÷");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(10);
            numAreaBean1.setMax(99);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(9);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(2);
            resultRange.setMax(99);
            mtypeBean.setResultRange(resultRange);
        } else if ("chu_3_1".equals(mtype)) {
            mtypeBean.setMtypeName("三位数除以一位数");
            List<String> arrs = new ArrayList<>();
            arrs.add("÷");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(100);
            numAreaBean1.setMax(999);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(9);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(2);
            resultRange.setMax(999);
            mtypeBean.setResultRange(resultRange);
        } else if ("chu_2_2".equals(mtype)) {
            mtypeBean.setMtypeName("两位数除以两位数");
            List<String> arrs = new ArrayList<>();
            arrs.add("÷");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(10);
            numAreaBean1.setMax(99);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(10);
            numAreaBean2.setMax(99);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(2);
            resultRange.setMax(9);
            mtypeBean.setResultRange(resultRange);
        } else if ("chu_3_2".equals(mtype)) {
            mtypeBean.setMtypeName("三位数除以两位数");
            List<String> arrs = new ArrayList<>();
            arrs.add("÷");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(100);
            numAreaBean1.setMax(999);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(10);
            numAreaBean2.setMax(99);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(2);
            resultRange.setMax(99);
            mtypeBean.setResultRange(resultRange);
        } else if ("cheng_chu_1_1".equals(mtype)) {
            mtypeBean.setMtypeName("一位数乘除混合");
            List<String> arrs = new ArrayList<>();
            arrs.add("×");
            arrs.add("÷");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(9);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(9);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(2);
            resultRange.setMax(9);
            mtypeBean.setResultRange(resultRange);
        } else if ("cheng_chu_n_n".equals(mtype)) {
            mtypeBean.setMtypeName("多位数乘除混合");
            List<String> arrs = new ArrayList<>();
            arrs.add("×");
            arrs.add("÷");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(999);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(999);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(2);
            resultRange.setMax(999);
            mtypeBean.setResultRange(resultRange);
        }

        //十几减个位数
        else if ("jian_1x_x".equals(mtype)) {
            mtypeBean.setMtypeName("十几减个位数");
            List<String> arrs = new ArrayList<>();
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(10);
            numAreaBean1.setMax(19);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(9);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);
        } else if ("jia_jian_x0_x0".equals(mtype)) {
            mtypeBean.setMtypeName("整十数加减");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(10);
            numAreaBean1.setMax(99);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(10);
            numAreaBean2.setMax(99);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(10);
            resultRange.setMax(180);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_jw_2_2".equals(mtype)) {
            mtypeBean.setMtypeName("两位数进位加法");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(10);
            numAreaBean1.setMax(99);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(10);
            numAreaBean2.setMax(99);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);
        } else if ("jian_tw_2_2".equals(mtype)) {
            mtypeBean.setMtypeName("两位数退位减法");
            List<String> arrs = new ArrayList<>();
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(20);
            numAreaBean1.setMax(99);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(10);
            numAreaBean2.setMax(99);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(1);
            resultRange.setMax(89);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_jian_3num_kh_100".equals(mtype)) {
            mtypeBean.setMtypeName("三数字加减(带括号)");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            arrs.add("-");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(1);
            numAreaBean1.setMax(99);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(1);
            numAreaBean2.setMax(99);
            numAreaBeans.add(numAreaBean2);

            MtypeBean.NumAreaBean numAreaBean3 = new MtypeBean.NumAreaBean();
            numAreaBean3.setMin(1);
            numAreaBean3.setMax(99);
            numAreaBeans.add(numAreaBean3);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(0);
            resultRange.setMax(999);
            mtypeBean.setResultRange(resultRange);
        } else if ("cheng_chu_3num_100".equals(mtype)) {
            mtypeBean.setMtypeName("三数字乘除");
            List<String> arrs = new ArrayList<>();
            arrs.add("×");
            arrs.add("÷");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(2);
            numAreaBean1.setMax(99);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(2);
            numAreaBean2.setMax(99);
            numAreaBeans.add(numAreaBean2);

            MtypeBean.NumAreaBean numAreaBean3 = new MtypeBean.NumAreaBean();
            numAreaBean3.setMin(2);
            numAreaBean3.setMax(99);
            numAreaBeans.add(numAreaBean3);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(1);
            resultRange.setMax(99);
            mtypeBean.setResultRange(resultRange);
        } else if ("cheng_chu_3num_kh_100".equals(mtype)) {
            mtypeBean.setMtypeName("三数字乘除(带括号)");
            List<String> arrs = new ArrayList<>();
            arrs.add("×");
            arrs.add("÷");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(2);
            numAreaBean1.setMax(99);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(2);
            numAreaBean2.setMax(99);
            numAreaBeans.add(numAreaBean2);

            MtypeBean.NumAreaBean numAreaBean3 = new MtypeBean.NumAreaBean();
            numAreaBean3.setMin(2);
            numAreaBean3.setMax(99);
            numAreaBeans.add(numAreaBean3);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(2);
            resultRange.setMax(99);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_jian_cheng_chu_3num_100".equals(mtype)) {
            mtypeBean.setMtypeName("三数字混合运算");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            arrs.add("-");
            arrs.add("×");
            arrs.add("÷");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(2);
            numAreaBean1.setMax(99);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(2);
            numAreaBean2.setMax(99);
            numAreaBeans.add(numAreaBean2);

            MtypeBean.NumAreaBean numAreaBean3 = new MtypeBean.NumAreaBean();
            numAreaBean3.setMin(2);
            numAreaBean3.setMax(99);
            numAreaBeans.add(numAreaBean3);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(2);
            resultRange.setMax(99);
            mtypeBean.setResultRange(resultRange);
        } else if ("jia_jian_cheng_chu_3num_kh_100".equals(mtype)) {
            mtypeBean.setMtypeName("三数字混合(带括号)");
            List<String> arrs = new ArrayList<>();
            arrs.add("+");
            arrs.add("-");
            arrs.add("×");
            arrs.add("÷");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(2);
            numAreaBean1.setMax(99);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(2);
            numAreaBean2.setMax(99);
            numAreaBeans.add(numAreaBean2);

            MtypeBean.NumAreaBean numAreaBean3 = new MtypeBean.NumAreaBean();
            numAreaBean3.setMin(2);
            numAreaBean3.setMax(99);
            numAreaBeans.add(numAreaBean3);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(2);
            resultRange.setMax(99);
            mtypeBean.setResultRange(resultRange);
        } else if ("chu_ys_100".equals(mtype)) {
            mtypeBean.setMtypeName("除法有余数");
            List<String> arrs = new ArrayList<>();
            arrs.add("÷");
            mtypeBean.setArrSymbol(arrs);

            List<MtypeBean.NumAreaBean> numAreaBeans = new ArrayList<>();
            MtypeBean.NumAreaBean numAreaBean1 = new MtypeBean.NumAreaBean();
            numAreaBean1.setMin(3);
            numAreaBean1.setMax(99);
            numAreaBeans.add(numAreaBean1);

            MtypeBean.NumAreaBean numAreaBean2 = new MtypeBean.NumAreaBean();
            numAreaBean2.setMin(2);
            numAreaBean2.setMax(98);
            numAreaBeans.add(numAreaBean2);

            mtypeBean.setNumRanges(numAreaBeans);

            MtypeBean.NumAreaBean resultRange = new MtypeBean.NumAreaBean();
            resultRange.setMin(1);
            resultRange.setMax(99);
            mtypeBean.setResultRange(resultRange);
        }

        return mtypeBean;
    }
}
