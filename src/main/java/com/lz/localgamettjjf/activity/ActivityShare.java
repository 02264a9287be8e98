/*
 * Shows a bottom share panel that slides in, displays the stored app name and copies the share
 * text from the shareInfo extra to the clipboard. It extends Activity directly, so it registers
 * itself with AppManager in onCreate, removes itself in finish and keeps its own AntiShake. Sizes
 * are the screen width times a design value divided by 375. Taps are ignored until the slide-in
 * animation ends. A task posted on mHandler hides the copy confirmation later, and finish clears
 * that task.
 */
package com.lz.localgamettjjf.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.utils.AppManager;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.LayoutParamsUtil;
import com.lz.localgamettjjf.utils.ScreenUtils;
import com.lz.localgamettjjf.utils.ShakeUtils.AntiShake;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;

import java.net.URLDecoder;

public class ActivityShare extends Activity {
    private AntiShake mAntiShake;
    private CustClickListener mClickListener;
    private String mStringShareInfo;
    /**
     * Stays false until the entrance animation ends, so taps during the slide-in, including on
     * ll_page, do nothing.
     */
    private boolean mBooleanCanClick;
    /**
     * Handler on the main looper created in the constructor; it holds only the delayed hide of the
     * copy confirmation.
     */
    private Handler mHandler;
    /**
     * Copy confirmation view; it is shown on each copy and set invisible 2500 ms later.
     */
    private LinearLayout mLinearDes;

    public ActivityShare() {
        mClickListener = new CustClickListener() {
            @Override
            protected void onViewClick(View view) {
                onPageViewClick(view);
            }
        };
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in finish, so AppManager tracks this page only while it is
        // open.
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_share);
        mAntiShake = new AntiShake();
        int screenWidth = ScreenUtils.getScreenWidth(this);
        // Sizes scale from a 375-wide design, and the panel's height is width*268/375, so a
        // 1080 px wide screen gives 771 px. Multiplying before dividing keeps the integer
        // truncation to a single step.
        int shareHeight = screenWidth * 268 / 375;
        FrameLayout flShare = (FrameLayout) findViewById(R.id.fl_share);
        LayoutParamsUtil.setLinearLayoutParams(flShare, LayoutParamsUtil.ORIGINNAL_SIZE, shareHeight, null);
        Animation animBottomIn = AnimationUtils.loadAnimation(this, R.anim.activity_bottom_in);
        animBottomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBooleanCanClick = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        flShare.startAnimation(animBottomIn);
        // A missing or empty extra becomes an empty string, so the clip text is never null;
        // otherwise the extra is URL-decoded with the platform default charset.
        mStringShareInfo = getIntent().getStringExtra("shareInfo");
        mStringShareInfo=(TextUtils.isEmpty(mStringShareInfo))?"":URLDecoder.decode(mStringShareInfo);
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        // Example with a 1080 px wide screen: margin 7560/375 = 20, close button 144, padding
        // 18360/375 = 48, and icon 83160/375 = 221, each truncated.
        int marginSize = screenWidth * 7 / 375;
        int closeSize = screenWidth * 50 / 375;
        LayoutParamsUtil.setFrameLayoutParams(ivClose, closeSize, closeSize, new int[]{0, 0, marginSize, 0});
        int padding = screenWidth * 17 / 375;
        ivClose.setPadding(padding, padding, padding, padding);
        ImageView ivIcon = (ImageView) findViewById(R.id.iv_icon);
        int iconSize = screenWidth * 77 / 375;
        // The negative top margin pulls the icon up by width*36/375, which is 103 px on a 1080 px
        // screen.
        LayoutParamsUtil.setFrameLayoutParams(ivIcon, iconSize, iconSize, new int[]{0, -(screenWidth * 36 / 375), 0, 0});
        LayoutParamsUtil.setFrameLayoutParams(findViewById(R.id.iv_bg1), LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, screenWidth * 13 / 375, 0, 0});
        LayoutParamsUtil.setFrameLayoutParams(findViewById(R.id.iv_bg2), LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{marginSize, 0, marginSize, marginSize});
        LinearLayout llAppName = (LinearLayout) findViewById(R.id.ll_app_name);
        LayoutParamsUtil.setFrameLayoutParams(llAppName, LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, (screenWidth * 63) / 375, 0, 0});
        TextView appName = (TextView) findViewById(R.id.tv_share_appname);
        appName.setText(SharedPreferencesUtil.getInstance(this).getAppName());
        LinearLayout llPage = (LinearLayout) findViewById(R.id.ll_page);
        ivClose.setOnClickListener(mClickListener);
        // Tapping ll_page closes the panel the same way the close button does.
        llPage.setOnClickListener(mClickListener);

        mLinearDes = (LinearLayout) findViewById(R.id.ll_success_des);
        LayoutParamsUtil.setFrameLayoutParams(mLinearDes, LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, 0, 0, (screenWidth * 37) / 375});

        LinearLayout llCopy= (LinearLayout) findViewById(R.id.ll_copy);
        LayoutParamsUtil.setFrameLayoutParams(llCopy, LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, (screenWidth * 130) / 375, 0, 0});
        llCopy.setOnClickListener(mClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, so the system UI is hidden again whenever the page comes back
        // to the front.
        ScreenUtils.hideSystemUI(this);
        StatusBarUtils.setTranslucentStatusBar(this);
    }

    /**
     * The AppManager removal is wrapped so an exception there still lets the activity finish. The
     * exit animation is set after super.finish, and clearing mHandler drops a pending hide so it
     * does not run after closing.
     */
    @Override
    public void finish() {
        try {
            AppManager.getInstance().removeActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, 0);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void onPageViewClick(View view) {
        if (!mBooleanCanClick) {
            return;
        }
        if (mAntiShake.check(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_close || id == R.id.ll_page) {
            finish();
            return;
        }
        if(id==R.id.ll_copy){
            try {
                // The clip has a null label and holds mStringShareInfo as plain text.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (null != clipboard) {
                    ClipData clip = ClipData.newPlainText(null, mStringShareInfo);
                    clipboard.setPrimaryClip(clip);
                    if (clipboard.hasPrimaryClip()) {
                        clipboard.getPrimaryClip().getItemAt(0).getText();
                    }
                }
                // Dropping earlier callbacks restarts the timer, so after repeated copies the
                // confirmation stays up for 2500 ms after the last one.
                if (null != mHandler) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                // Any running animation is cleared before the view is shown, so the shortened 50
                // ms grid_in animation always starts over.
                mLinearDes.clearAnimation();
                mLinearDes.setVisibility(View.VISIBLE);
                Animation scaleAnim = AnimationUtils.loadAnimation(this, R.anim.grid_in);
                scaleAnim.setDuration(50);
                mLinearDes.startAnimation(scaleAnim);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mLinearDes!=null){
                            mLinearDes.setVisibility(View.INVISIBLE);
                        }
                    }
                }, 2500);
            }catch (Exception e){
                e.printStackTrace();
            }
            return;
        }

    }
}
