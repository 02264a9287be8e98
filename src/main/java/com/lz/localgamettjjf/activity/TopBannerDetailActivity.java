/*
 * Shows a lesson card for one of four ten-based arithmetic methods, chosen by the type string
 * passed in the launching intent. initView fills the title, icon, rule text and two example images
 * from that tag. The start button forwards the same tag to PracticeActivity, so the practice
 * matches the lesson shown. Clicks go through one shared listener that drops a click when
 * mAntiShake.check reports it.
 */
package com.lz.localgamettjjf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.utils.ScreenUtils;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;

public class TopBannerDetailActivity extends BaseActivity {

    /**
     * Scene tag read from the intent extra type; it selects the lesson content and is passed on
     * unchanged to PracticeActivity.
     */
    private String mStringSceneTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detail);
        initView();
    }

    private void initView() {
        ScreenUtils.hideSystemUI(this);//隐藏状态栏
        StatusBarUtils.setTranslucentStatusBar(this);//设置透明状态栏
        StatusBarUtils.setStatusBarFontColor(this, true);
        mStringSceneTag = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(mStringSceneTag)){
            // finish() only requests closing, so the lookups and listener setup below still run
            // for an empty tag; no branch matches it, leaving the layout's default content.
            finish();
        }
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(mClickListener);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivIcon = findViewById(R.id.iv_icon);
        TextView tvRule = findViewById(R.id.tv_rule);
        ImageView ivEx1 = findViewById(R.id.iv_example1);
        ImageView ivEx2 = findViewById(R.id.iv_example2);
        // Exact string match against four known tags; the three subtraction methods share the same
        // icon, and any other tag leaves the views as the layout defines them.
        if ("kj_cou_sf".equals(mStringSceneTag)){
            //凑十法学习
            tvTitle.setText("凑十法");
            ivIcon.setImageResource(R.mipmap.kj_img_jia);
            tvRule.setText("拆小数、补大数\n凑成十、加剩数");
            ivEx1.setImageResource(R.mipmap.kj_cou_1);
            ivEx2.setImageResource(R.mipmap.kj_cou_2);
        }else if ("kj_po_sf".equals(mStringSceneTag)){
            //破十法学习
            tvTitle.setText("破十法");
            ivIcon.setImageResource(R.mipmap.kj_img_jian);
            tvRule.setText("拆大数、分出十\n减小数、加剩数");
            ivEx1.setImageResource(R.mipmap.kj_po_1);
            ivEx2.setImageResource(R.mipmap.kj_po_2);
        }else if ("kj_jie_sf".equals(mStringSceneTag)) {
            //借十法学习
            tvTitle.setText("借十法");
            ivIcon.setImageResource(R.mipmap.kj_img_jian);
            tvRule.setText("拆大数、借出十\n减小数、加剩数");
            ivEx1.setImageResource(R.mipmap.kj_jie_1);
            ivEx2.setImageResource(R.mipmap.kj_jie_2);
        }else if ("kj_ping_sf".equals(mStringSceneTag)) {
            //平十法学习
            tvTitle.setText("平十法");
            ivIcon.setImageResource(R.mipmap.kj_img_jian);
            tvRule.setText("看大数、拆小数\n都相减、算得数");
            ivEx1.setImageResource(R.mipmap.kj_ping_1);
            ivEx2.setImageResource(R.mipmap.kj_ping_2);
        }
        TextView tvStart = findViewById(R.id.tv_start);
        tvStart.setOnClickListener(mClickListener);
    }

    /**
     * The back and start views share this listener, which routes every click to onPageViewClick.
     */
    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View view) {
            onPageViewClick(view);
        }
    };

    private void onPageViewClick(View view) {
        // A click is ignored when mAntiShake.check returns true for this view.
        if (mAntiShake.check(view)){
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_start) {
            Intent intent = new Intent(TopBannerDetailActivity.this, PracticeActivity.class);
            // Forwards the tag, e.g. kj_po_sf, so practice uses the same method as this lesson.
            intent.putExtra("type", mStringSceneTag);
            startActivity(intent);
        }
    }

}
