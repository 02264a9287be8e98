/*
 * Shows a list of practice questions, passed in through the launching intent, as printable
 * worksheet pages, then prints or shares them as a PDF. initView splits the questions into pages
 * of 60 (three-column layout) or 80 (four-column layout) and places each question at an absolute
 * offset scaled by getChangeSize. The VIP and free icon visibilities set in initView decide, in
 * onPageViewClick, whether a tap first opens purchase, spends the tl_free_print allowance, or goes
 * straight on. createPdfFromView renders the page views into a PDF on a pool thread, and its
 * callback passes the file to PrintManager or to shareFile. After a successful purchase,
 * onActivityResult replays the stored click.
 */
package com.lz.localgamettjjf.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.support.v4.content.FileProvider;
import android.support.v4.print.PrintHelper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.adapter.MoPrintPdfAdapter;
import com.lz.localgamettjjf.bean.ClickBean;
import com.lz.localgamettjjf.bean.MtypeBean;
import com.lz.localgamettjjf.bean.QuestionBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.ICreatePdfStatus;
import com.lz.localgamettjjf.utils.ApkFile;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.ClickUtil;
import com.lz.localgamettjjf.utils.GiveQuestionUtils;
import com.lz.localgamettjjf.utils.LayoutParamsUtil;
import com.lz.localgamettjjf.utils.QRCodeUtils.QRCodeUtil;
import com.lz.localgamettjjf.utils.ScreenUtils;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;
import com.lz.localgamettjjf.utils.ThreadPoolUtils;
import com.lz.localgamettjjf.utils.TiLiUtil;
import com.lz.localgamettjjf.utils.ToastUtils;
import com.lz.localgamettjjf.utils.UserAccountUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class PrintActivity extends BaseActivity {

    /**
     * Context handed to attachBaseContext; the print branch refuses to run while it is null and
     * uses it to get the PrintManager.
     */
    private Context primaryBaseContext;
    private int mIntScreenWidth;
    private List<QuestionBean> mListQuestions;
    private int mIntRowMargin;
    private int mIntColMargin1;
    private int mIntColMargin2;
    private int mIntColMargin3;
    private int mIntColMargin4;
    /**
     * True when questions carry a third operand; picks 3 columns and 60 per page instead of 4
     * columns and 80 per page.
     */
    private boolean mBooleanIsThreeNums;
    private int mIntSuanShiHeight;
    private LinearLayout mLinearPrintContainer;
    private ImageView mImagePrintFreeIcon;
    private ImageView mImagePrintVipIcon;
    private ImageView mImageShareFreeIcon;
    private ImageView mImageShareVipIcon;
    private LinearLayout mLinearPrint;
    private LinearLayout mLinearShare;
    /**
     * Click to replay after a successful purchase; set before launching purchase and cleared once
     * run in onActivityResult.
     */
    private Runnable mRunnableAfterBuyVip;
    /**
     * Shared by print and share, so the tl_free_print allowance is cut at most once per activity
     * instance, whichever button is used first.
     */
    private boolean mBooleanHasCutLife;
    /**
     * Set while a print PDF is being built so repeated taps do not start a second job; cleared by
     * either callback.
     */
    private boolean mBooleanIsPrint;
    private boolean mBooleanIsShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);
        initView();
    }

    /**
     * Routes every click on this page through onPageViewClick.
     */
    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View v) {
            onPageViewClick(v);
        }
    };

    private void initView() {

        StatusBarUtils.setStatusBarBg(this, getResources().getDrawable(android.R.color.white));
        StatusBarUtils.setStatusBarFontColor(this, true);

        mIntScreenWidth = ScreenUtils.getScreenWidth(this);
        String mtype = getIntent().getStringExtra("mtype");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mListQuestions = (List<QuestionBean>) bundle.getSerializable("questions");
        }
        // With no questions or no mtype there is nothing to lay out, so the activity closes before
        // any view is touched.
        if (mListQuestions == null || mListQuestions.size() <= 0 || TextUtils.isEmpty(mtype)) {
            finish();
            return;
        }
        // Only the first question is checked, so every question in the list is treated as having
        // the same shape.
        mBooleanIsThreeNums = mListQuestions.get(0).getNum3() >= 0;
        mIntRowMargin = (int) getChangeSize(10);
        mIntSuanShiHeight = (int) getChangeSize(12);
        int page;
        if (mBooleanIsThreeNums) {
            mIntColMargin1 = (int) getChangeSize(20);
            mIntColMargin2 = (int) getChangeSize(134);
            mIntColMargin3 = (int) getChangeSize(254);
            // Page count rounds up: 61 questions give ceil(61/60) = 2 pages.
            page = (int) Math.ceil(mListQuestions.size() * 1.0f / 60);
        } else {
            mIntColMargin1 = (int) getChangeSize(20);
            mIntColMargin2 = (int) getChangeSize(108);
            mIntColMargin3 = (int) getChangeSize(198);
            mIntColMargin4 = (int) getChangeSize(287);
            page = (int) Math.ceil(mListQuestions.size() * 1.0f / 80);
        }
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(mClickListener);
        MtypeBean mtypeConfig = GiveQuestionUtils.getMtypeConfig(mtype);
        mLinearPrintContainer = (LinearLayout) findViewById(R.id.ll_print_container);
        // Each page gets a subList slice; the last page takes whatever remains, e.g. 61 questions
        // give [0,60) and [60,61).
        for (int i = 0; i < page; i++) {
            View itemView = View.inflate(this, R.layout.view_print_item, null);
            List<QuestionBean> pageQuestions = null;
            if (mBooleanIsThreeNums) {
                if (i == page - 1) {
                    pageQuestions = mListQuestions.subList(i * 60, mListQuestions.size());
                } else {
                    pageQuestions = mListQuestions.subList(i * 60, (i + 1) * 60);
                }
            } else {
                if (i == page - 1) {
                    pageQuestions = mListQuestions.subList(i * 80, mListQuestions.size());
                } else {
                    pageQuestions = mListQuestions.subList(i * 80, (i + 1) * 80);
                }
            }
            // Page label is built as "current/total", e.g. "2/2".
            setPrintItemParams(itemView, pageQuestions, mtypeConfig, (i + 1) + "/" + page);
            mLinearPrintContainer.addView(itemView);
        }

        mImagePrintFreeIcon = (ImageView) findViewById(R.id.iv_print_free_icon);
        mImagePrintVipIcon = (ImageView) findViewById(R.id.iv_print_vip_icon);
        mImageShareFreeIcon = (ImageView) findViewById(R.id.iv_share_free_icon);
        mImageShareVipIcon = (ImageView) findViewById(R.id.iv_share_vip_icon);
        // Three states: VIP users see no icons, users with tl_free_print allowance see the free
        // icons, all others see the VIP icons; onPageViewClick reads these visibilities back as
        // its gating state.
        if (UserAccountUtil.canUseVip(this)) {
            mImagePrintFreeIcon.setVisibility(View.GONE);
            mImagePrintVipIcon.setVisibility(View.GONE);
            mImageShareFreeIcon.setVisibility(View.GONE);
            mImageShareVipIcon.setVisibility(View.GONE);
        } else if (TiLiUtil.hasTili(this, "tl_free_print")) {
            mImagePrintFreeIcon.setVisibility(View.VISIBLE);
            mImagePrintVipIcon.setVisibility(View.GONE);
            mImageShareFreeIcon.setVisibility(View.VISIBLE);
            mImageShareVipIcon.setVisibility(View.GONE);
        } else {
            mImagePrintFreeIcon.setVisibility(View.GONE);
            mImagePrintVipIcon.setVisibility(View.VISIBLE);
            mImageShareFreeIcon.setVisibility(View.GONE);
            mImageShareVipIcon.setVisibility(View.VISIBLE);
        }
        mLinearPrint = (LinearLayout) findViewById(R.id.ll_print);
        mLinearPrint.setOnClickListener(mClickListener);
        mLinearShare = (LinearLayout) findViewById(R.id.ll_share);
        mLinearShare.setOnClickListener(mClickListener);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollview);
        // Adds over-scroll bounce to the page list.
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
    }

    // Scales a size laid out for a 736-wide page to the current screen width
    private float getChangeSize(int size) {
        // Worked case: width 1080 px and dp2px(8) = 24 px give a factor 1056/736 ≈ 1.435, so size
        // 10 becomes 2 × 10 × 1.435 ≈ 28.7, cast to 28 by callers.
        return 2 * size * ((mIntScreenWidth - ScreenUtils.dp2px(this, 8)) * 1.0f / 736);
    }

    /**
     * Sizes every header, footer and question view of one inflated page through getChangeSize so
     * the page keeps the same proportions on any screen width, then places the questions in a
     * fixed grid.
     */
    private void setPrintItemParams(View printItemView, List<QuestionBean> questionBeans, MtypeBean mtypeBean, String pageInfo) {
        LayoutParamsUtil.setLinearLayoutParams((LinearLayout) printItemView.findViewById(R.id.ll_top_title), LayoutParamsUtil.ORIGINNAL_SIZE, (int) getChangeSize(50), null);
        LayoutParamsUtil.setLinearLayoutParams((LinearLayout) printItemView.findViewById(R.id.ll_top_des), LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{(int) getChangeSize(20), 0, 0, 0});
        TextView tvTitleTtjjf = (TextView) printItemView.findViewById(R.id.tv_title_ttjjf);
        tvTitleTtjjf.setTextSize(TypedValue.COMPLEX_UNIT_PX, getChangeSize(13));
        TextView tvTitleMtype = (TextView) printItemView.findViewById(R.id.tv_title_mtype);
        tvTitleMtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getChangeSize(9));
        if (mtypeBean != null) {
            // The count shown is the whole question list, not the number on this page, so every
            // page carries the same total.
            tvTitleMtype.setText(mtypeBean.getMtypeName() + "    " + mListQuestions.size() + "题");
        }
        LayoutParamsUtil.setLinearLayoutParams(tvTitleMtype, LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, (int) getChangeSize(7), 0, 0});
        LayoutParamsUtil.setLinearLayoutParams((FrameLayout) printItemView.findViewById(R.id.fl_excise_info), (int) getChangeSize(165), LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, 0, (int) getChangeSize(15), 0});
        LayoutParamsUtil.setFrameLayoutParams((LinearLayout) printItemView.findViewById(R.id.ll_top_info1), LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, (int) getChangeSize(10), 0, 0});
        TextView tvName = (TextView) printItemView.findViewById(R.id.tv_name);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getChangeSize(8));
        TextView tvUsetime = (TextView) printItemView.findViewById(R.id.tv_usetime);
        tvUsetime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getChangeSize(8));
        LayoutParamsUtil.setLinearLayoutParams(tvUsetime, LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{(int) getChangeSize(7), 0, 0, 0});
        LayoutParamsUtil.setFrameLayoutParams((LinearLayout) printItemView.findViewById(R.id.ll_top_info2), LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, (int) getChangeSize(30), 0, 0});
        TextView tvDate = (TextView) printItemView.findViewById(R.id.tv_date);
        tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getChangeSize(8));
        LayoutParamsUtil.setLinearLayoutParams((LinearLayout) printItemView.findViewById(R.id.ll_top_right_wrong), LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{(int) getChangeSize(7), 0, 0, 0});
        TextView tvRight = (TextView) printItemView.findViewById(R.id.tv_right);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getChangeSize(8));
        TextView tvWrong = (TextView) printItemView.findViewById(R.id.tv_wrong);
        tvWrong.setTextSize(TypedValue.COMPLEX_UNIT_PX, getChangeSize(8));
        LayoutParamsUtil.setLinearLayoutParams(tvWrong, LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{(int) getChangeSize(7), 0, 0, 0});
        LayoutParamsUtil.setLinearLayoutParams(printItemView.findViewById(R.id.view_top_xuxian), LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{(int) getChangeSize(20), 0, (int) getChangeSize(16), 0});
        FrameLayout flSuanshiContainer = printItemView.findViewById(R.id.fl_suanshi_container);
        // The question area is 453 units tall; 20 rows need 10 × 21 margins plus 12 × 20 rows =
        // 450 units before scaling, which is why pages hold 60 or 80 questions.
        LayoutParamsUtil.setLinearLayoutParams(flSuanshiContainer, LayoutParamsUtil.ORIGINNAL_SIZE, (int) getChangeSize(453), null);
        LayoutParamsUtil.setLinearLayoutParams(printItemView.findViewById(R.id.view_bottom_xuxian), LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{(int) getChangeSize(20), 0, (int) getChangeSize(16), 0});
        LayoutParamsUtil.setLinearLayoutParams((FrameLayout) printItemView.findViewById(R.id.fl_bottom_info), LayoutParamsUtil.ORIGINNAL_SIZE, (int) getChangeSize(35), null);
        TextView tvNum = (TextView) printItemView.findViewById(R.id.tv_page_num);
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getChangeSize(9));
        LayoutParamsUtil.setFrameLayoutParams(tvNum, LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, 0, 0, (int) getChangeSize(14)});
        tvNum.setText(pageInfo);
        LayoutParamsUtil.setFrameLayoutParams((LinearLayout) printItemView.findViewById(R.id.ll_ewm_info), LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, 0, (int) getChangeSize(16), 0});
        TextView tvEwm = (TextView) printItemView.findViewById(R.id.tv_ewm);
        tvEwm.setTextSize(TypedValue.COMPLEX_UNIT_PX, getChangeSize(8));
        tvEwm.setLineSpacing(getChangeSize(3), 1);
        LayoutParamsUtil.setLinearLayoutParams(tvEwm, LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, 0, (int) getChangeSize(11), 0});
        ImageView ivEwm = (ImageView) printItemView.findViewById(R.id.iv_ewm);
        int qrCodeSize = (int) getChangeSize(30);
        LayoutParamsUtil.setLinearLayoutParams(ivEwm, qrCodeSize, qrCodeSize, null);
        // The QR code is built on a pool thread and posted back to the UI thread; with an empty
        // share URL the image stays blank.
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String url = SharedPreferencesUtil.getInstance(PrintActivity.this).getShareUrl();
                if (!TextUtils.isEmpty(url)) {
                    Bitmap qrcodeBitmap = QRCodeUtil.createQRCodeBitmap(url, qrCodeSize, qrCodeSize, ErrorCorrectionLevel.H, Color.BLACK, Color.WHITE, null, 0, null);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (qrcodeBitmap != null) {
                                ivEwm.setImageBitmap(qrcodeBitmap);
                            }
                        }
                    });
                }
            }
        });

        if (questionBeans != null) {
            for (int i = 0; i < questionBeans.size(); i++) {
                TextView textView = new TextView(this);
                String tmStr = questionBeans.get(i).getTmStr();
                int row;
                int col;
                // Questions fill rows left to right: in the three-column case index 7 lands in row
                // 2, column 1.
                if (mBooleanIsThreeNums) {
                    col = i % 3;
                    row = i / 3;
                } else {
                    col = i % 4;
                    row = i / 4;
                }
                textView.setText(tmStr);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(Color.parseColor("#212121"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getChangeSize(9));
                // Font padding is dropped so text fits inside the fixed row height
                // mIntSuanShiHeight.
                textView.setIncludeFontPadding(false);
                // The view is added before its params are read, so getLayoutParams returns
                // FrameLayout.LayoutParams from the container.
                flSuanshiContainer.addView(textView);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) textView.getLayoutParams();
                lp.height = mIntSuanShiHeight;
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                // Each row sits one margin plus the rows above it down: with margin 28 and height
                // 34, row 2 gets 28 × 3 + 34 × 2 = 152.
                lp.topMargin = mIntRowMargin * (row + 1) + mIntSuanShiHeight * row;
                // col 3 only occurs in the four-column layout, where mIntColMargin4 has been set.
                if (col == 0) {
                    lp.leftMargin = mIntColMargin1;
                } else if (col == 1) {
                    lp.leftMargin = mIntColMargin2;
                } else if (col == 2) {
                    lp.leftMargin = mIntColMargin3;
                } else if (col == 3) {
                    lp.leftMargin = mIntColMargin4;
                }
                textView.setLayoutParams(lp);
            }
        }
    }

    private void onPageViewClick(View v) {
        // When mAntiShake.check reports the tap should be ignored, nothing happens.
        if (mAntiShake.check(v)) {
            return;
        }

        int id = v.getId();
        if (R.id.iv_back == id) {
            finish();
        } else if (R.id.ll_print == id) {
            if (primaryBaseContext == null) {
                return;
            }
            // Without VIP access, the tap stores a runnable that re-clicks print and opens
            // purchase; after payment the icons are hidden, so the replayed click passes this
            // check.
            if (mImagePrintVipIcon.getVisibility() == View.VISIBLE) {
                setmRunnableAfterBuyVip(new Runnable() {
                    @Override
                    public void run() {
                        mLinearPrint.performClick();
                    }
                });
                ClickBean clickBean = new ClickBean();
                clickBean.setMethod("czVip");
                ClickUtil.click(this, clickBean);
                return;
            }
            // The free icon means the tl_free_print allowance pays for this use; the flag keeps a
            // second tap from spending it again.
            if (mImagePrintFreeIcon.getVisibility() == View.VISIBLE) {
                if (!mBooleanHasCutLife) {
                    mBooleanHasCutLife = true;
                    TiLiUtil.cutTili(this, "tl_free_print");
                }
            }

            if (!PrintHelper.systemSupportsPrint()) {
                ToastUtils.showShortToast("该设备不支持打印");
                return;
            }
            // A PDF for printing is already being built; this tap is dropped.
            if (mBooleanIsPrint) {
                return;
            }
            mBooleanIsPrint = true;
            createPdfFromView("ttjjf_print.pdf", new ICreatePdfStatus() {
                @Override
                public void onCreateSuccess(String pdfPath) {
                    // The timestamp gives each print job its own name.
                    String jobName = "ttjjf_print_" + System.currentTimeMillis();
                    PrintManager printManager = (PrintManager) primaryBaseContext.getSystemService(PRINT_SERVICE);
                    printManager.print(jobName, new MoPrintPdfAdapter(pdfPath), new PrintAttributes.Builder()
                            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                            .build());
                    // This runs in the callback, so the flag stays set until the PDF step has
                    // finished, successfully or not.
                    mBooleanIsPrint = false;
                }

                @Override
                public void onCreateFailed() {
                    mBooleanIsPrint = false;
                }
            });
        } else if (R.id.ll_share == id) {
            // Same purchase gate as print, replaying a click on the share button instead.
            if (mImageShareVipIcon.getVisibility() == View.VISIBLE) {
                setmRunnableAfterBuyVip(new Runnable() {
                    @Override
                    public void run() {
                        mLinearShare.performClick();
                    }
                });
                ClickBean clickBean = new ClickBean();
                clickBean.setMethod("czVip");
                ClickUtil.click(this, clickBean);
                return;
            }
            if (mImageShareFreeIcon.getVisibility() == View.VISIBLE) {
                if (!mBooleanHasCutLife) {
                    mBooleanHasCutLife = true;
                    TiLiUtil.cutTili(this, "tl_free_print");
                }
            }

            // Sharing targets one package only, so it must be installed before any PDF is built.
            if (!ApkFile.isAPKinstall(this, "com.tencent.mm")) {
                ToastUtils.showShortToast("请先安装微信");
                return;
            }
            if (mBooleanIsShare) {
                return;
            }
            mBooleanIsShare = true;
            createPdfFromView("ttjjf_print.pdf", new ICreatePdfStatus() {
                @Override
                public void onCreateSuccess(String pdfPath) {
                    shareFile(pdfPath);
                    mBooleanIsShare = false;
                }

                @Override
                public void onCreateFailed() {
                    mBooleanIsShare = false;
                }
            });

        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Keeps the context before super wraps it; the print branch depends on this having run.
        this.primaryBaseContext = context;
        super.attachBaseContext(context);
    }

    /**
     * Renders every page now in mLinearPrintContainer into one PDF file under the app files
     * directory, then reports success with the path or failure through the callback. The callback
     * is invoked on the pool thread, not the main thread. Print and share both pass the same
     * filename, so each run replaces the previous file.
     */
    private void createPdfFromView(final String filename, final ICreatePdfStatus callback) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                PdfDocument document = new PdfDocument();
                for (int i = 0; i < mLinearPrintContainer.getChildCount(); i++) {
                    View printView = mLinearPrintContainer.getChildAt(i);
                    // Page size is taken from the measured size of ll_page, so the views must
                    // already have been laid out; each PDF page gets the number i + 1.
                    LinearLayout printContainer = printView.findViewById(R.id.ll_page);

                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(printContainer.getMeasuredWidth(), printContainer.getMeasuredHeight(), i + 1)
                            .setContentRect(new Rect(0, 0, printContainer.getMeasuredWidth(), printContainer.getMeasuredHeight()))
                            .create();
                    PdfDocument.Page pdfPage = document.startPage(pageInfo);
                    Canvas canvas = pdfPage.getCanvas();
                    // Drawing the view into the page canvas copies its current on-screen content,
                    // including the QR image if it has loaded.
                    printContainer.draw(canvas);
                    document.finishPage(pdfPage);
                }

                boolean succ = false;
                String pdfPath = getFilesDir().getPath() + File.separator + filename;
                try {
                    File file = new File(pdfPath);
                    // An old file with the same name is removed first so the new document fully
                    // replaces it.
                    if (file.exists()) {
                        file.delete();
                    }
                    FileOutputStream outputStream = new FileOutputStream(file);
                    // The inner finally closes the stream even if writeTo throws; the outer
                    // finally closes the document in every case.
                    try {
                        document.writeTo(outputStream);
                    } finally {
                        outputStream.close();
                    }
                    // succ becomes true only after writeTo returned and the stream was closed, so
                    // any exception leads to onCreateFailed.
                    succ = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    document.close();
                }

                if (succ) {
                    if (callback != null) {
                        callback.onCreateSuccess(pdfPath);
                    }
                } else {
                    if (callback != null) {
                        callback.onCreateFailed();
                    }
                }
            }
        });
    }

    /**
     * Sends the PDF at pdfPath to the single package named below through ACTION_SEND, or shows a
     * toast when no activity there can take it.
     */
    private void shareFile(String pdfPath) {
        File shareFile = new File(pdfPath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getApplicationContext(), ApkFile.getProviderAuthor(this), shareFile);
        } else {
            uri = Uri.fromFile(shareFile);
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("application/pdf");
        // NEW_TASK lets the send activity start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage("com.tencent.mm");

        PackageManager packageManager = getPackageManager();
        // Checking resolveActivity first avoids ActivityNotFoundException when the target cannot
        // handle the intent.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent);
        } else {
            ToastUtils.showShortToast("没有可以处理该pdf文件的应用");
        }
    }

    /**
     * Stores the click to replay after purchase, replacing any earlier one.
     */
    public void setmRunnableAfterBuyVip(Runnable mRunnableAfterBuyVip) {
        this.mRunnableAfterBuyVip = mRunnableAfterBuyVip;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only request 10001 with RESULT_OK and a true paysuccess extra unlocks the buttons; any
        // other result leaves the icons and the stored runnable as they were.
        if (10001 == requestCode && Activity.RESULT_OK == resultCode) {
            boolean paysuccess = data.getBooleanExtra("paysuccess", false);
            if (paysuccess) {
                // Hiding all four icons grants the unlocked state for the rest of this activity,
                // so the replayed click skips both purchase and allowance.
                mImagePrintFreeIcon.setVisibility(View.GONE);
                mImagePrintVipIcon.setVisibility(View.GONE);
                mImageShareFreeIcon.setVisibility(View.GONE);
                mImageShareVipIcon.setVisibility(View.GONE);
                if (mRunnableAfterBuyVip != null) {
                    mRunnableAfterBuyVip.run();
                    // Cleared after running so a later payment result does not replay the same
                    // click again.
                    mRunnableAfterBuyVip = null;
                }
            }
        }
    }

}
