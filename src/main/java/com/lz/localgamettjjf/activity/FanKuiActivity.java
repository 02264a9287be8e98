/*
 * Sends the trimmed text of the feedback box to the feedback endpoint and closes the screen when
 * the reply's status is 0. A sending flag blocks a second submission while a request is in flight.
 * Both callbacks clear it, so the user can resend after a failure. A missing or non-zero status is
 * passed to RequestFailStausUtil, and a network failure shows a toast.
 */
package com.lz.localgamettjjf.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.UrlFianl;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.utils.HTTPUtils.HttpUtil;
import com.lz.localgamettjjf.utils.RequestFailStausUtil;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;
import com.lz.localgamettjjf.utils.ToastUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;

/**
 * 意见反馈：填写内容后发送到服务器。
 */
public class FanKuiActivity extends BaseActivity {
    private EditText mEditContent;
    /**
     * True from the moment a request is posted until its reply or failure arrives.
     */
    private boolean mBooleanIsSending;
    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View v) {
            onPageViewClick(v);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui);
        StatusBarUtils.setStatusBarBg(this, getResources().getDrawable(android.R.color.white));
        StatusBarUtils.setStatusBarFontColor(this, true);
        findViewById(R.id.tv_back).setOnClickListener(mClickListener);
        findViewById(R.id.tv_send).setOnClickListener(mClickListener);
        mEditContent = findViewById(R.id.et_content);
    }

    private void onPageViewClick(View v) {
        // A repeated tap inside the AntiShake window is dropped before the id is checked.
        if (mAntiShake.check(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_send) {
            sendFeedback();
        }
    }

    private void sendFeedback() {
        if (mBooleanIsSending) {
            return;
        }
        // Because of the trim, a box that holds only spaces counts as empty and is not sent.
        String content = mEditContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast(this, "请输入反馈内容");
            return;
        }
        mBooleanIsSending = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        HttpUtil.getInstance().postFormRequest(this, UrlFianl.FEEDBACK, params, "", new HttpUtil.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Cleared first so that the flag is reset even when the reply is empty or its JSON
                // throws.
                mBooleanIsSending = false;
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(result);
                // A reply without a status becomes -1, which is handled as an error like any other
                // non-zero value.
                int status = jsonObject.has("status") ? jsonObject.getInt("status") : -1;
                if (status == 0) {
                    ToastUtils.showShortToast(FanKuiActivity.this, "反馈已发送，感谢您的宝贵意见");
                    mEditContent.setText("");
                    finish();
                } else {
                    RequestFailStausUtil.handlerRequestErrorStatus(FanKuiActivity.this, result);
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Resetting the flag lets the user tap send again once the network is back.
                mBooleanIsSending = false;
                ToastUtils.showShortToast("请检查当前网络!");
            }
        });
    }
}
