/*
 * Builds the "mine" tab: a header showing login and VIP state, plus menu rows for sharing,
 * agreements, feedback, results and the error book. Each time the tab becomes visible,
 * onPageVisible may run the activity's version check and then checkTopUserInfo. That method reads
 * the WeChat-login flag from SharedPreferences and either starts the VIP and user-info requests or
 * resets the header to its logged-out defaults. Every click goes through mClickListener into
 * onPageViewClick, which drops repeated taps via mAntiShake and branches on the view id. Login
 * needs the agreement box ticked and hands its result back through a callback set on
 * IndexActivity. Logout and onZhuXiaoSuccess only clear the local flag and refresh the header.
 */
package com.lz.localgamettjjf.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.activity.AboutUsActivity;
import com.lz.localgamettjjf.activity.AccountActivity;
import com.lz.localgamettjjf.activity.ActivityShare;
import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.activity.MyResultActivity;
import com.lz.localgamettjjf.activity.MyTotalErrorActivity;
import com.lz.localgamettjjf.bean.ClickBean;
import com.lz.localgamettjjf.bean.Config;
import com.lz.localgamettjjf.bean.UrlFianl;
import com.lz.localgamettjjf.bean.UserAccountBean;
import com.lz.localgamettjjf.bean.UserInfoBean;
import com.lz.localgamettjjf.bean.VipInfoBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.IOnWxLoginOrBind;
import com.lz.localgamettjjf.utils.AppManager;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.ClickUtil;
import com.lz.localgamettjjf.utils.GlideUtils.GlideUtil;
import com.lz.localgamettjjf.utils.HTTPUtils.HttpUtil;
import com.lz.localgamettjjf.utils.LayoutParamsUtil;
import com.lz.localgamettjjf.utils.RequestFailStausUtil;
import com.lz.localgamettjjf.utils.ScreenUtils;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;
import com.lz.localgamettjjf.utils.ToastUtils;
import com.lz.localgamettjjf.utils.UserAccountUtil;
import com.lz.lzadutis.utils.ApkFile;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

//我的
public class FragmentMine extends BaseLazyFragment {
    private LinearLayout mLinearHasLoginArea;
    private boolean mBooleanIsFirstVisible;
    private ImageView mImageHead,mImageVipIcon,mImageCheckBox;
    private TextView mTextNickName, mTextVipInfo,mTextLogoutBtn;
    /**
     * Whether the agreement box is ticked; it gates WeChat login. It starts false and is reset to
     * false only on a logged-out refresh called with isLogout true.
     */
    private boolean mBooleanIsCheckBox;
    private int mIntScreenWidth;
    private LinearLayout mLinearNotLoginArea;
    /**
     * Every clickable row registered in initView shares this listener, so all page clicks arrive
     * in onPageViewClick.
     */
    private CustClickListener mClickListener=new CustClickListener() {
        @Override
        protected void onViewClick(View v) {
            onPageViewClick(v);
        }
    };
    @Override
    protected void onPageVisible() {
        // The version check runs only when the activity allows it at this moment, so repeated tab
        // switches do not always repeat it.
        if(mActivity.isCanVercheck())
            mActivity.versionCheck();
        if(mBooleanIsFirstVisible){
            mBooleanIsFirstVisible=false;
        }
        // Passes false so a refresh on visibility keeps the agreement box as the user left it.
        checkTopUserInfo(false);
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        mBooleanIsFirstVisible=true;
        mIntScreenWidth = ScreenUtils.getScreenWidth(mActivity);
        LinearLayout mLinearShare = view.findViewById(R.id.ll_share);
        mLinearShare.setOnClickListener(mClickListener);
        FrameLayout mFrameLayoutTop = view.findViewById(R.id.fl_top);
        // The top block's height is the status bar height plus 175dp converted to pixels, so the
        // header keeps 175dp of visible space below the status bar.
        LayoutParamsUtil.setLinearLayoutParams(mFrameLayoutTop, LayoutParamsUtil.ORIGINNAL_SIZE, StatusBarUtils.getStatusBarHeight(mActivity)+
                ScreenUtils.dp2px(mActivity, 175), null);
        // The top padding equals the status bar height, which pushes the header content below the
        // status bar that overlaps this frame.
        mFrameLayoutTop.setPadding(0,StatusBarUtils.getStatusBarHeight(mActivity),0,0);
        mImageHead = view.findViewById(R.id.iv_head);
        mImageVipIcon = view.findViewById(R.id.iv_vip_icon);
        LinearLayout mLinearPersonalInfo = view.findViewById(R.id.ll_personal_info);
        mLinearPersonalInfo.setOnClickListener(mClickListener);
        mLinearNotLoginArea = view.findViewById(R.id.ll_not_login_area);
        mImageCheckBox = view.findViewById(R.id.iv_yinsi_check_box);
        mImageCheckBox.setOnClickListener(mClickListener);
        TextView mTextZhengCe = view.findViewById(R.id.tv_yinsizhengce);
        TextView mTextXieYi = view.findViewById(R.id.tv_yonghuxieyi);
        mTextZhengCe.setOnClickListener(mClickListener);
        mTextXieYi.setOnClickListener(mClickListener);
        mLinearHasLoginArea = view.findViewById(R.id.ll_has_login);
        mTextNickName = view.findViewById(R.id.tv_nick_name);
        mTextVipInfo = view.findViewById(R.id.tv_vipinfo);
        LinearLayout mLinearVipInfo = view.findViewById(R.id.ll_vip_info);
        mLinearVipInfo.setOnClickListener(mClickListener);
        mTextLogoutBtn = view.findViewById(R.id.tv_logout_btn);
        mTextLogoutBtn.setOnClickListener(mClickListener);
        LinearLayout mLinearYhxy = view.findViewById(R.id.ll_yonghuxieyi);
        LinearLayout mLinearYsxy= view.findViewById(R.id.ll_yinsizhengce);
        LinearLayout mLinearFankui= view.findViewById(R.id.ll_fankui);
        mLinearYhxy.setOnClickListener(mClickListener);
        mLinearYsxy.setOnClickListener(mClickListener);
        mLinearFankui.setOnClickListener(mClickListener);
        LinearLayout mLinearAboutUs = view.findViewById(R.id.ll_about_us);
        mLinearAboutUs.setOnClickListener(mClickListener);
        FrameLayout mFrameLayoutMyResult = view.findViewById(R.id.fl_my_result);
        mFrameLayoutMyResult.setOnClickListener(mClickListener);
        FrameLayout mFrameLayoutMyTotalError = view.findViewById(R.id.fl_my_total_error);
        mFrameLayoutMyTotalError.setOnClickListener(mClickListener);
        ScrollView mScrollView = view.findViewById(R.id.scrollview);
        // Adds bounce-style overscroll to the page's ScrollView.
        OverScrollDecoratorHelper.setUpOverScroll(mScrollView);
    }

    /**
     * isLogout is read only in the logged-out branch, where true also unticks the agreement box.
     * The logout button and the login callback both pass true.
     */
    private void checkTopUserInfo(boolean isLogout){
        if(SharedPreferencesUtil.getInstance(mActivity).getIsWxLogin()){
            mLinearNotLoginArea.setVisibility(View.GONE);
            mLinearHasLoginArea.setVisibility(View.VISIBLE);
            mTextLogoutBtn.setVisibility(View.VISIBLE);
            // Both requests are asynchronous and independent, so their replies may arrive in
            // either order; each one updates only its own views.
            getUserVipData();
            getUserData();
        }else{
            mLinearNotLoginArea.setVisibility(View.VISIBLE);
            mLinearHasLoginArea.setVisibility(View.GONE);
            // Restores the default avatar and non-VIP icon so nothing from the previous account
            // remains visible after logout.
            mImageHead.setImageResource(R.mipmap.tx_h);
            mImageVipIcon.setImageResource(R.mipmap.vip_yh);
            if(isLogout){
                mImageCheckBox.setImageResource(R.mipmap.dl_wxz);
                mBooleanIsCheckBox=false;
            }
            mTextNickName.setText("");
            mTextLogoutBtn.setVisibility(View.GONE);
            mTextVipInfo.setText("升级尊享专属权益");
        }
    }
    /**
     * 获取用户VIP信息
     */
    private void getUserVipData(){
        HashMap<String, String> mapRequest = new HashMap<>();
        mapRequest.put("action", "getUserVipInfo");

        HttpUtil.getInstance().postFormRequest(mActivity, "https://app.example//miniapp/com/vip/vip.ashx", mapRequest, "", new HttpUtil.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // An empty response body leaves the header unchanged. Status 0 means success; any
                // other status goes to RequestFailStausUtil. A transport failure also leaves the
                // header as it was.
                if(TextUtils.isEmpty(result)){
                    return;
                }
                VipInfoBean vipInfoBean = mGson.fromJson(result, VipInfoBean.class);
                if (vipInfoBean.getStatus() == 0) {
                    // In test mode the user is stored as VIP and a placeholder expiry is shown,
                    // whatever the server's isvip value.
                    if (UserAccountUtil.isTestMode(mActivity)) {
                        SharedPreferencesUtil.getInstance(mActivity).setIsVip(true);
                        mImageVipIcon.setImageResource(R.mipmap.vip_yl);
                        mTextVipInfo.setText("到期 ：----");
                        return;
                    }
                    String isVip = vipInfoBean.getIsvip();
                    // Only the exact string "1" counts as VIP; null, "0" or any other value is
                    // stored as non-VIP, so other screens reading the flag see the same result.
                    SharedPreferencesUtil.getInstance(mActivity).setIsVip("1".equals(isVip));
                    if ("1".equals(isVip)) {
                        mImageVipIcon.setImageResource(R.mipmap.vip_yl);
                        String expire_date = vipInfoBean.getExpire_date();
                        mTextVipInfo.setText("到期 ："+expire_date);
                    }else{
                        mImageVipIcon.setImageResource(R.mipmap.vip_yh);
                        mTextVipInfo.setText("升级尊享专属权益");
                    }
                } else {
                    RequestFailStausUtil.handlerRequestErrorStatus(mActivity,result);
                }
            }
            @Override
            public void requestFailure(Request request, IOException e) {
            }
        });
    }
    /**
     * 获取用户信息
     */
    public void getUserData() {
        HashMap<String, String> mapRequest = new HashMap<>();
        mapRequest.put("action", "getUserInfo");

        HttpUtil.getInstance().postFormRequest(mActivity, UrlFianl.USER_INFO, mapRequest, "", new HttpUtil.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                if(TextUtils.isEmpty(result)){
                    return;
                }
                // The response uses the same status convention as the VIP request: status 0 fills
                // the header, other statuses go to RequestFailStausUtil, and an empty body is
                // ignored.
                UserInfoBean userInfoBean = mGson.fromJson(result, UserInfoBean.class);
                if (userInfoBean.getStatus() == 0) {
                    String headUrl = userInfoBean.getHeadurl();
                    if (!TextUtils.isEmpty(headUrl)) {
                        // The avatar URL arrives URL-encoded and is decoded before Glide loads it
                        // as a circular image.
                        GlideUtil.loadCircleBitmap(mActivity, mImageHead, URLDecoder.decode(headUrl));
                    }
                    String nickName = userInfoBean.getNickname();
                    if (!TextUtils.isEmpty(nickName)) {
                        mTextNickName.setText(unicodeToString(URLDecoder.decode(nickName)));
                    }
                } else {
                    RequestFailStausUtil.handlerRequestErrorStatus(mActivity,result);
                }
            }
            @Override
            public void requestFailure(Request request, IOException e) {
            }
        });
    }

    /**
     * unicode转中文
     */
    private String unicodeToString(String unicode) {
        if (TextUtils.isEmpty(unicode)) {
            return "";
        }
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{2,4}))");
        Matcher matcher = pattern.matcher(unicode);
        while (matcher.find()) {
            char c = (char) Integer.parseInt(matcher.group(2), 16);
            unicode = unicode.replace(matcher.group(1), c + "");
        }
        return unicode;
    }
    private void onPageViewClick( View v){
        // A tap that mAntiShake flags as a repeat is dropped before any branch runs.
        if (mAntiShake.check(v)) { return; }
        int resId = v.getId();
        if (resId == R.id.ll_share) {
            Intent intentShare = new Intent(mActivity, ActivityShare.class);
            intentShare.putExtra("shareInfo", mActivity.getmStringShareInfo());
            startActivity(intentShare);
            // Opens the share screen with the share info the activity holds and applies a bottom
            // exit animation.
            mActivity.overridePendingTransition(0, R.anim.bottom_silent);
        } else if (resId == R.id.ll_personal_info) {
            if(SharedPreferencesUtil.getInstance(mActivity).getIsWxLogin()){
                Intent intentAccount = new Intent(mActivity, AccountActivity.class);
                // A logged-in user gets the account screen, opened with request code
                // Config.TAG_UNREGISTER.
                startActivityForResult(intentAccount,Config.TAG_UNREGISTER);
            }else{
                // The login checks run in order: agreement ticked, WeChat package installed,
                // callback registered, then the SDK's own install check before the auth request is
                // sent.
                if(!mBooleanIsCheckBox){
                    ToastUtils.showShortToast(mActivity,"请先勾选同意用户协议与隐私政策");
                    return;
                }
                if (!ApkFile.isAPKinstall(mActivity, "com.tencent.mm")) {
                    ToastUtils.showShortToast(mActivity, "您的设备未安装微信客户端");
                    return;
                }
                Activity activity = AppManager.getInstance().getActivity(IndexActivity.class);
                // If IndexActivity is not found, the auth request is still sent but no login
                // callback is set from here.
                if (activity != null) {
                    ((IndexActivity) activity).setiOnWxLoginOrBind(new IOnWxLoginOrBind() {
                        @Override
                        public void onBindOrLoginResult(UserAccountBean result) {
                            // When a bind or login result arrives, the login flag is stored and
                            // the header is refreshed, which starts both user requests.
                            SharedPreferencesUtil.getInstance(mActivity).setIsWxLogin(true);
                            checkTopUserInfo(true);
                        }
                    });
                }
                IWXAPI mIwxapi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", false);
                mIwxapi.registerApp("YOUR_WECHAT_APP_ID");
                if (!mIwxapi.isWXAppInstalled()) {
                    ToastUtils.showShortToast(mActivity, "您的设备未安装微信客户端");
                    return;
                }
                final SendAuth.Req req = new SendAuth.Req();
                // The snsapi_userinfo scope asks for user-info authorization. WeChat returns the
                // state value with its response so the reply can be matched to this request.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_login";
                mIwxapi.sendReq(req);
            }
        } else if (resId == R.id.iv_yinsi_check_box) {
            // The icon is switched to match the new state, and the flag is flipped afterwards.
            if (mBooleanIsCheckBox) {
                mImageCheckBox.setImageResource(R.mipmap.dl_wxz);
            } else {
                mImageCheckBox.setImageResource(R.mipmap.dl_xz);
            }
            mBooleanIsCheckBox = !mBooleanIsCheckBox;
        } else if (resId == R.id.tv_yinsizhengce || resId == R.id.ll_yinsizhengce) {
            try{
                ClickBean clickBean = new ClickBean();
                JSONObject jsonObject = new JSONObject();
                // Both agreement links open a web page through ClickUtil: method
                // WebViewWithoutParams with a JSON config of the form {"url": ...}.
                clickBean.setMethod("WebViewWithoutParams");
                jsonObject.put("url",UrlFianl.USER_ZHENGCE);
                clickBean.setConfig(jsonObject.toString());
                ClickUtil.click(mActivity, clickBean);
            }catch(JSONException e){
                e.printStackTrace();
            }
        } else if (resId == R.id.tv_yonghuxieyi || resId == R.id.ll_yonghuxieyi) {
            try{
                ClickBean clickBean = new ClickBean();
                JSONObject jsonObject = new JSONObject();
                clickBean.setMethod("WebViewWithoutParams");
                jsonObject.put("url",UrlFianl.USER_XIEYI);
                clickBean.setConfig(jsonObject.toString());
                ClickUtil.click(mActivity, clickBean);
            }catch(JSONException e){
                e.printStackTrace();
            }
        } else if (resId == R.id.ll_vip_info) {
            // Clears any pending after-purchase action, so buying from the VIP row does not also
            // run an action left by an earlier error-book tap.
            mActivity.setmRunnableAfterBuyVip(null);
            ClickBean clickBean = new ClickBean();
            clickBean.setMethod("czVip");
            ClickUtil.click(mActivity, clickBean);
        } else if (resId == R.id.tv_logout_btn) {
            // Logout only clears the local flag. The refresh with true also unticks the agreement
            // box, so the next login needs fresh consent.
            SharedPreferencesUtil.getInstance(mActivity).setIsWxLogin(false);
            checkTopUserInfo(true);
        } else if (resId == R.id.fl_my_result) {
            Intent intentMyResult = new Intent(mActivity, MyResultActivity.class);
            startActivity(intentMyResult);
        } else if (resId == R.id.fl_my_total_error) {
            // The error book opens at once only when canUseVip allows it. Otherwise a runnable
            // that opens it is stored on the activity to run after a purchase, and the VIP
            // purchase flow starts.
            if(UserAccountUtil.canUseVip(mActivity)){
                Intent intentMyResult = new Intent(mActivity, MyTotalErrorActivity.class);
                startActivity(intentMyResult);
            }else{
                mActivity.setmRunnableAfterBuyVip(new Runnable() {
                    @Override
                    public void run() {
                        Intent intentMyResult = new Intent(mActivity, MyTotalErrorActivity.class);
                        startActivity(intentMyResult);
                    }
                });
                ClickBean clickBean = new ClickBean();
                clickBean.setMethod("czVip");
                ClickUtil.click(mActivity, clickBean);
            }
        } else if (resId == R.id.ll_fankui) {
            ClickBean clickBean = new ClickBean();
            clickBean.setMethod("OpenFanKui");
            ClickUtil.click(mActivity, clickBean);
        } else if (resId == R.id.ll_about_us) {
            Intent intentAboutUs = new Intent(mActivity, AboutUsActivity.class);
            startActivity(intentAboutUs);
        }
    }
    /**
     * Called from outside the fragment. It returns if the view was never created, since the logout
     * button field would still be null.
     */
    public void onZhuXiaoSuccess(){
        if(mTextLogoutBtn==null){
            return;
        }
        // Simulates a logout tap, so it goes through the same anti-shake check and logout branch
        // as a real tap.
        mTextLogoutBtn.performClick();
    }
}
