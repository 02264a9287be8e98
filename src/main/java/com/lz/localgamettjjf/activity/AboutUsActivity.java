/*
 * Shows an about page with the app icon, the stored app name, the installed version name, a
 * version-check row, a feedback row and a company and filing line, all sized by converting design
 * dp values for the screen. Every tap goes through one CustClickListener to onPageViewClick, which
 * drops taps that mAntiShake reports and then branches on the view id. The version row posts a
 * form request. Its callback compares the server's version name with mStringVersionName, which
 * initView fills, and then either shows a toast or opens an update dialog. mBooleanIsVersionCheck
 * allows only one check in flight at a time.
 */
package com.lz.localgamettjjf.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.ClickBean;
import com.lz.localgamettjjf.bean.UrlFianl;
import com.lz.localgamettjjf.bean.VersionCheckBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.ClickUtil;
import com.lz.localgamettjjf.utils.DialogUtil;
import com.lz.localgamettjjf.utils.HTTPUtils.HttpUtil;
import com.lz.localgamettjjf.utils.LayoutParamsUtil;
import com.lz.localgamettjjf.utils.RequestFailStausUtil;
import com.lz.localgamettjjf.utils.ScreenUtils;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;
import com.lz.localgamettjjf.utils.ToastUtils;
import com.lz.lzadutis.utils.ApkFile;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;

public class AboutUsActivity extends BaseActivity {
    /**
     * Read from the package info in initView. If that lookup throws, this stays null, so any
     * server version counts as different and the update dialog opens.
     */
    private String mStringVersionName;
    /**
     * Set when a version request is sent and cleared in both callbacks, so taps on the version row
     * while a request is pending are ignored.
     */
    private boolean mBooleanIsVersionCheck;
    private CustClickListener mClickListener;
    private static final String BeiAnString= "浙ICP备17039253号-32A";

    /**
     * The listener is built in the constructor so it exists before initView attaches it to views;
     * each tap is forwarded to onPageViewClick.
     */
    public AboutUsActivity() {
        mClickListener = new CustClickListener() {
            @Override
            protected void onViewClick(View view) {
                onPageViewClick(view);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initView();
    }

    private void initView() {
        StatusBarUtils.setStatusBarBg(this, getResources().getDrawable(android.R.color.white));
        StatusBarUtils.setStatusBarFontColor(this, true);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        // Padding enlarges the back button's tap area around the icon; 15 and 20 are design dp
        // values converted by scaleSize.
        ivBack.setPadding(scaleSize(15), scaleSize(20), scaleSize(15), scaleSize(20));
        ivBack.setOnClickListener(mClickListener);
        ImageView ivIcon = (ImageView) findViewById(R.id.iv_icon);
        LayoutParamsUtil.setLinearLayoutParams(ivIcon, scaleSize(90), scaleSize(90), new int[]{0, scaleSize(25), 0, 0});
        ivIcon.setImageResource(R.mipmap.about_us_icon);
        TextView tvAppName = (TextView) findViewById(R.id.tv_app_name);
        LayoutParamsUtil.setLinearLayoutParams(tvAppName, LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, scaleSize(19), 0, 0});
        tvAppName.setText(SharedPreferencesUtil.getInstance(this).getAppName());
        TextView tvAppVersion = (TextView) findViewById(R.id.tv_app_version);
        LayoutParamsUtil.setLinearLayoutParams(tvAppVersion, LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, scaleSize(3), 0, 0});
        // If the package lookup fails, the version label keeps its layout text and the exception
        // is only logged.
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            mStringVersionName = packageInfo.versionName;
            tvAppVersion.setText("V" + mStringVersionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        View viewLine1 = findViewById(R.id.view_line1);
        // Divider heights pass 1.5 to ScreenUtils.getFitScreenSizePx2Px instead of scaleSize,
        // which would use getFitScreenSizeDp2Px.
        LayoutParamsUtil.setLinearLayoutParams(viewLine1, LayoutParamsUtil.ORIGINNAL_SIZE, ScreenUtils.getFitScreenSizePx2Px(this, 1.5f), new int[]{scaleSize(24), scaleSize(47), scaleSize(24), 0});
        FrameLayout flCheckVersion = (FrameLayout) findViewById(R.id.fl_check_version);
        LayoutParamsUtil.setLinearLayoutParams(flCheckVersion, LayoutParamsUtil.ORIGINNAL_SIZE, scaleSize(55), new int[]{scaleSize(24), 0, scaleSize(24), 0});
        flCheckVersion.setOnClickListener(mClickListener);
        ImageView ivJt1 = (ImageView) findViewById(R.id.iv_jt1);
        LayoutParamsUtil.setFrameLayoutParams(ivJt1, scaleSize(9), scaleSize(16), new int[]{0, 0, scaleSize(7), 0});
        View viewLine2 = findViewById(R.id.view_line2);
        LayoutParamsUtil.setLinearLayoutParams(viewLine2, LayoutParamsUtil.ORIGINNAL_SIZE, ScreenUtils.getFitScreenSizePx2Px(this, 1.5f), new int[]{scaleSize(24), 0, scaleSize(24), 0});
        FrameLayout flKefu = (FrameLayout) findViewById(R.id.fl_kefu);
        LayoutParamsUtil.setLinearLayoutParams(flKefu, LayoutParamsUtil.ORIGINNAL_SIZE, scaleSize(55), new int[]{scaleSize(24), 0, scaleSize(24), 0});
        flKefu.setOnClickListener(mClickListener);
        ImageView ivJt2 = (ImageView) findViewById(R.id.iv_jt2);
        LayoutParamsUtil.setFrameLayoutParams(ivJt2, scaleSize(9), scaleSize(16), new int[]{0, 0, scaleSize(7), 0});
        View viewLine3 = findViewById(R.id.view_line3);
        LayoutParamsUtil.setLinearLayoutParams(viewLine3, LayoutParamsUtil.ORIGINNAL_SIZE, ScreenUtils.getFitScreenSizePx2Px(this, 1.5f), new int[]{scaleSize(24), 0, scaleSize(24), 0});
        TextView tvBeian= (TextView) findViewById(R.id.tv_beian);
        LayoutParamsUtil.setLinearLayoutParams(tvBeian, LayoutParamsUtil.ORIGINNAL_SIZE,LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, 0, 0, scaleSize(42)});
        // Joins the stored company name with the fixed filing number in BeiAnString; a tap on this
        // label opens the filing lookup page in a browser through ClickUtil.
        tvBeian.setText(SharedPreferencesUtil.getInstance(this).getAppCompany()+"（版权所有）\nAPP备案号："+BeiAnString);
        tvBeian.setOnClickListener(mClickListener);
    }

    private void onPageViewClick(View view) {
        // When mAntiShake.check reports the tap, it is dropped before any id branch runs.
        if (mAntiShake.check(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
        if(id==R.id.fl_check_version){
            versionCheckTtjjf();
            return;
        }
        if(id==R.id.fl_kefu){
            // The feedback row needs the package checked here to be installed; without it, a toast
            // is shown and no ClickBean is dispatched.
            if (!ApkFile.isAPKinstall(this, "com.tencent.mm")) {
                ToastUtils.showShortToast(this, "您的设备未安装微信客户端");
                return;
            }
            // ClickUtil.click acts on the ClickBean's method string; this one carries only the
            // method and no URL, unlike the filing-line branch below.
            ClickBean clickBean = new ClickBean();
            clickBean.setMethod("OpenWxfk");
            ClickUtil.click(this, clickBean);
            return;
        }
        if(id==R.id.tv_beian){
            ClickBean clickBean = new ClickBean();
            clickBean.setMethod("Browser");
            clickBean.setUrl("https://beian.miit.gov.cn/");
            ClickUtil.click(this, clickBean);
        }
    }

    /**
     * 版本更新检查
     */
    public void versionCheckTtjjf() {
        // A second tap before either callback has run returns here, so requests never overlap.
        if (mBooleanIsVersionCheck) {
            return;
        }
        mBooleanIsVersionCheck = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "versionCheck");
        HttpUtil.getInstance().postFormRequest(this, UrlFianl.VERISON_CHECK, params, "", new HttpUtil.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // The flag is cleared before parsing, so the user can retry even if the body is
                // empty, unparsable or carries an error status.
                mBooleanIsVersionCheck = false;
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                VersionCheckBean versionCheckBean = mGson.fromJson(result, VersionCheckBean.class);
                if (versionCheckBean == null) {
                    return;
                }
                int status = versionCheckBean.getStatus();
                // Only status 0 is read as a version answer; any other status hands the raw body
                // to RequestFailStausUtil.
                if (status == 0) {
                    String mStringVersion = versionCheckBean.getVersionname();
                    String mStringMessage = versionCheckBean.getNote();
                    String mStringDownUrl = versionCheckBean.getUrl();
                    String mStringDownType = versionCheckBean.getDloadtype();
                    // Equal names mean the app is up to date and only a toast appears. An empty
                    // server name, a different one, or a null local name opens the update dialog
                    // with the server's name, note, download URL and download type. Example: local
                    // 1.2.0 against server 1.2.0 shows the toast, while server 1.3.0 shows the
                    // dialog.
                    if (!TextUtils.isEmpty(mStringVersion) && mStringVersion.equals(mStringVersionName)) {
                        ToastUtils.showShortToast(AboutUsActivity.this, "当前已是最新版本");
                    } else {
                        DialogUtil.getInstance().showUpdataVersionDialog(AboutUsActivity.this, "1", mStringVersion, mStringMessage, mStringDownUrl, mStringDownType);
                    }
                } else {
                    RequestFailStausUtil.handlerRequestErrorStatus(AboutUsActivity.this, result);
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Clearing the flag on failure as well lets the user retry after a network error.
                mBooleanIsVersionCheck = false;
                ToastUtils.showShortToast("请检查当前网络!");
            }
        });
    }

    /**
     * Converts a design size in dp to pixels for this screen through ScreenUtils; most margins and
     * sizes on this page go through it.
     */
    private int scaleSize(float size) {
        return ScreenUtils.getFitScreenSizeDp2Px(this, size);
    }
}
