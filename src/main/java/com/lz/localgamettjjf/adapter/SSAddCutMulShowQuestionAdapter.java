/*
 * Builds and fills a vertical arithmetic layout for addition, subtraction and multiplication. It
 * has two operand rows, a divider, up to three rows of answer cells with coloured strips behind
 * them, a second divider and a 0-9 keypad. The constructor creates five cells per row once, sizes
 * them from the screen width and keeps them in lists. setSsData shows only the columns a question
 * needs and returns one FillGridBean per answer cell, carrying the cell's view and its expected
 * digit. setSsData calls clearLevel first, so each question starts from the same hidden, empty
 * state.
 */
package com.lz.localgamettjjf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.FillGridBean;
import com.lz.localgamettjjf.bean.QuestionBean;
import com.lz.localgamettjjf.utils.LayoutParamsUtil;
import com.lz.localgamettjjf.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SSAddCutMulShowQuestionAdapter {

    //加减乘竖式过程格子大小
    private int mIntGirdSize;
    //加减乘竖式过程格子间距
    private int mIntGirdJianJu;
    //当前符号
    private String mStringSymbol;

    /**
     * Digit cells of the top operand, five in left-to-right order; setSsData fills them
     * right-aligned.
     */
    private List<TextView> mListNum1Grids;
    /**
     * Cells of the second operand row; cell 0 shows the operator symbol instead of a digit.
     */
    private List<TextView> mListNum2Grids;
    /**
     * Divider under the operands; setSsData sets its width per question to match the visible
     * columns.
     */
    private View mViewFenGeLine1;
    /**
     * Frame holding the strip row behind row 1's answer cells.
     */
    private FrameLayout mFrameBlock1ResultBg;
    /**
     * Strip pieces behind row 1, one per column; setSsData widens the last visible piece to cover
     * the trailing gap.
     */
    private List<View> mListBlock1BgGrids;
    /**
     * Inflated answer cells of row 1, each holding a fill number, an error mark, a small
     * expected-digit text and a selection background.
     */
    private List<View> mListBlock1ResultGrids;
    /**
     * Strip frame for row 2, which setSsData uses only for the second partial product of a
     * multiplication.
     */
    private FrameLayout mFrameBlock2ResultBg;
    private List<View> mListBlock2BgGrids;
    private List<View> mListBlock2ResultGrids;
    /**
     * Second divider, shown only when partial products are laid out.
     */
    private View mViewFenGeLine2;
    /**
     * Strip frame for row 3, which holds the final product when partial products are shown.
     */
    private FrameLayout mFrameBlock3ResultBg;
    private List<View> mListBlock3BgGrids;
    private List<View> mListBlock3ResultGrids;
    /**
     * Keypad buttons, where the list index equals the digit on the button.
     */
    private List<TextView> mListAnswerBtns;

    /**
     * Returns the live keypad list so the caller can attach click handlers; button i is labelled
     * i.
     */
    public List<TextView> getmListAnswerBtns() {
        return mListAnswerBtns;
    }

    /**
     * Sizes scale from a 375-wide design by screen width. The block containers hold the answer
     * cells of rows 1 to 3, and the block Bg frames the blue strips behind them. viewLine1 and
     * viewLine2 are the dividers, and flBottomBtns is the keypad.
     */
    public SSAddCutMulShowQuestionAdapter(Context context,FrameLayout flNum1Container,FrameLayout flNum2Container
            ,View viewLine1,FrameLayout flBlock1ResultContainer,FrameLayout flBlock1ResultBg,FrameLayout flBlock2ResultContainer,FrameLayout flBlock2ResultBg
            ,View viewLine2,FrameLayout flBlock3ResultContainer,FrameLayout flBlock3ResultBg,FrameLayout flBottomBtns) {

        // All sizes derive from this width and a 375-unit design, so at width 375 each design
        // value maps one to one to pixels.
        int _screenWidth = ScreenUtils.getScreenWidth(context);//屏幕宽度
        // Five columns per row, which is the most digits a result can have, since setSsData
        // rejects results of 100000 or more.
        int _intMaxGrid = 5;

        //计算格子间距和格子大小（格子大小要用到间距，所以先算间距）
        this.mIntGirdJianJu = _screenWidth*2/375;
        // The width left after 72 design units of side margin and six gaps is split into five
        // cells. At width 375 the gap is 2 and the cell is (375-72-12)/5 = 58 with integer
        // division.
        this.mIntGirdSize = (_screenWidth - _screenWidth*72/375 - mIntGirdJianJu*(_intMaxGrid+1))/_intMaxGrid;

        //加减乘，第一个数字
        int mmGridH = mIntGirdSize+mIntGirdJianJu*2;
        // Row height is a cell plus a gap above and below, and row width is five cells plus six
        // gaps, giving 62 by 302 at width 375.
        int mmGridW = mIntGirdSize*_intMaxGrid+mIntGirdJianJu*(_intMaxGrid+1);
        LayoutParamsUtil.setLinearLayoutParams(flNum1Container,mmGridW,mmGridH,null);

        mListNum1Grids = new ArrayList<>();
        //内层容器
        LinearLayout mLinear = new LinearLayout(context);
        mLinear.setClipChildren(false);
        mLinear.setGravity(Gravity.CENTER_VERTICAL);
        mLinear.setOrientation(LinearLayout.HORIZONTAL);
        // The inner row wraps its children and is centred, so hiding trailing cells with GONE
        // shrinks it and keeps the visible digits centred in the container.
        FrameLayout.LayoutParams mFrameLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,mmGridH);
        mFrameLp.gravity = Gravity.CENTER;
        flNum1Container.addView(mLinear,mFrameLp);
        // Each cell adds only a left gap, so this right padding supplies the sixth gap and makes
        // the full row width equal mmGridW.
        mLinear.setPadding(0,0,mIntGirdJianJu,0);
        for (int i = 0; i < _intMaxGrid; i++) {
            TextView mmTv = new TextView(context);
            // Digit text is 30 design units, given in pixels so it scales with the cell size
            // rather than the system font setting.
            mmTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,_screenWidth*30/375);
            int mmNumColor = Color.parseColor("#282a2f");
            mmTv.setTextColor(mmNumColor);
            mmTv.getPaint().setFakeBoldText(true);
            mmTv.setGravity(Gravity.CENTER);
            mmTv.setIncludeFontPadding(false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mIntGirdSize,mIntGirdSize);
            lp.gravity = Gravity.CENTER;
            lp.leftMargin = mIntGirdJianJu;
            mLinear.addView(mmTv,lp);
            mListNum1Grids.add(mmTv);
        }
        // The second operand row repeats the first one's sizes so their columns line up.
        mListNum2Grids = new ArrayList<>();
        LayoutParamsUtil.setLinearLayoutParams(flNum2Container,mmGridW,mmGridH,null);

        LinearLayout mLinear2 = new LinearLayout(context);
        mLinear2.setClipChildren(false);
        mLinear2.setGravity(Gravity.CENTER_VERTICAL);
        mLinear2.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mFrameLp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,mmGridH);
        mFrameLp2.gravity = Gravity.CENTER;
        flNum2Container.addView(mLinear2,mFrameLp2);
        mLinear2.setPadding(0,0,mIntGirdJianJu,0);
        for (int i = 0; i < _intMaxGrid; i++) {
            TextView mmTv = new TextView(context);
            mmTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,_screenWidth*30/375);
            int mmNumColor = Color.parseColor("#282a2f");
            mmTv.setTextColor(mmNumColor);
            mmTv.getPaint().setFakeBoldText(true);
            mmTv.setGravity(Gravity.CENTER);
            mmTv.setIncludeFontPadding(false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mIntGirdSize,mIntGirdSize);
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp.leftMargin = mIntGirdJianJu;
            mLinear2.addView(mmTv,lp);
            mListNum2Grids.add(mmTv);
        }

        mViewFenGeLine1 = viewLine1;
        // Divider thickness is 3 design units, 3 px at width 375; setSsData sets the width per
        // question.
        int mmLineHeight = _screenWidth*3/375;
        LayoutParamsUtil.setLinearLayoutParams(viewLine1,LayoutParamsUtil.ORIGINNAL_SIZE,mmLineHeight,null);

        // The strip row and the answer cells live in separate frames. Both use the same column
        // pitch of one cell plus one gap, so the strip pieces line up with the cells.
        mFrameBlock1ResultBg = flBlock1ResultBg;
        mListBlock1BgGrids = new ArrayList<>();
        //内层容器
        LinearLayout mLinear3 = new LinearLayout(context);
        mLinear3.setClipChildren(false);
        mLinear3.setGravity(Gravity.CENTER_VERTICAL);
        mLinear3.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mFrameLp3 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,mmGridH);
        mFrameLp3.gravity = Gravity.CENTER;
        mFrameBlock1ResultBg.addView(mLinear3,mFrameLp3);

        mListBlock1ResultGrids = new ArrayList<>();
        LayoutParamsUtil.setLinearLayoutParams(flBlock1ResultContainer,mmGridW,mmGridH,null);

        //内层容器
        LinearLayout mLinear4 = new LinearLayout(context);
        mLinear4.setClipChildren(false);
        mLinear4.setGravity(Gravity.CENTER_VERTICAL);
        mLinear4.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mFrameLp4 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,mmGridH);
        mFrameLp4.gravity = Gravity.CENTER;
        flBlock1ResultContainer.addView(mLinear4,mFrameLp4);

        for (int i = 0; i < _intMaxGrid; i++) {
            View mmView = new View(context);
            mmView.setBackgroundColor(Color.parseColor("#a8d7fd"));
            // Each strip piece spans one cell plus its left gap and fills the row height; the last
            // one is widened later in setSsData.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mIntGirdSize+mIntGirdJianJu,ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            mLinear3.addView(mmView,lp);
            mListBlock1BgGrids.add(mmView);

            // Each answer cell is inflated from the shared grid layout, and the ids looked up
            // below are expected inside it.
            View mmGrid = View.inflate(context, R.layout.view_ss_result_grid,null);
            LinearLayout.LayoutParams mmGridLp = new LinearLayout.LayoutParams(mIntGirdSize,mIntGirdSize);
            mmGridLp.gravity = Gravity.CENTER_VERTICAL;
            mmGridLp.leftMargin = mIntGirdJianJu;
            // Only the last cell carries a right gap, matching the right padding of the operand
            // rows, so every row is mmGridW wide.
            if (i == _intMaxGrid-1) {
                mmGridLp.rightMargin = mIntGirdJianJu;
            } else {
                mmGridLp.rightMargin = 0;
            }
            mLinear4.addView(mmGrid,mmGridLp);
            TextView mmNum = (TextView) mmGrid.findViewById(R.id.tv_grid_fill_num);
            mmNum.getPaint().setFakeBoldText(true);
            mmNum.setTextSize(TypedValue.COMPLEX_UNIT_PX,_screenWidth*30/375);
            View mmError = mmGrid.findViewById(R.id.view_grid_error_line);
            // The error mark is 29 design units square, 29 px at width 375.
            int mmErrorSize = _screenWidth*29/375;
            LayoutParamsUtil.setFrameLayoutParams(mmError,mmErrorSize,mmErrorSize,null);
            TextView mmRightNum = (TextView) mmGrid.findViewById(R.id.tv_grid_right_num);
            mmRightNum.getPaint().setFakeBoldText(true);
            // The small expected-digit text is 14 design units and is offset by one gap through
            // the margin array.
            mmRightNum.setTextSize(TypedValue.COMPLEX_UNIT_PX,_screenWidth*14/375);
            LayoutParamsUtil.setFrameLayoutParams(mmRightNum,LayoutParamsUtil.ORIGINNAL_SIZE,LayoutParamsUtil.ORIGINNAL_SIZE,new int[]{0,mIntGirdJianJu,mIntGirdJianJu,0});
            View mmSelect = mmGrid.findViewById(R.id.view_selected_bg);
            // The selection background starts hidden and is sized one cell plus a gap on each side
            // (62 at width 375), larger than the 58 px cell itself.
            mmSelect.setVisibility(View.GONE);
            int mmSelectSize = mIntGirdSize+mIntGirdJianJu*2;
            LayoutParamsUtil.setFrameLayoutParams(mmSelect,mmSelectSize,mmSelectSize,null);
            mListBlock1ResultGrids.add(mmGrid);
        }

        // Row 2 is built exactly like row 1.
        mFrameBlock2ResultBg = flBlock2ResultBg;
        mListBlock2BgGrids = new ArrayList<>();
        //内层容器
        LinearLayout mLinear5 = new LinearLayout(context);
        mLinear5.setClipChildren(false);
        mLinear5.setGravity(Gravity.CENTER_VERTICAL);
        mLinear5.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mFrameLp5 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,mmGridH);
        mFrameLp5.gravity = Gravity.CENTER;
        mFrameBlock2ResultBg.addView(mLinear5,mFrameLp5);

        mListBlock2ResultGrids = new ArrayList<>();
        LayoutParamsUtil.setLinearLayoutParams(flBlock2ResultContainer,mmGridW,mmGridH,null);

        //内层容器
        LinearLayout mLinear6 = new LinearLayout(context);
        mLinear6.setClipChildren(false);
        mLinear6.setGravity(Gravity.CENTER_VERTICAL);
        mLinear6.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mFrameLp6 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,mmGridH);
        mFrameLp6.gravity = Gravity.CENTER;
        flBlock2ResultContainer.addView(mLinear6,mFrameLp6);

        for (int i = 0; i < _intMaxGrid; i++) {
            View mmView = new View(context);
            mmView.setBackgroundColor(Color.parseColor("#a8d7fd"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mIntGirdSize+mIntGirdJianJu,ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            mLinear5.addView(mmView,lp);
            mListBlock2BgGrids.add(mmView);

            View mmGrid = View.inflate(context, R.layout.view_ss_result_grid,null);
            LinearLayout.LayoutParams mmGridLp = new LinearLayout.LayoutParams(mIntGirdSize,mIntGirdSize);
            mmGridLp.gravity = Gravity.CENTER_VERTICAL;
            mmGridLp.leftMargin = mIntGirdJianJu;
            if (i == _intMaxGrid-1) {
                mmGridLp.rightMargin = mIntGirdJianJu;
            } else {
                mmGridLp.rightMargin = 0;
            }
            mLinear6.addView(mmGrid,mmGridLp);
            TextView mmNum = (TextView) mmGrid.findViewById(R.id.tv_grid_fill_num);
            mmNum.getPaint().setFakeBoldText(true);
            mmNum.setTextSize(TypedValue.COMPLEX_UNIT_PX,_screenWidth*30/375);
            View mmError = mmGrid.findViewById(R.id.view_grid_error_line);
            int mmErrorSize = _screenWidth*29/375;
            LayoutParamsUtil.setFrameLayoutParams(mmError,mmErrorSize,mmErrorSize,null);
            TextView mmRightNum = (TextView) mmGrid.findViewById(R.id.tv_grid_right_num);
            mmRightNum.getPaint().setFakeBoldText(true);
            mmRightNum.setTextSize(TypedValue.COMPLEX_UNIT_PX,_screenWidth*14/375);
            LayoutParamsUtil.setFrameLayoutParams(mmRightNum,LayoutParamsUtil.ORIGINNAL_SIZE,LayoutParamsUtil.ORIGINNAL_SIZE,new int[]{0,mIntGirdJianJu,mIntGirdJianJu,0});
            View mmSelect = mmGrid.findViewById(R.id.view_selected_bg);
            mmSelect.setVisibility(View.GONE);
            int mmSelectSize = mIntGirdSize+mIntGirdJianJu*2;
            LayoutParamsUtil.setFrameLayoutParams(mmSelect,mmSelectSize,mmSelectSize,null);
            mListBlock2ResultGrids.add(mmGrid);
        }

        mViewFenGeLine2 = viewLine2;
        LayoutParamsUtil.setLinearLayoutParams(viewLine2,LayoutParamsUtil.ORIGINNAL_SIZE,mmLineHeight,null);

        // Row 3 is built the same way as rows 1 and 2.
        mFrameBlock3ResultBg = flBlock3ResultBg;
        mListBlock3BgGrids = new ArrayList<>();
        //内层容器
        LinearLayout mLinear7 = new LinearLayout(context);
        mLinear7.setClipChildren(false);
        mLinear7.setGravity(Gravity.CENTER_VERTICAL);
        mLinear7.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mFrameLp7 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,mmGridH);
        mFrameLp7.gravity = Gravity.CENTER;
        mFrameBlock3ResultBg.addView(mLinear7,mFrameLp7);

        mListBlock3ResultGrids = new ArrayList<>();
        LayoutParamsUtil.setLinearLayoutParams(flBlock3ResultContainer,mmGridW,mmGridH,null);

        //内层容器
        LinearLayout mLinear8 = new LinearLayout(context);
        mLinear8.setClipChildren(false);
        mLinear8.setGravity(Gravity.CENTER_VERTICAL);
        mLinear8.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mFrameLp8 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,mmGridH);
        mFrameLp8.gravity = Gravity.CENTER;
        flBlock3ResultContainer.addView(mLinear8,mFrameLp8);

        for (int i = 0; i < _intMaxGrid; i++) {
            View mmView = new View(context);
            mmView.setBackgroundColor(Color.parseColor("#a8d7fd"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mIntGirdSize+mIntGirdJianJu,ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            mLinear7.addView(mmView,lp);
            mListBlock3BgGrids.add(mmView);

            View mmGrid = View.inflate(context, R.layout.view_ss_result_grid,null);
            LinearLayout.LayoutParams mmGridLp = new LinearLayout.LayoutParams(mIntGirdSize,mIntGirdSize);
            mmGridLp.gravity = Gravity.CENTER_VERTICAL;
            mmGridLp.leftMargin = mIntGirdJianJu;
            if (i == _intMaxGrid-1) {
                mmGridLp.rightMargin = mIntGirdJianJu;
            } else {
                mmGridLp.rightMargin = 0;
            }
            mLinear8.addView(mmGrid,mmGridLp);
            TextView mmNum = (TextView) mmGrid.findViewById(R.id.tv_grid_fill_num);
            mmNum.getPaint().setFakeBoldText(true);
            mmNum.setTextSize(TypedValue.COMPLEX_UNIT_PX,_screenWidth*30/375);
            View mmError = mmGrid.findViewById(R.id.view_grid_error_line);
            int mmErrorSize = _screenWidth*29/375;
            LayoutParamsUtil.setFrameLayoutParams(mmError,mmErrorSize,mmErrorSize,null);
            TextView mmRightNum = (TextView) mmGrid.findViewById(R.id.tv_grid_right_num);
            mmRightNum.getPaint().setFakeBoldText(true);
            mmRightNum.setTextSize(TypedValue.COMPLEX_UNIT_PX,_screenWidth*14/375);
            LayoutParamsUtil.setFrameLayoutParams(mmRightNum,LayoutParamsUtil.ORIGINNAL_SIZE,LayoutParamsUtil.ORIGINNAL_SIZE,new int[]{0,mIntGirdJianJu,mIntGirdJianJu,0});
            View mmSelect = mmGrid.findViewById(R.id.view_selected_bg);
            mmSelect.setVisibility(View.GONE);
            int mmSelectSize = mIntGirdSize+mIntGirdJianJu*2;
            LayoutParamsUtil.setFrameLayoutParams(mmSelect,mmSelectSize,mmSelectSize,null);
            mListBlock3ResultGrids.add(mmGrid);
        }

        // At width 375 the keypad buttons are spaced 10 px across and 8 px down, five per row.
        int mmGridJianJu1 = _screenWidth*10/375;//按钮横向间距
        int mmGridJianJu2 = _screenWidth*8/375;//按钮纵向间距
        int mmBtnGridLine = 5;
        // The width left after four gaps and 34 units of side margin is split in five, giving
        // (375-40-34)/5 = 60 at width 375. The height is 63/60 of that, which is 63.
        int mmBtnWidth = (_screenWidth - mmGridJianJu1*(mmBtnGridLine-1) - _screenWidth*34/375)/mmBtnGridLine;
        int mmBtnHeight = mmBtnWidth*63/60;
        // Keypad height is 30 units of top space plus two button rows and one vertical gap, 164 at
        // width 375.
        LayoutParamsUtil.setLinearLayoutParams(flBottomBtns,LayoutParamsUtil.ORIGINNAL_SIZE,_screenWidth*30/375+mmBtnHeight*2+mmGridJianJu2,null);
        mListAnswerBtns = new ArrayList<>();
        //数字键盘0-9按钮
        for (int i = 0; i < 10; i++) {
            // Buttons 0-4 fill the first row and 5-9 the second, so button i sits at row i/5 and
            // column i%5.
            int mmBtnRow = i/mmBtnGridLine;
            int mmBtnColumn = i%mmBtnGridLine;
            TextView mmBtnTv = new TextView(context);
            mmBtnTv.setText(""+i);
            mmBtnTv.getPaint().setFakeBoldText(true);
            mmBtnTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,_screenWidth*24/375);
            mmBtnTv.setTextColor(Color.parseColor("#0a2651"));
            mmBtnTv.setGravity(Gravity.CENTER);
            mmBtnTv.setBackgroundResource(R.mipmap.ss_keyborad_bg);
            // Bottom padding equal to the extra height (3 px at width 375) centres the label
            // within the top mmBtnWidth pixels of the button.
            mmBtnTv.setPadding(0,0,0,mmBtnHeight-mmBtnWidth);
            FrameLayout.LayoutParams mmLp = new FrameLayout.LayoutParams(mmBtnWidth,mmBtnHeight);
            // The left edge starts 17 units in and steps by button width plus gap. For example,
            // column 4 starts at 17+4*70 = 297 at width 375.
            mmLp.leftMargin = _screenWidth*17/375+(mmBtnWidth+mmGridJianJu1)*mmBtnColumn;
            // Rows start 18 units down and step by height plus vertical gap, so row 1 starts at
            // 18+71 = 89.
            mmLp.topMargin = _screenWidth*18/375+mmBtnRow*(mmBtnHeight+mmGridJianJu2);
            flBottomBtns.addView(mmBtnTv,mmLp);
            mListAnswerBtns.add(mmBtnTv);
        }
    }

    /**
     * Returns every row to a hidden, empty state. Operand digits and the symbol are cleared;
     * dividers, strips and answer cells are set GONE; error marks become INVISIBLE and selection
     * backgrounds GONE. The keypad is left untouched.
     */
    public void clearLevel() {
        mStringSymbol = "";
        for (TextView mmNum1 : mListNum1Grids) {
            mmNum1.setVisibility(View.GONE);
            mmNum1.setText("");
        }
        for (TextView mmNum2 : mListNum2Grids) {
            mmNum2.setVisibility(View.GONE);
            mmNum2.setText("");
        }
        mViewFenGeLine1.setVisibility(View.GONE);
        mFrameBlock1ResultBg.setVisibility(View.GONE);
        for (View mmBg : mListBlock1BgGrids) {
            mmBg.setVisibility(View.GONE);
        }
        for (View mmView : mListBlock1ResultGrids) {
            mmView.setVisibility(View.GONE);
            TextView tvFillNum = (TextView) mmView.findViewById(R.id.tv_grid_fill_num);
            tvFillNum.setText("");
            View viewErrorLine = mmView.findViewById(R.id.view_grid_error_line);
            viewErrorLine.setVisibility(View.INVISIBLE);
            TextView tvRightNum = (TextView) mmView.findViewById(R.id.tv_grid_right_num);
            tvRightNum.setText("");
            View viewSelectedBg = mmView.findViewById(R.id.view_selected_bg);
            viewSelectedBg.setVisibility(View.GONE);
            // Click handlers the caller attached to answer cells are dropped, so none from an
            // earlier question stays live.
            mmView.setOnClickListener(null);
            mmView.setClickable(false);
        }

        mFrameBlock2ResultBg.setVisibility(View.GONE);
        for (View mmBg : mListBlock2BgGrids) {
            mmBg.setVisibility(View.GONE);
        }
        for (View mmView : mListBlock2ResultGrids) {
            mmView.setVisibility(View.GONE);
            TextView tvFillNum = (TextView) mmView.findViewById(R.id.tv_grid_fill_num);
            tvFillNum.setText("");
            View viewErrorLine = mmView.findViewById(R.id.view_grid_error_line);
            viewErrorLine.setVisibility(View.INVISIBLE);
            TextView tvRightNum = (TextView) mmView.findViewById(R.id.tv_grid_right_num);
            tvRightNum.setText("");
            View viewSelectedBg = mmView.findViewById(R.id.view_selected_bg);
            viewSelectedBg.setVisibility(View.GONE);
            mmView.setOnClickListener(null);
            mmView.setClickable(false);
        }

        mViewFenGeLine2.setVisibility(View.GONE);
        mFrameBlock3ResultBg.setVisibility(View.GONE);
        for (View mmBg : mListBlock3BgGrids) {
            mmBg.setVisibility(View.GONE);
        }
        for (View mmView : mListBlock3ResultGrids) {
            mmView.setVisibility(View.GONE);
            TextView tvFillNum = (TextView) mmView.findViewById(R.id.tv_grid_fill_num);
            tvFillNum.setText("");
            View viewErrorLine = mmView.findViewById(R.id.view_grid_error_line);
            viewErrorLine.setVisibility(View.INVISIBLE);
            TextView tvRightNum = (TextView) mmView.findViewById(R.id.tv_grid_right_num);
            tvRightNum.setText("");
            View viewSelectedBg = mmView.findViewById(R.id.view_selected_bg);
            viewSelectedBg.setVisibility(View.GONE);
            mmView.setOnClickListener(null);
            mmView.setClickable(false);
        }

    }

    //设置数据
    public List<FillGridBean> setSsData(QuestionBean questionBean) {
        // Clearing runs before any check, so every early return below leaves all rows hidden while
        // the caller receives null instead of a list.
        clearLevel();
        if (null == questionBean)
            return null;

        String mmNumber1 = "";
        String mmNumber2 = "";
        // The result starts at -1, so an unrecognised symbol leaves it negative and the range
        // check below returns null.
        int mmNumberResult = -1;
        //两位数乘法的中间过程：个位乘积和十位乘积，-1表示没有中间过程
        int mmNumberStep1 = -1;
        int mmNumberStep2 = -1;

        int num1 = questionBean.getNum1();
        int num2 = questionBean.getNum2();

        // Only the first symbol is read; division is not laid out here and returns null.
        mStringSymbol = questionBean.getSymbol1();
        if (TextUtils.isEmpty(mStringSymbol))
            return null;

        if (mStringSymbol.equals("÷")) {
            return null;
        } else if (mStringSymbol.equals("+")) {
            mmNumberResult= num1+num2;
            mmNumber1 = num1+"";
            mmNumber2 = num2+"";
        } else if (mStringSymbol.equals("-")) {
            // A negative difference is rejected by the range check below.
            mmNumberResult= num1-num2;
            mmNumber1 = num1+"";
            mmNumber2 = num2+"";
        } else if (mStringSymbol.equals("×")) {
            mmNumberResult= num1*num2;
            // The larger operand goes on top and the smaller becomes the multiplier. On a tie num2
            // is placed on top, which has the same value.
            if (num1 > num2) {
                mmNumber1 = num1+"";
                mmNumber2 = num2+"";
            } else {
                mmNumber1 = num2+"";
                mmNumber2 = num1+"";
            }

            // The multiplier may have at most two characters, so at most two partial products
            // exist.
            if (mmNumber2.length() >= 3)//乘数最多2位
                return null;

            int mmMultiplier = Integer.parseInt(mmNumber2);
            // A multiplier ending in 0 gets no partial rows. A space is appended to the top number
            // so the space takes the rightmost cell and the digits shift one column left. For
            // 123×40 the top row reads 1,2,3,blank, with 4 under the 3 and the 0 to the right.
            if (mmMultiplier%10 == 0) {
                mmNumber1+=" ";
            }
            // Partial products are computed only for a two-digit multiplier whose last digit is
            // not 0. step1 is the ones digit times the top number and step2 is the tens digit
            // times it, so 123×45 gives 615 and 492. trim() removes any padding space before
            // parsing.
            if (mmMultiplier%10 != 0 && mmMultiplier > 10) {
                mmNumberStep1 = mmMultiplier%10*Integer.parseInt(mmNumber1.trim());
                mmNumberStep2 = mmMultiplier/10*Integer.parseInt(mmNumber1.trim());
            }
        }

        // The result must fit five columns, so it must be from 0 to 99999.
        if (mmNumberResult < 0 || mmNumberResult >= 100000)
            return null;

        List<FillGridBean> mmListrResultGrids = new ArrayList<>();

        // The column count is the longest of the two operand strings and the result, plus one
        // spare column for the operator, capped at five cells. For example, 23+45=68 gives 3
        // columns and 123×45=5535 gives 4+1 = 5.
        int mmStepMax = mmNumber1.length();
        mmStepMax = Math.max(mmStepMax,mmNumber2.length());
        mmStepMax = Math.max(mmStepMax,(""+mmNumberResult).length());
        if (mmStepMax < 5)
            mmStepMax += 1;
        else
            mmStepMax = 5;

        char[] _numberChar = mmNumber1.toCharArray();
        // Digits are right-aligned: cell i shows the character that is stepMax-i places from the
        // end. With 3 columns and "23", cell 0 is blank, cell 1 shows 2 and cell 2 shows 3. Cells
        // from stepMax onward stay GONE from clearLevel.
        for (int i = 0; i < mmStepMax; i++) {
            TextView mmTv = mListNum1Grids.get(i);
            mmTv.setVisibility(View.VISIBLE);

            if (mmStepMax-i <= _numberChar.length)
                mmTv.setText(""+_numberChar[_numberChar.length-(mmStepMax-i)]);
        }
        _numberChar = mmNumber2.toCharArray();
        for (int i = 0; i < mmStepMax; i++) {
            TextView mmTv = mListNum2Grids.get(i);
            mmTv.setVisibility(View.VISIBLE);

            // Cell 0 always holds the operator and digits fill the rest from the right, so 23+45
            // shows +,4,5.
            if (i == 0) {
                mmTv.setText(mStringSymbol);
            }else if (mmStepMax-i <= _numberChar.length)
                mmTv.setText(""+_numberChar[_numberChar.length-(mmStepMax-i)]);
        }

        mViewFenGeLine1.setVisibility(View.VISIBLE);
        // The divider spans the visible columns plus their gaps: 3 columns at width 375 give
        // 58*3+2*4 = 182.
        int mm1W = mIntGirdSize*mmStepMax + mIntGirdJianJu*(mmStepMax+1);
        LayoutParamsUtil.setLinearLayoutParams(mViewFenGeLine1,mm1W,LayoutParamsUtil.ORIGINNAL_SIZE,null);

        FillGridBean mmGridBean = null;

        // Both partial products are assigned in the same branch, so this is true only for a
        // two-digit multiplier not ending in 0.
        boolean mmHasStep = mmNumberStep1 >= 0 && mmNumberStep2 >= 0;

        //有中间过程时第一行填个位乘积，否则直接填结果
        _numberChar = (""+(mmHasStep ? mmNumberStep1 : mmNumberResult)).toCharArray();
        mFrameBlock1ResultBg.setVisibility(View.VISIBLE);
        // Row 1 holds step1 or the final result, right-aligned like the operands. Columns to its
        // left are INVISIBLE rather than GONE, so they keep their space and the digits stay under
        // the matching operand columns.
        for (int i = 0; i < mmStepMax; i++) {
            View mmGrid = mListBlock1ResultGrids.get(i);
            View mmView = mListBlock1BgGrids.get(i);
            if (mmStepMax-i <= _numberChar.length) {
                mmGrid.setVisibility(View.VISIBLE);
                mmView.setVisibility(View.VISIBLE);
                // The rightmost column's strip piece is widened to one cell plus two gaps and its
                // cell gets the end margin, so the strip covers the trailing gap. All other
                // columns are reset to the normal pitch, because an earlier question may have
                // widened them.
                if (i == mmStepMax-1) {
                    LayoutParamsUtil.setLinearLayoutParams(mmView,mIntGirdSize+mIntGirdJianJu*2,LayoutParamsUtil.ORIGINNAL_SIZE,null);
                    LayoutParamsUtil.setLinearLayoutParams(mmGrid,LayoutParamsUtil.ORIGINNAL_SIZE,LayoutParamsUtil.ORIGINNAL_SIZE,new int[]{mIntGirdJianJu,0,mIntGirdJianJu,0});
                } else {
                    LayoutParamsUtil.setLinearLayoutParams(mmView,mIntGirdSize+mIntGirdJianJu,LayoutParamsUtil.ORIGINNAL_SIZE,null);
                    LayoutParamsUtil.setLinearLayoutParams(mmGrid,LayoutParamsUtil.ORIGINNAL_SIZE,LayoutParamsUtil.ORIGINNAL_SIZE,new int[]{mIntGirdJianJu,0,0,0});
                }
                // Each visible cell becomes one answer slot with empty fill text, the expected
                // digit as its right string and tag 1 for its row. Beans are added left to right,
                // row 1 before rows 2 and 3.
                mmGridBean = new FillGridBean();
                mmGridBean.setView(mmGrid);
                mmGridBean.setFillString("");
                mmGridBean.setRightString(""+_numberChar[_numberChar.length-(mmStepMax-i)]);
                mmGridBean.setTag(1);
                mmListrResultGrids.add(mmGridBean);
            } else {
                mmGrid.setVisibility(View.INVISIBLE);
                mmView.setVisibility(View.INVISIBLE);
                LayoutParamsUtil.setLinearLayoutParams(mmView,mIntGirdSize+mIntGirdJianJu,LayoutParamsUtil.ORIGINNAL_SIZE,null);
                LayoutParamsUtil.setLinearLayoutParams(mmGrid,LayoutParamsUtil.ORIGINNAL_SIZE,LayoutParamsUtil.ORIGINNAL_SIZE,new int[]{mIntGirdJianJu,0,0,0});
            }
        }

        // Without partial products, row 1 already holds the final result, and rows 2 and 3 and the
        // second divider stay hidden from clearLevel.
        if (!mmHasStep)
            return mmListrResultGrids;

        //第二行填十位乘积，向左错开一位
        mFrameBlock2ResultBg.setVisibility(View.VISIBLE);
        char[] _numberChar2 = mmNumber2.toCharArray();
        char[] _numberChar1 = (""+mmNumberStep2).toCharArray();
        // This is the start column for step2, chosen so its last digit lands one column left of
        // the ones column. For 123×45 it is 5-2-3+1 = 1, so 4,9,2 fill columns 1 to 3 under 6,1,5
        // in columns 2 to 4.
        int mm0 = mmStepMax-_numberChar2.length-_numberChar1.length+1;
        // The start column is clamped to 0 so the cell index never goes negative.
        mm0 = mm0 < 0 ? 0 : mm0;
        for (int i = 0; i < mmStepMax; i++) {
            View mmGrid = mListBlock2ResultGrids.get(i);
            View mmView = mListBlock2BgGrids.get(i);
            if (i >= mm0 && i < _numberChar1.length+mm0) {
                mmGrid.setVisibility(View.VISIBLE);
                mmView.setVisibility(View.VISIBLE);
                // The widened strip piece sits at step2's last digit rather than at the right
                // edge, so the strip ends where the shifted number does.
                if (i == _numberChar1.length+mm0-1) {
                    LayoutParamsUtil.setLinearLayoutParams(mmView,mIntGirdSize+mIntGirdJianJu*2,LayoutParamsUtil.ORIGINNAL_SIZE,null);
                    LayoutParamsUtil.setLinearLayoutParams(mmGrid,LayoutParamsUtil.ORIGINNAL_SIZE,LayoutParamsUtil.ORIGINNAL_SIZE,new int[]{mIntGirdJianJu,0,mIntGirdJianJu,0});
                } else {
                    LayoutParamsUtil.setLinearLayoutParams(mmView,mIntGirdSize+mIntGirdJianJu,LayoutParamsUtil.ORIGINNAL_SIZE,null);
                    LayoutParamsUtil.setLinearLayoutParams(mmGrid,LayoutParamsUtil.ORIGINNAL_SIZE,LayoutParamsUtil.ORIGINNAL_SIZE,new int[]{mIntGirdJianJu,0,0,0});
                }
                mmGridBean = new FillGridBean();
                mmGridBean.setView(mmGrid);
                mmGridBean.setFillString("");
                mmGridBean.setRightString(""+_numberChar1[i-mm0]);
                // Tag 2 marks slots of the second partial product.
                mmGridBean.setTag(2);
                mmListrResultGrids.add(mmGridBean);
            } else {
                mmGrid.setVisibility(View.INVISIBLE);
                mmView.setVisibility(View.INVISIBLE);
                LayoutParamsUtil.setLinearLayoutParams(mmView,mIntGirdSize+mIntGirdJianJu,LayoutParamsUtil.ORIGINNAL_SIZE,null);
                LayoutParamsUtil.setLinearLayoutParams(mmGrid,LayoutParamsUtil.ORIGINNAL_SIZE,LayoutParamsUtil.ORIGINNAL_SIZE,new int[]{mIntGirdJianJu,0,0,0});
            }
        }

        mViewFenGeLine2.setVisibility(View.VISIBLE);
        // The second divider uses the same width formula as the first.
        LayoutParamsUtil.setLinearLayoutParams(mViewFenGeLine2,mIntGirdSize*mmStepMax+(mmStepMax+1)*mIntGirdJianJu,LayoutParamsUtil.ORIGINNAL_SIZE,null);

        // Row 3 holds the final product, right-aligned like row 1 and tagged 3. For 123×45 it
        // shows 5535 in columns 1 to 4.
        _numberChar = (""+mmNumberResult).toCharArray();
        mFrameBlock3ResultBg.setVisibility(View.VISIBLE);
        for (int i = 0; i < mmStepMax; i++) {
            View mmGrid = mListBlock3ResultGrids.get(i);
            View mmView = mListBlock3BgGrids.get(i);
            if (mmStepMax-i <= _numberChar.length) {
                mmGrid.setVisibility(View.VISIBLE);
                mmView.setVisibility(View.VISIBLE);
                if (i == mmStepMax-1) {
                    LayoutParamsUtil.setLinearLayoutParams(mmView,mIntGirdSize+mIntGirdJianJu*2,LayoutParamsUtil.ORIGINNAL_SIZE,null);
                    LayoutParamsUtil.setLinearLayoutParams(mmGrid,LayoutParamsUtil.ORIGINNAL_SIZE,LayoutParamsUtil.ORIGINNAL_SIZE,new int[]{mIntGirdJianJu,0,mIntGirdJianJu,0});
                } else {
                    LayoutParamsUtil.setLinearLayoutParams(mmView,mIntGirdSize+mIntGirdJianJu,LayoutParamsUtil.ORIGINNAL_SIZE,null);
                    LayoutParamsUtil.setLinearLayoutParams(mmGrid,LayoutParamsUtil.ORIGINNAL_SIZE,LayoutParamsUtil.ORIGINNAL_SIZE,new int[]{mIntGirdJianJu,0,0,0});
                }
                mmGridBean = new FillGridBean();
                mmGridBean.setView(mmGrid);
                mmGridBean.setFillString("");
                mmGridBean.setRightString(""+_numberChar[_numberChar.length-(mmStepMax-i)]);
                mmGridBean.setTag(3);
                mmListrResultGrids.add(mmGridBean);
            } else {
                mmGrid.setVisibility(View.INVISIBLE);
                mmView.setVisibility(View.INVISIBLE);
                LayoutParamsUtil.setLinearLayoutParams(mmView,mIntGirdSize+mIntGirdJianJu,LayoutParamsUtil.ORIGINNAL_SIZE,null);
                LayoutParamsUtil.setLinearLayoutParams(mmGrid,LayoutParamsUtil.ORIGINNAL_SIZE,LayoutParamsUtil.ORIGINNAL_SIZE,new int[]{mIntGirdJianJu,0,0,0});
            }
        }

        // The list holds row 1 slots, then row 2, then row 3, so 123×45 yields 3+3+4 = 10 beans.
        return mmListrResultGrids;
    }




}
