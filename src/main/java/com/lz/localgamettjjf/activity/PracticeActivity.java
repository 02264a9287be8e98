/*
 * Runs one practice session of arithmetic questions. The questions are either freshly generated
 * for the "type" extra or taken from a serialized list of earlier mistakes passed as "errorList".
 * Each question appears on a four-choice Hs panel and, where checkCanShowShuShi allows, on an Ss
 * panel: a show adapter lays out the grid and an answer adapter reports back through
 * IOnSsPracticeStatus. The current question index is always mIntRightCnt + mIntErrorCnt, so each
 * answer path bumps one counter, records the outcome through DbService on a pool thread, then
 * after a delay calls startLevel or onGameEnd. A main-thread Handler ticks mLongLevelSeconds once
 * a second during play, and mBooleanCanLevelClick gates taps during animations and between
 * questions.
 */
package com.lz.localgamettjjf.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.TextViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.adapter.SSAddCutMulAnswerQuestionAdapter;
import com.lz.localgamettjjf.adapter.SSAddCutMulShowQuestionAdapter;
import com.lz.localgamettjjf.adapter.SSDividAnswerQuestionAdapter;
import com.lz.localgamettjjf.adapter.SSDividShowQuestionAdapter;
import com.lz.localgamettjjf.bean.ClickBean;
import com.lz.localgamettjjf.bean.FillGridBean;
import com.lz.localgamettjjf.bean.MyErrorExciseBean;
import com.lz.localgamettjjf.bean.QuestionBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.IOnBtnClick;
import com.lz.localgamettjjf.interfac.IOnSsPracticeStatus;
import com.lz.localgamettjjf.interfac.IOnStartPractice;
import com.lz.localgamettjjf.interfac.IOnStartPrint;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.ClickUtil;
import com.lz.localgamettjjf.utils.FloatShowUtil;
import com.lz.localgamettjjf.utils.GiveQuestionUtils;
import com.lz.localgamettjjf.utils.LayoutParamsUtil;
import com.lz.localgamettjjf.utils.ScreenUtils;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;
import com.lz.localgamettjjf.utils.ThreadPoolUtils;
import com.lz.localgamettjjf.utils.UserAccountUtil;
import com.lz.localgamettjjf.utils.db.DbService;

import java.io.Serializable;
import java.util.List;

/**
 * Implements IOnSsPracticeStatus so the Ss answer adapters can report a finished grid through
 * onSsSuccess and onSsfailed, passing the tapped view. Those two callbacks share the counters, the
 * database writes and the delayed next-question flow with the four Hs choice taps.
 */
public class PracticeActivity extends BaseActivity implements IOnSsPracticeStatus {
    /**
     * Host that FloatShowUtil fills with the start and end floats. onResume treats it being
     * visible as "not in play" and then leaves the timer stopped.
     */
    private FrameLayout mFrameFloat;
    private TextView mTextCurrentLevel;
    private TextView mTextTotalLevel;
    private TextView mTextRightCnt;
    private TextView mTextErrorCnt;

    /**
     * Hs panel. Besides showing the question, its visibility tells the Hs/Ss toggle which way to
     * slide.
     */
    private FrameLayout mFrameHsContent;
    private TextView mTextHsQuestion;
    private ImageView mImageHsPause;
    /**
     * Four choice buttons. A tap is judged by comparing the button's trimmed text with
     * mStringLevelResult as strings.
     */
    private TextView mTextHsGrx1;
    private TextView mTextHsGrx2;
    private TextView mTextHsGrx3;
    private TextView mTextHsGrx4;
    private ImageView mImageHsRightIcon;
    private ImageView mImageHsErrorIcon;

    /**
     * Toggle row and its icon and label. They are looked up inside the layout callback in
     * initView, so they stay null until that callback has run.
     */
    private LinearLayout mLinearChangeHsSs;
    private ImageView mImageChageHsSs;
    private TextView mTextChageHsSs;

    /**
     * Pause overlays. onResume reads their visibility to decide whether the timer may restart.
     */
    private LinearLayout mLinearHsPause;
    private TextView mTextHsContinue;
    private LinearLayout mLinearSsPause;

    private TextView mTextSsContinue;
    private ImageView mImageSsPause;
    /**
     * Ss panel used for any question whose symbol1 is not "÷". Its show adapter and answer adapter
     * are created only after the first layout pass, so they are null before that.
     */
    private FrameLayout mFrameSsAddCutMulContent;
    private SSAddCutMulShowQuestionAdapter mSSAddCutMulShowQuestionAdapter;
    private SSAddCutMulAnswerQuestionAdapter mSSAddCutMulAnswerQuestionAdapter;
    private ImageView mImageSSRightOrFailedIcon;

    /**
     * Ss panel, adapters and result icon used when symbol1 is "÷". Like the other Ss adapters,
     * these are assigned in the layout callback.
     */
    private FrameLayout mFrameSsDividContent;
    private SSDividShowQuestionAdapter mSSDividShowQuestionAdapter;
    private SSDividAnswerQuestionAdapter mSSDividAnswerQuestionAdapter;
    private ImageView mImageSSDividRightOrFailedIcon;
    private ImageView mImageSsDividPause;

    /**
     * Handle of the YoYo animation started most recently. Every play call overwrites it, so
     * clearLevel can stop only that one.
     */
    private YoYo.YoYoString mYoYoString;

    /**
     * Every size in this screen is scaled as value * mIntScreenWidth / 375 (or / 750) in integer
     * arithmetic. For example, a 1080 px width gives 46 * 1080 / 375 = 132 px for the Hs pause
     * icon.
     */
    private int mIntScreenWidth;

    /**
     * Type extra. Outside error mode it drives question generation, the database records and the
     * text size.
     */
    private String mStringType;

    /**
     * Seconds counted by mRunnableAddTime and handed to the end float as the session time.
     */
    private long mLongLevelSeconds;
    /**
     * Set by startLevel and cleared by clearData. onResume restarts the timer only while this is
     * true.
     */
    private boolean mBooleanHasStart;

    /**
     * Generated questions. The question on screen is the one at index mIntErrorCnt + mIntRightCnt.
     */
    private List<QuestionBean> mListQuestions;
    private int mIntRightCnt;
    private int mIntErrorCnt;
    /**
     * Correct answer as a string: a result of 12 is stored as "12" and compared with the choice
     * text.
     */
    private String mStringLevelResult;
    /**
     * The mtype of the current error-list entry. It stays empty outside error mode because
     * clearLevel resets it to "" on every question.
     */
    private String mStringErrorType;


    private List<MyErrorExciseBean> mListPraticeErrorExcise;//要挂载的错题练习列表

    /**
     * Set by the toggle when the user cannot use VIP. It is run once and then cleared in
     * onActivityResult after a successful purchase.
     */
    private Runnable mRunnableAfterBuyVip;//购买VIP后的操作

    private boolean mBooleanCanLevelClick;//是否可以答题
    /**
     * Every view registered in initView routes through this listener to onPageViewClick.
     */
    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View v) {
            onPageViewClick(v);
        }
    };

    /**
     * Main-looper handler shared by the second tick and by the delayed next-question posts. finish
     * removes everything it still holds.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 1000 ms, so a single start gives one increment per second until
     * removeCallbacks. This is why startAddGameTime removes it before posting: otherwise two
     * chains would run and count double.
     */
    private Runnable mRunnableAddTime = new Runnable() {
        @Override
        public void run() {
            mLongLevelSeconds++;
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * 是否挂着错题列表的数据
     */
    private boolean isPracticeErrorExcise() {
        // True only for a non-null, non-empty list. An empty "errorList" therefore falls back to
        // normal mode driven by mStringType.
        return mListPraticeErrorExcise != null && mListPraticeErrorExcise.size() > 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);
        mStringType = getIntent().getStringExtra("type");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The generic cast is unchecked. Elements are only checked as MyErrorExciseBean when
            // later read with get.
            mListPraticeErrorExcise = (List<MyErrorExciseBean>) extras.getSerializable("errorList");
        }
        // With neither a type nor an error list there is no question source, so the activity
        // finishes.
        if (TextUtils.isEmpty(mStringType) && !isPracticeErrorExcise()) {
            finish();
        }
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the tick so time spent in the background is not counted.
        cancleAddGameTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        versionCheck();
        // Restarts the tick only if a session has started and no float or pause overlay is
        // showing. Resuming during a pause therefore keeps the clock stopped until the continue
        // button.
        if (mBooleanHasStart && mFrameFloat != null && mFrameFloat.getVisibility() != View.VISIBLE && mLinearHsPause.getVisibility() != View.VISIBLE && mLinearSsPause.getVisibility() != View.VISIBLE) {
            startAddGameTime();
        }
    }

    private void initView() {
        // The width read here is the base for every scaled size below. The Hs panel height becomes
        // width * 377 / 375; for example, 1080 * 377 / 375 = 1085 px.
        mIntScreenWidth = ScreenUtils.getScreenWidth(this);
        ScreenUtils.hideSystemUI(this);
        StatusBarUtils.setTranslucentStatusBar(this);
        StatusBarUtils.setStatusBarFontColor(this, true);
        FrameLayout flContentPage = findViewById(R.id.fl_content_page);
        // The status bar is translucent, so the page is padded down by its height to keep the
        // content below it.
        flContentPage.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        findViewById(R.id.iv_back).setOnClickListener(mClickListener);
        mFrameFloat = findViewById(R.id.fl_float);

        mTextCurrentLevel = findViewById(R.id.tv_current_level);
        mTextTotalLevel = findViewById(R.id.tv_total_level);
        mTextRightCnt = findViewById(R.id.tv_right_cnt);
        mTextErrorCnt = findViewById(R.id.tv_error_cnt);

        mFrameHsContent = findViewById(R.id.fl_level_content);
        LayoutParamsUtil.setFrameLayoutParams(mFrameHsContent, LayoutParamsUtil.ORIGINNAL_SIZE, (mIntScreenWidth * 377 / 375), null);

        mImageHsPause = findViewById(R.id.iv_hs_pause);
        mImageHsPause.setOnClickListener(mClickListener);
        LayoutParamsUtil.setFrameLayoutParams(mImageHsPause, 46 * mIntScreenWidth / 375, 46 * mIntScreenWidth / 375, null);
        mImageHsPause.setPadding(10 * mIntScreenWidth / 375, 10 * mIntScreenWidth / 375, 10 * mIntScreenWidth / 375, 10 * mIntScreenWidth / 375);

        mTextHsQuestion = findViewById(R.id.tv_hs_question);
        // Starts at 39 scaled units, then uniform auto-size shrinks the text in 1 px steps down to
        // 10 scaled units. At a 1080 px width that range is 28 to 112 px.
        mTextHsQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX, 39 * mIntScreenWidth / 375);
        mTextHsQuestion.setMaxWidth(300 * mIntScreenWidth / 375);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(mTextHsQuestion, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsQuestion, 10 * mIntScreenWidth / 375, 39 * mIntScreenWidth / 375, 1, 0);

        mTextHsGrx1 = findViewById(R.id.tv_gxr1);
        // Each choice is 87 by 90 scaled units with 40-unit text. Only grx2 and grx4 get a 14-unit
        // first margin value, which sets them apart from their partner in the row.
        LayoutParamsUtil.setLinearLayoutParams(mTextHsGrx1, 87 * mIntScreenWidth / 375, 90 * mIntScreenWidth / 375, null);
        mTextHsGrx1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * mIntScreenWidth / 375);
        mTextHsGrx1.setPadding(4 * mIntScreenWidth / 375, 0, 4 * mIntScreenWidth / 375, 3 * mIntScreenWidth / 375);
        mTextHsGrx2 = findViewById(R.id.tv_gxr2);
        LayoutParamsUtil.setLinearLayoutParams(mTextHsGrx2, 87 * mIntScreenWidth / 375, 90 * mIntScreenWidth / 375, new int[]{14 * mIntScreenWidth / 375, 0, 0, 0});
        mTextHsGrx2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * mIntScreenWidth / 375);
        mTextHsGrx2.setPadding(4 * mIntScreenWidth / 375, 0, 4 * mIntScreenWidth / 375, 3 * mIntScreenWidth / 375);
        mTextHsGrx3 = findViewById(R.id.tv_gxr3);
        LayoutParamsUtil.setLinearLayoutParams(mTextHsGrx3, 87 * mIntScreenWidth / 375, 90 * mIntScreenWidth / 375, null);
        mTextHsGrx3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * mIntScreenWidth / 375);
        mTextHsGrx3.setPadding(4 * mIntScreenWidth / 375, 0, 4 * mIntScreenWidth / 375, 3 * mIntScreenWidth / 375);
        mTextHsGrx4 = findViewById(R.id.tv_gxr4);
        LayoutParamsUtil.setLinearLayoutParams(mTextHsGrx4, 87 * mIntScreenWidth / 375, 90 * mIntScreenWidth / 375, new int[]{14 * mIntScreenWidth / 375, 0, 0, 0});
        mTextHsGrx4.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * mIntScreenWidth / 375);
        mTextHsGrx4.setPadding(4 * mIntScreenWidth / 375, 0, 4 * mIntScreenWidth / 375, 3 * mIntScreenWidth / 375);
        LayoutParamsUtil.setLinearLayoutParams(findViewById(R.id.ll_grx_col), LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, 12 * mIntScreenWidth / 375, 0, 0});

        mTextHsGrx1.setOnClickListener(mClickListener);
        mTextHsGrx2.setOnClickListener(mClickListener);
        mTextHsGrx3.setOnClickListener(mClickListener);
        mTextHsGrx4.setOnClickListener(mClickListener);

        mImageHsRightIcon = findViewById(R.id.iv_right_icon);
        mImageHsErrorIcon = findViewById(R.id.iv_error_icon);


        // Both pause overlays start hidden and unclickable so they don't catch touches meant for
        // the panels below.
        mLinearHsPause = findViewById(R.id.ll_hs_pause);
        mLinearHsPause.setVisibility(View.GONE);
        mLinearHsPause.setClickable(false);
        mTextHsContinue = findViewById(R.id.tv_hs_continue);
        mTextHsContinue.setOnClickListener(mClickListener);


        mLinearSsPause = findViewById(R.id.ll_ss_pause);
        mLinearSsPause.setVisibility(View.GONE);
        mLinearSsPause.setClickable(false);
        mTextSsContinue = findViewById(R.id.tv_ss_continue);
        mTextSsContinue.setOnClickListener(mClickListener);

        mImageSsPause = findViewById(R.id.iv_ss_pause);
        mImageSsPause.setOnClickListener(mClickListener);
        LayoutParamsUtil.setFrameLayoutParams(mImageSsPause, 56 * mIntScreenWidth / 375, 46 * mIntScreenWidth / 375, null);
        mImageSsPause.setPadding(15 * mIntScreenWidth / 375, 10 * mIntScreenWidth / 375, 15 * mIntScreenWidth / 375, 10 * mIntScreenWidth / 375);

        mFrameSsAddCutMulContent = findViewById(R.id.fl_ss_add_cut_mul_content);
        mImageSSRightOrFailedIcon = findViewById(R.id.iv_ss_success_or_failed_icon);

        // The Ss views are gathered here but handed to their adapters only in the layout callback
        // below, together with measured sizes.
        FrameLayout flSsNum1Container = findViewById(R.id.fl_ss_num1_container);
        FrameLayout flSsNum2Container = findViewById(R.id.fl_ss_num2_container);
        View viewSsLine1 = findViewById(R.id.view_ss_line1);
        FrameLayout flSsBlock1ResultContainer = findViewById(R.id.fl_ss_block1_result_container);
        FrameLayout flSsBlock1ResultBg = findViewById(R.id.view_ss_block1_result_bg);
        FrameLayout flSsBlock2ResultContainer = findViewById(R.id.fl_ss_block2_result_container);
        FrameLayout flSsBlock2ResultBg = findViewById(R.id.view_ss_block2_result_bg);
        View viewSsLine2 = findViewById(R.id.view_ss_line2);
        FrameLayout flSsBlock3ResultContainer = findViewById(R.id.fl_ss_block3_result_container);
        FrameLayout flSsBlock3ResultBg = findViewById(R.id.view_ss_block3_result_bg);
        FrameLayout flSsBottomBtns = findViewById(R.id.fl_ss_bottom_btns);


        mFrameSsDividContent = findViewById(R.id.fl_ss_divid_content);

        LinearLayout llSSDividContent = findViewById(R.id.ll_ss_divid_content);
        FrameLayout flDividResultContainer = findViewById(R.id.fl_ss_divid_result_container);
        FrameLayout flDividResultBgContainer = findViewById(R.id.view_ss_divid_result_bg);
        FrameLayout flDividNumContainer = findViewById(R.id.fl_divid_num_container);
        FrameLayout flDividBlock1Container = findViewById(R.id.fl_ss_divid_block1_container);
        FrameLayout flDividBlock1BgContainer = findViewById(R.id.view_ss_divid_block1_bg);
        FrameLayout flDividLine1 = findViewById(R.id.fl_ss_divid_line1);
        FrameLayout flDividBlock2Container = findViewById(R.id.fl_ss_divid_block2_container);
        FrameLayout flDividBlock2BgContainer = findViewById(R.id.view_ss_divid_block2_bg);
        FrameLayout flDividBlock3Container = findViewById(R.id.fl_ss_divid_block3_container);
        FrameLayout flDividBlock3BgContainer = findViewById(R.id.view_ss_divid_block3_bg);
        FrameLayout flDividLine2 = findViewById(R.id.fl_ss_divid_line2);
        FrameLayout flDividBlock4Container = findViewById(R.id.fl_ss_divid_block4_container);
        FrameLayout flDividBlock4BgContainer = findViewById(R.id.view_ss_divid_block4_bg);
        FrameLayout flDividBlock5Container = findViewById(R.id.fl_ss_divid_block5_container);
        FrameLayout flDividBlock5BgContainer = findViewById(R.id.view_ss_divid_block5_bg);
        FrameLayout flDividLine3 = findViewById(R.id.fl_ss_divid_line3);
        FrameLayout flDividBlock6Container = findViewById(R.id.fl_ss_divid_block6_container);
        FrameLayout flDividBlock6BgContainer = findViewById(R.id.view_ss_divid_block6_bg);
        FrameLayout flDividBottomBtnsContainer = findViewById(R.id.fl_ss_divid_bottom_btns);
        mImageSSDividRightOrFailedIcon = findViewById(R.id.iv_ss_divid_success_or_failed_icon);

        mImageSsDividPause = findViewById(R.id.iv_ss_divid_pause);
        mImageSsDividPause.setOnClickListener(mClickListener);
        LayoutParamsUtil.setFrameLayoutParams(mImageSsDividPause, 56 * mIntScreenWidth / 375, 46 * mIntScreenWidth / 375, null);
        mImageSsDividPause.setPadding(15 * mIntScreenWidth / 375, 10 * mIntScreenWidth / 375, 15 * mIntScreenWidth / 375, 10 * mIntScreenWidth / 375);


        FrameLayout flContent = findViewById(R.id.fl_content);
        // The divid show adapter needs the measured height and width of fl_content, which read as
        // zero before layout. That is why all four adapters are built in this global layout
        // callback.
        flContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so later layout passes don't run the callback again, which would
                // rebuild the adapters and show the start float a second time.
                flContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int contentHeight = flContent.getHeight();
                int contentWidth = flContent.getWidth();

                mSSAddCutMulShowQuestionAdapter = new SSAddCutMulShowQuestionAdapter(PracticeActivity.this, flSsNum1Container, flSsNum2Container, viewSsLine1, flSsBlock1ResultContainer, flSsBlock1ResultBg,
                        flSsBlock2ResultContainer, flSsBlock2ResultBg, viewSsLine2, flSsBlock3ResultContainer, flSsBlock3ResultBg, flSsBottomBtns);
                mSSAddCutMulShowQuestionAdapter.clearLevel();

                mSSAddCutMulAnswerQuestionAdapter = new SSAddCutMulAnswerQuestionAdapter();

                mSSDividShowQuestionAdapter = new SSDividShowQuestionAdapter(PracticeActivity.this, contentHeight, contentWidth, llSSDividContent, flDividResultContainer, flDividResultBgContainer, flDividNumContainer, flDividBlock1Container, flDividBlock1BgContainer, flDividLine1, flDividBlock2Container, flDividBlock2BgContainer, flDividBlock3Container, flDividBlock3BgContainer, flDividLine2, flDividBlock4Container, flDividBlock4BgContainer, flDividBlock5Container, flDividBlock5BgContainer, flDividLine3, flDividBlock6Container, flDividBlock6BgContainer, flDividBottomBtnsContainer);
                mSSDividShowQuestionAdapter.clearLevel();

                mSSDividAnswerQuestionAdapter = new SSDividAnswerQuestionAdapter();


                mLinearChangeHsSs = findViewById(R.id.ll_change_hs_ss);
                mImageChageHsSs = findViewById(R.id.iv_change_hs_ss);
                mTextChageHsSs = findViewById(R.id.tv_change_hs_ss);
                mLinearChangeHsSs.setVisibility(View.GONE);

                // The toggle icon is shown only to users who cannot use VIP. onActivityResult
                // hides it after a purchase.
                if (UserAccountUtil.canUseVip(PracticeActivity.this)) {
                    mImageChageHsSs.setVisibility(View.GONE);
                } else {
                    mImageChageHsSs.setVisibility(View.VISIBLE);
                }
                // Error mode skips the start float and begins at once, with the total taken from
                // the error list and the timer started right away.
                if (isPracticeErrorExcise()) {
                    clearData();
                    flContentPage.setVisibility(View.VISIBLE);
                    mTextTotalLevel.setText("/" + mListPraticeErrorExcise.size() + "题");
                    startLevel();
                    startAddGameTime();
                } else {
                    // For these four types an extra float comes first, and its button opens the
                    // usual start float. All other types go straight to the start float.
                    if ("kj_jia_10".equals(mStringType) || "kj_jian_10".equals(mStringType) || "kj_jia_jw_20".equals(mStringType) || "kj_jian_tw_20".equals(mStringType)) {
                        FloatShowUtil.showStartKouJuePageFloat(PracticeActivity.this, mFrameFloat, mStringType, new IOnBtnClick() {
                            @Override
                            public void onClick(Object... os) {
                                FloatShowUtil.showStartPageFloat(PracticeActivity.this, mFrameFloat, mStringType, new IOnStartPractice() {
                                    @Override
                                    public void onStart(int cnt) {
                                        // The chosen count is stored for this type before the
                                        // questions are generated from it.
                                        SharedPreferencesUtil.getInstance(PracticeActivity.this).setPracticeCnt(mStringType, cnt);
                                        clearData();
                                        mListQuestions = GiveQuestionUtils.generateTm(mStringType, cnt);
                                        flContentPage.setVisibility(View.VISIBLE);
                                        // If generation returns null or an empty list, the page
                                        // stays visible with no question, no total and no timer.
                                        if (mListQuestions != null && mListQuestions.size() > 0) {
                                            mTextTotalLevel.setText("/" + mListQuestions.size() + "题");
                                            startLevel();
                                            startAddGameTime();
                                        }
                                    }
                                }, new IOnStartPrint() {
                                    // Set before and cleared after the print launch within the
                                    // same call, so a call made while one is still in progress
                                    // returns at once.
                                    private boolean canStartPrint = true;

                                    @Override
                                    public void onStart(int cnt) {
                                        if (!canStartPrint) {
                                            return;
                                        }
                                        canStartPrint = false;
                                        SharedPreferencesUtil.getInstance(PracticeActivity.this).setPracticeCnt(mStringType, cnt);
                                        List<QuestionBean> tmList = GiveQuestionUtils.generateTm(mStringType, cnt);
                                        Intent intent = new Intent(PracticeActivity.this, PrintActivity.class);
                                        intent.putExtra("mtype", mStringType);
                                        Bundle bundle = new Bundle();
                                        // Passed as Serializable by cast, so the list returned by
                                        // generateTm must be Serializable or the cast throws
                                        // ClassCastException.
                                        bundle.putSerializable("questions", (Serializable) tmList);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        canStartPrint = true;
                                    }
                                });
                            }
                        });
                    } else {
                        FloatShowUtil.showStartPageFloat(PracticeActivity.this, mFrameFloat, mStringType, new IOnStartPractice() {
                            @Override
                            public void onStart(int cnt) {
                                SharedPreferencesUtil.getInstance(PracticeActivity.this).setPracticeCnt(mStringType, cnt);
                                clearData();
                                mListQuestions = GiveQuestionUtils.generateTm(mStringType, cnt);
                                flContentPage.setVisibility(View.VISIBLE);
                                if (mListQuestions != null && mListQuestions.size() > 0) {
                                    mTextTotalLevel.setText("/" + mListQuestions.size() + "题");
                                    startLevel();
                                    startAddGameTime();
                                }
                            }
                        }, new IOnStartPrint() {
                            // Same guard as the print callback above, used on the path without the
                            // extra first float.
                            private boolean canStartPrint = true;

                            @Override
                            public void onStart(int cnt) {
                                if (!canStartPrint) {
                                    return;
                                }
                                canStartPrint = false;
                                SharedPreferencesUtil.getInstance(PracticeActivity.this).setPracticeCnt(mStringType, cnt);
                                List<QuestionBean> tmList = GiveQuestionUtils.generateTm(mStringType, cnt);
                                Intent intent = new Intent(PracticeActivity.this, PrintActivity.class);
                                intent.putExtra("mtype", mStringType);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("questions", (Serializable) tmList);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                canStartPrint = true;
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 是否显示竖式按钮
     */
    private boolean checkCanShowShuShi(String mtype) {
        // Returns false for the fourteen listed types and true for any other value, including
        // null, because equals on a literal is false for null. A false result hides the toggle and
        // keeps the Ss grid empty.
        if ("jia_3num_20".equals(mtype) || "jian_3num_20".equals(mtype) || "jia_jian_3num_20".equals(mtype)
                || "jia_3num_50".equals(mtype) || "jian_3num_50".equals(mtype) || "jia_jian_3num_50".equals(mtype)
                || "jia_3num_100".equals(mtype) || "jian_3num_100".equals(mtype) || "jia_jian_3num_100".equals(mtype)
                || "jia_3num_1000".equals(mtype) || "jian_3num_1000".equals(mtype) || "jia_jian_3num_1000".equals(mtype)
                || "jia_jian_cheng_chu_3num_100".equals(mtype) || "jia_jian_cheng_chu_3num_kh_100".equals(mtype)) {
            return false;
        }
        return true;
    }

    /**
     * Resets the session counters and the labels. mBooleanHasStart goes false, so onResume won't
     * restart the tick until startLevel runs.
     */
    private void clearData() {
        mBooleanHasStart = false;
        mLongLevelSeconds = 0;
        mIntRightCnt = 0;
        mIntErrorCnt = 0;
        mTextCurrentLevel.setText("");
        mTextTotalLevel.setText("");
        mTextErrorCnt.setText("0");
        mTextRightCnt.setText("0");
        // Empties the current list in place; every caller then assigns a new list or reads from
        // the error list.
        if (mListQuestions != null) {
            mListQuestions.clear();
        }
    }

    /**
     * Resets the per-question view state. A still-running YoYo animation is stopped before the
     * icons are hidden, and input stays off until startLevel finishes.
     */
    private void clearLevel() {
        if (mYoYoString != null && mYoYoString.isRunning()) {
            mYoYoString.stop();
        }
        mTextHsQuestion.setText("");
        mTextHsGrx1.setText("");
        mTextHsGrx2.setText("");
        mTextHsGrx3.setText("");
        mTextHsGrx4.setText("");
        mTextHsGrx1.setVisibility(View.VISIBLE);
        mTextHsGrx2.setVisibility(View.VISIBLE);
        mTextHsGrx3.setVisibility(View.VISIBLE);
        mTextHsGrx4.setVisibility(View.VISIBLE);
        mImageHsRightIcon.clearAnimation();
        mImageHsRightIcon.setVisibility(View.INVISIBLE);
        mImageHsErrorIcon.clearAnimation();
        mImageHsErrorIcon.setVisibility(View.INVISIBLE);

        mImageSSRightOrFailedIcon.clearAnimation();
        mImageSSRightOrFailedIcon.setVisibility(View.INVISIBLE);
        mImageSSDividRightOrFailedIcon.clearAnimation();
        mImageSSDividRightOrFailedIcon.setVisibility(View.INVISIBLE);

        mStringErrorType = "";
        mStringLevelResult = "";
        mBooleanCanLevelClick = false;
    }

    /**
     * Shows the question at index mIntErrorCnt + mIntRightCnt. After 2 right and 1 wrong the index
     * is 3 and the label reads "4". Every early return leaves mBooleanCanLevelClick false, because
     * clearLevel cleared it and only the last line sets it.
     */
    private void startLevel() {
        mBooleanHasStart = true;
        clearLevel();
        int curLevelTimu = mIntErrorCnt + mIntRightCnt;
        if (isPracticeErrorExcise()) {
            // Past the end of the error list nothing is shown. The delayed callers check the same
            // bound first and call onGameEnd instead.
            if (curLevelTimu >= mListPraticeErrorExcise.size()) {
                return;
            }
            mTextCurrentLevel.setText((curLevelTimu + 1) + "");

            MyErrorExciseBean myErrorExciseBean = mListPraticeErrorExcise.get(curLevelTimu);
            String errorLeveldata = myErrorExciseBean.getLeveldata();
            mStringErrorType = myErrorExciseBean.getMtype();


            // The three 1000-range types cap text at 30 scaled units instead of 40; at a 1080 px
            // width that is 86 px instead of 115 px. The cap is reapplied to every choice and to
            // the question on each question, because the entries of an error list can differ in
            // type.
            if ("jia_3num_1000".equals(mStringErrorType) || "jian_3num_1000".equals(mStringErrorType) || "jia_jian_3num_1000".equals(mStringErrorType)) {
                mTextHsGrx1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntScreenWidth / 375);
                mTextHsGrx2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntScreenWidth / 375);
                mTextHsGrx3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntScreenWidth / 375);
                mTextHsGrx4.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntScreenWidth / 375);

                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsGrx1, 10 * mIntScreenWidth / 375, 30 * mIntScreenWidth / 375, 1, 0);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsGrx2, 10 * mIntScreenWidth / 375, 30 * mIntScreenWidth / 375, 1, 0);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsGrx3, 10 * mIntScreenWidth / 375, 30 * mIntScreenWidth / 375, 1, 0);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsGrx4, 10 * mIntScreenWidth / 375, 30 * mIntScreenWidth / 375, 1, 0);

                mTextHsQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntScreenWidth / 375);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsQuestion, 10 * mIntScreenWidth / 375, 30 * mIntScreenWidth / 375, 1, 0);
            } else {
                mTextHsGrx1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * mIntScreenWidth / 375);
                mTextHsGrx2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * mIntScreenWidth / 375);
                mTextHsGrx3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * mIntScreenWidth / 375);
                mTextHsGrx4.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * mIntScreenWidth / 375);

                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsGrx1, 10 * mIntScreenWidth / 375, 40 * mIntScreenWidth / 375, 1, 0);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsGrx2, 10 * mIntScreenWidth / 375, 40 * mIntScreenWidth / 375, 1, 0);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsGrx3, 10 * mIntScreenWidth / 375, 40 * mIntScreenWidth / 375, 1, 0);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsGrx4, 10 * mIntScreenWidth / 375, 40 * mIntScreenWidth / 375, 1, 0);

                mTextHsQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * mIntScreenWidth / 375);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsQuestion, 10 * mIntScreenWidth / 375, 40 * mIntScreenWidth / 375, 1, 0);
            }

            // In error mode the toggle is hidden, and the saved lxmode picks the panel instead.
            mLinearChangeHsSs.setVisibility(View.GONE);
            mLinearChangeHsSs.setClickable(false);

            // An entry without saved JSON leaves the question blank and input disabled.
            if (TextUtils.isEmpty(errorLeveldata)) {
                return;
            }
            QuestionBean questionBean = mGson.fromJson(errorLeveldata, QuestionBean.class);
            String tmStr = questionBean.getTmStr();
            // tmStr is parsed as HTML together with the highlighted "?" appended after it.
            mTextHsQuestion.setText(Html.fromHtml(tmStr + "<font color=#afffc9>?</font>"));
            // getResult is an int, so appending "" turns it into the string that the choice text
            // must match.
            mStringLevelResult = questionBean.getResult() + "";

            List<Integer> grxList = questionBean.getGrx();
            // With fewer than four choices the buttons stay empty and input stays disabled.
            if (grxList == null || grxList.size() < 4) {
                return;
            }
            mTextHsGrx1.setText(grxList.get(0) + "");
            mTextHsGrx2.setText(grxList.get(1) + "");
            mTextHsGrx3.setText(grxList.get(2) + "");
            mTextHsGrx4.setText(grxList.get(3) + "");


            String symbol1 = questionBean.getSymbol1();
            // An lxmode of 0 shows the Hs panel. Any other value shows the Ss panel that matches
            // the symbol, even when no grid data was set for this type.
            int lxmode = myErrorExciseBean.getLxmode();
            if ("÷".equals(symbol1)) {
                // Both divid adapters are created in the same layout callback, so checking one of
                // them covers both. Types without a vertical form (three numbers) get no Ss data.
                if (mSSDividShowQuestionAdapter != null && checkCanShowShuShi(mStringErrorType)) {
                    List<FillGridBean> answerGridList = mSSDividShowQuestionAdapter.setSsData(questionBean);
                    mSSDividAnswerQuestionAdapter.startAnswer(answerGridList, mSSDividShowQuestionAdapter.getmListAnswerBtns(), this);
                }
                if (lxmode == 0) {
                    mFrameHsContent.setVisibility(View.VISIBLE);
                    mFrameSsAddCutMulContent.setVisibility(View.GONE);
                    mFrameSsDividContent.setVisibility(View.GONE);
                } else {
                    mFrameHsContent.setVisibility(View.GONE);
                    mFrameSsAddCutMulContent.setVisibility(View.GONE);
                    mFrameSsDividContent.setVisibility(View.VISIBLE);
                }
            } else {
                // Both add/cut/mul adapters are checked because the grid is set on one and
                // answered through the other.
                if (mSSAddCutMulShowQuestionAdapter != null && mSSAddCutMulAnswerQuestionAdapter != null && checkCanShowShuShi(mStringErrorType)) {
                    List<FillGridBean> answerGridList = mSSAddCutMulShowQuestionAdapter.setSsData(questionBean);
                    mSSAddCutMulAnswerQuestionAdapter.startAnswer(answerGridList, mSSAddCutMulShowQuestionAdapter.getmListAnswerBtns(), this);
                }
                if (lxmode == 0) {
                    mFrameHsContent.setVisibility(View.VISIBLE);
                    mFrameSsAddCutMulContent.setVisibility(View.GONE);
                    mFrameSsDividContent.setVisibility(View.GONE);
                } else {
                    mFrameHsContent.setVisibility(View.GONE);
                    mFrameSsAddCutMulContent.setVisibility(View.VISIBLE);
                    mFrameSsDividContent.setVisibility(View.GONE);
                }
            }
        } else {

            // Normal mode applies the same 30-versus-40 size cap, keyed on the session type
            // instead of the entry type.
            if ("jia_3num_1000".equals(mStringType) || "jian_3num_1000".equals(mStringType) || "jia_jian_3num_1000".equals(mStringType)) {
                mTextHsGrx1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntScreenWidth / 375);
                mTextHsGrx2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntScreenWidth / 375);
                mTextHsGrx3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntScreenWidth / 375);
                mTextHsGrx4.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntScreenWidth / 375);

                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsGrx1, 10 * mIntScreenWidth / 375, 30 * mIntScreenWidth / 375, 1, 0);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsGrx2, 10 * mIntScreenWidth / 375, 30 * mIntScreenWidth / 375, 1, 0);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsGrx3, 10 * mIntScreenWidth / 375, 30 * mIntScreenWidth / 375, 1, 0);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsGrx4, 10 * mIntScreenWidth / 375, 30 * mIntScreenWidth / 375, 1, 0);

                mTextHsQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntScreenWidth / 375);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsQuestion, 10 * mIntScreenWidth / 375, 30 * mIntScreenWidth / 375, 1, 0);
            } else {
                mTextHsGrx1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * mIntScreenWidth / 375);
                mTextHsGrx2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * mIntScreenWidth / 375);
                mTextHsGrx3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * mIntScreenWidth / 375);
                mTextHsGrx4.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * mIntScreenWidth / 375);

                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsGrx1, 10 * mIntScreenWidth / 375, 40 * mIntScreenWidth / 375, 1, 0);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsGrx2, 10 * mIntScreenWidth / 375, 40 * mIntScreenWidth / 375, 1, 0);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsGrx3, 10 * mIntScreenWidth / 375, 40 * mIntScreenWidth / 375, 1, 0);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsGrx4, 10 * mIntScreenWidth / 375, 40 * mIntScreenWidth / 375, 1, 0);

                mTextHsQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * mIntScreenWidth / 375);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextHsQuestion, 10 * mIntScreenWidth / 375, 40 * mIntScreenWidth / 375, 1, 0);
            }


            boolean isCanShowShuShi = checkCanShowShuShi(mStringType);
            // The listener is set on every question in normal mode, and the row's visibility and
            // clickability then follow checkCanShowShuShi.
            mLinearChangeHsSs.setOnClickListener(mClickListener);
            if (isCanShowShuShi) {
                mLinearChangeHsSs.setVisibility(View.VISIBLE);
                mLinearChangeHsSs.setClickable(true);
                // This branch does not reset panel visibility, so whichever panel was left showing
                // on the previous question carries over, and the label is chosen to match it.
                if (mFrameSsDividContent.getVisibility() == View.VISIBLE || mFrameSsAddCutMulContent.getVisibility() == View.VISIBLE) {
                    mTextChageHsSs.setText("切换横式");
                } else {
                    mTextChageHsSs.setText("切换竖式");
                }
            } else {
                mLinearChangeHsSs.setVisibility(View.GONE);
                mLinearChangeHsSs.setClickable(false);
            }
            // The toggle label is set before this bound check, so a past-the-end index still
            // updates the toggle.
            if (curLevelTimu >= mListQuestions.size()) {
                return;
            }
            mTextCurrentLevel.setText((curLevelTimu + 1) + "");
            QuestionBean questionBean = mListQuestions.get(curLevelTimu);
            String tmStr = questionBean.getTmStr();
            mTextHsQuestion.setText(Html.fromHtml(tmStr + "<font color=#afffc9>?</font>"));
            mStringLevelResult = questionBean.getResult() + "";
            List<Integer> grxList = questionBean.getGrx();
            if (grxList == null || grxList.size() < 4) {
                return;
            }
            mTextHsGrx1.setText(grxList.get(0) + "");
            mTextHsGrx2.setText(grxList.get(1) + "");
            mTextHsGrx3.setText(grxList.get(2) + "");
            mTextHsGrx4.setText(grxList.get(3) + "");

            // The grid is filled for every question whenever Ss is allowed, even while the Hs
            // panel is showing, so a later toggle finds it ready.
            if (isCanShowShuShi) {
                String symbol1 = questionBean.getSymbol1();
                if ("÷".equals(symbol1)) {
                    if (mSSDividShowQuestionAdapter != null) {
                        List<FillGridBean> answerGridList = mSSDividShowQuestionAdapter.setSsData(questionBean);
                        mSSDividAnswerQuestionAdapter.startAnswer(answerGridList, mSSDividShowQuestionAdapter.getmListAnswerBtns(), this);
                    }
                    // Panels are swapped only when an Ss panel is already showing, which moves
                    // between the divid and add/cut/mul panels as the symbol changes. For example,
                    // a "÷" question followed by a "+" question hides the divid panel and shows
                    // the add/cut/mul one.
                    if (mFrameSsAddCutMulContent.getVisibility() == View.VISIBLE || mFrameSsDividContent.getVisibility() == View.VISIBLE) {
                        mFrameHsContent.setVisibility(View.GONE);
                        mFrameSsAddCutMulContent.setVisibility(View.GONE);
                        mFrameSsDividContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mSSAddCutMulShowQuestionAdapter != null && mSSAddCutMulAnswerQuestionAdapter != null) {
                        List<FillGridBean> answerGridList = mSSAddCutMulShowQuestionAdapter.setSsData(questionBean);
                        mSSAddCutMulAnswerQuestionAdapter.startAnswer(answerGridList, mSSAddCutMulShowQuestionAdapter.getmListAnswerBtns(), this);
                    }
                    if (mFrameSsAddCutMulContent.getVisibility() == View.VISIBLE || mFrameSsDividContent.getVisibility() == View.VISIBLE) {
                        mFrameHsContent.setVisibility(View.GONE);
                        mFrameSsAddCutMulContent.setVisibility(View.VISIBLE);
                        mFrameSsDividContent.setVisibility(View.GONE);
                    }
                }
            } else {
                // Types without Ss always show the Hs panel, whatever was visible before.
                mFrameHsContent.setVisibility(View.VISIBLE);
                mFrameSsAddCutMulContent.setVisibility(View.GONE);
                mFrameSsDividContent.setVisibility(View.GONE);
            }
        }
        // Input opens only after the whole question is set up.
        mBooleanCanLevelClick = true;
    }

    /**
     * 所有点击事件在这里集中处理
     */
    private void onPageViewClick(View v) {
        // Skips the click when mAntiShake.check(v) returns true, before any flag or state is
        // touched.
        if (mAntiShake.check(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_gxr1) {
            // The flag is cleared before judging, so a second tap before the next question is
            // ignored. It stays false until startLevel runs from the delayed post.
            if (!mBooleanCanLevelClick) {
                return;
            }
            mBooleanCanLevelClick = false;
            String result = mTextHsGrx1.getText().toString().trim();
            // An empty choice always counts as a failure. A choice reading "12" against a result
            // "12" succeeds.
            if (!TextUtils.isEmpty(result) && result.equals(mStringLevelResult)) {
                onLevelSuccess(result);
            } else {
                onLevelFailed(result);
            }
        } else if (id == R.id.tv_gxr2) {
            if (!mBooleanCanLevelClick) {
                return;
            }
            mBooleanCanLevelClick = false;
            String result = mTextHsGrx2.getText().toString().trim();
            if (!TextUtils.isEmpty(result) && result.equals(mStringLevelResult)) {
                onLevelSuccess(result);
            } else {
                onLevelFailed(result);
            }
        } else if (id == R.id.tv_gxr3) {
            if (!mBooleanCanLevelClick) {
                return;
            }
            mBooleanCanLevelClick = false;
            String result = mTextHsGrx3.getText().toString().trim();
            if (!TextUtils.isEmpty(result) && result.equals(mStringLevelResult)) {
                onLevelSuccess(result);
            } else {
                onLevelFailed(result);
            }
        } else if (id == R.id.tv_gxr4) {
            if (!mBooleanCanLevelClick) {
                return;
            }
            mBooleanCanLevelClick = false;
            String result = mTextHsGrx4.getText().toString().trim();
            if (!TextUtils.isEmpty(result) && result.equals(mStringLevelResult)) {
                onLevelSuccess(result);
            } else {
                onLevelFailed(result);
            }
        } else if (id == R.id.iv_hs_pause) {
            // Pausing stops the tick and fades in the overlay. When the animation ends the choices
            // become INVISIBLE rather than GONE, which keeps the layout unchanged while the
            // answers are hidden.
            if (!mBooleanCanLevelClick) {
                return;
            }
            cancleAddGameTime();
            mBooleanCanLevelClick = false;
            mLinearHsPause.setVisibility(View.VISIBLE);
            mLinearHsPause.setClickable(true);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.main_in);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mTextHsGrx1.setVisibility(View.INVISIBLE);
                    mTextHsGrx2.setVisibility(View.INVISIBLE);
                    mTextHsGrx3.setVisibility(View.INVISIBLE);
                    mTextHsGrx4.setVisibility(View.INVISIBLE);
                    mLinearHsPause.setVisibility(View.VISIBLE);
                    mBooleanCanLevelClick = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mLinearHsPause.startAnimation(animation);

        } else if (id == R.id.tv_hs_continue) {
            if (!mBooleanCanLevelClick) {
                return;
            }
            // The tick restarts and the choices reappear right away, while the overlay fades out
            // and is removed only when the animation ends, which also reopens input.
            startAddGameTime();
            mTextHsGrx1.setVisibility(View.VISIBLE);
            mTextHsGrx2.setVisibility(View.VISIBLE);
            mTextHsGrx3.setVisibility(View.VISIBLE);
            mTextHsGrx4.setVisibility(View.VISIBLE);
            mBooleanCanLevelClick = false;
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLinearHsPause.setVisibility(View.GONE);
                    mLinearHsPause.setClickable(false);
                    mBooleanCanLevelClick = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mLinearHsPause.startAnimation(animation);

        } else if (id == R.id.iv_ss_pause || id == R.id.iv_ss_divid_pause) {
            // Both Ss pause icons share one overlay, and that overlay does not hide any choices.
            if (!mBooleanCanLevelClick) {
                return;
            }
            cancleAddGameTime();
            mBooleanCanLevelClick = false;
            mLinearSsPause.setVisibility(View.VISIBLE);
            mLinearSsPause.setClickable(true);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.main_in);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLinearSsPause.setVisibility(View.VISIBLE);
                    mBooleanCanLevelClick = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mLinearSsPause.startAnimation(animation);
        } else if (id == R.id.tv_ss_continue) {
            if (!mBooleanCanLevelClick) {
                return;
            }
            // The tick restarts at once, and input returns only after the fade-out ends and the
            // overlay is gone.
            startAddGameTime();
            mBooleanCanLevelClick = false;
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLinearSsPause.setVisibility(View.GONE);
                    mLinearSsPause.setClickable(false);
                    mBooleanCanLevelClick = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mLinearSsPause.startAnimation(animation);

        } else if (id == R.id.ll_change_hs_ss) {
            // Without VIP the toggle stores a runnable that clicks itself again, then starts the
            // czVip flow through ClickUtil. This return comes before the input flag check, so even
            // a blocked moment triggers the purchase flow.
            if (!UserAccountUtil.canUseVip(PracticeActivity.this)) {
                setmRunnableAfterBuyVip(new Runnable() {
                    @Override
                    public void run() {
                        mLinearChangeHsSs.performClick();
                    }
                });
                ClickBean clickBean = new ClickBean();
                clickBean.setMethod("czVip");
                ClickUtil.click(this, clickBean);
                return;
            }

            if (!mBooleanCanLevelClick) {
                return;
            }

            // The index and bounds below match startLevel, so the toggle reads the same question
            // that is on screen.
            int index = mIntErrorCnt + mIntRightCnt;

            QuestionBean questionBean = null;
            if (isPracticeErrorExcise()) {
                if (mListPraticeErrorExcise == null || mListPraticeErrorExcise.size() <= index) {
                    return;
                }
                MyErrorExciseBean myErrorExciseBean = mListPraticeErrorExcise.get(index);
                String leveldata = myErrorExciseBean.getLeveldata();
                // In error mode the question is parsed again from its JSON, and only symbol1 is
                // read from it.
                questionBean = mGson.fromJson(leveldata, QuestionBean.class);
            } else {
                if (mListQuestions == null || mListQuestions.size() <= index) {
                    return;
                }
                questionBean = mListQuestions.get(mIntErrorCnt + mIntRightCnt);
            }
            if (questionBean == null) {
                return;
            }
            // Input is blocked for the 250 ms slide and reopened by the slide-in end listener.
            mBooleanCanLevelClick = false;

            // Toggling also dismisses either pause overlay and restarts the tick, so it works as a
            // resume too.
            mLinearHsPause.setVisibility(View.GONE);
            mLinearHsPause.setClickable(false);
            mLinearSsPause.setVisibility(View.GONE);
            mLinearSsPause.setClickable(false);
            startAddGameTime();
            FrameLayout flSsContent;
            if ("÷".equals(questionBean.getSymbol1())) {
                flSsContent = mFrameSsDividContent;
            } else {
                flSsContent = mFrameSsAddCutMulContent;
            }
            // Both panels are made visible first so that one can slide out left while the other
            // slides in right. The outgoing panel is set GONE and its alpha reset to 1 when its
            // own animation ends, so it is opaque the next time it shows.
            if (mFrameHsContent.getVisibility() == View.VISIBLE) {
                mFrameHsContent.setVisibility(View.VISIBLE);
                flSsContent.setVisibility(View.VISIBLE);
                mTextChageHsSs.setText("切换横式");
                mYoYoString = YoYo.with(Techniques.SlideOutLeft).duration(250).withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mFrameHsContent.setVisibility(View.GONE);
                        mFrameHsContent.setAlpha(1);
                    }
                }).playOn(mFrameHsContent);
                // This reassignment replaces the slide-out handle, so clearLevel can stop only the
                // slide-in.
                mYoYoString = YoYo.with(Techniques.SlideInRight).duration(250).withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mBooleanCanLevelClick = true;

                    }
                }).playOn(flSsContent);

            } else {
                // The reverse swap slides the Ss panel out and the Hs panel in, with the same 250
                // ms timing and alpha reset.
                mFrameHsContent.setVisibility(View.VISIBLE);
                flSsContent.setVisibility(View.VISIBLE);
                mTextChageHsSs.setText("切换竖式");
                mYoYoString = YoYo.with(Techniques.SlideOutLeft).duration(250).withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        flSsContent.setVisibility(View.GONE);
                        flSsContent.setAlpha(1);
                    }
                }).playOn(flSsContent);
                mYoYoString = YoYo.with(Techniques.SlideInRight).duration(250).withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mBooleanCanLevelClick = true;
                    }
                }).playOn(mFrameHsContent);
            }

        }
    }

    /**
     * 答题失败
     */
    private void onLevelFailed(String result) {
        // The current question is looked up before mIntErrorCnt is incremented below; doing it
        // after would read the next entry or run past the end of the list.
        QuestionBean questionBean = null;
        if (isPracticeErrorExcise()) {
            MyErrorExciseBean myErrorExciseBean = mListPraticeErrorExcise.get(mIntErrorCnt + mIntRightCnt);
            String leveldata = myErrorExciseBean.getLeveldata();
            questionBean = mGson.fromJson(leveldata, QuestionBean.class);
        } else {
            questionBean = mListQuestions.get(mIntErrorCnt + mIntRightCnt);
        }
        String tmStr = questionBean.getTmStr();
        // The question is stored as JSON so it can be shown again later as an error-list entry.
        String quesiontJsonLeveldata = mGson.toJson(questionBean);


        // Empty outside error mode; in that case the background task uses mStringType instead.
        String errorType = mStringErrorType;
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (isPracticeErrorExcise()) {
                    // The Hs failure passes an empty fourth text and 0 as the last argument, while
                    // the Ss failure passes gcError and 1.
                    DbService.getInstance(PracticeActivity.this).insertErrorMx(PracticeActivity.this, errorType, tmStr, quesiontJsonLeveldata, result, "", 0);
                    DbService.getInstance(PracticeActivity.this).upDateResult(PracticeActivity.this, errorType, false);
                } else {
                    DbService.getInstance(PracticeActivity.this).insertErrorMx(PracticeActivity.this, mStringType, tmStr, quesiontJsonLeveldata, result, "", 0);
                    DbService.getInstance(PracticeActivity.this).upDateResult(PracticeActivity.this, mStringType, false);
                }
            }
        });

        // This increment moves the shared index to the next question.
        mIntErrorCnt++;
        mTextErrorCnt.setText(mIntErrorCnt + "");
        // The chosen answer replaces the "?" as plain text, without Html parsing.
        mTextHsQuestion.setText(tmStr + result);
        mImageHsErrorIcon.setVisibility(View.VISIBLE);
        mYoYoString = YoYo.with(Techniques.Tada).duration(250).playOn(mImageHsErrorIcon);
        // After 1000 ms the next question starts, or the session ends once the answered count
        // reaches the list size. For example, with 10 questions and 9 already answered, this
        // failure makes the sum 10, and 10 >= 10 calls onGameEnd.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isPracticeErrorExcise()) {
                    if (mIntErrorCnt + mIntRightCnt >= mListPraticeErrorExcise.size()) {
                        onGameEnd();
                    } else {
                        startLevel();
                    }
                } else {
                    if (mIntErrorCnt + mIntRightCnt >= mListQuestions.size()) {
                        onGameEnd();
                    } else {
                        startLevel();
                    }
                }
            }
        }, 1000);
    }

    /**
     * 答题成功
     */
    private void onLevelSuccess(String result) {
        String dtime = "";
        QuestionBean needDeleteQuestionBean = null;
        // In error mode the entry's dtime and parsed question identify the stored mistake, which
        // is deleted once it is answered right.
        if (isPracticeErrorExcise()) {
            MyErrorExciseBean myErrorExciseBean = mListPraticeErrorExcise.get(mIntErrorCnt + mIntRightCnt);
            dtime = myErrorExciseBean.getDtime();
            String leveldata = myErrorExciseBean.getLeveldata();
            needDeleteQuestionBean = mGson.fromJson(leveldata, QuestionBean.class);
        }
        QuestionBean finalNeedDeleteQuestionBean = needDeleteQuestionBean;

        String finalDtime = dtime;
        // Read now: the next level clears it before a busy pool thread may run.
        String errorType = mStringErrorType;
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (isPracticeErrorExcise()) {
                    DbService.getInstance(PracticeActivity.this).upDateResult(PracticeActivity.this, errorType, true);
                    if (finalNeedDeleteQuestionBean != null) {
                        String tmStr = finalNeedDeleteQuestionBean.getTmStr();
                        DbService.getInstance(PracticeActivity.this).deleteErrorMx(PracticeActivity.this, errorType, tmStr, finalDtime);
                    }
                } else {
                    // Normal mode only updates the result for the type; there is no mistake row to
                    // delete.
                    DbService.getInstance(PracticeActivity.this).upDateResult(PracticeActivity.this, mStringType, true);
                }
            }
        });
        // The question is read again before mIntRightCnt moves the index on.
        QuestionBean questionBean = null;
        if (isPracticeErrorExcise()) {
            MyErrorExciseBean myErrorExciseBean = mListPraticeErrorExcise.get(mIntErrorCnt + mIntRightCnt);
            String leveldata = myErrorExciseBean.getLeveldata();
            questionBean = mGson.fromJson(leveldata, QuestionBean.class);
        } else {
            questionBean = mListQuestions.get(mIntErrorCnt + mIntRightCnt);
        }

        mIntRightCnt++;
        mTextRightCnt.setText(mIntRightCnt + "");
        // Shows the correct expression with the answer in place of the "?".
        mTextHsQuestion.setText(questionBean.getTmStr() + result);
        mImageHsRightIcon.setVisibility(View.VISIBLE);
        mYoYoString = YoYo.with(Techniques.ZoomIn).duration(250).playOn(mImageHsRightIcon);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isPracticeErrorExcise()) {
                    if (mIntErrorCnt + mIntRightCnt >= mListPraticeErrorExcise.size()) {
                        onGameEnd();
                    } else {
                        startLevel();
                    }
                } else {
                    if (mIntErrorCnt + mIntRightCnt >= mListQuestions.size()) {
                        onGameEnd();
                    } else {
                        startLevel();
                    }
                }
            }
        }, 1000);
    }

    /**
     * Stops the tick and shows the end float with both counts and the elapsed seconds. Its restart
     * callback generates a new list from mStringType with the chosen count and starts again from
     * the first question.
     */
    private void onGameEnd() {
        cancleAddGameTime();
        FloatShowUtil.showEndPageFloat(PracticeActivity.this, mFrameFloat, mStringType, isPracticeErrorExcise(), mIntRightCnt, mIntErrorCnt, mLongLevelSeconds, new IOnStartPractice() {
            @Override
            public void onStart(int cnt) {
                clearData();
                mListQuestions = GiveQuestionUtils.generateTm(mStringType, cnt);
                if (mListQuestions != null && mListQuestions.size() > 0) {
                    mTextTotalLevel.setText("/" + mListQuestions.size() + "题");
                    startLevel();
                    startAddGameTime();
                }
            }
        });
    }

    /**
     * 竖式答对
     */
    @Override
    public void onSsSuccess(final View v) {
        // Input is closed at once, so the Hs choices and the toggle ignore taps until the next
        // question.
        mBooleanCanLevelClick = false;
        String symbol1 = "";
        String dtime = "";
        QuestionBean needDeleteQuestionBean = null;
        if (isPracticeErrorExcise()) {
            MyErrorExciseBean myErrorExciseBean = mListPraticeErrorExcise.get(mIntErrorCnt + mIntRightCnt);
            dtime = myErrorExciseBean.getDtime();
            String leveldata = myErrorExciseBean.getLeveldata();
            needDeleteQuestionBean = mGson.fromJson(leveldata, QuestionBean.class);
            // symbol1 decides which Ss panel's icon shows the result.
            symbol1 = needDeleteQuestionBean.getSymbol1();
        } else {
            symbol1 = mListQuestions.get(mIntErrorCnt + mIntRightCnt).getSymbol1();
        }
        QuestionBean finalNeedDeleteQuestionBean = needDeleteQuestionBean;

        String finalDtime = dtime;
        // Read now: the next level clears it before a busy pool thread may run.
        String errorType = mStringErrorType;
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (isPracticeErrorExcise()) {
                    DbService.getInstance(PracticeActivity.this).upDateResult(PracticeActivity.this, errorType, true);
                    if (finalNeedDeleteQuestionBean != null) {
                        String tmStr = finalNeedDeleteQuestionBean.getTmStr();
                        DbService.getInstance(PracticeActivity.this).deleteErrorMx(PracticeActivity.this, errorType, tmStr, finalDtime);
                    }
                } else {
                    DbService.getInstance(PracticeActivity.this).upDateResult(PracticeActivity.this, mStringType, true);
                }
            }
        });

        mIntRightCnt++;
        mTextRightCnt.setText(mIntRightCnt + "");

        if ("÷".equals(symbol1)) {
            mImageSSDividRightOrFailedIcon.setVisibility(View.INVISIBLE);
            mImageSSDividRightOrFailedIcon.setImageResource(R.mipmap.ss_img_right);
            // The icon is placed in the panel's coordinates: the view's window position minus the
            // panel's, with 55% of the view height added to y. A view at (300, 900) in a panel at
            // (0, 400) with height 100 gives margins (300, 555). The size is 152 by 108 over 750,
            // so 218 by 155 px at a 1080 px width.
            int[] globalLocation = new int[2];
            mFrameSsDividContent.getLocationInWindow(globalLocation);
            int[] locationArray = new int[2];
            v.getLocationInWindow(locationArray);
            LayoutParamsUtil.setFrameLayoutParams(mImageSSDividRightOrFailedIcon, 152 * mIntScreenWidth / 750, 108 * mIntScreenWidth / 750, new int[]{(locationArray[0] - globalLocation[0]), (int) (locationArray[1] - globalLocation[1] + v.getMeasuredHeight() * 0.55), 0, 0});
            // Showing and animating are posted to a later main-thread turn, after the new margins
            // have been requested, so the icon does not flash at its old spot.
            mImageSSDividRightOrFailedIcon.post(new Runnable() {
                @Override
                public void run() {
                    mImageSSDividRightOrFailedIcon.setVisibility(View.VISIBLE);
                    mYoYoString = YoYo.with(Techniques.ZoomIn).duration(250).playOn(mImageSSDividRightOrFailedIcon);
                }
            });
        } else {
            mImageSSRightOrFailedIcon.setVisibility(View.INVISIBLE);
            mImageSSRightOrFailedIcon.setImageResource(R.mipmap.ss_img_right);
            int[] globalLocation = new int[2];
            mFrameSsAddCutMulContent.getLocationInWindow(globalLocation);
            int[] locationArray = new int[2];
            v.getLocationInWindow(locationArray);
            LayoutParamsUtil.setFrameLayoutParams(mImageSSRightOrFailedIcon, 152 * mIntScreenWidth / 750, 108 * mIntScreenWidth / 750, new int[]{(locationArray[0] - globalLocation[0]), (int) (locationArray[1] - globalLocation[1] + v.getMeasuredHeight() * 0.55), 0, 0});
            mImageSSRightOrFailedIcon.post(new Runnable() {
                @Override
                public void run() {
                    mImageSSRightOrFailedIcon.setVisibility(View.VISIBLE);
                    mYoYoString = YoYo.with(Techniques.ZoomIn).duration(250).playOn(mImageSSRightOrFailedIcon);
                }
            });
        }
        // The same 1000 ms next-question-or-end step as the Hs paths, using the counter bumped
        // above.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isPracticeErrorExcise()) {
                    if (mIntErrorCnt + mIntRightCnt >= mListPraticeErrorExcise.size()) {
                        onGameEnd();
                    } else {
                        startLevel();
                    }
                } else {
                    if (mIntErrorCnt + mIntRightCnt >= mListQuestions.size()) {
                        onGameEnd();
                    } else {
                        startLevel();
                    }
                }
            }
        }, 1000);
    }

    @Override
    public void onSsfailed(final String userAnswer, final View v) {
        // Input closes first; then the question is looked up by the shared index before
        // mIntErrorCnt moves it on.
        mBooleanCanLevelClick = false;
        QuestionBean questionBean = null;
        if (isPracticeErrorExcise()) {
            MyErrorExciseBean myErrorExciseBean = mListPraticeErrorExcise.get(mIntErrorCnt + mIntRightCnt);
            String leveldata = myErrorExciseBean.getLeveldata();
            questionBean = mGson.fromJson(leveldata, QuestionBean.class);
        } else {
            questionBean = mListQuestions.get(mIntErrorCnt + mIntRightCnt);
        }
        String symbol1 = questionBean.getSymbol1();
        String tmStr = questionBean.getTmStr();
        String quesiontJsonLeveldata = mGson.toJson(questionBean);
        // The int result is compared below with the typed answer in string form.
        int result = questionBean.getResult();

        // Read now: the next level clears it before a busy pool thread may run.
        String errorType = mStringErrorType;
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String gcError = "";
                // gcError gets a fixed marker text when the typed answer equals the correct
                // result, so a reported failure with a matching final answer is stored apart from
                // one with a wrong answer.
                if (userAnswer.equals(result + "")) {
                    gcError = "过程错";
                }
                if (isPracticeErrorExcise()) {
                    DbService.getInstance(PracticeActivity.this).insertErrorMx(PracticeActivity.this, errorType, tmStr, quesiontJsonLeveldata, userAnswer, gcError, 1);
                    DbService.getInstance(PracticeActivity.this).upDateResult(PracticeActivity.this, errorType, false);
                } else {
                    DbService.getInstance(PracticeActivity.this).insertErrorMx(PracticeActivity.this, mStringType, tmStr, quesiontJsonLeveldata, userAnswer, gcError, 1);
                    DbService.getInstance(PracticeActivity.this).upDateResult(PracticeActivity.this, mStringType, false);
                }
            }
        });

        // This increment shifts the index used by the delayed check below.
        mIntErrorCnt++;
        mTextErrorCnt.setText(mIntErrorCnt + "");

        if ("÷".equals(symbol1)) {
            mImageSSDividRightOrFailedIcon.setVisibility(View.INVISIBLE);
            mImageSSDividRightOrFailedIcon.setImageResource(R.mipmap.ss_img_wrong);
            int[] globalLocation = new int[2];
            mFrameSsDividContent.getLocationInWindow(globalLocation);
            int[] locationArray = new int[2];
            v.getLocationInWindow(locationArray);
            // The wrong icon is 78 by 78 over 750 and is offset by 70% of the view width and 59%
            // of its height. A view at (300, 900) in a panel at (0, 400), 120 wide and 100 high,
            // gives margins (384, 559).
            LayoutParamsUtil.setFrameLayoutParams(mImageSSDividRightOrFailedIcon, 78 * mIntScreenWidth / 750, 78 * mIntScreenWidth / 750, new int[]{(int) (locationArray[0] - globalLocation[0] + v.getMeasuredWidth() * 0.7), (int) (locationArray[1] - globalLocation[1] + v.getMeasuredHeight() * 0.59), 0, 0});
            mImageSSDividRightOrFailedIcon.post(new Runnable() {
                @Override
                public void run() {
                    mImageSSDividRightOrFailedIcon.setVisibility(View.VISIBLE);
                    mYoYoString = YoYo.with(Techniques.Tada).duration(250).playOn(mImageSSDividRightOrFailedIcon);
                }
            });
        } else {
            mImageSSRightOrFailedIcon.setVisibility(View.INVISIBLE);
            mImageSSRightOrFailedIcon.setImageResource(R.mipmap.ss_img_wrong);
            int[] globalLocation = new int[2];
            mFrameSsAddCutMulContent.getLocationInWindow(globalLocation);
            int[] locationArray = new int[2];
            v.getLocationInWindow(locationArray);
            LayoutParamsUtil.setFrameLayoutParams(mImageSSRightOrFailedIcon, 78 * mIntScreenWidth / 750, 78 * mIntScreenWidth / 750, new int[]{(int) (locationArray[0] - globalLocation[0] + v.getMeasuredWidth() * 0.7), (int) (locationArray[1] - globalLocation[1] + v.getMeasuredHeight() * 0.59), 0, 0});
            mImageSSRightOrFailedIcon.post(new Runnable() {
                @Override
                public void run() {
                    mImageSSRightOrFailedIcon.setVisibility(View.VISIBLE);
                    mYoYoString = YoYo.with(Techniques.Tada).duration(250).playOn(mImageSSRightOrFailedIcon);
                }
            });
        }
        // Waits 2000 ms, twice the other answer paths, before the next question or the end.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isPracticeErrorExcise()) {
                    if (mIntErrorCnt + mIntRightCnt >= mListPraticeErrorExcise.size()) {
                        onGameEnd();
                    } else {
                        startLevel();
                    }
                } else {
                    if (mIntErrorCnt + mIntRightCnt >= mListQuestions.size()) {
                        onGameEnd();
                    } else {
                        startLevel();
                    }
                }
            }
        }, 2000);
    }

    @Override
    public void finish() {
        // Removes every pending post, both the tick and the delayed next-question runnables, so
        // none of them fire after the activity is left.
        super.finish();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Remove-then-post keeps at most one pending tick, and the first increment lands 1000 ms after
     * the start.
     */
    private void startAddGameTime() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeCallbacks(mRunnableAddTime);
        mHandler.postDelayed(mRunnableAddTime, 1000);
    }

    /**
     * Removes only the tick; delayed next-question posts still run.
     */
    private void cancleAddGameTime() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeCallbacks(mRunnableAddTime);
    }

    /**
     * Only one runnable is kept; a later call replaces the earlier one.
     */
    public void setmRunnableAfterBuyVip(Runnable mRunnableAfterBuyVip) {
        this.mRunnableAfterBuyVip = mRunnableAfterBuyVip;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored, even for request 10001.
        if (data == null) {
            return;
        }
        // 10001: 购买VIP页面的请求码
        if (10001 == requestCode && RESULT_OK == resultCode) {
            // Only a true paysuccess extra hides the icon and runs the stored runnable. It is run
            // once and cleared, which sends the toggle through onPageViewClick again.
            boolean boolSuccessOfVip = data.getBooleanExtra("paysuccess", false);
            if (boolSuccessOfVip) {
                mImageChageHsSs.setVisibility(View.GONE);
                if (mRunnableAfterBuyVip != null) {
                    mRunnableAfterBuyVip.run();
                    mRunnableAfterBuyVip = null;
                }
            }
        }
    }
}
