/*
 * Runs fill-in answering for a grid of answer boxes. startAnswer attaches click handlers to each
 * box and each digit button. A tap on a box moves the highlight there and wipes that box's entry,
 * and a tap on a digit writes that text into the highlighted box. After each digit, autoSelect and
 * selectFirst pick the next empty box using the box tags and list order; once no empty box
 * remains, every box is graded against its right string and the IOnSsPracticeStatus callback gets
 * success or failure. All handlers share mSelectFillGridBean, mListGridBean and mBooleanCanAnswer,
 * and none is attached until startAnswer runs with two non-empty lists.
 */
package com.lz.localgamettjjf.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.FillGridBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.IOnSsPracticeStatus;

import java.util.List;

/**
 * description ： 除法做题适配器
 */

public class SSDividAnswerQuestionAdapter {


    // 当前选择的输入框
    private FillGridBean mSelectFillGridBean;
    /**
     * Boxes in display order; this order decides which empty box selectFirst picks and which box
     * counts as the last one.
     */
    private List<FillGridBean> mListGridBean;

    /**
     * Input lock: each handler returns early while it is false, clears it while updating views and
     * sets it again when done; it stays false after grading, so taps are ignored until startAnswer
     * runs again.
     */
    private boolean mBooleanCanAnswer = false;
    /**
     * Receives the grading result; when it is null, grading still redraws the boxes but reports
     * nothing.
     */
    private IOnSsPracticeStatus mIOnSsPracticeStatus;


    /**
     * If either list is null or empty, the call does nothing and any earlier state stays as it
     * was.
     */
    public void startAnswer(List<FillGridBean> listGridBean, List<TextView> listNumBtn, IOnSsPracticeStatus ssPracticeStatus) {
        if (listGridBean != null && listNumBtn != null && listGridBean.size() > 0 && listNumBtn.size() > 0) {
            mIOnSsPracticeStatus = ssPracticeStatus;
            mListGridBean = listGridBean;

            for (final FillGridBean bean : listGridBean) {
                View v = bean.getView();

                // Each listener captures its own bean, so a tap selects that exact box whatever
                // its position.
                v.setOnClickListener(new CustClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        selected(bean);
                    }
                });
                v.setClickable(true);
            }

            // The first box starts highlighted without clearing its text, unlike a later selection
            // made through selected.
            mSelectFillGridBean = listGridBean.get(0);
            mSelectFillGridBean.getView().findViewById(R.id.view_selected_bg).setVisibility(View.VISIBLE);


            for (final TextView tvBtns : listNumBtn) {
                tvBtns.setOnClickListener(new CustClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // The button's trimmed label is the value written; a blank label is
                        // dropped by fillNum's empty check.
                        fillNum(tvBtns.getText().toString().trim());
                    }
                });
            }

            // Set last, so input opens only after every listener and the first highlight are in
            // place.
            mBooleanCanAnswer = true;
        }
    }


    /**
     * 选中
     */
    private void selected(FillGridBean bean) {
        // Tapping the box that is already selected keeps its entry; tapping any other box is
        // ignored while input is locked.
        if (mSelectFillGridBean == bean) {
            return;
        }

        if (!mBooleanCanAnswer) {
            return;
        }
        mBooleanCanAnswer = false;

        // Only the previous box's highlight is hidden; its entry is kept.
        if (mSelectFillGridBean != null) {
            View selectView = mSelectFillGridBean.getView();
            selectView.findViewById(R.id.view_selected_bg).setVisibility(View.GONE);
        }


        View view = bean.getView();

        view.findViewById(R.id.view_selected_bg).setVisibility(View.VISIBLE);

        // Selecting clears both the shown text and fillString, so an answered box that is
        // reselected counts as empty again and must be retyped.
        TextView tvFillNum = view.findViewById(R.id.tv_grid_fill_num);
        tvFillNum.setText("");
        bean.setFillString("");

        mSelectFillGridBean = bean;
        mBooleanCanAnswer = true;
    }

    /**
     * 填充数字
     */

    private void fillNum(String num) {
        // 把数字填入到选中的框中
        if (mListGridBean == null || mSelectFillGridBean == null || TextUtils.isEmpty(num)) {
            return;
        }

        // Returns with no change when there is no box list, no selection, an empty digit, a
        // selected box without a view, or input is locked.
        View selectedView = mSelectFillGridBean.getView();
        if (selectedView == null) return;
        if (!mBooleanCanAnswer) {
            return;
        }
        mBooleanCanAnswer = false;

        TextView tvFillNum = selectedView.findViewById(R.id.tv_grid_fill_num);
        // The shown text and fillString are set together; grading later redraws each box's text
        // from fillString.
        tvFillNum.setText(num);
        mSelectFillGridBean.setFillString(num);

        // 开始查找下一个需要填写的框,并且把当前选中状态移动到下一个框
        FillGridBean bean = mSelectFillGridBean;
        // bean keeps the old box because autoSelect replaces mSelectFillGridBean; true means an
        // empty box was chosen, so the old highlight must move to it.
        if (autoSelect()) {
            bean.getView().findViewById(R.id.view_selected_bg).setVisibility(View.GONE);
            View nextView = mSelectFillGridBean.getView();
            nextView.findViewById(R.id.view_selected_bg).setVisibility(View.VISIBLE);
            TextView nextFillNum = nextView.findViewById(R.id.tv_grid_fill_num);
            // Clears only the shown text; the new box's fillString is already empty, since every
            // assignment in autoSelect and selectFirst requires that.
            nextFillNum.setText("");

            // Input reopens only on this path; the grading path below leaves it locked.
            mBooleanCanAnswer = true;
            return;
        }


        // 所有格子均填充完毕，开始判断试卷是否全对
        boolean isAllRight = true;

        // 最后一个框的View
        View lastView = mListGridBean.get(mListGridBean.size() - 1).getView();
        // 标签为"1"的最后一个框的View及这些框填写的数字
        View errorView = null;
        // errorNum joins the fill strings of boxes tagged "1" in list order, and errorView ends as
        // the last such box; two "1" boxes filled "4" and "2" give "42". With no "1" box they stay
        // "" and null.
        String errorNum = "";
        // 循环遍历，显示状态、对错
        for (FillGridBean fillGridBean : mListGridBean) {
            // autoSelect returned false only because selectFirst found no empty box, so every
            // fillStr here is non-null and the equals call below cannot throw.
            String fillStr = fillGridBean.getFillString();
            String fillRightStr = fillGridBean.getRightString();

            if ("1".equals(fillGridBean.getTagString())) {
                errorNum += fillStr;
                errorView = fillGridBean.getView();
            }

            // Each box's text is redrawn from its fillString before it is marked.
            View view = fillGridBean.getView();
            TextView tvFill = view.findViewById(R.id.tv_grid_fill_num);
            tvFill.setText(fillStr);
            View errorLineV = view.findViewById(R.id.view_grid_error_line);

            TextView tvRight = view.findViewById(R.id.tv_grid_right_num);


            // Exact string comparison: a box is right only when its text matches rightString
            // character for character.
            if (!fillStr.equals(fillRightStr)) {
                // 填写错误
                isAllRight = false;
                errorLineV.setVisibility(View.VISIBLE);
                tvRight.setText(fillRightStr);
            } else {
                // 正确
                errorLineV.setVisibility(View.INVISIBLE);
                // INVISIBLE, unlike GONE, keeps the error line's layout space.
                tvRight.setText("");
            }
        }


        // Success receives the last box's view; failure receives the joined "1" entries and the
        // last "1" box's view, which can be "" and null.
        if (mIOnSsPracticeStatus != null) {
            if (isAllRight) {
                mIOnSsPracticeStatus.onSsSuccess(lastView);
            } else {
                mIOnSsPracticeStatus.onSsfailed(errorNum, errorView);
            }
        }
    }


    /**
     * 根据当前框的标签自动选中下一个空框
     */
    private boolean autoSelect() {
        // Chooses the next box from the tag of the box just filled. Tags other than "1" and the
        // three X_1/X_2 pairs, and every scan that finds nothing, fall back to selectFirst, so
        // false always means no box is empty.
        if (mSelectFillGridBean == null) {
            return selectFirst();
        }

        String selectTag = mSelectFillGridBean.getTagString();
        // A "1" box moves to the first empty box with another tag, unless that box's tag equals
        // the last box's tag, in which case selectFirst decides; tags ["1","1_1","1_2"] with only
        // the first filled select the "1_1" box.
        if ("1".equals(selectTag)) {
            for (FillGridBean fillGridBean : mListGridBean) {
                if ("1".equals(fillGridBean.getTagString())) {
                    continue;
                }
                String fillString = fillGridBean.getFillString();
                if (TextUtils.isEmpty(fillString)) {
                    if (TextUtils.equals(fillGridBean.getTagString(), mListGridBean.get(mListGridBean.size() - 1).getTagString())) {
                        // 是最后一个框
                        return selectFirst();
                    }
                    mSelectFillGridBean = fillGridBean;
                    return true;
                }
            }
            return selectFirst();
        }

        // An X_1 box takes the first empty box, in list order, whose tag is X_1 or the matching
        // X_2; reaching any X_2 box while the list's last box is also X_2 hands over to
        // selectFirst at once, even if later X_1 boxes are empty.
        if ("1_1".equals(selectTag)) {
            for (FillGridBean fillGridBean : mListGridBean) {
                if ("1_1".equals(fillGridBean.getTagString())) {
                    String fillString = fillGridBean.getFillString();
                    if (TextUtils.isEmpty(fillString)) {
                        mSelectFillGridBean = fillGridBean;
                        return true;
                    }
                } else if ("1_2".equals(fillGridBean.getTagString())) {
                    if ("1_2".equals(mListGridBean.get(mListGridBean.size() - 1).getTagString())) {
                        // 是最后一个
                        return selectFirst();
                    }

                    String fillString = fillGridBean.getFillString();
                    if (TextUtils.isEmpty(fillString)) {
                        mSelectFillGridBean = fillGridBean;
                        return true;
                    }
                }
            }
            return selectFirst();
        }

        // An X_2 box moves only to another empty box with the same tag.
        if ("1_2".equals(selectTag)) {
            for (FillGridBean fillGridBean : mListGridBean) {
                if ("1_2".equals(fillGridBean.getTagString())) {
                    String fillString = fillGridBean.getFillString();
                    if (TextUtils.isEmpty(fillString)) {
                        mSelectFillGridBean = fillGridBean;
                        return true;
                    }
                }
            }
            return selectFirst();
        }

        // The 2_1/2_2 pair follows the same rule as 1_1/1_2.
        if ("2_1".equals(selectTag)) {
            for (FillGridBean fillGridBean : mListGridBean) {
                if ("2_1".equals(fillGridBean.getTagString())) {
                    String fillString = fillGridBean.getFillString();
                    if (TextUtils.isEmpty(fillString)) {
                        mSelectFillGridBean = fillGridBean;
                        return true;
                    }
                } else if ("2_2".equals(fillGridBean.getTagString())) {
                    if ("2_2".equals(mListGridBean.get(mListGridBean.size() - 1).getTagString())) {
                        // 是最后一个
                        return selectFirst();
                    }

                    String fillString = fillGridBean.getFillString();
                    if (TextUtils.isEmpty(fillString)) {
                        mSelectFillGridBean = fillGridBean;
                        return true;
                    }
                }
            }
            return selectFirst();
        }

        // Same rule as the "1_2" branch.
        if ("2_2".equals(selectTag)) {
            for (FillGridBean fillGridBean : mListGridBean) {
                if ("2_2".equals(fillGridBean.getTagString())) {
                    String fillString = fillGridBean.getFillString();
                    if (TextUtils.isEmpty(fillString)) {
                        mSelectFillGridBean = fillGridBean;
                        return true;
                    }
                }
            }
            return selectFirst();
        }

        // The 3_1/3_2 pair follows the same rule as 1_1/1_2.
        if ("3_1".equals(selectTag)) {
            for (FillGridBean fillGridBean : mListGridBean) {
                if ("3_1".equals(fillGridBean.getTagString())) {
                    String fillString = fillGridBean.getFillString();
                    if (TextUtils.isEmpty(fillString)) {
                        mSelectFillGridBean = fillGridBean;
                        return true;
                    }
                } else if ("3_2".equals(fillGridBean.getTagString())) {
                    if ("3_2".equals(mListGridBean.get(mListGridBean.size() - 1).getTagString())) {
                        // 是最后一个
                        return selectFirst();
                    }

                    String fillString = fillGridBean.getFillString();
                    if (TextUtils.isEmpty(fillString)) {
                        mSelectFillGridBean = fillGridBean;
                        return true;
                    }
                }
            }
            return selectFirst();
        }

        if ("3_2".equals(selectTag)) {
            for (FillGridBean fillGridBean : mListGridBean) {
                if ("3_2".equals(fillGridBean.getTagString())) {
                    String fillString = fillGridBean.getFillString();
                    if (TextUtils.isEmpty(fillString)) {
                        mSelectFillGridBean = fillGridBean;
                        return true;
                    }
                }
            }
            return selectFirst();
        }

        // Reached only by a tag that matches no branch above.
        return selectFirst();
    }

    /**
     * Returns the first box in list order whose fillString is null or empty; false is the signal
     * that every box is filled, which makes fillNum grade.
     */
    private boolean selectFirst() {
        for (FillGridBean fillGridBean : mListGridBean) {
            String fillString = fillGridBean.getFillString();
            if (TextUtils.isEmpty(fillString)) {
                mSelectFillGridBean = fillGridBean;
                return true;
            }
        }
        return false;
    }


}
