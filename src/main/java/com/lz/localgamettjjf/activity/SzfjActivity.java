/*
 * Runs a ten-question number decomposition drill: each question shows a result and a first number,
 * and the player taps digit buttons to enter the missing second number. A start page gates each
 * round on a stamina check, offering a rewarded ad or a VIP purchase when none is left, and a mode
 * popup picks the range of numbers, stored in shared preferences. Taps go through onPageViewClick
 * into clickNum, which judges the answer either at once or, for two-digit answers, after a second
 * digit or a three-second countdown. onLevelSuccess and onLevelFailed then queue the next question
 * or the end page. A main-thread handler counts the elapsed seconds of the round, stopping with
 * onPause and the pause overlay.
 */
package com.lz.localgamettjjf.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.ClickBean;
import com.lz.localgamettjjf.bean.QuestionBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.IOnStartPractice;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.ClickUtil;
import com.lz.localgamettjjf.utils.FloatShowUtil;
import com.lz.localgamettjjf.utils.GiveQuestionUtils;
import com.lz.localgamettjjf.utils.HTTPUtils.GameActionUpLoadUtil;
import com.lz.localgamettjjf.utils.ScreenUtils;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;
import com.lz.localgamettjjf.utils.TiLiUtil;
import com.lz.localgamettjjf.utils.ToastUtils;
import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;
import com.lz.lzadutis.utils.AdUtils.AdPlayUtil;

/**
 * 分解数字
 */
public class SzfjActivity extends BaseActivity {

    /**
     * Questions per round; once the right and wrong counts add up to this, the next feedback step
     * ends the game instead of loading a question.
     */
    private static final int gIntTotalLevelQuestionCnt = 10;

    private ImageView mImageSelectModeArrow;
    private TextView mTextSelectModeText;
    private FrameLayout mFrameFloat, mFrameStartPage, mFrameStartPageGetChance, mFrameSelectModeBtn, mFrameSelectModeFloat;
    private LinearLayout mLinearStartPageNotili, mLinearStartPageCzvip, mLinearSelectModeContent, mLinearPause;
    private TextView mTextStartBtn, mTextStartPageGetChance, mTextCurrentLevel, mTextRightLevel, mTextErrorLevel, mTextQuestionResult, mTextQuestionNum1, mTextQuestionNum2;
    private TextView mTextAnswer0, mTextAnswer1, mTextAnswer2, mTextAnswer3, mTextAnswer4, mTextAnswer5, mTextAnswer6, mTextAnswer7, mTextAnswer8
            , mTextAnswer9, mTextContinue;
    private ImageView mImageRightIcon, mImageErrorIcon, mImageSelectTen, mImageSelectTwenty, mImageSelectFifty, mImageSelectOnehundred, mImagePause;
    private ProgressBar mPbDjs;

    /**
     * The expected second number of the current question. Zero means no question is loaded, and
     * clickNum ignores every tap in that state.
     */
    private int mIntLevelAnswer;
    private int mIntRightCnt, mIntErrorCnt;
    /**
     * mBooleanCanLevelClick gates digit, pause and continue taps, and is off during start,
     * feedback and overlay animations. mBooleanHasStart marks a round in progress so onResume
     * knows whether to restart the clock. mBooleanIsActiveSelectFloat blocks re-entry while the
     * mode popup animates.
     */
    private boolean mBooleanCanLevelClick, mBooleanHasStart, mBooleanIsActiveSelectFloat;
    private int mIntScreenWidth;

    /**
     * Countdown used only for two-digit answers. It is created lazily on the first such tap and
     * then reused, so cancel, pause and resume calls elsewhere must check it for null.
     */
    private ValueAnimator mValueAnimatorDsj;
    /**
     * Handle to the last feedback icon animation, kept so clearLevel can stop it before the next
     * question.
     */
    private YoYo.YoYoString mYoYoString;

    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View v) {
            onPageViewClick(v);
        }
    };

    /**
     * One-shot action run by onActivityResult after a successful VIP payment; the VIP panel sets
     * it to press the start button.
     */
    private Runnable mRunnableAfterBuyVip;

    /**
     * Bound to the main looper, so the clock, the one-second feedback delays and the UI updates
     * they make all run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private long mLongLevelSeconds;

    /**
     * Adds one second and reposts itself, forming a chain that keeps going until removeCallbacks
     * is called. startAddGameTime removes any pending post first, so only one chain runs at a
     * time.
     */
    private Runnable mRunnableAddTime = new Runnable() {
        @Override
        public void run() {
            mLongLevelSeconds++;
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout inflation and view wiring happen only here, so every view field is non-null from
        // initView onward.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_szfj);

        initView();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the elapsed-time chain so time spent in the background is not counted.
        cancleAddGameTime();
    }

    @Override
    protected void onResume() {
        super.onResume();

        versionCheck();

        // The clock restarts only for a round in progress, and only while neither the end-page
        // float nor the pause overlay is showing. Otherwise resuming would count time the player
        // is not playing.
        if (mBooleanHasStart && mFrameFloat != null && mFrameFloat.getVisibility() != View.VISIBLE && mLinearPause.getVisibility() != View.VISIBLE) {
            startAddGameTime();
        }
    }

    private void initView() {
        // Stored here but not read anywhere in this class.
        mIntScreenWidth = ScreenUtils.getScreenWidth(this);

        // System bars are hidden and the status bar made translucent, so the content is padded
        // below by the status bar height to stay clear of it.
        ScreenUtils.hideSystemUI(this);
        StatusBarUtils.setTranslucentStatusBar(this);
        StatusBarUtils.setStatusBarFontColor(this, true);

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(mClickListener);

        FrameLayout contentPage = (FrameLayout) findViewById(R.id.fl_content_page);
        contentPage.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        mFrameFloat = (FrameLayout) findViewById(R.id.fl_float);

        mFrameSelectModeFloat = (FrameLayout) findViewById(R.id.fl_select_mode_float);
        mFrameSelectModeFloat.setOnClickListener(mClickListener);
        // The popup backdrop stays unclickable until the mode button opens it, so taps pass
        // through while it is hidden.
        mFrameSelectModeFloat.setClickable(false);
        mLinearSelectModeContent = (LinearLayout) findViewById(R.id.ll_select_mode_content);
        mImageSelectTen = (ImageView) findViewById(R.id.iv_select_mode_ten);
        mImageSelectTwenty = (ImageView) findViewById(R.id.iv_select_mode_twenty);
        mImageSelectFifty = (ImageView) findViewById(R.id.iv_select_mode_fifty);
        mImageSelectOnehundred = (ImageView) findViewById(R.id.iv_select_mode_one_hundred);

        FrameLayout selectTen = (FrameLayout) findViewById(R.id.fl_select_mode_ten);
        FrameLayout selectTwenty = (FrameLayout) findViewById(R.id.fl_select_mode_twenty);
        FrameLayout selectFifty = (FrameLayout) findViewById(R.id.fl_select_mode_fifty);
        FrameLayout selectOneHundred = (FrameLayout) findViewById(R.id.fl_select_mode_one_hundred);
        selectTen.setOnClickListener(mClickListener);
        selectTwenty.setOnClickListener(mClickListener);
        selectFifty.setOnClickListener(mClickListener);
        selectOneHundred.setOnClickListener(mClickListener);

        mFrameSelectModeBtn = (FrameLayout) findViewById(R.id.fl_select_mode_btn);
        mTextSelectModeText = (TextView) findViewById(R.id.tv_select_mode_text);
        mImageSelectModeArrow = (ImageView) findViewById(R.id.iv_select_mode_arrow);
        mFrameSelectModeBtn.setOnClickListener(mClickListener);


        // Restores the mode label from the saved mode. A value matching none of the four keys
        // leaves the layout's own text.
        String szfj_mode = SharedPreferencesUtil.getInstance(this).getSzfjMode();
        if ("szfj_mode_ten".equals(szfj_mode)) {
            mTextSelectModeText.setText("分解10以内数字");
        } else if ("szfj_mode_twenty".equals(szfj_mode)) {
            mTextSelectModeText.setText("分解20以内数字");
        } else if ("szfj_mode_fifty".equals(szfj_mode)) {
            mTextSelectModeText.setText("分解50以内数字");
        } else if ("szfj_mode_one_hundred".equals(szfj_mode)) {
            mTextSelectModeText.setText("分解100以内数字");
        }


        mTextCurrentLevel = (TextView) findViewById(R.id.tv_current_level);
        mTextRightLevel = (TextView) findViewById(R.id.tv_right_cnt);
        mTextErrorLevel = (TextView) findViewById(R.id.tv_error_cnt);
        mPbDjs = (ProgressBar) findViewById(R.id.pb_djs);
        mImageRightIcon = (ImageView) findViewById(R.id.iv_right_icon);
        mImageErrorIcon = (ImageView) findViewById(R.id.iv_error_icon);
        mTextAnswer0 = (TextView) findViewById(R.id.tv_answer_num0);
        mTextAnswer1 = (TextView) findViewById(R.id.tv_answer_num1);
        mTextAnswer2 = (TextView) findViewById(R.id.tv_answer_num2);
        mTextAnswer3 = (TextView) findViewById(R.id.tv_answer_num3);
        mTextAnswer4 = (TextView) findViewById(R.id.tv_answer_num4);
        mTextAnswer5 = (TextView) findViewById(R.id.tv_answer_num5);
        mTextAnswer6 = (TextView) findViewById(R.id.tv_answer_num6);
        mTextAnswer7 = (TextView) findViewById(R.id.tv_answer_num7);
        mTextAnswer8 = (TextView) findViewById(R.id.tv_answer_num8);
        mTextAnswer9 = (TextView) findViewById(R.id.tv_answer_num9);

        mTextAnswer0.setOnClickListener(mClickListener);
        mTextAnswer1.setOnClickListener(mClickListener);
        mTextAnswer2.setOnClickListener(mClickListener);
        mTextAnswer3.setOnClickListener(mClickListener);
        mTextAnswer4.setOnClickListener(mClickListener);
        mTextAnswer5.setOnClickListener(mClickListener);
        mTextAnswer6.setOnClickListener(mClickListener);
        mTextAnswer7.setOnClickListener(mClickListener);
        mTextAnswer8.setOnClickListener(mClickListener);
        mTextAnswer9.setOnClickListener(mClickListener);

        mLinearPause = (LinearLayout) findViewById(R.id.ll_pause);
        // The pause overlay starts hidden and unclickable; the pause and continue branches toggle
        // both properties together.
        mLinearPause.setVisibility(View.GONE);
        mLinearPause.setClickable(false);
        mTextContinue = (TextView) findViewById(R.id.tv_continue);
        mTextContinue.setOnClickListener(mClickListener);
        mImagePause = (ImageView) findViewById(R.id.iv_pause);
        mImagePause.setOnClickListener(mClickListener);
        mTextQuestionResult = (TextView) findViewById(R.id.tv_question_result);
        mTextQuestionNum1 = (TextView) findViewById(R.id.tv_question_num1);
        mTextQuestionNum2 = (TextView) findViewById(R.id.tv_question_num2);

        mFrameStartPage = (FrameLayout) findViewById(R.id.fl_start_page);
        mTextStartBtn = (TextView) findViewById(R.id.tv_start_page_startbtn);
        mTextStartBtn.setOnClickListener(mClickListener);
        mLinearStartPageNotili = (LinearLayout) findViewById(R.id.ll_start_page_no_tili);
        mFrameStartPageGetChance = (FrameLayout) findViewById(R.id.fl_start_page_get_chance);
        mFrameStartPageGetChance.setOnClickListener(mClickListener);
        mTextStartPageGetChance = (TextView) findViewById(R.id.tv_start_page_get_chance);
        mLinearStartPageCzvip = (LinearLayout) findViewById(R.id.ll_start_page_czvip);
        mLinearStartPageCzvip.setOnClickListener(mClickListener);

        // Shows the start page and preloads the first question behind it.
        showStartPage();
    }

    /**
     * Rebuilds the start page for a new round. With stamina left for "tl_szfj" it shows the start
     * button; otherwise it shows the get-chance panel, labelled with the default stamina count. It
     * then resets all round data and loads a question, so the board is ready once the start
     * animation uncovers it.
     */
    private void showStartPage() {
        mFrameStartPage.setVisibility(View.VISIBLE);
        mTextStartBtn.setVisibility(View.GONE);
        mLinearStartPageNotili.setVisibility(View.GONE);

        // Both controls are hidden first, so exactly one of them is visible after this branch.
        if (TiLiUtil.hasTili(this, "tl_szfj")) {
            mTextStartBtn.setVisibility(View.VISIBLE);
            mLinearStartPageNotili.setVisibility(View.GONE);
        } else {
            mTextStartPageGetChance.setText("获取" + TiLiUtil.getDefaultTiliCnt("tl_szfj") + "次");
            mTextStartBtn.setVisibility(View.GONE);
            mLinearStartPageNotili.setVisibility(View.VISIBLE);
        }

        // clearData turns input off, so digit taps on the hidden board do nothing until the start
        // button's animation ends.
        clearData();
        showQuestionContent();
    }

    /**
     * Builds a question for the saved mode and shows its result and first number. The second
     * number is kept in mIntLevelAnswer while the display shows "?".
     */
    private void showQuestionContent() {
        String szfj_mode = SharedPreferencesUtil.getInstance(this).getSzfjMode();

        QuestionBean question = GiveQuestionUtils.getSZFJQuestion(szfj_mode);

        // With no question, the board stays as clearLevel left it, mIntLevelAnswer stays 0, and
        // digit taps are ignored.
        if (question == null) {
            return;
        }

        // The question number is derived from the answers already given. For example, after 3
        // right and 1 wrong it shows 5.
        int questionIndex = mIntErrorCnt + mIntRightCnt + 1;
        mTextCurrentLevel.setText("" + questionIndex);
        int num1 = question.getNum1();
        mIntLevelAnswer = question.getNum2();
        int questionResult = question.getResult();
        mTextQuestionResult.setText("" + questionResult);
        mTextQuestionNum1.setText("" + num1);
    }

    /**
     * Resets the per-question board: input off, empty question text, "?" in the placeholder color,
     * and no expected answer. It also zeroes the countdown bar and hides both feedback icons,
     * after stopping their animations so a late animation cannot show an icon again.
     */
    private void clearLevel() {
        mBooleanCanLevelClick = false;
        mTextQuestionResult.setText("");
        mTextQuestionNum1.setText("");
        mTextQuestionNum2.setTextColor(Color.parseColor("#afffc9"));
        mTextQuestionNum2.setText("?");
        mIntLevelAnswer = 0;

        // A countdown left running, e.g. by a mode change, must not judge the next question.
        if (mValueAnimatorDsj != null) {
            mValueAnimatorDsj.cancel();
        }
        mPbDjs.setProgress(0);

        if (mYoYoString != null && mYoYoString.isRunning()) {
            mYoYoString.stop();
        }
        mImageRightIcon.clearAnimation();
        mImageRightIcon.setVisibility(View.INVISIBLE);

        mImageErrorIcon.clearAnimation();
        mImageErrorIcon.setVisibility(View.INVISIBLE);
    }


    /**
     * Resets the round: the clock, both counters and their labels, then the current question.
     * Clearing mBooleanHasStart keeps onResume from restarting the clock before the player presses
     * start.
     */
    private void clearData() {
        mBooleanHasStart = false;
        mLongLevelSeconds = 0;
        mIntRightCnt = 0;
        mIntErrorCnt = 0;
        mTextCurrentLevel.setText("1");
        mTextRightLevel.setText("0");
        mTextErrorLevel.setText("0");

        clearLevel();
    }

    private void onPageViewClick(View v) {
        // The anti-shake check from the base class drops the click when it returns true, so rapid
        // repeated taps trigger at most one action.
        if (mAntiShake.check(v)) {
            return;
        }

        int id = v.getId();

        if (id == R.id.iv_back) {
            finish();
            return;
        }

        // Opens the mode popup, marks the current mode's check mark, and fades the list in over
        // 150 ms. The flag is released at the end of the fade so repeated taps can't stack
        // animations.
        if (id == R.id.fl_select_mode_btn) {

            if (mBooleanIsActiveSelectFloat) {
                return;
            }
            mBooleanIsActiveSelectFloat = true;

            mImageSelectModeArrow.setImageResource(R.mipmap.szfj_btn_up);
            mFrameSelectModeFloat.setClickable(true);
            mFrameSelectModeFloat.setVisibility(View.VISIBLE);

            String szfj_mode = SharedPreferencesUtil.getInstance(this).getSzfjMode();

            mImageSelectTen.setVisibility(View.INVISIBLE);
            mImageSelectTwenty.setVisibility(View.INVISIBLE);
            mImageSelectFifty.setVisibility(View.INVISIBLE);
            mImageSelectOnehundred.setVisibility(View.INVISIBLE);

            if ("szfj_mode_ten".equals(szfj_mode)) {
                mImageSelectTen.setVisibility(View.VISIBLE);
            } else if ("szfj_mode_twenty".equals(szfj_mode)) {
                mImageSelectTwenty.setVisibility(View.VISIBLE);
            } else if ("szfj_mode_fifty".equals(szfj_mode)) {
                mImageSelectFifty.setVisibility(View.VISIBLE);
            } else if ("szfj_mode_one_hundred".equals(szfj_mode)) {
                mImageSelectOnehundred.setVisibility(View.VISIBLE);
            }

            YoYo.with(Techniques.FadeInDown)
                    .duration(150)
                    .withListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            mBooleanIsActiveSelectFloat = false;
                        }
                    })
                    .playOn(mLinearSelectModeContent);


        } else if (id == R.id.fl_select_mode_float) {

            if (mBooleanIsActiveSelectFloat) {
                return;
            }
            mBooleanIsActiveSelectFloat = true;

            mImageSelectModeArrow.setImageResource(R.mipmap.szfj_btn_down);

            YoYo.with(Techniques.FadeOutUp)
                    .duration(150)
                    .withListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            mFrameSelectModeFloat.setClickable(false);
                            mFrameSelectModeFloat.setVisibility(View.INVISIBLE);

                            mBooleanIsActiveSelectFloat = false;
                        }
                    })
                    .playOn(mLinearSelectModeContent);

        } else if (id == R.id.fl_select_mode_ten) {

            // Picking the current mode only closes the popup and keeps the round as it is.
            String szfj_mode = SharedPreferencesUtil.getInstance(this).getSzfjMode();
            if ("szfj_mode_ten".equals(szfj_mode)) {
                mFrameSelectModeFloat.performClick();
                return;
            }

            // Switching mode abandons the current round: the pause overlay is removed, the answer
            // buttons are shown again, and the clock is stopped and zeroed. The new mode is then
            // saved, the popup closed, and the start page rebuilt with a question from the new
            // range.
            mLinearPause.setVisibility(View.GONE);
            mLinearPause.setClickable(false);
            mTextAnswer0.setVisibility(View.VISIBLE);
            mTextAnswer1.setVisibility(View.VISIBLE);
            mTextAnswer2.setVisibility(View.VISIBLE);
            mTextAnswer3.setVisibility(View.VISIBLE);
            mTextAnswer4.setVisibility(View.VISIBLE);
            mTextAnswer5.setVisibility(View.VISIBLE);
            mTextAnswer6.setVisibility(View.VISIBLE);
            mTextAnswer7.setVisibility(View.VISIBLE);
            mTextAnswer8.setVisibility(View.VISIBLE);
            mTextAnswer9.setVisibility(View.VISIBLE);

            mBooleanHasStart = false;
            cancleAddGameTime();
            mLongLevelSeconds = 0;

            mImageSelectTen.setVisibility(View.VISIBLE);
            mImageSelectTwenty.setVisibility(View.INVISIBLE);
            mImageSelectFifty.setVisibility(View.INVISIBLE);
            mImageSelectOnehundred.setVisibility(View.INVISIBLE);

            SharedPreferencesUtil.getInstance(this).setSzfjMode("szfj_mode_ten");
            mTextSelectModeText.setText("分解10以内数字");

            // Closes the popup through the backdrop's own handler, which runs its fade-out. If the
            // popup is still fading in, the busy flag makes this call return without closing.
            mFrameSelectModeFloat.performClick();

            showStartPage();
        } else if (id == R.id.fl_select_mode_twenty) {
            // Same flow as the ten mode, for the twenty mode.
            String szfj_mode = SharedPreferencesUtil.getInstance(this).getSzfjMode();
            if ("szfj_mode_twenty".equals(szfj_mode)) {
                mFrameSelectModeFloat.performClick();
                return;
            }

            mLinearPause.setVisibility(View.GONE);
            mLinearPause.setClickable(false);
            mTextAnswer0.setVisibility(View.VISIBLE);
            mTextAnswer1.setVisibility(View.VISIBLE);
            mTextAnswer2.setVisibility(View.VISIBLE);
            mTextAnswer3.setVisibility(View.VISIBLE);
            mTextAnswer4.setVisibility(View.VISIBLE);
            mTextAnswer5.setVisibility(View.VISIBLE);
            mTextAnswer6.setVisibility(View.VISIBLE);
            mTextAnswer7.setVisibility(View.VISIBLE);
            mTextAnswer8.setVisibility(View.VISIBLE);
            mTextAnswer9.setVisibility(View.VISIBLE);

            mBooleanHasStart = false;
            cancleAddGameTime();
            mLongLevelSeconds = 0;

            mImageSelectTen.setVisibility(View.INVISIBLE);
            mImageSelectTwenty.setVisibility(View.VISIBLE);
            mImageSelectFifty.setVisibility(View.INVISIBLE);
            mImageSelectOnehundred.setVisibility(View.INVISIBLE);

            SharedPreferencesUtil.getInstance(this).setSzfjMode("szfj_mode_twenty");
            mTextSelectModeText.setText("分解20以内数字");

            mFrameSelectModeFloat.performClick();

            showStartPage();
        } else if (id == R.id.fl_select_mode_fifty) {
            // Same flow as the ten mode, for the fifty mode.
            String szfj_mode = SharedPreferencesUtil.getInstance(this).getSzfjMode();
            if ("szfj_mode_fifty".equals(szfj_mode)) {
                mFrameSelectModeFloat.performClick();
                return;
            }

            mLinearPause.setVisibility(View.GONE);
            mLinearPause.setClickable(false);
            mTextAnswer0.setVisibility(View.VISIBLE);
            mTextAnswer1.setVisibility(View.VISIBLE);
            mTextAnswer2.setVisibility(View.VISIBLE);
            mTextAnswer3.setVisibility(View.VISIBLE);
            mTextAnswer4.setVisibility(View.VISIBLE);
            mTextAnswer5.setVisibility(View.VISIBLE);
            mTextAnswer6.setVisibility(View.VISIBLE);
            mTextAnswer7.setVisibility(View.VISIBLE);
            mTextAnswer8.setVisibility(View.VISIBLE);
            mTextAnswer9.setVisibility(View.VISIBLE);

            mBooleanHasStart = false;
            cancleAddGameTime();
            mLongLevelSeconds = 0;

            mImageSelectTen.setVisibility(View.INVISIBLE);
            mImageSelectTwenty.setVisibility(View.INVISIBLE);
            mImageSelectFifty.setVisibility(View.VISIBLE);
            mImageSelectOnehundred.setVisibility(View.INVISIBLE);

            SharedPreferencesUtil.getInstance(this).setSzfjMode("szfj_mode_fifty");
            mTextSelectModeText.setText("分解50以内数字");

            mFrameSelectModeFloat.performClick();

            showStartPage();
        } else if (id == R.id.fl_select_mode_one_hundred) {
            // Same flow as the ten mode, for the hundred mode.
            String szfj_mode = SharedPreferencesUtil.getInstance(this).getSzfjMode();
            if ("szfj_mode_one_hundred".equals(szfj_mode)) {
                mFrameSelectModeFloat.performClick();
                return;
            }

            mLinearPause.setVisibility(View.GONE);
            mLinearPause.setClickable(false);
            mTextAnswer0.setVisibility(View.VISIBLE);
            mTextAnswer1.setVisibility(View.VISIBLE);
            mTextAnswer2.setVisibility(View.VISIBLE);
            mTextAnswer3.setVisibility(View.VISIBLE);
            mTextAnswer4.setVisibility(View.VISIBLE);
            mTextAnswer5.setVisibility(View.VISIBLE);
            mTextAnswer6.setVisibility(View.VISIBLE);
            mTextAnswer7.setVisibility(View.VISIBLE);
            mTextAnswer8.setVisibility(View.VISIBLE);
            mTextAnswer9.setVisibility(View.VISIBLE);

            mBooleanHasStart = false;
            cancleAddGameTime();
            mLongLevelSeconds = 0;

            mImageSelectTen.setVisibility(View.INVISIBLE);
            mImageSelectTwenty.setVisibility(View.INVISIBLE);
            mImageSelectFifty.setVisibility(View.INVISIBLE);
            mImageSelectOnehundred.setVisibility(View.VISIBLE);

            SharedPreferencesUtil.getInstance(this).setSzfjMode("szfj_mode_one_hundred");
            mTextSelectModeText.setText("分解100以内数字");

            mFrameSelectModeFloat.performClick();

            showStartPage();
        } else if (id == R.id.tv_start_page_startbtn) {
            // Consumes one stamina unit and plays the take-off effect on the start page. The
            // button stays disabled until the effect ends, so one round cannot be paid for twice.
            mTextStartBtn.setClickable(false);

            TiLiUtil.cutTili(this, "tl_szfj");

            YoYo.with(Techniques.TakingOff)
                    .duration(300)
                    .withListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            // The effect leaves the page scaled and transparent, so scale and
                            // alpha are restored after hiding it. Without that, the next
                            // showStartPage would make it visible but unseen. Answer input is
                            // enabled only here.
                            mFrameStartPage.setVisibility(View.GONE);

                            mTextStartBtn.setClickable(true);

                            mBooleanCanLevelClick = true;

                            mFrameStartPage.setScaleX(1);
                            mFrameStartPage.setScaleY(1);
                            mFrameStartPage.setAlpha(1);
                        }
                    })
                    .playOn(mFrameStartPage);

            // The clock starts at the tap, not when the animation ends, so the 300 ms effect
            // counts toward the round time.
            mBooleanHasStart = true;
            startAddGameTime();
        }
        //-------------------------------------------------广告
        else if (id == R.id.fl_start_page_get_chance) {
            // Disabled while the rewarded ad plays and re-enabled in both callbacks.
            mFrameStartPageGetChance.setClickable(false);

            AdPlayUtil.getInstance(this).playJlAd(this, new AdPlayUtil.AdPlayStatus() {
                @Override
                public void playSuccess(AdSuccessBean bean) {
                    mFrameStartPageGetChance.setClickable(true);

                    // A rewarded view records an ad use, updates the stamina state for "tl_szfj",
                    // and then presses start directly, which also takes its own stamina unit. The
                    // ad event is reported only when the result bean is present.
                    TiLiUtil.addAdTimes(SzfjActivity.this, "tl_szfj");
                    TiLiUtil.clearTili(SzfjActivity.this, "tl_szfj");
                    mTextStartBtn.performClick();

                    if (bean != null) {
                        String codeid = bean.getCodeid();
                        String adPlatform = bean.getType();
                        int clickCnt = bean.getClickCnt();

                        GameActionUpLoadUtil.submitAdAction(SzfjActivity.this, "get_chance", adPlatform, codeid, clickCnt);
                    }
                }

                @Override
                public void playFailed(AdErrorBean bean) {
                    mFrameStartPageGetChance.setClickable(true);

                    // A null bean or error code -1 ends silently; any other failure shows the
                    // load-failure toast.
                    if (bean == null) {
                        return;
                    }

                    if (bean.getErrorCode() == -1) {
                        return;
                    }

                    ToastUtils.showShortToast("广告加载失败");
                }

                @Override
                public void playShow(AdShowBean bean) {

                }
            });

        }
        //-------------------------------------------------vip
        else if (id == R.id.ll_start_page_czvip) {

            // Payment happens on another page. The stored action presses start once
            // onActivityResult sees a successful payment.
            setmRunnableAfterBuyVip(new Runnable() {
                @Override
                public void run() {
                    mTextStartBtn.performClick();
                }
            });

            ClickBean clickBean = new ClickBean();
            clickBean.setMethod("czVip");
            ClickUtil.click(this, clickBean);

        } else if (id == R.id.tv_answer_num0) {
            // Each digit button sends its own digit to clickNum.
            clickNum(0);
        } else if (id == R.id.tv_answer_num1) {
            clickNum(1);
        } else if (id == R.id.tv_answer_num2) {
            clickNum(2);
        } else if (id == R.id.tv_answer_num3) {
            clickNum(3);
        } else if (id == R.id.tv_answer_num4) {
            clickNum(4);
        } else if (id == R.id.tv_answer_num5) {
            clickNum(5);
        } else if (id == R.id.tv_answer_num6) {
            clickNum(6);
        } else if (id == R.id.tv_answer_num7) {
            clickNum(7);
        } else if (id == R.id.tv_answer_num8) {
            clickNum(8);
        } else if (id == R.id.tv_answer_num9) {
            clickNum(9);
        } else if (id == R.id.iv_pause) {
            // Pausing is allowed only while input is enabled, which excludes the start animation,
            // the one-second feedback delay and an overlay that is still animating.
            if (!mBooleanCanLevelClick) {
                return;
            }

            cancleAddGameTime();
            // A running two-digit countdown waits with the clock.
            if (mValueAnimatorDsj != null) {
                mValueAnimatorDsj.pause();
            }

            // Input is off while the overlay fades in. At the end the digit buttons are hidden so
            // they can't be tapped under the overlay, and input is turned back on so the continue
            // button works.
            mBooleanCanLevelClick = false;

            mLinearPause.setVisibility(View.VISIBLE);
            mLinearPause.setClickable(true);

            Animation animationSplashIn = AnimationUtils.loadAnimation(this, R.anim.main_in);
            animationSplashIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mTextAnswer0.setVisibility(View.INVISIBLE);
                    mTextAnswer1.setVisibility(View.INVISIBLE);
                    mTextAnswer2.setVisibility(View.INVISIBLE);
                    mTextAnswer3.setVisibility(View.INVISIBLE);
                    mTextAnswer4.setVisibility(View.INVISIBLE);
                    mTextAnswer5.setVisibility(View.INVISIBLE);
                    mTextAnswer6.setVisibility(View.INVISIBLE);
                    mTextAnswer7.setVisibility(View.INVISIBLE);
                    mTextAnswer8.setVisibility(View.INVISIBLE);
                    mTextAnswer9.setVisibility(View.INVISIBLE);

                    mBooleanCanLevelClick = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mLinearPause.startAnimation(animationSplashIn);
        } else if (id == R.id.tv_continue) {
            // Continue needs the same gate, so it cannot run while the pause fade-in is still
            // going.
            if (!mBooleanCanLevelClick) {
                return;
            }

            // The clock and any countdown resume before the fade-out. Digit input returns only
            // once the overlay is gone and unclickable.
            startAddGameTime();
            if (mValueAnimatorDsj != null) {
                mValueAnimatorDsj.resume();
            }

            mBooleanCanLevelClick = false;

            mTextAnswer0.setVisibility(View.VISIBLE);
            mTextAnswer1.setVisibility(View.VISIBLE);
            mTextAnswer2.setVisibility(View.VISIBLE);
            mTextAnswer3.setVisibility(View.VISIBLE);
            mTextAnswer4.setVisibility(View.VISIBLE);
            mTextAnswer5.setVisibility(View.VISIBLE);
            mTextAnswer6.setVisibility(View.VISIBLE);
            mTextAnswer7.setVisibility(View.VISIBLE);
            mTextAnswer8.setVisibility(View.VISIBLE);
            mTextAnswer9.setVisibility(View.VISIBLE);

            Animation animationSplashOut = AnimationUtils.loadAnimation(this, R.anim.splash_out);
            animationSplashOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLinearPause.setVisibility(View.GONE);
                    mLinearPause.setClickable(false);

                    mBooleanCanLevelClick = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mLinearPause.startAnimation(animationSplashOut);
        }
    }

    /**
     * Judges one digit tap against mIntLevelAnswer. A one-digit answer is judged at once. A
     * two-digit answer takes a nonzero first digit, which starts a three-second countdown, and is
     * judged when a second digit arrives or the countdown runs out.
     */
    private void clickNum(int num) {
        if (!mBooleanCanLevelClick) {
            return;
        }

        // Zero means no question is loaded, for example between clearLevel and a question that
        // failed to load.
        if (mIntLevelAnswer <= 0) {
            return;
        }

        // Input is turned off before judging so a second tap can't be judged against the same
        // question. The two-digit first-tap path turns it back on.
        mBooleanCanLevelClick = false;

        // A one-digit answer is judged immediately. For example, with answer 7, tapping 7 shows
        // "7" and counts as right, and tapping 4 counts as wrong.
        if (mIntLevelAnswer < 10) {
            mTextQuestionNum2.setTextColor(Color.parseColor("#ffffff"));
            mTextQuestionNum2.setText("" + num);
            if (num == mIntLevelAnswer) {
                onLevelSuccess();
            } else {
                onLevelFailed();
            }
        } else {

            // "?" or empty text means no digit has been entered yet for a two-digit answer.
            String currentText = mTextQuestionNum2.getText().toString().trim();

            if (TextUtils.isEmpty(currentText) || currentText.equals("?")) {

                // A leading zero can never start a two-digit answer, so it fails at once without
                // starting the countdown.
                if (num == 0) {
                    mTextQuestionNum2.setTextColor(Color.parseColor("#ffffff"));
                    mTextQuestionNum2.setText("" + num);
                    onLevelFailed();
                    return;
                }

                if (mValueAnimatorDsj == null) {
                    // The countdown animates 0 to 1000 over 3000 ms, and the bar shows the
                    // remaining share. At 1500 ms the value is 500, the fraction 0.5 and the
                    // progress 50.
                    mValueAnimatorDsj = ValueAnimator.ofInt(0, 1000);
                    mValueAnimatorDsj.setInterpolator(new LinearInterpolator());
                    mValueAnimatorDsj.setDuration(3000);
                    mValueAnimatorDsj.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float fraction = ((Integer) animation.getAnimatedValue()).intValue() * 1.0f / 1000;

                            if (fraction >= 1) {
                                fraction = 1;
                            }

                            if (fraction <= 0) {
                                fraction = 0;
                            }

                            // Truncation to int means progress reaches 0 once the fraction passes
                            // 0.99, just before the animation ends, and that triggers the
                            // judgement.
                            int progress = (int) ((1 - fraction) * 100);

                            mPbDjs.setProgress(progress);

                            if (progress == 0) {
                                mBooleanCanLevelClick = false;

                                String currentText = mTextQuestionNum2.getText().toString().trim();
                                // On expiry only the lone first digit is on screen, and it is
                                // compared to the full answer. For a two-digit answer such as 12,
                                // "1" does not equal "12", so running out of time counts as wrong.
                                if (TextUtils.isEmpty(currentText) || !currentText.equals("" + mIntLevelAnswer)) {
                                    onLevelFailed();
                                } else {
                                    onLevelSuccess();
                                }

                            }
                        }
                    });
                }

                // Cancel then start restarts the countdown from full for each new first digit.
                mValueAnimatorDsj.cancel();
                mValueAnimatorDsj.start();

                mTextQuestionNum2.setTextColor(Color.parseColor("#ffffff"));
                mTextQuestionNum2.setText("" + num);

                // Input is re-enabled so the second digit can be entered before the countdown
                // ends.
                mBooleanCanLevelClick = true;

            } else {


                // The countdown is stopped and the bar emptied before judging, so expiry cannot
                // judge this question a second time.
                if (mValueAnimatorDsj != null) {
                    mValueAnimatorDsj.cancel();
                }

                mPbDjs.setProgress(0);

                mTextQuestionNum2.setTextColor(Color.parseColor("#ffffff"));
                // The second digit is appended as text and compared as a string. For example,
                // answer 12 with taps 1 then 2 gives "12", which is right, while taps 1 then 3
                // give "13", which is wrong.
                String targetText = currentText + num;
                mTextQuestionNum2.setText(targetText);
                if (targetText.equals("" + mIntLevelAnswer)) {
                    onLevelSuccess();
                } else {
                    onLevelFailed();
                }
            }

        }

    }

    /**
     * Counts a right answer and pops the check icon. After one second it either ends the game at
     * ten answered questions or clears the board, loads the next question and enables input again.
     * Input stays off during that second because clickNum disabled it.
     */
    private void onLevelSuccess() {
        // Stops any running countdown so its expiry can't also judge this question.
        if (mValueAnimatorDsj != null) {
            mValueAnimatorDsj.cancel();
        }
        mIntRightCnt++;
        mTextRightLevel.setText("" + mIntRightCnt);

        mImageRightIcon.setVisibility(View.VISIBLE);
        mYoYoString = YoYo.with(Techniques.ZoomIn)
                .duration(250)
                .playOn(mImageRightIcon);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ((mIntErrorCnt + mIntRightCnt) >= gIntTotalLevelQuestionCnt) {
                    onGameEnd();
                } else {
                    clearLevel();
                    showQuestionContent();
                    mBooleanCanLevelClick = true;
                }
            }
        }, 1000);
    }

    /**
     * Same as onLevelSuccess, but counts a wrong answer and shakes the cross icon.
     */
    private void onLevelFailed() {
        if (mValueAnimatorDsj != null) {
            mValueAnimatorDsj.cancel();
        }
        mIntErrorCnt++;
        mTextErrorLevel.setText("" + mIntErrorCnt);

        mImageErrorIcon.setVisibility(View.VISIBLE);
        mYoYoString = YoYo.with(Techniques.Tada)
                .duration(250)
                .playOn(mImageErrorIcon);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ((mIntErrorCnt + mIntRightCnt) >= gIntTotalLevelQuestionCnt) {
                    onGameEnd();
                } else {
                    clearLevel();
                    showQuestionContent();
                    mBooleanCanLevelClick = true;
                }
            }
        }, 1000);
    }

    /**
     * Stops the clock and shows the end page with the right and wrong counts and the elapsed
     * seconds. Its start callback begins a new round directly, with no start page or stamina use:
     * data is reset, a question loaded, input enabled and the clock restarted.
     */
    private void onGameEnd() {
        //清除游戏计时
        cancleAddGameTime();
        FloatShowUtil.showEndPageFloat(this, mFrameFloat, "szfj", false, mIntRightCnt, mIntErrorCnt, mLongLevelSeconds, new IOnStartPractice() {
            @Override
            public void onStart(int cnt) {
                clearData();
                showQuestionContent();

                mBooleanHasStart = true;
                mBooleanCanLevelClick = true;

                startAddGameTime();
            }
        });
    }

    /**
     * Removing before posting keeps a single chain running even when this is called repeatedly, as
     * from both onResume and continue. The first tick lands one second later.
     */
    private void startAddGameTime() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeCallbacks(mRunnableAddTime);
        mHandler.postDelayed(mRunnableAddTime, 1000);
    }

    private void cancleAddGameTime() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeCallbacks(mRunnableAddTime);
    }

    /**
     * Clears every pending post on the shared handler, including the clock chain and any
     * one-second feedback runnable, so none runs against the finishing activity.
     */
    @Override
    public void finish() {
        super.finish();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Replaces any earlier pending action; only the latest one runs after payment.
     */
    public void setmRunnableAfterBuyVip(Runnable mRunnableAfterBuyVip) {
        this.mRunnableAfterBuyVip = mRunnableAfterBuyVip;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without an intent there is no payment flag to read, so nothing runs.
        if (data == null) {
            return;
        }

        // 10001: pay page request code, -1: RESULT_OK
        if (10001 == requestCode && -1 == resultCode) {
            // The action runs at most once and is cleared afterwards, so a later result can't
            // press start again.
            boolean paysuccess = data.getBooleanExtra("paysuccess", false);
            if (paysuccess && mRunnableAfterBuyVip != null) {
                mRunnableAfterBuyVip.run();
                mRunnableAfterBuyVip = null;
            }
        }
    }
}
