/*
 * Runs one fill-in-the-digits answer session over grid cells that are already laid out.
 * startAnswer must be called first. It groups the cells by tag 1, 2 and 3, wires cell taps to
 * selection and number button taps to filling, and preselects the last tag 1 cell. Each fill moves
 * the highlight to the next empty cell; once no cell is empty, the whole grid is graded, wrong
 * cells are marked and the result goes to the status listener. The mBooleanCanAnswer flag blocks
 * taps while a step runs and stays false after grading, so a finished grid takes no more input.
 */
package com.lz.localgamettjjf.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.FillGridBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.IOnSsPracticeStatus;

import java.util.ArrayList;
import java.util.List;

public class SSAddCutMulAnswerQuestionAdapter {
    /**
     * 是否可以按钮点击填充答案
     */
    private boolean mBooleanCanAnswer = false;

    private IOnSsPracticeStatus mIOnSsPracticeStatus;

    /**
     * The highlighted cell, which receives the next digit.
     */
    private FillGridBean mSelectFillGridBean;
    /**
     * Indexes 0, 1 and 2 hold the tag 1, 2 and 3 cells in input order; a cell with any other tag
     * gets a tap listener but is never auto-selected or graded.
     */
    private List<List<FillGridBean>> mListGridBean;

    public void startAnswer(List<FillGridBean> fillGridBeans, List<TextView> numberButtons, IOnSsPracticeStatus iOnSsPracticeStatus) {
        // Null or empty cell or button lists leave nothing wired, so the session never starts.
        if (fillGridBeans != null && numberButtons != null && fillGridBeans.size() > 0 && numberButtons.size() > 0) {
            mIOnSsPracticeStatus = iOnSsPracticeStatus;

            mListGridBean = new ArrayList<>();
            List<FillGridBean> tagOneList = new ArrayList<>();
            List<FillGridBean> tagTwoList = new ArrayList<>();
            List<FillGridBean> tagThreeList = new ArrayList<>();
            mListGridBean.add(tagOneList);
            mListGridBean.add(tagTwoList);
            mListGridBean.add(tagThreeList);
            for (final FillGridBean bean : fillGridBeans
            ) {
                int tag = bean.getTag();
                if (tag == 1) {
                    tagOneList.add(bean);
                } else if (tag == 2) {
                    tagTwoList.add(bean);
                } else if (tag == 3) {
                    tagThreeList.add(bean);
                }

                View view = bean.getView();
                view.setOnClickListener(new CustClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        selected(bean);
                    }
                });
                view.setClickable(true);
            }
            if(tagOneList.size()>0){
                // The last tag 1 cell is selected first, which matches the back-to-front fill
                // order used later.
                mSelectFillGridBean = tagOneList.get(tagOneList.size() - 1);
                mSelectFillGridBean.getView().findViewById(R.id.view_selected_bg).setVisibility(View.VISIBLE);
            }

            for (final TextView tvBtns : numberButtons
            ) {
                tvBtns.setOnClickListener(new CustClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // The digit filled in is the button's own trimmed label.
                        fillNum(tvBtns.getText().toString().trim());
                    }
                });
            }
            mBooleanCanAnswer = true;

        }
    }

    private void selected(FillGridBean fillGridBean) {
        if (mSelectFillGridBean == fillGridBean) return;
        if (!mBooleanCanAnswer) return;
        mBooleanCanAnswer = false;
        if (mSelectFillGridBean != null) {
            mSelectFillGridBean.getView().findViewById(R.id.view_selected_bg).setVisibility(View.GONE);
        }

        View view = fillGridBean.getView();
        view.findViewById(R.id.view_selected_bg).setVisibility(View.VISIBLE);
        TextView tv = view.findViewById(R.id.tv_grid_fill_num);
        // Selecting a cell clears its earlier digit so the next button tap rewrites it; tapping
        // the cell that is already selected returns early and keeps its digit.
        tv.setText("");
        fillGridBean.setFillString("");
        mSelectFillGridBean = fillGridBean;
        mBooleanCanAnswer = true;

    }

    private void fillNum(String num) {
        if (mListGridBean == null) return;
        if (mSelectFillGridBean == null) return;
        if (TextUtils.isEmpty(num)) return;
        View mSelectedView = mSelectFillGridBean.getView();
        if (mSelectedView == null) return;
        // The flag is reset here and only set back to true when an empty cell is found, so once
        // the last cell is filled every later tap is ignored.
        if (!mBooleanCanAnswer) return;
        mBooleanCanAnswer = false;
        TextView tv = mSelectedView.findViewById(R.id.tv_grid_fill_num);
        tv.setText(num);
        mSelectFillGridBean.setFillString(num);

        //找从后到前找第一个未填写的
        for (int i = 0; i < mListGridBean.size(); i++) {
            // Groups are scanned in tag order, and cells within a group from last to first. For
            // example, with tag 1 cells [a, b] and b selected, filling 3 into b moves the
            // highlight to a, and filling 1 into a moves it to the last empty tag 2 cell.
            List<FillGridBean> listFillGridBean = mListGridBean.get(i);
            if (listFillGridBean != null && listFillGridBean.size() > 0) {
                for (int j = listFillGridBean.size() - 1; j >= 0; j--) {
                    FillGridBean gridBean = listFillGridBean.get(j);
                    String fillString = gridBean.getFillString();
                    if (TextUtils.isEmpty(fillString)) {
                        mSelectedView.findViewById(R.id.view_selected_bg).setVisibility(View.GONE);
                        mSelectFillGridBean = gridBean;
                        View view = gridBean.getView();
                        view.findViewById(R.id.view_selected_bg).setVisibility(View.VISIBLE);
                        mBooleanCanAnswer = true;
                        return;
                    }
                }
            }

        }


        // Reached only when every grouped cell has a digit; right stays true only if each cell's
        // digit equals its right string.
        boolean right = true;
        // Digits are joined per tag in list order, so the example above gives "13" for tag 1.
        String[] userInputByTag = {"", "", ""};

        for (int i = 0; i < mListGridBean.size(); i++) {
            List<FillGridBean> listFillGridBean = mListGridBean.get(i);
            if (listFillGridBean != null && listFillGridBean.size() > 0) {
                for (FillGridBean bean : listFillGridBean) {
                    String userFillString = bean.getFillString();
                    String rightString = bean.getRightString();

                    int tag = bean.getTag();
                    if (tag == 1) {
                        userInputByTag[0] = userInputByTag[0] + bean.getFillString();
                    } else if (tag == 2) {
                        userInputByTag[1] = userInputByTag[1] + bean.getFillString();
                    } else if (tag == 3) {
                        userInputByTag[2] = userInputByTag[2] + bean.getFillString();
                    }

                    View view = bean.getView();

                    ((TextView) view.findViewById(R.id.tv_grid_fill_num)).setText(userFillString);

                    View viewErrorLine = view.findViewById(R.id.view_grid_error_line);
                    TextView tvRight = view.findViewById(R.id.tv_grid_right_num);
                    // A wrong cell shows the error line and the expected digit; a right cell hides
                    // the line with INVISIBLE and clears the expected text.
                    if (!userFillString.equals(rightString)) {
                        //错了
                        viewErrorLine.setVisibility(View.VISIBLE);
                        tvRight.setText(rightString);
                        right = false;
                    } else {
                        viewErrorLine.setVisibility(View.INVISIBLE);
                        tvRight.setText("");
                    }
                }
            }
        }

        if (mIOnSsPracticeStatus != null) {
            //获取锚点
            List<FillGridBean> listFillGridBean = mListGridBean.get(0);
            // The anchor passed to the listener is the last tag 3 cell when that group has cells,
            // and otherwise the last tag 1 cell.
            View anchorView = listFillGridBean.get(listFillGridBean.size() - 1).getView();
            if (mListGridBean.size() >= 3 && mListGridBean.get(2) != null && mListGridBean.get(2).size() > 0) {
                List<FillGridBean> tagThreeList = mListGridBean.get(2);
                anchorView = tagThreeList.get(tagThreeList.size() - 1).getView();
            }

            if (right) {
                mIOnSsPracticeStatus.onSsSuccess(anchorView);
            } else {
                // On failure, the listener gets the tag 3 digits, or the tag 1 digits when tag 3
                // has none.
                String errorText = TextUtils.isEmpty(userInputByTag[2]) ? userInputByTag[0] : userInputByTag[2];
                mIOnSsPracticeStatus.onSsfailed(errorText, anchorView);
            }
        }


    }


}
