/*
 * Shows the launch screen and gives the full-screen container to AdPlayUtil to play a splash ad
 * sized to the screen. Whether the ad reports success or failure, hideSpalshAd plays an exit
 * animation over the splash layout. When that animation ends, it clears the ad container and
 * closes the activity. A successful play also reports the ad's code id, type and click count. The
 * finish override sets a zero transition, so closing adds no window animation after the exit
 * animation.
 */
package com.lz.localgamettjjf.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.utils.HTTPUtils.GameActionUpLoadUtil;
import com.lz.localgamettjjf.utils.ScreenUtils;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;
import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;
import com.lz.lzadutis.utils.AdUtils.AdPlayUtil;

public class SplashActivity extends BaseActivity {

    private FrameLayout mFrameLayoutSplashAdContainer;
    private LinearLayout mLinearSplash;
    private int mIntScreenWidth;
    private int mIntKpAdHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ScreenUtils.hideSystemUI(this);//隐藏状态栏
        StatusBarUtils.setTranslucentStatusBar(this);//设置透明状态栏
        StatusBarUtils.setStatusBarFontColor(this, true);
        mIntScreenWidth = ScreenUtils.getScreenWidth(this);
        // Ad height is the screen height plus the status bar height, e.g. 2000 + 60 = 2060 px, so
        // the ad can also cover the translucent status bar area.
        mIntKpAdHeight = ScreenUtils.getScreenHeight(this) + StatusBarUtils.getStatusBarHeight(this);
        mFrameLayoutSplashAdContainer = findViewById(R.id.splash_container);
        mLinearSplash = findViewById(R.id.ll_splashad);
        AdPlayUtil.getInstance(this).playKpAd(this, mFrameLayoutSplashAdContainer, mIntScreenWidth, mIntKpAdHeight, new AdPlayUtil.AdPlayStatus() {
            @Override
            public void playSuccess(AdSuccessBean adSuccessBean) {
                // Success and failure both take the same exit path, so the splash does not stay on
                // screen once the ad call reports back; playShow alone does nothing.
                hideSpalshAd();
                if (adSuccessBean != null) {
                    String codeid = adSuccessBean.getCodeid();
                    String type = adSuccessBean.getType();
                    int clickCnt = adSuccessBean.getClickCnt();
                    // Reported under the fixed tag kp2, and only when a bean was supplied.
                    GameActionUpLoadUtil.submitAdAction(SplashActivity.this, "kp2", type, codeid, clickCnt);
                }
            }

            @Override
            public void playShow(AdShowBean adShowBean) {

            }

            @Override
            public void playFailed(AdErrorBean adErrorBean) {
                hideSpalshAd();
            }
        });
    }

    private void hideSpalshAd() {
        //添加动画，开屏广告加载完毕之后需要添加一个退场动画
        Animation animationSplash = AnimationUtils.loadAnimation(this, R.anim.splash_out);
        animationSplash.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding, cleanup and finish wait for the animation end so the exit animation is
                // seen before the activity closes.
                mLinearSplash.setVisibility(View.GONE);
                if (mFrameLayoutSplashAdContainer != null) {
                    mFrameLayoutSplashAdContainer.removeAllViews();
                }
                SplashActivity.this.finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLinearSplash.startAnimation(animationSplash);
    }


    @Override
    public void finish() {
        overridePendingTransition(0, 0);
        super.finish();
    }

}
