/*
 * Builds a page of question-type rows. Each row shows the type's name from GiveQuestionUtils, a
 * sample expression, four choice dots for 10, 20, 50 or 100 questions, and a print button.
 * initView pads the root below the status bar and calls setTijiData once per row with that row's
 * type key. setTijiData reads the saved count for the key from SharedPreferencesUtil and
 * highlights the matching dot. It also attaches listeners that either save a new count or generate
 * questions and open PrintActivity. The saved count, keyed by the type string, is the only state
 * the choice dots and the print button share.
 */
package com.lz.localgamettjjf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.activity.PrintActivity;
import com.lz.localgamettjjf.bean.MtypeBean;
import com.lz.localgamettjjf.bean.QuestionBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.GiveQuestionUtils;
import com.lz.localgamettjjf.utils.LayoutParamsUtil;
import com.lz.localgamettjjf.utils.ScreenUtils;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;

import java.io.Serializable;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class FragmentTiJi extends BaseLazyFragment {
    /**
     * Set to true in initView and cleared by the next onPageVisible.
     */
    private boolean mBooleanIsFirstVisible;
    private int mIntScreenWidth;
    /**
     * Shared click listener; the ll_tiji1 row uses it and forwards every click to onPageViewClick.
     */
    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View view) {
            onPageViewClick(view);
        }
    };

    @Override
    protected void onPageVisible() {
        // Runs on every visit to the page, but the update check starts only when the activity
        // reports it is allowed to.
        if (mActivity.isCanVercheck()) {
            //软件更新
            mActivity.versionCheck();
        }
        if (mBooleanIsFirstVisible) {

            mBooleanIsFirstVisible = false;
        }
    }


    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_tiji;
    }

    @Override
    protected void initView(View view) {
        // Reset each time the view is built, so the next onPageVisible after a rebuild counts as
        // the first again.
        mBooleanIsFirstVisible = true;
        mIntScreenWidth = ScreenUtils.getScreenWidth(mActivity);

        LinearLayout llRoot = (LinearLayout) view.findViewById(R.id.ll_root);
        // The top padding equals the status bar height, so the rows start below the bar instead of
        // under it.
        llRoot.setPadding(0, StatusBarUtils.getStatusBarHeight(mActivity), 0, 0);

        LinearLayout llTiji1 = (LinearLayout) view.findViewById(R.id.ll_tiji1);
        llTiji1.setOnClickListener(mClickListener);

        // Each call binds one included row. The key string must be one
        // GiveQuestionUtils.getMtypeConfig knows. The same key stores the row's print count and
        // goes to PrintActivity as "mtype". The example text is for display only.
        View viewJian1xX = view.findViewById(R.id.view_jian_1x_x);
        setTijiData(viewJian1xX, "jian_1x_x", "12-5", 1);

        View viewJiaJianX0X0 = view.findViewById(R.id.view_jia_jian_x0_x0);
        // This example holds two expressions separated by a newline, so it gets two lines. Every
        // other row passes 1, and any extra line in its example would be cut off.
        setTijiData(viewJiaJianX0X0, "jia_jian_x0_x0", "30+20\n40-10", 2);

        View viewJiaJw22 = view.findViewById(R.id.view_jia_jw_2_2);
        setTijiData(viewJiaJw22, "jia_jw_2_2", "12+29", 1);

        View viewJianTw22 = view.findViewById(R.id.view_jian_tw_2_2);
        setTijiData(viewJianTw22, "jian_tw_2_2", "32-18", 1);

        View viewJiaJian3NumKh100 = view.findViewById(R.id.view_jia_jian_3num_kh_100);
        setTijiData(viewJiaJian3NumKh100, "jia_jian_3num_kh_100", "32-(18+5)", 1);

        View viewChengChu3Num100 = view.findViewById(R.id.view_cheng_chu_3num_100);
        setTijiData(viewChengChu3Num100, "cheng_chu_3num_100", "32÷4x2", 1);

        View viewChengChu3Num100Kh = view.findViewById(R.id.view_cheng_chu_3num_kh_100);
        setTijiData(viewChengChu3Num100Kh, "cheng_chu_3num_kh_100", "32÷(4x2)", 1);

        View viewJiaJianChengChu3Num100 = view.findViewById(R.id.view_jia_jian_cheng_chu_3num_100);
        setTijiData(viewJiaJianChengChu3Num100, "jia_jian_cheng_chu_3num_100", "9-6÷2", 1);

        View viewJiaJianChengChu3Num100Kh = view.findViewById(R.id.view_jia_jian_cheng_chu_3num_kh_100);
        setTijiData(viewJiaJianChengChu3Num100Kh, "jia_jian_cheng_chu_3num_kh_100", "9x(6-2)", 1);

        View viewChuYS100 = view.findViewById(R.id.view_chu_ys_100);
        setTijiData(viewChuYS100, "chu_ys_100", "13÷4", 1);


        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollview);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
    }


    /**
     * Binds one row view for question type mtype. The view must contain tv_mtype_name, tv_example,
     * the four fl_select_* frames, their view_dot_* dots and fl_print. The parameters are final
     * because the anonymous listeners below capture them along with the dot views and sizes.
     */
    private void setTijiData(final View view, final String mtype, final String example, final int maxline) {
        // The result is used directly, so this key must resolve to a non-null bean.
        MtypeBean mtypeBean = GiveQuestionUtils.getMtypeConfig(mtype);
        TextView tvMtypeName = (TextView) view.findViewById(R.id.tv_mtype_name);
        tvMtypeName.setText(mtypeBean.getMtypeName());

        TextView tvExample = (TextView) view.findViewById(R.id.tv_example);
        tvExample.setMaxLines(maxline);
        tvExample.setText(example);

        FrameLayout flSelectTen = (FrameLayout) view.findViewById(R.id.fl_select_ten);
        FrameLayout flSelectTwenty = (FrameLayout) view.findViewById(R.id.fl_select_twenty);
        FrameLayout flSelectFifty = (FrameLayout) view.findViewById(R.id.fl_select_fifty);
        FrameLayout flSelectOneHundred = (FrameLayout) view.findViewById(R.id.fl_select_one_hundred);

        final View viewDotTen = view.findViewById(R.id.view_dot_ten);
        final View viewDotTwenty = view.findViewById(R.id.view_dot_twenty);
        final View viewDotFifty = view.findViewById(R.id.view_dot_fifty);
        final View viewDotOnehundred = view.findViewById(R.id.view_dot_one_hundred);

        // The selected dot is 12dp and the others are 8dp, converted to pixels once. The initial
        // marking and all four choice listeners use these values.
        final int normalSize = ScreenUtils.dp2px(mActivity, 8);
        final int selectedSize = ScreenUtils.dp2px(mActivity, 12);

        // Only exact values of 10, 20, 50 or 100 match a branch. Any other stored value leaves
        // every dot with the size and background the layout gives it, so no dot looks selected.
        int tijiCnt = SharedPreferencesUtil.getInstance(mActivity).getTiJiPrintCnt(mtype);
        // Example: a stored 20 skips this branch and takes the next. That branch makes the twenty
        // dot 12dp with oval_tiji_select, and the other three 8dp with oval_tiji_normal.
        if (tijiCnt == 10) {
            LayoutParamsUtil.setFrameLayoutParams(viewDotTen, selectedSize, selectedSize, null);
            LayoutParamsUtil.setFrameLayoutParams(viewDotTwenty, normalSize, normalSize, null);
            LayoutParamsUtil.setFrameLayoutParams(viewDotFifty, normalSize, normalSize, null);
            LayoutParamsUtil.setFrameLayoutParams(viewDotOnehundred, normalSize, normalSize, null);

            viewDotTen.setBackgroundResource(R.drawable.oval_tiji_select);
            viewDotTwenty.setBackgroundResource(R.drawable.oval_tiji_normal);
            viewDotFifty.setBackgroundResource(R.drawable.oval_tiji_normal);
            viewDotOnehundred.setBackgroundResource(R.drawable.oval_tiji_normal);
        } else if (tijiCnt == 20) {
            LayoutParamsUtil.setFrameLayoutParams(viewDotTen, normalSize, normalSize, null);
            LayoutParamsUtil.setFrameLayoutParams(viewDotTwenty, selectedSize, selectedSize, null);
            LayoutParamsUtil.setFrameLayoutParams(viewDotFifty, normalSize, normalSize, null);
            LayoutParamsUtil.setFrameLayoutParams(viewDotOnehundred, normalSize, normalSize, null);

            viewDotTen.setBackgroundResource(R.drawable.oval_tiji_normal);
            viewDotTwenty.setBackgroundResource(R.drawable.oval_tiji_select);
            viewDotFifty.setBackgroundResource(R.drawable.oval_tiji_normal);
            viewDotOnehundred.setBackgroundResource(R.drawable.oval_tiji_normal);
        } else if (tijiCnt == 50) {
            LayoutParamsUtil.setFrameLayoutParams(viewDotTen, normalSize, normalSize, null);
            LayoutParamsUtil.setFrameLayoutParams(viewDotTwenty, normalSize, normalSize, null);
            LayoutParamsUtil.setFrameLayoutParams(viewDotFifty, selectedSize, selectedSize, null);
            LayoutParamsUtil.setFrameLayoutParams(viewDotOnehundred, normalSize, normalSize, null);

            viewDotTen.setBackgroundResource(R.drawable.oval_tiji_normal);
            viewDotTwenty.setBackgroundResource(R.drawable.oval_tiji_normal);
            viewDotFifty.setBackgroundResource(R.drawable.oval_tiji_select);
            viewDotOnehundred.setBackgroundResource(R.drawable.oval_tiji_normal);
        } else if (tijiCnt == 100) {
            LayoutParamsUtil.setFrameLayoutParams(viewDotTen, normalSize, normalSize, null);
            LayoutParamsUtil.setFrameLayoutParams(viewDotTwenty, normalSize, normalSize, null);
            LayoutParamsUtil.setFrameLayoutParams(viewDotFifty, normalSize, normalSize, null);
            LayoutParamsUtil.setFrameLayoutParams(viewDotOnehundred, selectedSize, selectedSize, null);

            viewDotTen.setBackgroundResource(R.drawable.oval_tiji_normal);
            viewDotTwenty.setBackgroundResource(R.drawable.oval_tiji_normal);
            viewDotFifty.setBackgroundResource(R.drawable.oval_tiji_normal);
            viewDotOnehundred.setBackgroundResource(R.drawable.oval_tiji_select);
        }

        // Each of the four choice listeners first saves its count for this mtype, then redraws all
        // four dots, so exactly one shows as selected. Saving comes first, so the print button's
        // next read already sees the new choice.
        flSelectTen.setOnClickListener(new CustClickListener() {
            @Override
            public void onViewClick(View view) {
                SharedPreferencesUtil.getInstance(mActivity).setTiJiPrintCnt(mtype, 10);

                LayoutParamsUtil.setFrameLayoutParams(viewDotTen, selectedSize, selectedSize, null);
                LayoutParamsUtil.setFrameLayoutParams(viewDotTwenty, normalSize, normalSize, null);
                LayoutParamsUtil.setFrameLayoutParams(viewDotFifty, normalSize, normalSize, null);
                LayoutParamsUtil.setFrameLayoutParams(viewDotOnehundred, normalSize, normalSize, null);

                viewDotTen.setBackgroundResource(R.drawable.oval_tiji_select);
                viewDotTwenty.setBackgroundResource(R.drawable.oval_tiji_normal);
                viewDotFifty.setBackgroundResource(R.drawable.oval_tiji_normal);
                viewDotOnehundred.setBackgroundResource(R.drawable.oval_tiji_normal);
            }
        });
        flSelectTwenty.setOnClickListener(new CustClickListener() {
            @Override
            public void onViewClick(View view) {
                SharedPreferencesUtil.getInstance(mActivity).setTiJiPrintCnt(mtype, 20);

                LayoutParamsUtil.setFrameLayoutParams(viewDotTen, normalSize, normalSize, null);
                LayoutParamsUtil.setFrameLayoutParams(viewDotTwenty, selectedSize, selectedSize, null);
                LayoutParamsUtil.setFrameLayoutParams(viewDotFifty, normalSize, normalSize, null);
                LayoutParamsUtil.setFrameLayoutParams(viewDotOnehundred, normalSize, normalSize, null);

                viewDotTen.setBackgroundResource(R.drawable.oval_tiji_normal);
                viewDotTwenty.setBackgroundResource(R.drawable.oval_tiji_select);
                viewDotFifty.setBackgroundResource(R.drawable.oval_tiji_normal);
                viewDotOnehundred.setBackgroundResource(R.drawable.oval_tiji_normal);
            }
        });
        flSelectFifty.setOnClickListener(new CustClickListener() {
            @Override
            public void onViewClick(View view) {
                SharedPreferencesUtil.getInstance(mActivity).setTiJiPrintCnt(mtype, 50);

                LayoutParamsUtil.setFrameLayoutParams(viewDotTen, normalSize, normalSize, null);
                LayoutParamsUtil.setFrameLayoutParams(viewDotTwenty, normalSize, normalSize, null);
                LayoutParamsUtil.setFrameLayoutParams(viewDotFifty, selectedSize, selectedSize, null);
                LayoutParamsUtil.setFrameLayoutParams(viewDotOnehundred, normalSize, normalSize, null);

                viewDotTen.setBackgroundResource(R.drawable.oval_tiji_normal);
                viewDotTwenty.setBackgroundResource(R.drawable.oval_tiji_normal);
                viewDotFifty.setBackgroundResource(R.drawable.oval_tiji_select);
                viewDotOnehundred.setBackgroundResource(R.drawable.oval_tiji_normal);
            }
        });
        flSelectOneHundred.setOnClickListener(new CustClickListener() {
            @Override
            public void onViewClick(View view) {
                SharedPreferencesUtil.getInstance(mActivity).setTiJiPrintCnt(mtype, 100);

                LayoutParamsUtil.setFrameLayoutParams(viewDotTen, normalSize, normalSize, null);
                LayoutParamsUtil.setFrameLayoutParams(viewDotTwenty, normalSize, normalSize, null);
                LayoutParamsUtil.setFrameLayoutParams(viewDotFifty, normalSize, normalSize, null);
                LayoutParamsUtil.setFrameLayoutParams(viewDotOnehundred, selectedSize, selectedSize, null);

                viewDotTen.setBackgroundResource(R.drawable.oval_tiji_normal);
                viewDotTwenty.setBackgroundResource(R.drawable.oval_tiji_normal);
                viewDotFifty.setBackgroundResource(R.drawable.oval_tiji_normal);
                viewDotOnehundred.setBackgroundResource(R.drawable.oval_tiji_select);
            }
        });
        // The print button generates questions using whichever count is saved for this row at the
        // moment of the click.
        FrameLayout flPrint = (FrameLayout) view.findViewById(R.id.fl_print);
        flPrint.setOnClickListener(new CustClickListener() {

            // This flag belongs to this listener only. It is cleared at the start of a click and
            // set again after startActivity returns, within the same call.
            private boolean canClick = true;
            @Override
            public void onViewClick(View view) {
                if (!canClick) {
                    return;
                }
                canClick = false;

                // The count is read at click time, not captured when the row was bound, so a
                // choice made later on the same page is used.
                int printCnt = SharedPreferencesUtil.getInstance(mActivity).getTiJiPrintCnt(mtype);
                // A new question list is generated on every click, so each print gets questions
                // produced for that request.
                List<QuestionBean> questionBeanList = GiveQuestionUtils.generateTm(mtype, printCnt);

                //进入打印页面
                Intent intent = new Intent(mActivity, PrintActivity.class);
                // PrintActivity receives the type key as "mtype" and the list as the "questions"
                // extra. Putting the list in the bundle requires it to be Serializable, or the
                // cast throws.
                intent.putExtra("mtype", mtype);
                Bundle bundle = new Bundle();
                bundle.putSerializable("questions", (Serializable) questionBeanList);
                intent.putExtras(bundle);
                startActivity(intent);
                canClick = true;
            }
        });
    }


    /**
     * When mAntiShake.check returns true for the view, the click is dropped before the id is
     * examined.
     */
    private void onPageViewClick(View view) {
        if (mAntiShake.check(view)) {
            return;
        }

        int viewId = view.getId();
        switch (viewId) {
            case R.id.ll_tiji1:
                break;

        }
    }

}
