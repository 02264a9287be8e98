/*
 * Builds and fills an on-screen long-division worksheet. The constructor creates a fixed pool of
 * views once: a five-column quotient row, a five-column divisor-and-dividend row, six five-column
 * working blocks split by three rule lines, and a ten-key digit pad, all sized from the given
 * width against a 375-unit baseline. For each question, setSsData first calls clearLevel to hide
 * and blank the whole pool. It then shows only the columns and blocks the quotient needs and
 * returns one FillGridBean per cell the player must fill, holding the expected digit and a stage
 * tag. The pad keys are exposed through getmListAnswerBtns.
 */
package com.lz.localgamettjjf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.FillGridBean;
import com.lz.localgamettjjf.bean.QuestionBean;
import com.lz.localgamettjjf.utils.LayoutParamsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row shares one column grid. Column 0 holds the divisor and columns 1..n hold the n
 * dividend digits, so a digit placed at column c in any block lines up with dividend digit c. Each
 * row is a centred, wrap-content horizontal row of five columns. Rows are only shown or hidden per
 * question, never rebuilt. That caps a question at a four-digit dividend, because the divisor
 * column uses one of the five slots.
 */
public class SSDividShowQuestionAdapter {

    /**
     * Returns the field itself, not a copy, so changes made through the list reach this adapter's
     * keys. Entry i is the key labelled with digit i: keys 0 to 4 form the top row and 5 to 9 the
     * bottom row. This class attaches no click handling to the keys; a caller that wants input
     * must add its own.
     */
    public List<TextView> getmListAnswerBtns() {
        return mListAnswerBtns;
    }

    /**
     * Width in pixels that every size is scaled from: a design value v becomes v * width / 375. It
     * is written only at the end of the constructor. Before then, the constructor parameter of the
     * same name shadows it. Afterwards it is read only to place the horizontal pivot when
     * setSsData scales the worksheet.
     */
    private int mIntSSWidth;
    /**
     * Height left for the worksheet after the digit pad's height is subtracted in the constructor.
     * setSsData shrinks the content to fit it. A value of zero or below turns that fit step off
     * entirely, so the worksheet keeps whatever scale it had.
     */
    private int mIntSSMaxHeight;
    // 格子大小
    private int mIntGirdSize;
    // 格子间的间距
    private int mIntGirdJianJu;
    // 上下行间的高度
    private int mIntRowTopMargin;
    // 行高
    private int mIntGirdContainerHeight;
    // 线的宽度
    private int mIntLineHeight;
    // 结果区域距离上方的距离
    private int mIntSsTopMargin;
    /**
     * Receives the pivot and scale in setSsData and nothing else. No children are added to it
     * here, so the fit step resizes whatever the surrounding layout placed inside it.
     */
    private LinearLayout mLinearDividContent;
    /**
     * Frame holding the colour strip behind the quotient cells. It is stored so clearLevel can
     * hide the whole strip; setSsData shows it again and then reveals strip pieces one by one.
     */
    private FrameLayout mFrameResultBg;
    /**
     * One strip piece per column. Each piece is as wide as the cell in the same column plus that
     * cell's left gap, and the last piece also adds the right gap, so the coloured band ends
     * exactly where the cells end.
     */
    private List<View> mListResultBgGrids;
    /**
     * Inflated quotient cells, indexed by column. clearLevel and setSsData reach the fill text,
     * error mark, correct-digit text and selection background inside each one by id, not through
     * stored references.
     */
    private List<View> mListResultGrids;
    /**
     * Plain text cells: index 0 shows the divisor and indices 1 to 4 show dividend digits. They
     * are display only and never appear in the list setSsData returns.
     */
    private List<TextView> mListDividNums;
    /**
     * The division bracket is looked up inside the divisor/dividend frame rather than created
     * here. Its width and left margin are recomputed for each question from the number of columns
     * in use.
     */
    private ImageView mImageSymbolDivid;
    /**
     * Blocks 1 to 6 each repeat the quotient row's trio: a strip frame with its piece list, a cell
     * list, and the cell frame. In setSsData the odd blocks (1, 3, 5) carry tags ending in _1 and
     * the even blocks (2, 4, 6) tags ending in _2, with the stage number first.
     */
    private FrameLayout mFrameBlock1Bg;
    private List<View> mListBlock1BgGrids;
    private List<View> mListBlock1Grids;
    private FrameLayout mFrameBlock1GridsContainer;
    /**
     * Rule-line segments, one per column, with the same widths as the strip pieces. A visible run
     * of segments therefore covers exactly the columns its cells cover, and a run that reaches the
     * last column ends flush with the cells' right edge.
     */
    private List<View> mListLine1;
    private FrameLayout mFrameLine1Container;
    private FrameLayout mFrameBlock2Bg;
    private List<View> mListBlock2BgGrids;
    private List<View> mListBlock2Grids;
    private FrameLayout mFrameBlock2GridsContainer;
    private FrameLayout mFrameBlock3Bg;
    private List<View> mListBlock3BgGrids;
    private List<View> mListBlock3Grids;
    private FrameLayout mFrameBlock3GridsContainer;
    private List<View> mListLine2;
    private FrameLayout mFrameLine2Container;
    private FrameLayout mFrameBlock4Bg;
    private List<View> mListBlock4BgGrids;
    private List<View> mListBlock4Grids;
    private FrameLayout mFrameBlock4GridsContainer;
    private FrameLayout mFrameBlock5Bg;
    private List<View> mListBlock5BgGrids;
    private List<View> mListBlock5Grids;
    private FrameLayout mFrameBlock5GridsContainer;
    private FrameLayout mFrameBlock6Bg;
    private List<View> mListBlock6BgGrids;
    private List<View> mListBlock6Grids;
    private FrameLayout mFrameBlock6GridsContainer;
    private List<View> mListLine3;
    private FrameLayout mFrameLine3Container;
    /**
     * Ten keys in label order, created once in the constructor and positioned by absolute margins
     * inside the pad frame.
     */
    private List<TextView> mListAnswerBtns;

    /**
     * Builds every pooled view once. The frames come from an existing layout, and each receives a
     * new horizontal row created here. Size math uses integer division against 375. For a
     * 750-pixel width: gap 4, cell (750 - 144 - 24) / 5 = 116 after truncation, row height 116 + 8
     * = 124, row width 116 * 5 + 4 * 6 = 604, row spacing 14, line thickness 6 and quotient-row
     * spacing 32. All of it reads the parameters, which shadow the fields of the same names.
     */
    public SSDividShowQuestionAdapter(Context mContext,
                                      int mIntSSMaxHeight,
                                      int mIntSSWidth,
                                      LinearLayout mLinearDividContent,
                                      FrameLayout mFrameResultGridsContainer,
                                      FrameLayout mFrameResultBg,
                                      FrameLayout mFrameDividNumsContainer,
                                      FrameLayout mFrameBlock1GridsContainer,
                                      FrameLayout mFrameBlock1Bg,
                                      FrameLayout mFrameLine1Container,
                                      FrameLayout mFrameBlock2GridsContainer,
                                      FrameLayout mFrameBlock2Bg,
                                      FrameLayout mFrameBlock3GridsContainer,
                                      FrameLayout mFrameBlock3Bg,
                                      FrameLayout mFrameLine2Container,
                                      FrameLayout mFrameBlock4GridsContainer,
                                      FrameLayout mFrameBlock4Bg,
                                      FrameLayout mFrameBlock5GridsContainer,
                                      FrameLayout mFrameBlock5Bg,
                                      FrameLayout mFrameLine3Container,
                                      FrameLayout mFrameBlock6GridsContainer,
                                      FrameLayout mFrameBlock6Bg,
                                      FrameLayout mFrameAnswerBtnsContainer
                                      ) {
        // 格子间的间距
        mIntGirdJianJu = 2 * mIntSSWidth / 375;
        // 格子大小
        mIntGirdSize = (mIntSSWidth - ((int)(mIntSSWidth * 72f / 375)) - 6 * mIntGirdJianJu) / 5;
        // 上下行间的高度
        mIntRowTopMargin = 7 * mIntSSWidth / 375;
        // 行高
        mIntGirdContainerHeight = mIntGirdSize + mIntGirdJianJu * 2;
        // 行宽
        int mIntGirdConatinerWidthSize = mIntGirdSize * 5 + 6 * mIntGirdJianJu;
        // 线的宽度
        mIntLineHeight =  3 * mIntSSWidth / 375;
        // 结果区域距离上方的距离
        mIntSsTopMargin =  16 * mIntSSWidth / 375;
        // Stored so setSsData can scale it later; it is not otherwise touched in the constructor.
        this.mLinearDividContent = mLinearDividContent;

        /**
         * 结果区域 start
         */
        this.mFrameResultBg = mFrameResultBg;
        mListResultBgGrids = new ArrayList<>();
        // The strip row wraps its content and is centred in its frame. When setSsData hides
        // trailing columns with GONE, the strip narrows and stays centred. The cell row built next
        // is set up the same way, so the strip and the cells keep the same width and position.
        LinearLayout mLineResultBgsContainer = new LinearLayout(mContext);
        // Clipping is off on every row built here, so children may draw outside their own bounds
        // instead of being cut to them.
        mLineResultBgsContainer.setClipChildren(false);
        mLineResultBgsContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLineResultBgsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Height is one cell plus two gaps. A cell centred vertically in it therefore has one gap
        // above and one below, which is also the size the selection background uses.
        FrameLayout.LayoutParams mParamResultBgsContainer = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntGirdContainerHeight
        );
        mParamResultBgsContainer.gravity = Gravity.CENTER;
        // The strip lives in its own frame, apart from the cell frame. Showing a cell and showing
        // its colour are separate steps, and setSsData has to set both for each column.
        mFrameResultBg.addView(mLineResultBgsContainer, mParamResultBgsContainer);
        mListResultGrids = new ArrayList<>();
        // The quotient grid frame gets the larger quotient-row spacing (32 px at a 750 width) in
        // the second slot of the margin array. Every later row passes mIntRowTopMargin (14 px) in
        // that slot.
        int[] mIntResultGridsMarginArg = new int[]{
                0,mIntSsTopMargin,0,0
        };
        // Fixes the frame to exactly one full five-column row (604 x 124 at a 750 width). All rows
        // then share the same outer box, and their centred inner rows line up column for column.
        LayoutParamsUtil.setLinearLayoutParams(
                mFrameResultGridsContainer,
                mIntGirdConatinerWidthSize,
                mIntGirdContainerHeight,mIntResultGridsMarginArg);
        LinearLayout mLineResultGridsContainer = new LinearLayout(mContext);
        // The cell row also turns clipping off. The selection background inside each cell is sized
        // one cell plus two gaps, larger than the cell, and this row does not cut a cell's drawing
        // back to the cell's bounds.
        mLineResultGridsContainer.setClipChildren(false);
        mLineResultGridsContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLineResultGridsContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mParamResultGridsContainer = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntGirdContainerHeight
        );
        mParamResultGridsContainer.gravity = Gravity.CENTER;
        mFrameResultGridsContainer.addView(mLineResultGridsContainer, mParamResultGridsContainer);
        // Builds five columns in step, the strip piece first and then the cell over it. The last
        // column gets one extra gap on the right, both in the strip width and in the cell's right
        // margin. The strip then totals 4 * (g + j) + (g + 2j) = 5g + 6j, the same as the cell
        // row: 604 px at a 750 width.
        for(int i = 0;i < 4 + 1;i ++) {
            View mResultBgGrid = new View(mContext);
            mResultBgGrid.setBackgroundColor(Color.parseColor("#a8d7fd"));
            LinearLayout.LayoutParams mParamResultBgGrid;
            if(i == 4) {
                mParamResultBgGrid = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu * 2, FrameLayout.LayoutParams.MATCH_PARENT);
            } else{
                mParamResultBgGrid = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            mParamResultBgGrid.gravity = Gravity.CENTER_VERTICAL;
            mLineResultBgsContainer.addView(mResultBgGrid, mParamResultBgGrid);
            mListResultBgGrids.add(mResultBgGrid);

            // The cell is inflated without a parent. The layout parameters built on the next lines
            // are therefore the only ones applied when it is added to the row.
            View mGridView = View.inflate(mContext, R.layout.view_ss_result_grid, null);
            LinearLayout.LayoutParams mParamGrid = new LinearLayout.LayoutParams(mIntGirdSize, mIntGirdSize);
            mParamGrid.gravity = Gravity.CENTER_VERTICAL;
            mParamGrid.leftMargin = mIntGirdJianJu;
            if(i == 4) {
                mParamGrid.rightMargin = mIntGirdJianJu;
            } else{
                mParamGrid.rightMargin = 0;
            }
            mLineResultGridsContainer.addView(mGridView, mParamGrid);
            // Fill text is what the player enters; clearLevel empties it for each question. At 30
            // design units it is 60 px at a 750 width, and it is drawn with a fake bold stroke.
            TextView mTvGridFillNum = (TextView) mGridView.findViewById(R.id.tv_grid_fill_num);
            mTvGridFillNum.getPaint().setFakeBoldText(true);
            mTvGridFillNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntSSWidth / 375);
            View mViewGridErrorLine = mGridView.findViewById(R.id.view_grid_error_line);
            // The error mark is 29 units square (58 px at a 750 width), slightly smaller than a
            // cell. clearLevel makes it INVISIBLE rather than GONE, so the cell's own layout keeps
            // its slot.
            int mIntGridErrorViewSize = 29 * mIntSSWidth / 375;
            LayoutParamsUtil.setFrameLayoutParams(mViewGridErrorLine,
                    mIntGridErrorViewSize,
                    mIntGridErrorViewSize,null);
            TextView mTvGridRightNum = (TextView) mGridView.findViewById(R.id.tv_grid_right_num);
            mTvGridRightNum.getPaint().setFakeBoldText(true);
            mTvGridRightNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * mIntSSWidth / 375);
            // The correct-digit text is small (14 units) and is given a one-gap value in the
            // second and third slots of its margin array, keeping its original size.
            LayoutParamsUtil.setFrameLayoutParams(mTvGridRightNum,
                    LayoutParamsUtil.ORIGINNAL_SIZE,
                    LayoutParamsUtil.ORIGINNAL_SIZE,
                    new int[]{0,mIntGirdJianJu,mIntGirdJianJu,0});
            View mViewSelectedBg = mGridView.findViewById(R.id.view_selected_bg);
            mViewSelectedBg.setVisibility(View.GONE);
            // The selection background starts GONE and is sized one cell plus two gaps on each
            // side, the same as the row height. When shown, it covers the cell and the gaps around
            // it.
            LayoutParamsUtil.setFrameLayoutParams(mViewSelectedBg,
                    mIntGirdSize + mIntGirdJianJu * 2,
                    mIntGirdSize + mIntGirdJianJu * 2,null);
            // The list keeps the inflated root view. Later code finds the inner views again by id
            // on it, so the ids in the cell layout must stay as used here.
            mListResultGrids.add(mGridView);
        }
        /**
         * 结果区域 end
         */
        /**
         * 除数和被除数 start
         */
        mListDividNums = new ArrayList<>();
        // The divisor/dividend row uses the same frame size and spacing as a working block, so its
        // five text cells fall in the same columns as every grid row.
        int[] mIntDividNumsMarginArg = new int[]{
                0,mIntRowTopMargin,0,0
        };
        LayoutParamsUtil.setLinearLayoutParams(
                mFrameDividNumsContainer,
                mIntGirdConatinerWidthSize,
                mIntGirdContainerHeight,mIntDividNumsMarginArg);
        LinearLayout mLineDividNumsContainer = new LinearLayout(mContext);
        mLineDividNumsContainer.setClipChildren(false);
        mLineDividNumsContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLineDividNumsContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mParamDividNumsContainer = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntGirdContainerHeight
        );
        mParamDividNumsContainer.gravity = Gravity.CENTER;
        mFrameDividNumsContainer.addView(mLineDividNumsContainer, mParamDividNumsContainer);
        // Five text cells at the same g x g size and margins as grid cells. Font padding is off
        // and gravity is centred, so a digit sits in the middle of its cell, level with the grid
        // digits.
        for(int i = 0;i < 4 + 1;i ++) {
            TextView mDividNum = new TextView(mContext);
            mDividNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntSSWidth / 375);
            mDividNum.setTextColor(Color.parseColor("#282A2F"));
            mDividNum.getPaint().setFakeBoldText(true);
            mDividNum.setGravity(Gravity.CENTER);
            mDividNum.setIncludeFontPadding(false);
            LinearLayout.LayoutParams mParamDividNum = new LinearLayout.LayoutParams(mIntGirdSize, mIntGirdSize);
            mParamDividNum.gravity = Gravity.CENTER;
            mParamDividNum.leftMargin = mIntGirdJianJu;
            if(i == 4) {
                mParamDividNum.rightMargin = mIntGirdJianJu;
            } else{
                mParamDividNum.rightMargin = 0;
            }
            mLineDividNumsContainer.addView(mDividNum, mParamDividNum);
            mListDividNums.add(mDividNum);
        }
        // The bracket is a child of the frame from the layout. The left margin set here is only a
        // starting value, because setSsData later sets half of it. Margin = (int)(j + g - 0.388g);
        // at a 750 width, (int)(4 + 116 - 45.008) = 74.
        mImageSymbolDivid = (ImageView) mFrameDividNumsContainer.findViewById(R.id.iv_ss_symbol_divid);
        int[] mIntDividSymbolMarginArg = new int[]{
          (int)(mIntGirdJianJu + mIntGirdSize - mIntGirdSize * 0.388),0,0,0
        };
        LayoutParamsUtil.setFrameLayoutParams(mImageSymbolDivid,
                LayoutParamsUtil.ORIGINNAL_SIZE,
                LayoutParamsUtil.ORIGINNAL_SIZE,mIntDividSymbolMarginArg);
        /**
         * 除数和被除数 end
         */
        /**
         * block1 Start
         */
        this.mFrameBlock1Bg = mFrameBlock1Bg;
        // Block 1 repeats the quotient row setup with mIntRowTopMargin as its spacing: strip
        // frame, cell frame, five strip pieces and five inflated cells with identical sizes.
        // setSsData tags its cells 1_1.
        mListBlock1BgGrids = new ArrayList<>();
        LinearLayout mLineBlock1BgContainer = new LinearLayout(mContext);
        mLineBlock1BgContainer.setClipChildren(false);
        mLineBlock1BgContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLineBlock1BgContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mParamBlock1BgContainer = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntGirdContainerHeight
        );
        mParamBlock1BgContainer.gravity = Gravity.CENTER;
        mFrameBlock1Bg.addView(mLineBlock1BgContainer, mParamBlock1BgContainer);
        mListBlock1Grids = new ArrayList<>();
        this.mFrameBlock1GridsContainer = mFrameBlock1GridsContainer;
        int[] mIntBlock1GridsMarginArg = new int[]{
                0,mIntRowTopMargin,0,0
        };
        LayoutParamsUtil.setLinearLayoutParams(
                mFrameBlock1GridsContainer,
                mIntGirdConatinerWidthSize,
                mIntGirdContainerHeight,mIntBlock1GridsMarginArg);
        LinearLayout mLineBlock1GridsContainer = new LinearLayout(mContext);
        mLineBlock1GridsContainer.setClipChildren(false);
        mLineBlock1GridsContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLineBlock1GridsContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mParamBlock1GridsContainer = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntGirdContainerHeight
        );
        mParamBlock1GridsContainer.gravity = Gravity.CENTER;
        mFrameBlock1GridsContainer.addView(mLineBlock1GridsContainer, mParamBlock1GridsContainer);
        // This loop matches the quotient loop exactly. A change to cell size, margins or
        // inner-view setup has to be copied to all seven cell loops (quotient and blocks 1 to 6),
        // since columns only line up while every row is built the same way.
        for(int i = 0;i < 4 + 1;i ++) {
            View mBlock1BgGrid = new View(mContext);
            mBlock1BgGrid.setBackgroundColor(Color.parseColor("#a8d7fd"));
            LinearLayout.LayoutParams mParamBlock1BgGrid;
            if(i == 4) {
                mParamBlock1BgGrid = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu * 2, FrameLayout.LayoutParams.MATCH_PARENT);
            } else{
                mParamBlock1BgGrid = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            mParamBlock1BgGrid.gravity = Gravity.CENTER_VERTICAL;
            mLineBlock1BgContainer.addView(mBlock1BgGrid, mParamBlock1BgGrid);
            mListBlock1BgGrids.add(mBlock1BgGrid);

            View mGridView = View.inflate(mContext, R.layout.view_ss_result_grid, null);
            LinearLayout.LayoutParams mParamGrid = new LinearLayout.LayoutParams(mIntGirdSize, mIntGirdSize);
            mParamGrid.gravity = Gravity.CENTER_VERTICAL;
            mParamGrid.leftMargin = mIntGirdJianJu;
            if(i == 4) {
                mParamGrid.rightMargin = mIntGirdJianJu;
            } else{
                mParamGrid.rightMargin = 0;
            }
            mLineBlock1GridsContainer.addView(mGridView, mParamGrid);
            TextView mTvGridFillNum = (TextView) mGridView.findViewById(R.id.tv_grid_fill_num);
            mTvGridFillNum.getPaint().setFakeBoldText(true);
            mTvGridFillNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntSSWidth / 375);
            View mViewGridErrorLine = mGridView.findViewById(R.id.view_grid_error_line);
            int mIntGridErrorViewSize = 29 * mIntSSWidth / 375;
            LayoutParamsUtil.setFrameLayoutParams(mViewGridErrorLine,
                    mIntGridErrorViewSize,
                    mIntGridErrorViewSize,null);
            TextView mTvGridRightNum = (TextView) mGridView.findViewById(R.id.tv_grid_right_num);
            mTvGridRightNum.getPaint().setFakeBoldText(true);
            mTvGridRightNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * mIntSSWidth / 375);
            LayoutParamsUtil.setFrameLayoutParams(mTvGridRightNum,
                    LayoutParamsUtil.ORIGINNAL_SIZE,
                    LayoutParamsUtil.ORIGINNAL_SIZE,
                    new int[]{0,mIntGirdJianJu,mIntGirdJianJu,0});
            View mViewSelectedBg = mGridView.findViewById(R.id.view_selected_bg);
            mViewSelectedBg.setVisibility(View.GONE);
            LayoutParamsUtil.setFrameLayoutParams(mViewSelectedBg,
                    mIntGirdSize + mIntGirdJianJu * 2,
                    mIntGirdSize + mIntGirdJianJu * 2,null);
            mListBlock1Grids.add(mGridView);
        }

        // line 1
        mListLine1 = new ArrayList<>();
        this.mFrameLine1Container = mFrameLine1Container;
        LinearLayout mLineLine1Container = new LinearLayout(mContext);
        mLineLine1Container.setClipChildren(false);
        mLineLine1Container.setGravity(Gravity.CENTER_VERTICAL);
        mLineLine1Container.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mParamLine1Container = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntLineHeight
        );
        mParamLine1Container.gravity = Gravity.CENTER;
        this.mFrameLine1Container.addView(mLineLine1Container, mParamLine1Container);
        // Segment widths copy the strip pieces: one cell plus one gap, and one cell plus two gaps
        // for the last column. A line then starts at any column's left gap and, when it reaches
        // the end, stops flush with the last cell's right gap.
        for(int i = 0;i < 4 + 1;i ++) {
            View mLineView = new View(mContext);
            mLineView.setBackgroundColor(Color.parseColor("#0A2651"));
            LinearLayout.LayoutParams mParamLineView;
            if(i == 4) {
                mParamLineView = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu * 2, FrameLayout.LayoutParams.MATCH_PARENT);
            } else{
                mParamLineView = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            mParamLineView.gravity = Gravity.CENTER_VERTICAL;
            mLineLine1Container.addView(mLineView, mParamLineView);
            mListLine1.add(mLineView);
        }
        // line 1 end

        /**
         * block1 end
         */

        /**
         * block2 start
         */
        this.mFrameBlock2Bg = mFrameBlock2Bg;
        // Block 2 is built like block 1. setSsData fills it with the first stage's difference (tag
        // 1_2), or with a single expected 0 in the one-stage layout.
        mListBlock2BgGrids = new ArrayList<>();
        LinearLayout mLineBlock2BgContainer = new LinearLayout(mContext);
        mLineBlock2BgContainer.setClipChildren(false);
        mLineBlock2BgContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLineBlock2BgContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mParamBlock2BgContainer = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntGirdContainerHeight
        );
        mParamBlock2BgContainer.gravity = Gravity.CENTER;
        mFrameBlock2Bg.addView(mLineBlock2BgContainer, mParamBlock2BgContainer);
        mListBlock2Grids = new ArrayList<>();
        this.mFrameBlock2GridsContainer = mFrameBlock2GridsContainer;
        int[] mIntBlock2GridsMarginArg = new int[]{
                0,mIntRowTopMargin,0,0
        };
        LayoutParamsUtil.setLinearLayoutParams(
                mFrameBlock2GridsContainer,
                mIntGirdConatinerWidthSize,
                mIntGirdContainerHeight,mIntBlock2GridsMarginArg);
        LinearLayout mLineBlock2GridsContainer = new LinearLayout(mContext);
        mLineBlock2GridsContainer.setClipChildren(false);
        mLineBlock2GridsContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLineBlock2GridsContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mParamBlock2GridsContainer = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntGirdContainerHeight
        );
        mParamBlock2GridsContainer.gravity = Gravity.CENTER;
        mFrameBlock2GridsContainer.addView(mLineBlock2GridsContainer, mParamBlock2GridsContainer);
        // Same five-column loop as block 1, feeding mListBlock2BgGrids and mListBlock2Grids.
        for(int i = 0;i < 4 + 1;i ++) {
            View mBlock2BgGrid = new View(mContext);
            mBlock2BgGrid.setBackgroundColor(Color.parseColor("#a8d7fd"));
            LinearLayout.LayoutParams mParamBlock2BgGrid;
            if(i == 4) {
                mParamBlock2BgGrid = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu * 2, FrameLayout.LayoutParams.MATCH_PARENT);
            } else{
                mParamBlock2BgGrid = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            mParamBlock2BgGrid.gravity = Gravity.CENTER_VERTICAL;
            mLineBlock2BgContainer.addView(mBlock2BgGrid, mParamBlock2BgGrid);
            mListBlock2BgGrids.add(mBlock2BgGrid);

            View mGridView = View.inflate(mContext, R.layout.view_ss_result_grid, null);
            LinearLayout.LayoutParams mParamGrid = new LinearLayout.LayoutParams(mIntGirdSize, mIntGirdSize);
            mParamGrid.gravity = Gravity.CENTER_VERTICAL;
            mParamGrid.leftMargin = mIntGirdJianJu;
            if(i == 4) {
                mParamGrid.rightMargin = mIntGirdJianJu;
            } else{
                mParamGrid.rightMargin = 0;
            }
            mLineBlock2GridsContainer.addView(mGridView, mParamGrid);
            TextView mTvGridFillNum = (TextView) mGridView.findViewById(R.id.tv_grid_fill_num);
            mTvGridFillNum.getPaint().setFakeBoldText(true);
            mTvGridFillNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntSSWidth / 375);
            View mViewGridErrorLine = mGridView.findViewById(R.id.view_grid_error_line);
            int mIntGridErrorViewSize = 29 * mIntSSWidth / 375;
            LayoutParamsUtil.setFrameLayoutParams(mViewGridErrorLine,
                    mIntGridErrorViewSize,
                    mIntGridErrorViewSize,null);
            TextView mTvGridRightNum = (TextView) mGridView.findViewById(R.id.tv_grid_right_num);
            mTvGridRightNum.getPaint().setFakeBoldText(true);
            mTvGridRightNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * mIntSSWidth / 375);
            LayoutParamsUtil.setFrameLayoutParams(mTvGridRightNum,
                    LayoutParamsUtil.ORIGINNAL_SIZE,
                    LayoutParamsUtil.ORIGINNAL_SIZE,
                    new int[]{0,mIntGirdJianJu,mIntGirdJianJu,0});
            View mViewSelectedBg = mGridView.findViewById(R.id.view_selected_bg);
            mViewSelectedBg.setVisibility(View.GONE);
            LayoutParamsUtil.setFrameLayoutParams(mViewSelectedBg,
                    mIntGirdSize + mIntGirdJianJu * 2,
                    mIntGirdSize + mIntGirdJianJu * 2,null);
            mListBlock2Grids.add(mGridView);
        }
        /**
         * block2 end
         */

        /**
         * block3 start
         */
        this.mFrameBlock3Bg = mFrameBlock3Bg;
        // Block 3 is built like block 1. setSsData uses it as the second stage's first row (tag
        // 2_1) in the two- and three-stage layouts only.
        mListBlock3BgGrids = new ArrayList<>();
        LinearLayout mLineBlock3BgContainer = new LinearLayout(mContext);
        mLineBlock3BgContainer.setClipChildren(false);
        mLineBlock3BgContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLineBlock3BgContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mParamBlock3BgContainer = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntGirdContainerHeight
        );
        mParamBlock3BgContainer.gravity = Gravity.CENTER;
        mFrameBlock3Bg.addView(mLineBlock3BgContainer, mParamBlock3BgContainer);
        mListBlock3Grids = new ArrayList<>();
        this.mFrameBlock3GridsContainer = mFrameBlock3GridsContainer;
        int[] mIntBlock3GridsMarginArg = new int[]{
                0,mIntRowTopMargin,0,0
        };
        LayoutParamsUtil.setLinearLayoutParams(
                mFrameBlock3GridsContainer,
                mIntGirdConatinerWidthSize,
                mIntGirdContainerHeight,mIntBlock3GridsMarginArg);
        LinearLayout mLineBlock3GridsContainer = new LinearLayout(mContext);
        mLineBlock3GridsContainer.setClipChildren(false);
        mLineBlock3GridsContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLineBlock3GridsContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mParamBlock3GridsContainer = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntGirdContainerHeight
        );
        mParamBlock3GridsContainer.gravity = Gravity.CENTER;
        mFrameBlock3GridsContainer.addView(mLineBlock3GridsContainer, mParamBlock3GridsContainer);
        for(int i = 0;i < 4 + 1;i ++) {
            View mBlock3BgGrid = new View(mContext);
            mBlock3BgGrid.setBackgroundColor(Color.parseColor("#a8d7fd"));
            LinearLayout.LayoutParams mParamBlock3BgGrid;
            if(i == 4) {
                mParamBlock3BgGrid = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu * 2, FrameLayout.LayoutParams.MATCH_PARENT);
            } else{
                mParamBlock3BgGrid = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            mParamBlock3BgGrid.gravity = Gravity.CENTER_VERTICAL;
            mLineBlock3BgContainer.addView(mBlock3BgGrid, mParamBlock3BgGrid);
            mListBlock3BgGrids.add(mBlock3BgGrid);

            View mGridView = View.inflate(mContext, R.layout.view_ss_result_grid, null);
            LinearLayout.LayoutParams mParamGrid = new LinearLayout.LayoutParams(mIntGirdSize, mIntGirdSize);
            mParamGrid.gravity = Gravity.CENTER_VERTICAL;
            mParamGrid.leftMargin = mIntGirdJianJu;
            if(i == 4) {
                mParamGrid.rightMargin = mIntGirdJianJu;
            } else{
                mParamGrid.rightMargin = 0;
            }
            mLineBlock3GridsContainer.addView(mGridView, mParamGrid);
            TextView mTvGridFillNum = (TextView) mGridView.findViewById(R.id.tv_grid_fill_num);
            mTvGridFillNum.getPaint().setFakeBoldText(true);
            mTvGridFillNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntSSWidth / 375);
            View mViewGridErrorLine = mGridView.findViewById(R.id.view_grid_error_line);
            int mIntGridErrorViewSize = 29 * mIntSSWidth / 375;
            LayoutParamsUtil.setFrameLayoutParams(mViewGridErrorLine,
                    mIntGridErrorViewSize,
                    mIntGridErrorViewSize,null);
            TextView mTvGridRightNum = (TextView) mGridView.findViewById(R.id.tv_grid_right_num);
            mTvGridRightNum.getPaint().setFakeBoldText(true);
            mTvGridRightNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * mIntSSWidth / 375);
            LayoutParamsUtil.setFrameLayoutParams(mTvGridRightNum,
                    LayoutParamsUtil.ORIGINNAL_SIZE,
                    LayoutParamsUtil.ORIGINNAL_SIZE,
                    new int[]{0,mIntGirdJianJu,mIntGirdJianJu,0});
            View mViewSelectedBg = mGridView.findViewById(R.id.view_selected_bg);
            mViewSelectedBg.setVisibility(View.GONE);
            LayoutParamsUtil.setFrameLayoutParams(mViewSelectedBg,
                    mIntGirdSize + mIntGirdJianJu * 2,
                    mIntGirdSize + mIntGirdJianJu * 2,null);
            mListBlock3Grids.add(mGridView);
        }
        /**
         * block3 end
         */
        // line 2
        mListLine2 = new ArrayList<>();
        this.mFrameLine2Container = mFrameLine2Container;
        LinearLayout mLineLine2Container = new LinearLayout(mContext);
        mLineLine2Container.setClipChildren(false);
        mLineLine2Container.setGravity(Gravity.CENTER_VERTICAL);
        mLineLine2Container.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mParamLine2Container = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntLineHeight
        );
        mParamLine2Container.gravity = Gravity.CENTER;
        this.mFrameLine2Container.addView(mLineLine2Container, mParamLine2Container);
        for(int i = 0;i < 4 + 1;i ++) {
            View mLineView = new View(mContext);
            mLineView.setBackgroundColor(Color.parseColor("#0A2651"));
            LinearLayout.LayoutParams mParamLineView;
            if(i == 4) {
                mParamLineView = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu * 2, FrameLayout.LayoutParams.MATCH_PARENT);
            } else{
                mParamLineView = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            mParamLineView.gravity = Gravity.CENTER_VERTICAL;
            mLineLine2Container.addView(mLineView, mParamLineView);
            mListLine2.add(mLineView);
        }
        // line 2 end


        /**
         * block4 start
         */
        this.mFrameBlock4Bg = mFrameBlock4Bg;
        // Block 4 holds the second stage's difference (tag 2_2). In the two-stage layout that is a
        // single expected 0 in the last column.
        mListBlock4BgGrids = new ArrayList<>();
        LinearLayout mLineBlock4BgContainer = new LinearLayout(mContext);
        mLineBlock4BgContainer.setClipChildren(false);
        mLineBlock4BgContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLineBlock4BgContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mParamBlock4BgContainer = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntGirdContainerHeight
        );
        mParamBlock4BgContainer.gravity = Gravity.CENTER;
        mFrameBlock4Bg.addView(mLineBlock4BgContainer, mParamBlock4BgContainer);
        mListBlock4Grids = new ArrayList<>();
        this.mFrameBlock4GridsContainer = mFrameBlock4GridsContainer;
        int[] mIntBlock4GridsMarginArg = new int[]{
                0,mIntRowTopMargin,0,0
        };
        LayoutParamsUtil.setLinearLayoutParams(
                mFrameBlock4GridsContainer,
                mIntGirdConatinerWidthSize,
                mIntGirdContainerHeight,mIntBlock4GridsMarginArg);
        LinearLayout mLineBlock4GridsContainer = new LinearLayout(mContext);
        mLineBlock4GridsContainer.setClipChildren(false);
        mLineBlock4GridsContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLineBlock4GridsContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mParamBlock4GridsContainer = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntGirdContainerHeight
        );
        mParamBlock4GridsContainer.gravity = Gravity.CENTER;
        mFrameBlock4GridsContainer.addView(mLineBlock4GridsContainer, mParamBlock4GridsContainer);
        for(int i = 0;i < 4 + 1;i ++) {
            View mBlock4BgGrid = new View(mContext);
            mBlock4BgGrid.setBackgroundColor(Color.parseColor("#a8d7fd"));
            LinearLayout.LayoutParams mParamBlock4BgGrid;
            if(i == 4) {
                mParamBlock4BgGrid = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu * 2, FrameLayout.LayoutParams.MATCH_PARENT);
            } else{
                mParamBlock4BgGrid = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            mParamBlock4BgGrid.gravity = Gravity.CENTER_VERTICAL;
            mLineBlock4BgContainer.addView(mBlock4BgGrid, mParamBlock4BgGrid);
            mListBlock4BgGrids.add(mBlock4BgGrid);

            View mGridView = View.inflate(mContext, R.layout.view_ss_result_grid, null);
            LinearLayout.LayoutParams mParamGrid = new LinearLayout.LayoutParams(mIntGirdSize, mIntGirdSize);
            mParamGrid.gravity = Gravity.CENTER_VERTICAL;
            mParamGrid.leftMargin = mIntGirdJianJu;
            if(i == 4) {
                mParamGrid.rightMargin = mIntGirdJianJu;
            } else{
                mParamGrid.rightMargin = 0;
            }
            mLineBlock4GridsContainer.addView(mGridView, mParamGrid);
            TextView mTvGridFillNum = (TextView) mGridView.findViewById(R.id.tv_grid_fill_num);
            mTvGridFillNum.getPaint().setFakeBoldText(true);
            mTvGridFillNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntSSWidth / 375);
            View mViewGridErrorLine = mGridView.findViewById(R.id.view_grid_error_line);
            int mIntGridErrorViewSize = 29 * mIntSSWidth / 375;
            LayoutParamsUtil.setFrameLayoutParams(mViewGridErrorLine,
                    mIntGridErrorViewSize,
                    mIntGridErrorViewSize,null);
            TextView mTvGridRightNum = (TextView) mGridView.findViewById(R.id.tv_grid_right_num);
            mTvGridRightNum.getPaint().setFakeBoldText(true);
            mTvGridRightNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * mIntSSWidth / 375);
            LayoutParamsUtil.setFrameLayoutParams(mTvGridRightNum,
                    LayoutParamsUtil.ORIGINNAL_SIZE,
                    LayoutParamsUtil.ORIGINNAL_SIZE,
                    new int[]{0,mIntGirdJianJu,mIntGirdJianJu,0});
            View mViewSelectedBg = mGridView.findViewById(R.id.view_selected_bg);
            mViewSelectedBg.setVisibility(View.GONE);
            LayoutParamsUtil.setFrameLayoutParams(mViewSelectedBg,
                    mIntGirdSize + mIntGirdJianJu * 2,
                    mIntGirdSize + mIntGirdJianJu * 2,null);
            mListBlock4Grids.add(mGridView);
        }
        /**
         * block4 end
         */

        /**
         * block5 start
         */
        this.mFrameBlock5Bg = mFrameBlock5Bg;
        // Block 5 is used only in the three-stage layout, for the third quotient digit's product
        // (tag 3_1).
        mListBlock5BgGrids = new ArrayList<>();
        LinearLayout mLineBlock5BgContainer = new LinearLayout(mContext);
        mLineBlock5BgContainer.setClipChildren(false);
        mLineBlock5BgContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLineBlock5BgContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mParamBlock5BgContainer = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntGirdContainerHeight
        );
        mParamBlock5BgContainer.gravity = Gravity.CENTER;
        mFrameBlock5Bg.addView(mLineBlock5BgContainer, mParamBlock5BgContainer);
        mListBlock5Grids = new ArrayList<>();
        this.mFrameBlock5GridsContainer = mFrameBlock5GridsContainer;
        int[] mIntBlock5GridsMarginArg = new int[]{
                0,mIntRowTopMargin,0,0
        };
        LayoutParamsUtil.setLinearLayoutParams(
                mFrameBlock5GridsContainer,
                mIntGirdConatinerWidthSize,
                mIntGirdContainerHeight,mIntBlock5GridsMarginArg);
        LinearLayout mLineBlock5GridsContainer = new LinearLayout(mContext);
        mLineBlock5GridsContainer.setClipChildren(false);
        mLineBlock5GridsContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLineBlock5GridsContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mParamBlock5GridsContainer = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntGirdContainerHeight
        );
        mParamBlock5GridsContainer.gravity = Gravity.CENTER;
        mFrameBlock5GridsContainer.addView(mLineBlock5GridsContainer, mParamBlock5GridsContainer);
        for(int i = 0;i < 4 + 1;i ++) {
            View mBlock5BgGrid = new View(mContext);
            mBlock5BgGrid.setBackgroundColor(Color.parseColor("#a8d7fd"));
            LinearLayout.LayoutParams mParamBlock5BgGrid;
            if(i == 4) {
                mParamBlock5BgGrid = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu * 2, FrameLayout.LayoutParams.MATCH_PARENT);
            } else{
                mParamBlock5BgGrid = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            mParamBlock5BgGrid.gravity = Gravity.CENTER_VERTICAL;
            mLineBlock5BgContainer.addView(mBlock5BgGrid, mParamBlock5BgGrid);
            mListBlock5BgGrids.add(mBlock5BgGrid);

            View mGridView = View.inflate(mContext, R.layout.view_ss_result_grid, null);
            LinearLayout.LayoutParams mParamGrid = new LinearLayout.LayoutParams(mIntGirdSize, mIntGirdSize);
            mParamGrid.gravity = Gravity.CENTER_VERTICAL;
            mParamGrid.leftMargin = mIntGirdJianJu;
            if(i == 4) {
                mParamGrid.rightMargin = mIntGirdJianJu;
            } else{
                mParamGrid.rightMargin = 0;
            }
            mLineBlock5GridsContainer.addView(mGridView, mParamGrid);
            TextView mTvGridFillNum = (TextView) mGridView.findViewById(R.id.tv_grid_fill_num);
            mTvGridFillNum.getPaint().setFakeBoldText(true);
            mTvGridFillNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntSSWidth / 375);
            View mViewGridErrorLine = mGridView.findViewById(R.id.view_grid_error_line);
            int mIntGridErrorViewSize = 29 * mIntSSWidth / 375;
            LayoutParamsUtil.setFrameLayoutParams(mViewGridErrorLine,
                    mIntGridErrorViewSize,
                    mIntGridErrorViewSize,null);
            TextView mTvGridRightNum = (TextView) mGridView.findViewById(R.id.tv_grid_right_num);
            mTvGridRightNum.getPaint().setFakeBoldText(true);
            mTvGridRightNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * mIntSSWidth / 375);
            LayoutParamsUtil.setFrameLayoutParams(mTvGridRightNum,
                    LayoutParamsUtil.ORIGINNAL_SIZE,
                    LayoutParamsUtil.ORIGINNAL_SIZE,
                    new int[]{0,mIntGirdJianJu,mIntGirdJianJu,0});
            View mViewSelectedBg = mGridView.findViewById(R.id.view_selected_bg);
            mViewSelectedBg.setVisibility(View.GONE);
            LayoutParamsUtil.setFrameLayoutParams(mViewSelectedBg,
                    mIntGirdSize + mIntGirdJianJu * 2,
                    mIntGirdSize + mIntGirdJianJu * 2,null);
            mListBlock5Grids.add(mGridView);
        }
        /**
         * block5 end
         */

        /**
         * block6 start
         */
        this.mFrameBlock6Bg = mFrameBlock6Bg;
        // Block 6 is used only in the three-stage layout. It expects a single 0 in the last column
        // (tag 3_2).
        mListBlock6BgGrids = new ArrayList<>();
        LinearLayout mLineBlock6BgContainer = new LinearLayout(mContext);
        mLineBlock6BgContainer.setClipChildren(false);
        mLineBlock6BgContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLineBlock6BgContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mParamBlock6BgContainer = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntGirdContainerHeight
        );
        mParamBlock6BgContainer.gravity = Gravity.CENTER;
        mFrameBlock6Bg.addView(mLineBlock6BgContainer, mParamBlock6BgContainer);
        mListBlock6Grids = new ArrayList<>();
        this.mFrameBlock6GridsContainer = mFrameBlock6GridsContainer;
        int[] mIntBlock6GridsMarginArg = new int[]{
                0,mIntRowTopMargin,0,0
        };
        LayoutParamsUtil.setLinearLayoutParams(
                mFrameBlock6GridsContainer,
                mIntGirdConatinerWidthSize,
                mIntGirdContainerHeight,mIntBlock6GridsMarginArg);
        LinearLayout mLineBlock6GridsContainer = new LinearLayout(mContext);
        mLineBlock6GridsContainer.setClipChildren(false);
        mLineBlock6GridsContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLineBlock6GridsContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mParamBlock6GridsContainer = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntGirdContainerHeight
        );
        mParamBlock6GridsContainer.gravity = Gravity.CENTER;
        mFrameBlock6GridsContainer.addView(mLineBlock6GridsContainer, mParamBlock6GridsContainer);
        for(int i = 0;i < 4 + 1;i ++) {
            View mBlock6BgGrid = new View(mContext);
            mBlock6BgGrid.setBackgroundColor(Color.parseColor("#a8d7fd"));
            LinearLayout.LayoutParams mParamBlock6BgGrid;
            if(i == 4) {
                mParamBlock6BgGrid = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu * 2, FrameLayout.LayoutParams.MATCH_PARENT);
            } else{
                mParamBlock6BgGrid = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            mParamBlock6BgGrid.gravity = Gravity.CENTER_VERTICAL;
            mLineBlock6BgContainer.addView(mBlock6BgGrid, mParamBlock6BgGrid);
            mListBlock6BgGrids.add(mBlock6BgGrid);

            View mGridView = View.inflate(mContext, R.layout.view_ss_result_grid, null);
            LinearLayout.LayoutParams mParamGrid = new LinearLayout.LayoutParams(mIntGirdSize, mIntGirdSize);
            mParamGrid.gravity = Gravity.CENTER_VERTICAL;
            mParamGrid.leftMargin = mIntGirdJianJu;
            if(i == 4) {
                mParamGrid.rightMargin = mIntGirdJianJu;
            } else{
                mParamGrid.rightMargin = 0;
            }
            mLineBlock6GridsContainer.addView(mGridView, mParamGrid);
            TextView mTvGridFillNum = (TextView) mGridView.findViewById(R.id.tv_grid_fill_num);
            mTvGridFillNum.getPaint().setFakeBoldText(true);
            mTvGridFillNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * mIntSSWidth / 375);
            View mViewGridErrorLine = mGridView.findViewById(R.id.view_grid_error_line);
            int mIntGridErrorViewSize = 29 * mIntSSWidth / 375;
            LayoutParamsUtil.setFrameLayoutParams(mViewGridErrorLine,
                    mIntGridErrorViewSize,
                    mIntGridErrorViewSize,null);
            TextView mTvGridRightNum = (TextView) mGridView.findViewById(R.id.tv_grid_right_num);
            mTvGridRightNum.getPaint().setFakeBoldText(true);
            mTvGridRightNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * mIntSSWidth / 375);
            LayoutParamsUtil.setFrameLayoutParams(mTvGridRightNum,
                    LayoutParamsUtil.ORIGINNAL_SIZE,
                    LayoutParamsUtil.ORIGINNAL_SIZE,
                    new int[]{0,mIntGirdJianJu,mIntGirdJianJu,0});
            View mViewSelectedBg = mGridView.findViewById(R.id.view_selected_bg);
            mViewSelectedBg.setVisibility(View.GONE);
            LayoutParamsUtil.setFrameLayoutParams(mViewSelectedBg,
                    mIntGirdSize + mIntGirdJianJu * 2,
                    mIntGirdSize + mIntGirdJianJu * 2,null);
            mListBlock6Grids.add(mGridView);
        }
        /**
         * block6 end
         */


        // line 3
        mListLine3 = new ArrayList<>();
        this.mFrameLine3Container = mFrameLine3Container;
        LinearLayout mLineLine3Container = new LinearLayout(mContext);
        mLineLine3Container.setClipChildren(false);
        mLineLine3Container.setGravity(Gravity.CENTER_VERTICAL);
        mLineLine3Container.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mParamLine3Container = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, mIntLineHeight
        );
        mParamLine3Container.gravity = Gravity.CENTER;
        this.mFrameLine3Container.addView(mLineLine3Container, mParamLine3Container);
        for(int i = 0;i < 4 + 1;i ++) {
            View mLineView = new View(mContext);
            mLineView.setBackgroundColor(Color.parseColor("#0A2651"));
            LinearLayout.LayoutParams mParamLineView;
            if(i == 4) {
                mParamLineView = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu * 2, FrameLayout.LayoutParams.MATCH_PARENT);
            } else{
                mParamLineView = new LinearLayout.LayoutParams(mIntGirdSize + mIntGirdJianJu, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            mParamLineView.gravity = Gravity.CENTER_VERTICAL;
            mLineLine3Container.addView(mLineView, mParamLineView);
            mListLine3.add(mLineView);
        }
        // line 3 end

        /**
         * keybord
         */
        int mIntSsAnswerBtnHorizontalMargin = (int)(mIntSSWidth * 10f / 375);
        // Pad geometry at a 750 width: side gap (int)(7500 / 375) = 20, vertical gap 16, key width
        // (750 - 80 - 68) / 5 = 120, key height 120 * 63 / 60 = 126. The pad height is 126 * 2 +
        // 16 + 60 = 328. Five keys, four gaps and 34 units of side room fill the width.
        int mIntSsAnswerBtnVerticalMargin = (int)(mIntSSWidth * 8f / 375);
        int mIntSsAnswerBtnWidth = (mIntSSWidth - 4 * mIntSsAnswerBtnHorizontalMargin - (int)(34f * mIntSSWidth / 375)) / 5;
        int mIntSsAnswerBtnHeight = mIntSsAnswerBtnWidth * 63 / 60;
        int mIntSsAnswerBtnsContainerHeight = mIntSsAnswerBtnHeight * 2 + mIntSsAnswerBtnVerticalMargin + (int)(30f * mIntSSWidth / 375);
        // Only the pad frame's height is forced; its width keeps its original value. The keys are
        // then placed by absolute left and top margins inside it.
        LayoutParamsUtil.setLinearLayoutParams(mFrameAnswerBtnsContainer, LayoutParamsUtil.ORIGINNAL_SIZE, mIntSsAnswerBtnsContainerHeight, null);
        mListAnswerBtns = new ArrayList<>();
        for(int i = 0;i < 10;i ++) {
            // Key i goes to row i / 5 and column i % 5. At a 750 width, key 7 sits at row 1,
            // column 2, with left margin 34 + 2 * (120 + 20) = 314 and top margin 36 + (126 + 16)
            // = 178.
            int mIntVertialPos = i / 5;
            int mIntHerizontalPos = i % 5;
            TextView mAnswerBtn = new TextView(mContext);
            mAnswerBtn.setText(i +"");
            mAnswerBtn.getPaint().setFakeBoldText(true);
            mAnswerBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(24f * mIntSSWidth / 375));
            mAnswerBtn.setTextColor(Color.parseColor("#0A2651"));
            mAnswerBtn.setGravity(Gravity.CENTER);
            mAnswerBtn.setBackgroundResource(R.mipmap.ss_keyborad_bg);
            // The bottom padding equals height minus width (6 px at a 750 width). The label is
            // therefore centred in the top width-by-width square of the key rather than in the
            // full, slightly taller key.
            mAnswerBtn.setPadding(0,0,0,mIntSsAnswerBtnHeight - mIntSsAnswerBtnWidth);
            FrameLayout.LayoutParams mAnswerBtnParams = new FrameLayout.LayoutParams(mIntSsAnswerBtnWidth, mIntSsAnswerBtnHeight);
            mAnswerBtnParams.leftMargin = (int)(17f * mIntSSWidth/ 375) + mIntHerizontalPos * (mIntSsAnswerBtnWidth + mIntSsAnswerBtnHorizontalMargin);
            mAnswerBtnParams.topMargin = (int)(18f * mIntSSWidth/ 375) + mIntVertialPos * (mIntSsAnswerBtnHeight + mIntSsAnswerBtnVerticalMargin);
            mFrameAnswerBtnsContainer.addView(mAnswerBtn, mAnswerBtnParams);
            mListAnswerBtns.add(mAnswerBtn);
        }

        // Keeps only the height left after the pad. A 1400 px budget minus the 328 px pad leaves
        // 1072 px for the worksheet. A budget at or below the pad height gives zero or less, which
        // disables scaling in setSsData.
        this.mIntSSMaxHeight = mIntSSMaxHeight - mIntSsAnswerBtnsContainerHeight;
        this.mIntSSWidth = mIntSSWidth;
    }

    /**
     * 清除当前页面数据
     */
    public void clearLevel() {
        // Resets the pool to blank. Frames and strip pieces become GONE. Cells become GONE with
        // both texts emptied, error marks INVISIBLE, selection backgrounds GONE, and click
        // listeners and clickability removed. setSsData always calls this first, so the pool never
        // carries cells, digits or listeners from the previous question.
        mFrameResultBg.setVisibility(View.GONE);
        for(View view : mListResultBgGrids) {
            view.setVisibility(View.GONE);
        }
        // Cells are set GONE here. setSsData later marks unused cells inside a question's column
        // range INVISIBLE so they keep their width, while cells past that range stay GONE and the
        // centred row shrinks to the columns in use.
        for(View view : mListResultGrids) {
            view.setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.tv_grid_fill_num)).setText("");
            view.findViewById(R.id.view_grid_error_line).setVisibility(View.INVISIBLE);
            ((TextView)view.findViewById(R.id.tv_grid_right_num)).setText("");
            view.findViewById(R.id.view_selected_bg).setVisibility(View.GONE);
            // Dropping the listener and clickability means a cell reused from an earlier question
            // cannot still react after being hidden and shown again. Whoever handles the returned
            // beans has to attach click handling afresh each time.
            view.setOnClickListener(null);
            view.setClickable(false);
        }

        // The divisor/dividend frame itself is left as it is; only its five texts and the bracket
        // are hidden. The quotient cell frame is likewise not touched here, because only its cells
        // are stored.
        for(TextView view:mListDividNums) {
            view.setVisibility(View.GONE);
            view.setText("");
        }
        mImageSymbolDivid.setVisibility(View.GONE);
        // block 1 bg
        mFrameBlock1Bg.setVisibility(View.GONE);
        // block 1
        mFrameBlock1GridsContainer.setVisibility(View.GONE);
        // Each block hides both its strip frame and its cell frame, then every strip piece and
        // cell. setSsData must reshow the frames as well as each individual cell for anything to
        // appear.
        for(View view : mListBlock1BgGrids) {
            view.setVisibility(View.GONE);
        }
        for(View view : mListBlock1Grids) {
            view.setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.tv_grid_fill_num)).setText("");
            view.findViewById(R.id.view_grid_error_line).setVisibility(View.INVISIBLE);
            ((TextView)view.findViewById(R.id.tv_grid_right_num)).setText("");
            view.findViewById(R.id.view_selected_bg).setVisibility(View.GONE);
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        // line 1
        mFrameLine1Container.setVisibility(View.GONE);
        // Line segments are hidden individually as well as through their frame, because setSsData
        // shows segments column by column.
        for(View view : mListLine1) {
            view.setVisibility(View.GONE);
        }

        // block 2 bg
        mFrameBlock2Bg.setVisibility(View.GONE);
        // block 2
        mFrameBlock2GridsContainer.setVisibility(View.GONE);
        // Block 2 is reset the same way as block 1: strip pieces GONE, cells GONE with texts,
        // marks, selection and listeners cleared.
        for(View view : mListBlock2BgGrids) {
            view.setVisibility(View.GONE);
        }
        for(View view : mListBlock2Grids) {
            view.setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.tv_grid_fill_num)).setText("");
            view.findViewById(R.id.view_grid_error_line).setVisibility(View.INVISIBLE);
            ((TextView)view.findViewById(R.id.tv_grid_right_num)).setText("");
            view.findViewById(R.id.view_selected_bg).setVisibility(View.GONE);
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        // block 3 bg
        mFrameBlock3Bg.setVisibility(View.GONE);
        // block 3
        mFrameBlock3GridsContainer.setVisibility(View.GONE);
        for(View view : mListBlock3BgGrids) {
            view.setVisibility(View.GONE);
        }
        for(View view : mListBlock3Grids) {
            view.setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.tv_grid_fill_num)).setText("");
            view.findViewById(R.id.view_grid_error_line).setVisibility(View.INVISIBLE);
            ((TextView)view.findViewById(R.id.tv_grid_right_num)).setText("");
            view.findViewById(R.id.view_selected_bg).setVisibility(View.GONE);
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        // line 2
        mFrameLine2Container.setVisibility(View.GONE);
        for(View view : mListLine2) {
            view.setVisibility(View.GONE);
        }
        // block 4 bg
        mFrameBlock4Bg.setVisibility(View.GONE);
        // block 4
        mFrameBlock4GridsContainer.setVisibility(View.GONE);
        // Block 4 is cleared like the others. Without this, a cell that expected a digit in a
        // three-stage question could show stale text in a shorter layout.
        for(View view : mListBlock4BgGrids) {
            view.setVisibility(View.GONE);
        }
        for(View view : mListBlock4Grids) {
            view.setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.tv_grid_fill_num)).setText("");
            view.findViewById(R.id.view_grid_error_line).setVisibility(View.INVISIBLE);
            ((TextView)view.findViewById(R.id.tv_grid_right_num)).setText("");
            view.findViewById(R.id.view_selected_bg).setVisibility(View.GONE);
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        // block 5 bg
        mFrameBlock5Bg.setVisibility(View.GONE);
        // block 5
        mFrameBlock5GridsContainer.setVisibility(View.GONE);
        for(View view : mListBlock5BgGrids) {
            view.setVisibility(View.GONE);
        }
        for(View view : mListBlock5Grids) {
            view.setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.tv_grid_fill_num)).setText("");
            view.findViewById(R.id.view_grid_error_line).setVisibility(View.INVISIBLE);
            ((TextView)view.findViewById(R.id.tv_grid_right_num)).setText("");
            view.findViewById(R.id.view_selected_bg).setVisibility(View.GONE);
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        // line 3
        mFrameLine3Container.setVisibility(View.GONE);
        for(View view : mListLine3) {
            view.setVisibility(View.GONE);
        }
        // block 6 bg
        mFrameBlock6Bg.setVisibility(View.GONE);
        // block 6
        mFrameBlock6GridsContainer.setVisibility(View.GONE);
        for(View view : mListBlock6BgGrids) {
            view.setVisibility(View.GONE);
        }
        for(View view : mListBlock6Grids) {
            view.setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.tv_grid_fill_num)).setText("");
            view.findViewById(R.id.view_grid_error_line).setVisibility(View.INVISIBLE);
            ((TextView)view.findViewById(R.id.tv_grid_right_num)).setText("");
            view.findViewById(R.id.view_selected_bg).setVisibility(View.GONE);
            view.setOnClickListener(null);
            view.setClickable(false);
        }
    }

    /**
     * 设置笔算数据
     *
     */
    public List<FillGridBean> setSsData(QuestionBean questionBean) {
        // Clearing comes first, so even a null question, or one this method does not lay out,
        // leaves a blank worksheet behind when it returns null.
        clearLevel();
        if(questionBean == null) {
            return null;
        }
        // The dividend (num1), the divisor (num2, shown whole in column 0) and the quotient are
        // all read from the question. The quotient is not computed from num1 and num2, so every
        // expected digit below follows the stored result.
        int num1 = questionBean.getNum1();
        int num2 = questionBean.getNum2();
        int result = questionBean.getResult();
        String symbol1 = questionBean.getSymbol1();
        // 商小于1000的除法
        if(!TextUtils.isEmpty(symbol1) && symbol1.equals("÷") && result < 1000) {
            // Only division with a quotient below 1000 is laid out. That limits the quotient to
            // three digits and the layout to at most three stages.
            List<FillGridBean> list = new ArrayList<>();
            // Columns used are one for the divisor plus one per dividend digit: 96 gives 3 and
            // 1234 gives 5. Every row list holds five entries, so the dividend must have at most
            // four digits for the column loops below to stay in range.
            int mIntAnswerSize = (num1 + "").length() + 1;
            /**
             * 结果背景
             */
            mFrameResultBg.setVisibility(View.VISIBLE);
            // Quotient digits are right-aligned over the dividend, with pos counting columns from
            // the right. For 96 / 3 = 32 (3 columns), column 0 has pos 3 > 2 and stays blank,
            // column 1 expects '3' and column 2 expects '2'. The last column always has pos 1, so
            // it always takes the visible branch.
            String mStrActual = result + "";
            char[] mCharActual = mStrActual.toCharArray();
            for(int i = 0;i < mIntAnswerSize;i ++) {
                View view = mListResultGrids.get(i);
                View bgView = mListResultBgGrids.get(i);
                int pos = mIntAnswerSize - i;
                if(pos <= mCharActual.length){
                    view.setVisibility(View.VISIBLE);
                    bgView.setVisibility(View.VISIBLE);
                    // Layout parameters are rewritten on every call. A column that was last in an
                    // earlier question still carries the wider strip piece and the right gap, and
                    // resetting keeps that extra on this question's last column only.
                    if(i == mIntAnswerSize - 1) {
                        LayoutParamsUtil.setLinearLayoutParams(bgView,
                                mIntGirdSize + mIntGirdJianJu * 2,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                new int[]{mIntGirdJianJu,0,mIntGirdJianJu,0});
                    } else{
                        LayoutParamsUtil.setLinearLayoutParams(bgView,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                new int[]{mIntGirdJianJu,0,0,0});
                    }
                    // Each bean starts with an empty typed value and the expected digit, and tag 1
                    // marks a quotient cell. Quotient beans are added first, left to right, so
                    // they lead the returned list.
                    FillGridBean bean = new FillGridBean();
                    bean.setView(view);
                    bean.setFillString("");
                    bean.setRightString(mCharActual[mCharActual.length - pos] + "");
                    bean.setTagString("1");
                    list.add(bean);
                } else{
                    // Leading columns with no quotient digit become INVISIBLE, not GONE. They keep
                    // their width, so the digits to their right stay over the matching dividend
                    // digits, and no bean is made for them.
                    view.setVisibility(View.INVISIBLE);
                    bgView.setVisibility(View.INVISIBLE);
                    LayoutParamsUtil.setLinearLayoutParams(bgView,
                            mIntGirdSize + mIntGirdJianJu,
                            LayoutParamsUtil.ORIGINNAL_SIZE,
                            null);
                    LayoutParamsUtil.setLinearLayoutParams(view,
                            LayoutParamsUtil.ORIGINNAL_SIZE,
                            LayoutParamsUtil.ORIGINNAL_SIZE,
                            new int[]{mIntGirdJianJu,0,0,0});
                }
            }
            /**
             * dividnums
             */
            String mStrBigDiv = num1 + "";
            // Dividend digits fill columns 1..n. The index length - (size - i) reduces to i - 1
            // because size is the dividend length plus one, so 96 puts '9' in column 1 and '6' in
            // column 2.
            char[] mCharBigDivs = mStrBigDiv.toCharArray();
            for(int i = 0;i < mIntAnswerSize;i ++) {
                TextView view = mListDividNums.get(i);
                view.setVisibility(View.VISIBLE);
                if(i == 0) {
                    // Column 0 shows the divisor as a whole number, so a two-digit divisor such as
                    // 12 shares one cell.
                    view.setText(num2 + "");
                } else{
                    view.setText(mCharBigDivs[mCharBigDivs.length - (mIntAnswerSize - i)] + "");
                }
            }
            mImageSymbolDivid.setVisibility(View.VISIBLE);
            // The bracket spans from half its margin to the row's end: width = g * n + j * (n + 1)
            // - M. At a 750 width with 3 columns, M = 74, width = 348 + 16 - 74 = 290, and the
            // left margin is 37.
            int MARGIN_LEFT_DIVSYMBOL = (int) (mIntGirdJianJu + mIntGirdSize - mIntGirdSize * 0.388);
            LayoutParamsUtil.setFrameLayoutParams(mImageSymbolDivid,
                    mIntGirdSize * mIntAnswerSize + mIntGirdJianJu * (mIntAnswerSize + 1) - MARGIN_LEFT_DIVSYMBOL,
                    LayoutParamsUtil.ORIGINNAL_SIZE,
                    new int[]{MARGIN_LEFT_DIVSYMBOL / 2, 0, 0, 0});
            // Counts the non-zero quotient digits. That count, not the quotient length, picks the
            // layout, because a zero digit adds no stage here. A quotient of 32 gives 2, 20 gives
            // 1 and 123 gives 3.
            int mIntActualSize = mCharActual.length;
            int mIntValidNumSize = 0;
            for (int i = 0;i < mIntActualSize;i ++) {
                if(!"0".equals(mCharActual[i] + "")) {
                    mIntValidNumSize ++;
                }
            }
            // The unscaled height the chosen layout needs. It is used only by the fit step at the
            // end, not to size any view.
            int mIntContainerHeight;
            /**
             * 有效单位数只有1个
             */
            if(mIntValidNumSize == 1) {
                // One stage: the quotient-row spacing plus four rows (quotient, dividend, blocks 1
                // and 2), one line and four row spacings. At a 750 width that is 124 * 4 + 6 + 14
                // * 4 + 32 = 590.
                mIntContainerHeight = mIntGirdContainerHeight * 4 + mIntLineHeight + mIntRowTopMargin * 4 + mIntSsTopMargin;
                // Cell frames for the unused stages are set GONE again, repeating the state
                // clearLevel left. The strip frames stay hidden from clearLevel except those shown
                // below.
                mFrameBlock1GridsContainer.setVisibility(View.VISIBLE);
                mFrameLine1Container.setVisibility(View.VISIBLE);
                mFrameBlock2GridsContainer.setVisibility(View.VISIBLE);
                mFrameBlock3GridsContainer.setVisibility(View.GONE);
                mFrameLine2Container.setVisibility(View.GONE);
                mFrameBlock4GridsContainer.setVisibility(View.GONE);
                mFrameBlock5GridsContainer.setVisibility(View.GONE);
                mFrameLine3Container.setVisibility(View.GONE);
                mFrameBlock6GridsContainer.setVisibility(View.GONE);

                // block 1 bg
                mFrameBlock1Bg.setVisibility(View.VISIBLE);
                // block 1
                char[] mCharPartNums = mStrBigDiv.toCharArray();
                // The product of the first quotient digit and the divisor sets how many block 1
                // cells appear. The digits expected there, though, are the dividend's leading
                // digits in columns 1..L. For 60 / 3 = 20 the product 6 has one digit, so column 1
                // expects '6'.
                String mStrBlock1Result = Integer.parseInt(mCharActual[0] + "") * num2 + "";
                int mIntlocation = mStrBlock1Result.length();
                for(int i = 0;i < mIntAnswerSize;i ++) {
                    View view = mListBlock1Grids.get(i);
                    View bgView = mListBlock1BgGrids.get(i);
                    // Cells 1 to L are shown. Column L, the last one shown, gets the wider strip
                    // piece and right gap so the coloured band ends with the digits. Other columns
                    // get the default width so they stay aligned.
                    if(i >= 1 && i < mIntlocation + 1) {
                        view.setVisibility(View.VISIBLE);
                        bgView.setVisibility(View.VISIBLE);
                        if(i == mIntlocation) {
                            LayoutParamsUtil.setLinearLayoutParams(bgView,
                                    mIntGirdSize + mIntGirdJianJu * 2,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    new int[]{mIntGirdJianJu,0,mIntGirdJianJu,0});
                        } else{
                            LayoutParamsUtil.setLinearLayoutParams(bgView,
                                    mIntGirdSize + mIntGirdJianJu,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    new int[]{mIntGirdJianJu,0,0,0});
                        }
                        // Tags pair the stage number with 1 for that stage's odd block and 2 for
                        // its even block. Here 1_1 marks block 1 of stage one.
                        FillGridBean bean = new FillGridBean();
                        bean.setView(view);
                        bean.setFillString("");
                        bean.setRightString(mCharPartNums[i - 1] + "");
                        bean.setTagString("1_1");
                        list.add(bean);
                    } else{
                        view.setVisibility(View.INVISIBLE);
                        bgView.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(bgView,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                new int[]{mIntGirdJianJu,0,0,0});
                    }
                }
                // line1
                for(int i = 0;i < mIntAnswerSize;i ++) {
                    View view = mListLine1.get(i);
                    if(i >= 1){
                        view.setVisibility(View.VISIBLE);
                        if(i == mIntAnswerSize - 1) {
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    mIntGirdSize + mIntGirdJianJu * 2,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                        } else{
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    mIntGirdSize + mIntGirdJianJu,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                        }
                    } else{
                        view.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                    }
                }
                // block 2 bg
                mFrameBlock2Bg.setVisibility(View.VISIBLE);
                // block 2
                for(int i = 0;i < mIntAnswerSize;i ++) {
                    // In this layout block 2 shows only the last column and expects 0 there (tag
                    // 1_2). Every other column is left invisible with no bean.
                    View view = mListBlock2Grids.get(i);
                    View bgView = mListBlock2BgGrids.get(i);
                    if(i == mIntAnswerSize - 1) {
                        view.setVisibility(View.VISIBLE);
                        bgView.setVisibility(View.VISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(bgView,
                                mIntGirdSize + mIntGirdJianJu * 2,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                new int[]{mIntGirdJianJu,0,mIntGirdJianJu,0});
                        FillGridBean bean = new FillGridBean();
                        bean.setView(view);
                        bean.setFillString("");
                        bean.setRightString("0");
                        bean.setTagString("1_2");
                        list.add(bean);
                    } else{
                        view.setVisibility(View.INVISIBLE);
                        bgView.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(bgView,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                new int[]{mIntGirdJianJu,0,0,0});
                    }
                }
            } else if(mIntValidNumSize == 2) {
                /**
                 * 有效单位数为2个
                 */
                mIntContainerHeight = mIntGirdContainerHeight * 6 + mIntLineHeight * 2 + mIntRowTopMargin * 7 + mIntSsTopMargin;
                // Two stages: six rows, two lines, seven row spacings and the quotient-row
                // spacing. At a 750 width that is 124 * 6 + 12 + 98 + 32 = 886.
                mFrameBlock1GridsContainer.setVisibility(View.VISIBLE);
                mFrameLine1Container.setVisibility(View.VISIBLE);
                mFrameBlock2GridsContainer.setVisibility(View.VISIBLE);
                mFrameBlock3GridsContainer.setVisibility(View.VISIBLE);
                mFrameLine2Container.setVisibility(View.VISIBLE);
                mFrameBlock4GridsContainer.setVisibility(View.VISIBLE);
                mFrameBlock5GridsContainer.setVisibility(View.GONE);
                mFrameLine3Container.setVisibility(View.GONE);
                mFrameBlock6GridsContainer.setVisibility(View.GONE);

                // block 1 bg
                mFrameBlock1Bg.setVisibility(View.VISIBLE);
                // block 1
                String mStrBlock1Result = Integer.parseInt(mCharActual[0] + "") * num2 + "";
                // Unlike the one-stage branch, block 1 here expects the product's own digits,
                // ending under the first quotient digit. For 96 / 3 = 32 the product is 9 at
                // column 1; for 104 / 8 = 13 it is 8 at column 2.
                char[] mCharBlock1Result = mStrBlock1Result.toCharArray();
                int mIntBlock1Start = mIntAnswerSize - mCharActual.length - mCharBlock1Result.length + 1;
                for(int i = 0;i < mIntAnswerSize;i ++) {
                    View view = mListBlock1Grids.get(i);
                    View bgView = mListBlock1BgGrids.get(i);
                    if(i >= mIntBlock1Start && i < mCharBlock1Result.length + mIntBlock1Start) {
                        view.setVisibility(View.VISIBLE);
                        bgView.setVisibility(View.VISIBLE);
                        // The last shown cell of the product, the one under the first quotient
                        // digit, gets the wider strip and right gap so the band stops there.
                        if(i == mCharBlock1Result.length + mIntBlock1Start - 1) {
                            LayoutParamsUtil.setLinearLayoutParams(bgView,
                                    mIntGirdSize + mIntGirdJianJu * 2,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    new int[]{mIntGirdJianJu,0,mIntGirdJianJu,0});
                        } else{
                            LayoutParamsUtil.setLinearLayoutParams(bgView,
                                    mIntGirdSize + mIntGirdJianJu,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    new int[]{mIntGirdJianJu,0,0,0});
                        }
                        FillGridBean bean = new FillGridBean();
                        bean.setView(view);
                        bean.setFillString("");
                        bean.setRightString(mCharBlock1Result[i - mIntBlock1Start] + "");
                        bean.setTagString("1_1");
                        list.add(bean);
                    } else{
                        view.setVisibility(View.INVISIBLE);
                        bgView.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(bgView,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                new int[]{mIntGirdJianJu,0,0,0});
                    }
                }
                // line1
                for(int i = 0;i < mIntAnswerSize;i ++) {
                    View view = mListLine1.get(i);
                    if(i >= 1){
                        view.setVisibility(View.VISIBLE);
                        if(i == mIntAnswerSize - 1) {
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    mIntGirdSize + mIntGirdJianJu * 2,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                        } else{
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    mIntGirdSize + mIntGirdJianJu,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                        }
                    } else{
                        view.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                    }
                }
                // block 2 bg
                mFrameBlock2Bg.setVisibility(View.VISIBLE);
                // block 2
                String mStrBlock1SecondResult = "";
                // The remainder after stage one subtracts the first quotient digit times the
                // divisor at its place value: times 10 for a two-digit quotient, times 100 for a
                // three-digit one. Examples: 96 - 3 * 3 * 10 = 6, 104 - 1 * 8 * 10 = 24, and for
                // 208 / 2 = 104, 208 - 1 * 2 * 100 = 8.
                if(result < 100) {
                    mStrBlock1SecondResult = (num1 - Integer.parseInt(mCharActual[0] + "") * num2 * 10) + "";
                } else if(result >= 100) {
                    mStrBlock1SecondResult = (num1 - Integer.parseInt(mCharActual[0] + "") * num2 * 100) + "";
                }
                // The remainder is spread over dividend-length slots, right-aligned and
                // zero-filled, so 24 with dividend 104 becomes [0, 2, 4]. The branches below
                // handle one and two characters, and the final branch takes the first three
                // characters.
                List<String> mListResult = new ArrayList<>();
                for(int i = 0;i < mStrBigDiv.length();i ++) {
                    mListResult.add("0");
                }
                if(mStrBlock1SecondResult.length() == 1) {
                    mListResult.set(mStrBigDiv.length() - 1,mStrBlock1SecondResult);
                } else if (mStrBlock1SecondResult.length() == 2){
                    mListResult.set(mStrBigDiv.length() - 1,mStrBlock1SecondResult.charAt(1) + "");
                    mListResult.set(mStrBigDiv.length() - 2,mStrBlock1SecondResult.charAt(0) + "");
                } else{
                    mListResult.set(mStrBigDiv.length() - 1,mStrBlock1SecondResult.charAt(2) + "");
                    mListResult.set(mStrBigDiv.length() - 2,mStrBlock1SecondResult.charAt(1) + "");
                    mListResult.set(mStrBigDiv.length() - 3,mStrBlock1SecondResult.charAt(0) + "");
                }
                // Scans the slots for the part the next stage divides. It starts at the first
                // non-zero slot and appends slots until the number reaches the divisor. For [0, 2,
                // 4] with divisor 8: slot 1 gives 2 < 8 and slot 2 gives 24 >= 8, so start is 1
                // and end is 2. Zero slots before the first non-zero one are skipped.
                int mIntStartLov = -1;
                int mIntEndLov = -1;
                String mStrBlock1SecResult = "";
                for(int i = 0;i < mListResult.size();i ++) {
                    String curent = mListResult.get(i);

                    if(!"0".equals(curent) && mIntStartLov == -1) {
                        mStrBlock1SecResult += curent;
                        // A single digit that already reaches the divisor makes start and end the
                        // same slot. [0, 6] with divisor 3 stops at slot 1 on the first test.
                        if(Integer.parseInt(mStrBlock1SecResult) >= num2) {
                            mIntStartLov = i;
                            mIntEndLov = i;
                            break;
                        }
                        mIntStartLov = i;
                    } else if(mIntStartLov != -1) {
                        mStrBlock1SecResult += curent;
                        if(Integer.parseInt(mStrBlock1SecResult) >= num2) {
                            mIntEndLov = i;
                            break;
                        }
                    }
                }
                // Slots map to columns one to the right, since column 0 holds the divisor. Block 2
                // shows columns start+1 to end+1: columns 2 and 3 for 104 / 8. If a start is found
                // but the divisor is never reached, end stays -1 and no block 2 cell is shown.
                for(int i = 0;i < mIntAnswerSize;i ++) {
                    View view = mListBlock2Grids.get(i);
                    View bgView = mListBlock2BgGrids.get(i);
                    if(i >= mIntStartLov + 1 && i <= mIntEndLov + 1) {
                        view.setVisibility(View.VISIBLE);
                        bgView.setVisibility(View.VISIBLE);
                        if(i == mIntEndLov + 1) {
                            LayoutParamsUtil.setLinearLayoutParams(bgView,
                                    mIntGirdSize + mIntGirdJianJu * 2,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    new int[]{mIntGirdJianJu,0,mIntGirdJianJu,0});
                        } else{
                            LayoutParamsUtil.setLinearLayoutParams(bgView,
                                    mIntGirdSize + mIntGirdJianJu,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    new int[]{mIntGirdJianJu,0,0,0});
                        }
                        FillGridBean bean = new FillGridBean();
                        bean.setView(view);
                        bean.setFillString("");
                        // i - 1 converts the cell column back to the dividend index used by the
                        // remainder list.
                        bean.setRightString(mListResult.get(i - 1));
                        bean.setTagString("1_2");
                        list.add(bean);
                    } else{
                        view.setVisibility(View.INVISIBLE);
                        bgView.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(bgView,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                new int[]{mIntGirdJianJu,0,0,0});
                    }
                }

                // block 3 bg
                mFrameBlock3Bg.setVisibility(View.VISIBLE);
                // block 3
                for(int i = 0;i < mIntAnswerSize;i ++) {
                    // Block 3 spans the same columns and expects the same digits as block 2, under
                    // tag 2_1. For 104 / 8 it expects 2 and 4 again, which equals the second
                    // product 3 * 8 = 24.
                    View view = mListBlock3Grids.get(i);
                    View bgView = mListBlock3BgGrids.get(i);
                    if(i >= mIntStartLov + 1 && i <= mIntEndLov + 1) {
                        view.setVisibility(View.VISIBLE);
                        bgView.setVisibility(View.VISIBLE);
                        if(i == mIntEndLov + 1) {
                            LayoutParamsUtil.setLinearLayoutParams(bgView,
                                    mIntGirdSize + mIntGirdJianJu * 2,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    new int[]{mIntGirdJianJu,0,mIntGirdJianJu,0});
                        } else{
                            LayoutParamsUtil.setLinearLayoutParams(bgView,
                                    mIntGirdSize + mIntGirdJianJu,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    new int[]{mIntGirdJianJu,0,0,0});
                        }
                        FillGridBean bean = new FillGridBean();
                        bean.setView(view);
                        bean.setFillString("");
                        bean.setRightString(mListResult.get(i - 1));
                        bean.setTagString("2_1");
                        list.add(bean);
                    } else{
                        view.setVisibility(View.INVISIBLE);
                        bgView.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(bgView,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                new int[]{mIntGirdJianJu,0,0,0});
                    }
                }
                // line2
                for(int i = 0;i < mIntAnswerSize;i ++) {
                    View view = mListLine2.get(i);
                    if(i >= mIntStartLov + 1){
                        view.setVisibility(View.VISIBLE);
                        if(i == mIntAnswerSize - 1) {
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    mIntGirdSize + mIntGirdJianJu * 2,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                        } else{
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    mIntGirdSize + mIntGirdJianJu,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                        }
                    } else{
                        view.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                    }
                }
                mFrameBlock4Bg.setVisibility(View.VISIBLE);
                // block 4
                for(int i = 0;i < mIntAnswerSize;i ++) {
                    // As in the one-stage layout, the final difference is a single expected 0 in
                    // the last column, tagged 2_2. The other columns get no bean.
                    View view = mListBlock4Grids.get(i);
                    View bgView = mListBlock4BgGrids.get(i);
                    if(i == mIntAnswerSize - 1) {
                        view.setVisibility(View.VISIBLE);
                        bgView.setVisibility(View.VISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(bgView,
                                mIntGirdSize + mIntGirdJianJu * 2,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                new int[]{mIntGirdJianJu,0,mIntGirdJianJu,0});
                        FillGridBean bean = new FillGridBean();
                        bean.setView(view);
                        bean.setFillString("");
                        bean.setRightString("0");
                        bean.setTagString("2_2");
                        list.add(bean);
                    } else{
                        view.setVisibility(View.INVISIBLE);
                        bgView.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(bgView,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                new int[]{mIntGirdJianJu,0,0,0});
                    }
                }
            } else if(mIntValidNumSize == 3) {
                /**
                 * 有效单位数为3个
                 */
                mIntContainerHeight = mIntGirdContainerHeight * 8 + mIntLineHeight * 3 + mIntRowTopMargin * 10 + mIntSsTopMargin;
                // Three stages: eight rows, three lines, ten row spacings and the quotient-row
                // spacing. At a 750 width that is 992 + 18 + 140 + 32 = 1182.
                mFrameBlock1GridsContainer.setVisibility(View.VISIBLE);
                mFrameLine1Container.setVisibility(View.VISIBLE);
                mFrameBlock2GridsContainer.setVisibility(View.VISIBLE);
                mFrameBlock3GridsContainer.setVisibility(View.VISIBLE);
                mFrameLine2Container.setVisibility(View.VISIBLE);
                mFrameBlock4GridsContainer.setVisibility(View.VISIBLE);
                mFrameBlock5GridsContainer.setVisibility(View.VISIBLE);
                mFrameLine3Container.setVisibility(View.VISIBLE);
                mFrameBlock6GridsContainer.setVisibility(View.VISIBLE);

                // block 1 bg
                mFrameBlock1Bg.setVisibility(View.VISIBLE);
                // block 1
                String mStrBlock1Result = Integer.parseInt(mCharActual[0] + "") * num2 + "";
                char[] mCharBlock1Result = mStrBlock1Result.toCharArray();
                // Unlike the two-stage branch, block 1 here always starts at column 1 and shows
                // the first product's own digits. For 369 / 3 = 123 the product 3 sits in column
                // 1, which is also the column of the first quotient digit.
                for(int i = 0;i < mIntAnswerSize;i ++) {
                    View view = mListBlock1Grids.get(i);
                    View bgView = mListBlock1BgGrids.get(i);
                    if(i >= 1 && i < mCharBlock1Result.length + 1) {
                        view.setVisibility(View.VISIBLE);
                        bgView.setVisibility(View.VISIBLE);
                        if(i == mCharBlock1Result.length) {
                            LayoutParamsUtil.setLinearLayoutParams(bgView,
                                    mIntGirdSize + mIntGirdJianJu * 2,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    new int[]{mIntGirdJianJu,0,mIntGirdJianJu,0});
                        } else{
                            LayoutParamsUtil.setLinearLayoutParams(bgView,
                                    mIntGirdSize + mIntGirdJianJu,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    new int[]{mIntGirdJianJu,0,0,0});
                        }
                        FillGridBean bean = new FillGridBean();
                        bean.setView(view);
                        bean.setFillString("");
                        bean.setRightString(mCharBlock1Result[i - 1] + "");
                        bean.setTagString("1_1");
                        list.add(bean);
                    } else{
                        view.setVisibility(View.INVISIBLE);
                        bgView.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(bgView,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                new int[]{mIntGirdJianJu,0,0,0});
                    }
                }

                // line1
                for(int i = 0;i < mIntAnswerSize;i ++) {
                    View view = mListLine1.get(i);
                    if(i >= 1){
                        view.setVisibility(View.VISIBLE);
                        if(i == mIntAnswerSize - 1) {
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    mIntGirdSize + mIntGirdJianJu * 2,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                        } else{
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    mIntGirdSize + mIntGirdJianJu,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                        }
                    } else{
                        view.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                    }
                }
                // block 2 bg
                mFrameBlock2Bg.setVisibility(View.VISIBLE);
                // block 2
                String mStrBlock1SecondResult = (num1 - Integer.parseInt(mCharActual[0] + "") * num2 * 100) + "";
                // With three non-zero digits the quotient is at least 111, so the first remainder
                // always uses the 100 factor. 369 - 1 * 3 * 100 = 69 becomes [0, 6, 9], and the
                // scan stops at slot 1 because 6 >= 3.
                List<String> mListResult = new ArrayList<>();
                for(int i = 0;i < mStrBigDiv.length();i ++) {
                    mListResult.add("0");
                }
                if(mStrBlock1SecondResult.length() == 1) {
                    mListResult.set(mStrBigDiv.length() - 1,mStrBlock1SecondResult);
                } else if (mStrBlock1SecondResult.length() == 2){
                    mListResult.set(mStrBigDiv.length() - 1,mStrBlock1SecondResult.charAt(1) + "");
                    mListResult.set(mStrBigDiv.length() - 2,mStrBlock1SecondResult.charAt(0) + "");
                } else{
                    mListResult.set(mStrBigDiv.length() - 1,mStrBlock1SecondResult.charAt(2) + "");
                    mListResult.set(mStrBigDiv.length() - 2,mStrBlock1SecondResult.charAt(1) + "");
                    mListResult.set(mStrBigDiv.length() - 3,mStrBlock1SecondResult.charAt(0) + "");
                }
                int mIntStartLov = -1;
                int mIntEndLov = -1;
                String mStrBlock1SecResult = "";
                for(int i = 0;i < mListResult.size();i ++) {
                    String curent = mListResult.get(i);

                    if(!"0".equals(curent) && mIntStartLov == -1) {
                        mStrBlock1SecResult += curent;
                        if(Integer.parseInt(mStrBlock1SecResult) >= num2) {
                            mIntStartLov = i;
                            mIntEndLov = i;
                            break;
                        }
                        mIntStartLov = i;
                    } else if(mIntStartLov != -1) {
                        mStrBlock1SecResult += curent;
                        if(Integer.parseInt(mStrBlock1SecResult) >= num2) {
                            mIntEndLov = i;
                            break;
                        }
                    }
                }
                for(int i = 0;i < mIntAnswerSize;i ++) {
                    View view = mListBlock2Grids.get(i);
                    View bgView = mListBlock2BgGrids.get(i);
                    if(i >= mIntStartLov + 1 && i <= mIntEndLov + 1) {
                        view.setVisibility(View.VISIBLE);
                        bgView.setVisibility(View.VISIBLE);
                        if(i == mIntEndLov + 1) {
                            LayoutParamsUtil.setLinearLayoutParams(bgView,
                                    mIntGirdSize + mIntGirdJianJu * 2,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    new int[]{mIntGirdJianJu,0,mIntGirdJianJu,0});
                        } else{
                            LayoutParamsUtil.setLinearLayoutParams(bgView,
                                    mIntGirdSize + mIntGirdJianJu,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    new int[]{mIntGirdJianJu,0,0,0});
                        }
                        FillGridBean bean = new FillGridBean();
                        bean.setView(view);
                        bean.setFillString("");
                        bean.setRightString(mListResult.get(i - 1));
                        bean.setTagString("1_2");
                        list.add(bean);
                    } else{
                        view.setVisibility(View.INVISIBLE);
                        bgView.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(bgView,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                new int[]{mIntGirdJianJu,0,0,0});
                    }
                }

                // block 3 bg
                mFrameBlock3Bg.setVisibility(View.VISIBLE);
                // block 3
                String mStrPartNum3 = (Integer.parseInt(mCharActual[1] + "") * num2) + "";
                // Block 3 shows the second product (second quotient digit times divisor), filled
                // from the right end of the stage-two span. For 369 / 3, 2 * 3 = 6 goes in column
                // 2. The position counter walks the product's digits from its last one, matching
                // the right-to-left loop.
                int mIntPartNum3Position = mStrPartNum3.length() - 1;
                for(int i = mIntAnswerSize - 1;i >= 0;i --) {
                    View view = mListBlock3Grids.get(i);
                    View bgView = mListBlock3BgGrids.get(i);
                    if(i >= mIntStartLov + 1 && i <= mIntEndLov + 1) {
                        if(mIntPartNum3Position >= 0) {
                            view.setVisibility(View.VISIBLE);
                            bgView.setVisibility(View.VISIBLE);
                            if(i == mIntEndLov + 1) {
                                LayoutParamsUtil.setLinearLayoutParams(bgView,
                                        mIntGirdSize + mIntGirdJianJu * 2,
                                        LayoutParamsUtil.ORIGINNAL_SIZE,
                                        null);
                                LayoutParamsUtil.setLinearLayoutParams(view,
                                        LayoutParamsUtil.ORIGINNAL_SIZE,
                                        LayoutParamsUtil.ORIGINNAL_SIZE,
                                        new int[]{mIntGirdJianJu,0,mIntGirdJianJu,0});
                            } else{
                                LayoutParamsUtil.setLinearLayoutParams(bgView,
                                        mIntGirdSize + mIntGirdJianJu,
                                        LayoutParamsUtil.ORIGINNAL_SIZE,
                                        null);
                                LayoutParamsUtil.setLinearLayoutParams(view,
                                        LayoutParamsUtil.ORIGINNAL_SIZE,
                                        LayoutParamsUtil.ORIGINNAL_SIZE,
                                        new int[]{mIntGirdJianJu,0,0,0});
                            }
                            FillGridBean bean = new FillGridBean();
                            bean.setView(view);
                            bean.setFillString("");
                            bean.setRightString(mStrPartNum3.charAt(mIntPartNum3Position) + "");
                            bean.setTagString("2_1");
                            // Beans are made right to left, so the first (rightmost) bean is
                            // appended and each later one is inserted before the last entry. For a
                            // product 24 over columns 2 and 3, '4' is appended and '2' is placed
                            // ahead of it, so the list ends 2, 4.
                            if(mIntPartNum3Position == mStrPartNum3.length() - 1) {
                                list.add(bean);
                            } else{
                                list.add(list.size() -1,bean);
                            }
                            mIntPartNum3Position --;
                        } else{
                            // When the product has fewer digits than the span, the position drops
                            // below zero. The remaining left-hand span cells are then hidden
                            // without beans, but they keep their width.
                            view.setVisibility(View.INVISIBLE);
                            bgView.setVisibility(View.INVISIBLE);
                            LayoutParamsUtil.setLinearLayoutParams(bgView,
                                    mIntGirdSize + mIntGirdJianJu,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    new int[]{mIntGirdJianJu,0,0,0});
                        }

                    } else{
                        view.setVisibility(View.INVISIBLE);
                        bgView.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(bgView,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                new int[]{mIntGirdJianJu,0,0,0});
                    }
                }
                // line2
                for(int i = 0;i < mIntAnswerSize;i ++) {
                    View view = mListLine2.get(i);
                    if(i >= mIntStartLov + 1){
                        view.setVisibility(View.VISIBLE);
                        if(i == mIntAnswerSize - 1) {
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    mIntGirdSize + mIntGirdJianJu * 2,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                        } else{
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    mIntGirdSize + mIntGirdJianJu,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                        }
                    } else{
                        view.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                    }
                }
                mFrameBlock4Bg.setVisibility(View.VISIBLE);
                // block 4
                String mStrBlock1SecondResult3 = (num1 - Integer.parseInt(mCharActual[0] + "") * num2 * 100
                                                            - Integer.parseInt(mCharActual[1] + "") * num2 * 10)+ "";
                // The remainder after two stages subtracts both partial products at their place
                // values: 369 - 300 - 60 = 9, spread as [0, 0, 9]. The scan then starts and ends
                // at slot 2, so block 4 expects 9 in column 3 under tag 2_2.
                List<String> mListResult3 = new ArrayList<>();
                for(int i = 0;i < mStrBigDiv.length();i ++) {
                    mListResult3.add("0");
                }
                if(mStrBlock1SecondResult3.length() == 1) {
                    mListResult3.set(mStrBigDiv.length() - 1,mStrBlock1SecondResult3);
                } else if (mStrBlock1SecondResult3.length() == 2){
                    mListResult3.set(mStrBigDiv.length() - 1,mStrBlock1SecondResult3.charAt(1) + "");
                    mListResult3.set(mStrBigDiv.length() - 2,mStrBlock1SecondResult3.charAt(0) + "");
                } else{
                    mListResult3.set(mStrBigDiv.length() - 1,mStrBlock1SecondResult3.charAt(2) + "");
                    mListResult3.set(mStrBigDiv.length() - 2,mStrBlock1SecondResult3.charAt(1) + "");
                    mListResult3.set(mStrBigDiv.length() - 3,mStrBlock1SecondResult3.charAt(0) + "");
                }
                int mIntStartLov3 = -1;
                int mIntEndLov3 = -1;
                String mStrBlock1SecResult3 = "";
                // Same scan as the one for block 2, with its own start and end variables, because
                // blocks 5 and the third line use the stage-three span while block 3 keeps the
                // stage-two span.
                for(int i = 0;i < mListResult3.size();i ++) {
                    String curent = mListResult3.get(i);
                    if(!"0".equals(curent) && mIntStartLov3 == -1) {
                        mStrBlock1SecResult3 += curent;
                        if(Integer.parseInt(mStrBlock1SecResult3) >= num2) {
                            mIntStartLov3 = i;
                            mIntEndLov3 = i;
                            break;
                        }
                        mIntStartLov3 = i;
                    } else if(mIntStartLov3 != -1) {
                        mStrBlock1SecResult3 += curent;
                        if(Integer.parseInt(mStrBlock1SecResult3) >= num2) {
                            mIntEndLov3 = i;
                            break;
                        }
                    }
                }
                for(int i = 0;i < mIntAnswerSize;i ++) {
                    View view = mListBlock4Grids.get(i);
                    View bgView = mListBlock4BgGrids.get(i);
                    if(i >= mIntStartLov3 + 1 && i <= mIntEndLov3 + 1) {
                        view.setVisibility(View.VISIBLE);
                        bgView.setVisibility(View.VISIBLE);
                        if(i == mIntEndLov3 + 1) {
                            LayoutParamsUtil.setLinearLayoutParams(bgView,
                                    mIntGirdSize + mIntGirdJianJu * 2,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    new int[]{mIntGirdJianJu,0,mIntGirdJianJu,0});
                        } else{
                            LayoutParamsUtil.setLinearLayoutParams(bgView,
                                    mIntGirdSize + mIntGirdJianJu,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    new int[]{mIntGirdJianJu,0,0,0});
                        }
                        FillGridBean bean = new FillGridBean();
                        bean.setView(view);
                        bean.setFillString("");
                        bean.setRightString(mListResult3.get(i - 1));
                        bean.setTagString("2_2");
                        list.add(bean);
                    } else{
                        view.setVisibility(View.INVISIBLE);
                        bgView.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(bgView,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                new int[]{mIntGirdJianJu,0,0,0});
                    }
                }

                // block 5 bg
                mFrameBlock5Bg.setVisibility(View.VISIBLE);
                // block 5
                String mStrPartNum5 = (Integer.parseInt(mCharActual[2] + "") * num2) + "";
                // Block 5 repeats block 3's right-to-left placement with the third quotient
                // digit's product over the stage-three span, under tag 3_1. For 369 / 3, 3 * 3 = 9
                // goes in column 3.
                int mIntPartNum5Position = mStrPartNum5.length() - 1;
                for(int i = mIntAnswerSize - 1;i >= 0;i --) {
                    View view = mListBlock5Grids.get(i);
                    View bgView = mListBlock5BgGrids.get(i);
                    if(i >= mIntStartLov3 + 1 && i <= mIntEndLov3 + 1) {
                        if(mIntPartNum5Position >= 0) {
                            view.setVisibility(View.VISIBLE);
                            bgView.setVisibility(View.VISIBLE);
                            if(i == mIntEndLov3 + 1) {
                                LayoutParamsUtil.setLinearLayoutParams(bgView,
                                        mIntGirdSize + mIntGirdJianJu * 2,
                                        LayoutParamsUtil.ORIGINNAL_SIZE,
                                        null);
                                LayoutParamsUtil.setLinearLayoutParams(view,
                                        LayoutParamsUtil.ORIGINNAL_SIZE,
                                        LayoutParamsUtil.ORIGINNAL_SIZE,
                                        new int[]{mIntGirdJianJu,0,mIntGirdJianJu,0});
                            } else{
                                LayoutParamsUtil.setLinearLayoutParams(bgView,
                                        mIntGirdSize + mIntGirdJianJu,
                                        LayoutParamsUtil.ORIGINNAL_SIZE,
                                        null);
                                LayoutParamsUtil.setLinearLayoutParams(view,
                                        LayoutParamsUtil.ORIGINNAL_SIZE,
                                        LayoutParamsUtil.ORIGINNAL_SIZE,
                                        new int[]{mIntGirdJianJu,0,0,0});
                            }
                            FillGridBean bean = new FillGridBean();
                            bean.setView(view);
                            bean.setFillString("");
                            bean.setRightString(mStrPartNum5.charAt(mIntPartNum5Position) + "");
                            bean.setTagString("3_1");
                            if(mIntPartNum5Position == mStrPartNum5.length() - 1) {
                                list.add(bean);
                            } else{
                                list.add(list.size() -1,bean);
                            }
                            mIntPartNum5Position --;
                        } else{
                            view.setVisibility(View.INVISIBLE);
                            bgView.setVisibility(View.INVISIBLE);
                            LayoutParamsUtil.setLinearLayoutParams(bgView,
                                    mIntGirdSize + mIntGirdJianJu,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    new int[]{mIntGirdJianJu,0,0,0});
                        }

                    } else{
                        view.setVisibility(View.INVISIBLE);
                        bgView.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(bgView,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                new int[]{mIntGirdJianJu,0,0,0});
                    }
                }
                // line3
                for(int i = 0;i < mIntAnswerSize;i ++) {
                    View view = mListLine3.get(i);
                    if(i >= mIntStartLov3 + 1){
                        view.setVisibility(View.VISIBLE);
                        if(i == mIntAnswerSize - 1) {
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    mIntGirdSize + mIntGirdJianJu * 2,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                        } else{
                            LayoutParamsUtil.setLinearLayoutParams(view,
                                    mIntGirdSize + mIntGirdJianJu,
                                    LayoutParamsUtil.ORIGINNAL_SIZE,
                                    null);
                        }
                    } else{
                        view.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                    }
                }
                mFrameBlock6Bg.setVisibility(View.VISIBLE);
                // block 6
                for(int i = 0;i < mIntAnswerSize;i ++) {
                    View view = mListBlock6Grids.get(i);
                    View bgView = mListBlock6BgGrids.get(i);
                    // The last difference is again a single expected 0 in the final column, tagged
                    // 3_2, which closes the three-stage layout.
                    if(i == mIntAnswerSize - 1) {
                        view.setVisibility(View.VISIBLE);
                        bgView.setVisibility(View.VISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(bgView,
                                mIntGirdSize + mIntGirdJianJu * 2,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                new int[]{mIntGirdJianJu,0,mIntGirdJianJu,0});
                        FillGridBean bean = new FillGridBean();
                        bean.setView(view);
                        bean.setFillString("");
                        bean.setRightString("0");
                        bean.setTagString("3_2");
                        list.add(bean);
                    } else{
                        view.setVisibility(View.INVISIBLE);
                        bgView.setVisibility(View.INVISIBLE);
                        LayoutParamsUtil.setLinearLayoutParams(bgView,
                                mIntGirdSize + mIntGirdJianJu,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                null);
                        LayoutParamsUtil.setLinearLayoutParams(view,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                LayoutParamsUtil.ORIGINNAL_SIZE,
                                new int[]{mIntGirdJianJu,0,0,0});
                    }
                }

            } else {
                // Reached when no quotient digit is non-zero, such as a quotient of 0. No working
                // block is shown, and the zero height skips the fit step, so the content view
                // keeps whatever scale it already had.
                mIntContainerHeight = 0;
            }
            /**
             * 计算最终需要缩放的值
             */
            int mIntModuleHeight = mIntContainerHeight + mIntRowTopMargin;
            // Fits the worksheet into the height left above the pad; the module height adds one
            // more row spacing. At a 750 width the three-stage layout gives 1182 + 14 = 1196, and
            // with 1072 px left the scale is 1072 / 1196 ≈ 0.896. When the layout fits, the scale
            // goes back to 1, undoing a shrink from an earlier question.
            if(mIntSSMaxHeight > 0
                    && mIntContainerHeight > 0
                    ) {
                float mFloatScale = 1;
                if(mIntModuleHeight > mIntSSMaxHeight) {
                    mFloatScale = mIntSSMaxHeight * 1f / mIntModuleHeight;
                }
                // The pivot is the top edge at the horizontal middle of the stored width. A
                // shrunken worksheet stays anchored to the top and centred sideways instead of
                // shrinking toward the view's centre.
                mLinearDividContent.setPivotY(0);
                mLinearDividContent.setPivotX(0.5f * mIntSSWidth);
                mLinearDividContent.setScaleY(mFloatScale);
                mLinearDividContent.setScaleX(mFloatScale);
            }
            // Beans come back in the order they were added: quotient cells first, then each shown
            // block from block 1 onward. Every bean's fill string is empty, and each bean refers
            // to a cell that was made visible in this call.
            return list;
        }
        // Any operator other than "÷", an empty operator, or a quotient of 1000 or more ends here
        // with null, after clearLevel has already blanked the worksheet.
        return null;
    }
}
