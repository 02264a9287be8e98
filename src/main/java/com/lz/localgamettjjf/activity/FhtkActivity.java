/*
 * Runs a ten-question quiz in which the player picks which of four operator buttons completes an
 * equation shown as num1 ? num2 = result. A start overlay gates play on stamina stored under the
 * key "tl_fhtk", which a rewarded ad or a VIP purchase can restore; the purchase outcome comes
 * back through onActivityResult. All clicks go through one listener into onPageViewClick, which
 * sends operator taps to clickSymbol; that method updates the counts, and a delayed runnable on
 * the main-thread Handler either loads the next question or shows the end float.
 * mBooleanCanLevelClick blocks input during animations and transitions, and a self-reposting
 * runnable counts elapsed seconds while play is active and not paused.
 */
package com.lz.localgamettjjf.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.ClickBean;
import com.lz.localgamettjjf.bean.QuestionBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.IOnStartPractice;
import com.lz.localgamettjjf.utils.ClickUtil;
import com.lz.localgamettjjf.utils.FloatShowUtil;
import com.lz.localgamettjjf.utils.GiveQuestionUtils;
import com.lz.localgamettjjf.utils.HTTPUtils.GameActionUpLoadUtil;
import com.lz.localgamettjjf.utils.LayoutParamsUtil;
import com.lz.localgamettjjf.utils.ScreenUtils;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;
import com.lz.localgamettjjf.utils.TiLiUtil;
import com.lz.localgamettjjf.utils.ToastUtils;
import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;
import com.lz.lzadutis.utils.AdUtils.AdPlayUtil;

/**
 * 选对运算符号，进下一题
 */
public class FhtkActivity extends BaseActivity {

    /**
     * One shared listener instance is registered on every clickable view, so all clicks end up in
     * onPageViewClick.
     */
    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View v) {
            onPageViewClick(v);
        }
    };

    /**
     * Main-looper handler carrying both the per-second timer and the one-second delay between
     * questions; finish removes everything posted to it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private int mIntScreenWidth;
    private TextView mTextStartBtn;
    private LinearLayout mLinearStartPageNotili;
    private FrameLayout mFrameStartPage, mFrameStartPageGetChance, mFrameFloat;
    private LinearLayout mLinearStartPageCzvip, mLinearPause;
    private TextView mTextCurrentLevel, mTextRightCnt, mTextErrorCnt, mTextContinue;
    private ImageView mImageRightIcon, mImageErrorIcon, mImagePause;
    private TextView mTextNum1, mTextNum2, mTextNum3;
    /**
     * Elapsed play seconds, incremented once per second by mRunnableAddTime and handed to the end
     * page; reset to 0 in clearData.
     */
    private long mLongLevelSeconds;

    private ImageView mImageQuestionSymbol;
    private TextView mTextWenHao, mTextStartPageGetChance;
    private YoYo.YoYoString mYoYoString;

    /**
     * Correct operator for the current question, taken from the question bean and compared with
     * the symbol strings that clickSymbol receives. An empty value means no question is loaded,
     * and clickSymbol ignores taps while it is empty.
     */
    private String mStringLevelAnswer;
    private ImageView mImageSymbolAdd, mImageSymbolCut, mImageSymbolMul, mImageSymbolDivid;
    /**
     * Input gate. It is false while the start overlay animates away, during the one-second
     * feedback delay, and while the pause panel animates, and it is set true again only when each
     * of these finishes.
     */
    private boolean mBooleanCanLevelClick;

    /**
     * mRunnableAfterBuyVip runs once after a successful purchase result. mRunnableAddTime is
     * created lazily and reused so that removeCallbacks can find the pending instance.
     */
    private Runnable mRunnableAfterBuyVip, mRunnableAddTime;

    /**
     * Set true once a round has begun; onResume reads it to decide whether to restart the timer.
     */
    private boolean mBooleanHasStart;

    private int mIntErrorCnt, mIntRightCnt;
    /**
     * Number of answered questions, right plus wrong, after which the round ends.
     */
    private final static int gIntTotalLevelQuestionCnt = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fhtk);
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the seconds counter so that time spent in the background is not added to the
        // round.
        cancleAddGameTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        versionCheck();

        // The timer restarts only when play has begun, the end float is not showing and the pause
        // panel is closed, so a paused or finished round does not keep adding seconds.
        if (mBooleanHasStart && mFrameFloat != null && mFrameFloat.getVisibility() != View.VISIBLE) {
            if (this.mLinearPause.getVisibility() != View.VISIBLE) {
                startAddGameTime();
            }
        }
    }

    private void initView() {
        // Every size below scales a 375-unit-wide design by the screen width using integer
        // division; on a 1080 px screen, 34 * 1080 / 375 = 97 px.
        this.mIntScreenWidth = ScreenUtils.getScreenWidth(this);
        ScreenUtils.hideSystemUI(this);
        StatusBarUtils.setTranslucentStatusBar(this);
        StatusBarUtils.setStatusBarFontColor(this, true);
        FrameLayout mFrameContent = findViewById(R.id.fl_content_page);
        // Top padding equal to the status bar height keeps content below the translucent status
        // bar.
        mFrameContent.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        ImageView icon = findViewById(R.id.iv_back);
        icon.setOnClickListener(mClickListener);

        mFrameFloat = findViewById(R.id.fl_float);

        mTextCurrentLevel = findViewById(R.id.tv_current_level);
        mTextRightCnt = findViewById(R.id.tv_right_cnt);
        mTextErrorCnt = findViewById(R.id.tv_error_cnt);
        mLinearPause = findViewById(R.id.ll_pause);
        // The pause panel starts hidden and not clickable so that it does not take touches meant
        // for the board.
        mLinearPause.setVisibility(View.GONE);
        mLinearPause.setClickable(false);
        mTextContinue = findViewById(R.id.tv_continue);
        mTextContinue.setOnClickListener(mClickListener);
        mImagePause = findViewById(R.id.iv_pause);//暂停
        mImagePause.setOnClickListener(mClickListener);

        FrameLayout mFrameLevelContent = findViewById(R.id.fl_level_content);
        LayoutParamsUtil.setFrameLayoutParams(mFrameLevelContent, LayoutParamsUtil.ORIGINNAL_SIZE, 377 * mIntScreenWidth / 375, null);
        mTextNum1 = findViewById(R.id.tv_question_num1);
        mTextNum2 = findViewById(R.id.tv_question_num2);
        mTextNum3 = findViewById(R.id.tv_question_num3);
        TextView textDengHao = findViewById(R.id.tv_question_denghao);
        mTextNum1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34 * mIntScreenWidth / 375);
        mTextNum2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34 * mIntScreenWidth / 375);
        mTextNum3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34 * mIntScreenWidth / 375);
        textDengHao.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34 * mIntScreenWidth / 375);
        mTextWenHao = findViewById(R.id.tv_wenhao);
        LayoutParamsUtil.setFrameLayoutParams(mTextWenHao, 56 * mIntScreenWidth / 375, 56 * mIntScreenWidth / 375, null);
        mTextWenHao.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34 * mIntScreenWidth / 375);
        mImageQuestionSymbol = findViewById(R.id.iv_question_symbol);
        LayoutParamsUtil.setFrameLayoutParams(mImageQuestionSymbol, 56 * mIntScreenWidth / 375, 56 * mIntScreenWidth / 375, null);
        int symbolPadding = 16 * mIntScreenWidth / 375;
        // A padding of 16 on each side of the 56-unit box leaves a 24-unit square for the operator
        // image.
        mImageQuestionSymbol.setPadding(symbolPadding, symbolPadding, symbolPadding, symbolPadding);
        mImageRightIcon = findViewById(R.id.iv_right_icon);
        LayoutParamsUtil.setFrameLayoutParams(mImageRightIcon, 43 * mIntScreenWidth / 375, 31 * mIntScreenWidth / 375, new int[]{8 * mIntScreenWidth / 375, 0, 0, 12 * mIntScreenWidth / 375});
        mImageErrorIcon = findViewById(R.id.iv_error_icon);
        LayoutParamsUtil.setFrameLayoutParams(mImageErrorIcon, 34 * mIntScreenWidth / 375, 34 * mIntScreenWidth / 375, new int[]{2 * mIntScreenWidth / 375, 0, 0, 5 * mIntScreenWidth / 375});

        mImageSymbolAdd = findViewById(R.id.iv_add);
        LayoutParamsUtil.setLinearLayoutParams(mImageSymbolAdd, 87 * mIntScreenWidth / 375, 90 * mIntScreenWidth / 375, null);
        // An 87x90 box with padding 27/27/27/30 leaves a 33x33 area for the icon; the other three
        // buttons use the same values.
        mImageSymbolAdd.setPadding(27 * mIntScreenWidth / 375, 27 * mIntScreenWidth / 375, 27 * mIntScreenWidth / 375, 30 * mIntScreenWidth / 375);
        mImageSymbolCut = findViewById(R.id.iv_cut);
        LayoutParamsUtil.setLinearLayoutParams(mImageSymbolCut, 87 * mIntScreenWidth / 375, 90 * mIntScreenWidth / 375, new int[]{14 * mIntScreenWidth / 375, 0, 0, 0});
        mImageSymbolCut.setPadding(27 * mIntScreenWidth / 375, 27 * mIntScreenWidth / 375, 27 * mIntScreenWidth / 375, 30 * mIntScreenWidth / 375);
        mImageSymbolMul = findViewById(R.id.iv_mul);
        LayoutParamsUtil.setLinearLayoutParams(mImageSymbolMul, 87 * mIntScreenWidth / 375, 90 * mIntScreenWidth / 375, null);
        mImageSymbolMul.setPadding(27 * mIntScreenWidth / 375, 27 * mIntScreenWidth / 375, 27 * mIntScreenWidth / 375, 30 * mIntScreenWidth / 375);
        mImageSymbolDivid = findViewById(R.id.iv_divid);
        LayoutParamsUtil.setLinearLayoutParams(mImageSymbolDivid, 87 * mIntScreenWidth / 375, 90 * mIntScreenWidth / 375, new int[]{14 * mIntScreenWidth / 375, 0, 0, 0});
        mImageSymbolDivid.setPadding(27 * mIntScreenWidth / 375, 27 * mIntScreenWidth / 375, 27 * mIntScreenWidth / 375, 30 * mIntScreenWidth / 375);

        LinearLayout mLinearGrxRow = findViewById(R.id.ll_grx_col);
        LayoutParamsUtil.setLinearLayoutParams(mLinearGrxRow, LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, 12 * mIntScreenWidth / 375, 0, 0});

        mImageSymbolAdd.setOnClickListener(mClickListener);
        mImageSymbolCut.setOnClickListener(mClickListener);
        mImageSymbolMul.setOnClickListener(mClickListener);
        mImageSymbolDivid.setOnClickListener(mClickListener);

        mFrameStartPage = findViewById(R.id.fl_start_page);
        mTextStartBtn = findViewById(R.id.tv_start_page_startbtn);
        mTextStartBtn.setOnClickListener(mClickListener);
        mLinearStartPageNotili = findViewById(R.id.ll_start_page_no_tili);
        mFrameStartPageGetChance = findViewById(R.id.fl_start_page_get_chance);
        mFrameStartPageGetChance.setOnClickListener(mClickListener);
        mTextStartPageGetChance = findViewById(R.id.tv_start_page_get_chance);
        mLinearStartPageCzvip = findViewById(R.id.ll_start_page_czvip);
        mLinearStartPageCzvip.setOnClickListener(mClickListener);

        // Shows the start overlay; it also loads the first question behind it, while input stays
        // disabled.
        showStartPage();

    }

    /**
     * Shows either the start button or the get-chance and VIP options, depending on
     * TiLiUtil.hasTili. It then resets the round and loads a question, and leaves
     * mBooleanCanLevelClick false until the start animation ends.
     */
    private void showStartPage() {
        mFrameStartPage.setVisibility(View.VISIBLE);
        mTextStartBtn.setVisibility(View.GONE);
        mLinearStartPageNotili.setVisibility(View.GONE);

        if (TiLiUtil.hasTili(this, "tl_fhtk")) {
            mTextStartBtn.setVisibility(View.VISIBLE);
            mLinearStartPageNotili.setVisibility(View.GONE);
        } else {
            mTextStartPageGetChance.setText("获取" + TiLiUtil.getDefaultTiliCnt("tl_fhtk") + "次");
            mTextStartBtn.setVisibility(View.GONE);
            mLinearStartPageNotili.setVisibility(View.VISIBLE);
        }

        // clearData runs before showQuestionContent so the level label is computed from zeroed
        // counts and reads 1.
        clearData();
        showQuestionContent();
    }

    //显示题目
    private void showQuestionContent() {

        // On a null bean this returns with the cleared texts and an empty answer still in place,
        // so clickSymbol ignores taps.
        QuestionBean bean = GiveQuestionUtils.getFHTKQuestion();
        if (bean == null) return;
        // Level shown is answered count plus one; 3 right and 1 wrong displays 5.
        mTextCurrentLevel.setText((mIntErrorCnt + mIntRightCnt + 1) + "");

        int num1 = bean.getNum1();
        int num2 = bean.getNum2();
        int result = bean.getResult();
        mStringLevelAnswer = bean.getSymbol1();

        mTextNum1.setText(num1 + " ");
        mTextNum2.setText(" " + num2);
        mTextNum3.setText(result + "");
    }


    /**
     * Resets the per-question view to the "?" placeholder, stops any running feedback animation,
     * hides both result icons and disables input. Callers must set mBooleanCanLevelClick true
     * again themselves.
     */
    private void clearLevel() {

        mBooleanCanLevelClick = false;
        mTextNum1.setText("");
        mTextNum2.setText("");
        mTextNum3.setText("");
        mTextWenHao.setVisibility(View.VISIBLE);
        mImageQuestionSymbol.setVisibility(View.INVISIBLE);
        mImageQuestionSymbol.setImageDrawable(null);
        mStringLevelAnswer = "";
        if (mYoYoString != null && mYoYoString.isRunning()) {
            mYoYoString.stop();
        }
        mImageRightIcon.clearAnimation();
        mImageRightIcon.setVisibility(View.INVISIBLE);
        mImageErrorIcon.clearAnimation();
        mImageErrorIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Resets round state, including mBooleanHasStart, so any caller that starts play afterwards
     * must set that flag true again, as the restart callback in onGameEnd does.
     */
    private void clearData() {
        mBooleanHasStart = false;
        mLongLevelSeconds = 0;
        mIntRightCnt = 0;
        mIntErrorCnt = 0;
        mTextCurrentLevel.setText("1");
        mTextRightCnt.setText("0");
        mTextErrorCnt.setText("0");
        clearLevel();
    }

    private void onPageViewClick(View v) {
        if (mAntiShake.check(v)) { //判断是否多次点击
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_start_page_startbtn) {
            // The start button stays unclickable until the takeoff animation ends, so a second tap
            // cannot start the round twice or deduct stamina twice.
            mTextStartBtn.setClickable(false);
            TiLiUtil.cutTili(this, "tl_fhtk");
            YoYo.with(Techniques.TakingOff)
                    .duration(300)
                    .withListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mFrameStartPage.setVisibility(View.GONE);
                            mTextStartBtn.setClickable(true);
                            mBooleanCanLevelClick = true;
                            // Restores the scale and alpha that the TakingOff animation changed,
                            // so the overlay looks normal if it is shown again.
                            mFrameStartPage.setScaleX(1f);
                            mFrameStartPage.setScaleY(1f);
                            mFrameStartPage.setAlpha(1f);
                        }
                    })
                    .playOn(mFrameStartPage);
            // The timer starts at once, so the 300 ms takeoff counts toward the time even though
            // input is still disabled.
            mBooleanHasStart = true;
            startAddGameTime();
        } else if (id == R.id.fl_start_page_get_chance) {
            // Kept unclickable until an ad callback returns, so overlapping ad requests are not
            // made.
            mFrameStartPageGetChance.setClickable(false);
            AdPlayUtil.getInstance(this).playJlAd(this, new AdPlayUtil.AdPlayStatus() {
                @Override
                public void playSuccess(AdSuccessBean adSuccessBean) {
                    mFrameStartPageGetChance.setClickable(true);
                    // addAdTimes and clearTili run before performClick, so the start path, which
                    // calls cutTili, runs after those stamina updates.
                    TiLiUtil.addAdTimes(FhtkActivity.this, "tl_fhtk");
                    TiLiUtil.clearTili(FhtkActivity.this, "tl_fhtk");
                    mTextStartBtn.performClick();
                    if (adSuccessBean != null) {
                        String mStringAdCodeID = adSuccessBean.getCodeid();
                        String mStringAdType = adSuccessBean.getType();
                        int mIntAdClickCnt = adSuccessBean.getClickCnt();
                        GameActionUpLoadUtil.submitAdAction(FhtkActivity.this, "get_chance", mStringAdType, mStringAdCodeID, mIntAdClickCnt);
                    }
                }

                @Override
                public void playFailed(AdErrorBean adErrorBean) {
                    mFrameStartPageGetChance.setClickable(true);
                    if (adErrorBean != null && adErrorBean.getErrorCode() != -1) {
                        ToastUtils.showShortToast("广告加载失败");
                    }
                }

                @Override
                public void playShow(AdShowBean adShowBean) {

                }
            });
        } else if (id == R.id.ll_start_page_czvip) {
            // Stored for onActivityResult, which runs it after a paid purchase so that play starts
            // through the normal start-button path.
            setmRunnableAfterBuyVip(new Runnable() {
                @Override
                public void run() {
                    mTextStartBtn.performClick();
                }
            });
            ClickBean clickBean = new ClickBean();
            clickBean.setMethod("czVip");
            ClickUtil.click(this, clickBean);
        } else if (id == R.id.iv_add) {
            clickSymbol("+");
        } else if (id == R.id.iv_cut) {
            clickSymbol("-");
        } else if (id == R.id.iv_mul) {
            clickSymbol("×");
        } else if (id == R.id.iv_divid) {
            clickSymbol("÷");
        } else if (id == R.id.iv_pause) {
            // Ignored while any other transition is active, so pause cannot begin in the middle of
            // answer feedback or another animation.
            if (!mBooleanCanLevelClick) return;
            // The timer stops first, and input stays disabled until the pause panel has finished
            // animating in.
            cancleAddGameTime();
            mBooleanCanLevelClick = false;
            mLinearPause.setVisibility(View.VISIBLE);
            mLinearPause.setClickable(true);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.main_in);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The operator buttons are hidden once the panel is in place; invisible views
                    // get no touches, so no answers can be given while paused.
                    mImageSymbolAdd.setVisibility(View.INVISIBLE);
                    mImageSymbolCut.setVisibility(View.INVISIBLE);
                    mImageSymbolMul.setVisibility(View.INVISIBLE);
                    mImageSymbolDivid.setVisibility(View.INVISIBLE);
                    // Input is enabled again here so that tv_continue is accepted; the hidden
                    // buttons, not this flag, block answers.
                    mBooleanCanLevelClick = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mLinearPause.startAnimation(animation);
        } else if (id == R.id.tv_continue) {
            // Same guard as pause, so continue cannot run while the panel is still animating in.
            if (!mBooleanCanLevelClick) return;
            startAddGameTime();
            mBooleanCanLevelClick = false;
            // The buttons reappear before the panel animates out, and input stays off until it is
            // gone.
            mImageSymbolAdd.setVisibility(View.VISIBLE);
            mImageSymbolCut.setVisibility(View.VISIBLE);
            mImageSymbolMul.setVisibility(View.VISIBLE);
            mImageSymbolDivid.setVisibility(View.VISIBLE);
            Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.splash_out);
            animation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLinearPause.setVisibility(View.GONE);
                    mLinearPause.setClickable(false);
                    // Input comes back only after the panel is fully hidden and no longer
                    // clickable.
                    mBooleanCanLevelClick = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mLinearPause.startAnimation(animation2);

        }
    }

    /**
     * Ignores taps when input is disabled or no answer is loaded. Otherwise it locks input, puts
     * the chosen operator image in place of the "?", and compares the tapped symbol with the
     * answer. For example, if the answer is "÷", tapping iv_divid passes "÷" and succeeds, while
     * tapping iv_mul passes "×" and fails.
     */
    private void clickSymbol(String symbol) {
        if (!mBooleanCanLevelClick) return;
        if (TextUtils.isEmpty(mStringLevelAnswer)) return;

        mBooleanCanLevelClick = false;
        mTextWenHao.setVisibility(View.INVISIBLE);
        mImageQuestionSymbol.setVisibility(View.VISIBLE);
        if ("+".equals(symbol)) {
            mImageQuestionSymbol.setImageResource(R.mipmap.fhtk_img_jia);
        } else if ("-".equals(symbol)) {
            mImageQuestionSymbol.setImageResource(R.mipmap.fhtk_img_jian);
        } else if ("×".equals(symbol)) {
            mImageQuestionSymbol.setImageResource(R.mipmap.fhtk_img_chen);
        } else if ("÷".equals(symbol)) {
            mImageQuestionSymbol.setImageResource(R.mipmap.fhtk_img_chu);
        }
        // Uses exact string equality, so question symbols must use the same "×" and "÷" characters
        // passed in from onPageViewClick.
        if (mStringLevelAnswer.equals(symbol)) {
            onLevelSuccess();
        } else {
            onLevelFailed();
        }
    }

    /**
     * Counts a right answer and plays a 250 ms zoom on the tick icon. After 1000 ms it either ends
     * the round or clears the board, loads the next question and enables input again; input stays
     * disabled until then.
     */
    private void onLevelSuccess() {
        mIntRightCnt++;
        mTextRightCnt.setText(mIntRightCnt + "");
        mImageRightIcon.setVisibility(View.VISIBLE);
        mYoYoString = YoYo.with(Techniques.ZoomIn)
                .duration(250)
                .playOn(mImageRightIcon);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The round ends on the tenth answer; for example, 7 right + 3 wrong = 10 ≥ 10
                // calls onGameEnd.
                if (mIntErrorCnt + mIntRightCnt >= gIntTotalLevelQuestionCnt) {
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
     * Same path as onLevelSuccess, but it counts an error and plays a Tada animation on the cross
     * icon.
     */
    private void onLevelFailed() {
        mIntErrorCnt++;
        mTextErrorCnt.setText(mIntErrorCnt + "");
        mImageErrorIcon.setVisibility(View.VISIBLE);

        mYoYoString = YoYo.with(Techniques.Tada)
                .duration(250)
                .playOn(mImageErrorIcon);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mIntErrorCnt + mIntRightCnt >= gIntTotalLevelQuestionCnt) {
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
     * Stops the timer and passes the right count, error count and seconds to the end float. Its
     * restart callback begins a new round directly, without the start overlay and without calling
     * cutTili.
     */
    private void onGameEnd() {
        cancleAddGameTime();
        FloatShowUtil.showEndPageFloat(this, mFrameFloat, "fhtk", false, mIntRightCnt, mIntErrorCnt, mLongLevelSeconds, new IOnStartPractice() {
            @Override
            public void onStart(int cnt) {
                // clearData clears mBooleanHasStart and disables input, so both flags are set true
                // after the new question loads.
                clearData();
                showQuestionContent();
                mBooleanHasStart = true;
                mBooleanCanLevelClick = true;
                startAddGameTime();
            }
        });
    }

    /**
     * Removes any pending instance before posting, so repeated calls from start, continue and
     * onResume never leave two chains running, which would count each second twice. The first tick
     * comes one second after the call.
     */
    private void startAddGameTime() {
        if (mHandler == null) return;
        if (mRunnableAddTime == null) {
            mRunnableAddTime = new Runnable() {
                @Override
                public void run() {
                    mLongLevelSeconds++;
                    // Reposts itself every second until removeCallbacks takes it off the handler.
                    mHandler.postDelayed(this, 1000);
                }
            };
        }
        mHandler.removeCallbacks(mRunnableAddTime);

        mHandler.postDelayed(mRunnableAddTime, 1000);
    }

    /**
     * Does nothing if the timer was never created.
     */
    private void cancleAddGameTime() {
        if (mHandler == null) return;
        if (mRunnableAddTime == null) {
            return;
        }
        mHandler.removeCallbacks(mRunnableAddTime);
    }

    @Override
    public void finish() {
        super.finish();
        // Drops pending question transitions and the timer so none of them runs after the activity
        // finishes.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setmRunnableAfterBuyVip(Runnable mRunnableAfterBuyVip) {
        this.mRunnableAfterBuyVip = mRunnableAfterBuyVip;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;

        // Only request code 10001 with RESULT_OK and a true "paysuccess" extra runs the stored
        // callback. The callback is then cleared, so a later result cannot start play a second
        // time.
        if (10001 == requestCode && RESULT_OK == resultCode) {
            boolean booleanPaySuccess = data.getBooleanExtra("paysuccess", false);
            if (booleanPaySuccess && mRunnableAfterBuyVip != null) {
                mRunnableAfterBuyVip.run();
                mRunnableAfterBuyVip = null;
            }
        }
    }
}
