/*
 * Shows the signed-in user's avatar, user id and nickname, and opens the account deletion page.
 * initView reads the stored user id and closes the page if it is empty. Otherwise getData posts a
 * getUserInfo request, and its callback URL-decodes the avatar URL, nickname and bind value, then
 * calls initData to fill the views. When the deletion page returns with zhuxiao_status true,
 * onActivityResult passes that flag on to this page's caller and closes.
 */
package com.lz.localgamettjjf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.Config;
import com.lz.localgamettjjf.bean.UrlFianl;
import com.lz.localgamettjjf.bean.UserInfoBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.GlideUtils.GlideUtil;
import com.lz.localgamettjjf.utils.HTTPUtils.HttpUtil;
import com.lz.localgamettjjf.utils.RequestFailStausUtil;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;
import com.lz.localgamettjjf.utils.ToastUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

public class AccountActivity extends BaseActivity {
    private CustClickListener mClickListener;
    private ImageView mImageHead;
    private TextView mTextUserid;
    private EditText mEditNickName;
    /**
     * Read from SharedPreferencesUtil in initView; an empty value ends the page before any request
     * is sent.
     */
    private String mStringUserid;
    private String mStringHeadUrl;
    private String mStringNickName;
    /**
     * Only checked for emptiness and decoded; initData does not display it.
     */
    private String mStringBindWx;

    public AccountActivity() {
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
        setContentView(R.layout.activity_account);
        initView();
    }

    private void initView() {
        StatusBarUtils.setStatusBarBg(this, getResources().getDrawable(android.R.color.white));
        StatusBarUtils.setStatusBarFontColor(this, true);
        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        rlBack.setOnClickListener(mClickListener);
        // The user id is checked before the other views are looked up, so an empty id finishes the
        // page without wiring them or calling getData.
        mStringUserid = SharedPreferencesUtil.getInstance(this).getUserid();
        if (TextUtils.isEmpty(mStringUserid)) {
            finish();
            return;
        }
        mImageHead = (ImageView) findViewById(R.id.iv_head);
        mTextUserid = (TextView) findViewById(R.id.tv_userid);
        mEditNickName = (EditText) findViewById(R.id.et_nickname);
        LinearLayout llZhuxiao = (LinearLayout) findViewById(R.id.ll_zhuxiao);
        llZhuxiao.setOnClickListener(mClickListener);
        getData();
    }


    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "getUserInfo");
        HttpUtil.getInstance().postFormRequest(this, UrlFianl.USER_INFO, params, "", new HttpUtil.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                UserInfoBean userInfoBean = mGson.fromJson(result, UserInfoBean.class);
                if(userInfoBean==null){
                    return;
                }
                int status = userInfoBean.getStatus();
                if(status==0){
                    mStringHeadUrl =userInfoBean.getHeadurl();
                    mStringNickName =userInfoBean.getNickname();
                    mStringBindWx =userInfoBean.getBindwx();
                    // All three fields must be present; a reply missing any of them closes the
                    // page rather than showing partial data.
                    if(TextUtils.isEmpty(mStringBindWx)||
                            TextUtils.isEmpty(mStringNickName)||
                            TextUtils.isEmpty(mStringHeadUrl)){
                        finish();
                        return;
                    }
                    // Decoding runs after the empty check, so it never sees null.
                    // URLDecoder.decode without a charset uses the platform default encoding.
                    mStringNickName= URLDecoder.decode(mStringNickName);
                    mStringHeadUrl= URLDecoder.decode(mStringHeadUrl);
                    mStringBindWx=URLDecoder.decode(mStringBindWx);
                    initData();
                }else{
                    // A non-zero status passes the raw body to RequestFailStausUtil, and the page
                    // stays open with empty views.
                    RequestFailStausUtil.handlerRequestErrorStatus(AccountActivity.this,result);
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // As when the answer lacks a field, the page closes instead of staying blank.
                ToastUtils.showShortToast("请检查当前网络!");
                finish();
            }
        });
    }

    private void initData(){
        GlideUtil.loadCircleBitmap(this,mImageHead,mStringHeadUrl);
        mTextUserid.setText(mStringUserid);
        // After URL decoding, the nickname may still hold backslash-u escapes, which
        // unicodeToString turns into characters.
        mEditNickName.setText(unicodeToString(mStringNickName));
    }

    private String unicodeToString(String input) {
        if(TextUtils.isEmpty(input)){
            return "";
        }
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{2,4}))");
        Matcher matcher = pattern.matcher(input);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            input = input.replace(matcher.group(1), ch + "");
        }
        return input;
    }

    private void onPageViewClick(View view) {
        if (mAntiShake.check(view)) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.rl_back) {
            finish();
            return;
        }
        if (viewId == R.id.ll_zhuxiao) {
            // The request code lets onActivityResult recognise the result coming back from the
            // deletion page.
            startActivityForResult(new Intent(this,ZhuXiaoActivity.class),Config.TAG_UNREGISTER);
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, even if it is RESULT_OK.
        if (data == null) {
            return;
        }
        if (Config.TAG_UNREGISTER == requestCode && resultCode == RESULT_OK) {
            // Only a true zhuxiao_status is forwarded. The same extra is set on this page's result
            // so the caller learns of the deletion, and then the page closes.
            if(data.getBooleanExtra("zhuxiao_status", false)){
                Intent intent = new Intent();
                intent.putExtra("zhuxiao_status",true);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }

}
