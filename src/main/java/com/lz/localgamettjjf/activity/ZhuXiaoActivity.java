/*
 * Runs the account cancellation flow. A warning dialog asks for confirmation, and button index 0
 * sends a WriteOff form request to the account endpoint. A success status then shows a final
 * notice. Confirming that notice wipes the stored preferences and returns RESULT_OK with
 * zhuxiao_status true to the caller before closing. The activity keeps no state beyond its click
 * listener; each step starts from the dialog callbacks and the HTTP callback, in that order.
 */
package com.lz.localgamettjjf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.UrlFianl;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.IOnBtnClick;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.DialogUtil;
import com.lz.localgamettjjf.utils.HTTPUtils.HttpUtil;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;
import com.lz.localgamettjjf.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import okhttp3.Request;

import org.json.JSONObject;

public class ZhuXiaoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuxiao);
        initView();
    }

    private void initView() {
        StatusBarUtils.setStatusBarBg(this, getResources().getDrawable(android.R.color.white));
        StatusBarUtils.setStatusBarFontColor(this, true);
        RelativeLayout rlBack = findViewById(R.id.rl_back);
        rlBack.setOnClickListener(mClickListener);
        TextView tvZhuxiaoName = findViewById(R.id.tv_zhuxiao_name);
        // The heading is built from the app name kept in SharedPreferencesUtil, so it reads 注销 +
        // name + 账号.
        tvZhuxiaoName.setText("注销" + SharedPreferencesUtil.getInstance(this).getAppName() + "账号");
        OverScrollDecoratorHelper.setUpOverScroll( (ScrollView)findViewById(R.id.scrollview) );
        TextView tvZhuxiao = findViewById(R.id.tv_start_zhuxiao);
        tvZhuxiao.setOnClickListener(mClickListener);
    }

    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View view) {
            onPageViewClick(view);
        }
    };

    private void onPageViewClick(View view) {
        // Repeated clicks are dropped when mAntiShake.check returns true for the view.
        if (mAntiShake.check(view)){
            return;
        }
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_start_zhuxiao) {
            DialogUtil.getInstance().showZhuxiaoDialog(this, "温馨提示",
                    "请谨记：注销帐号，你将无法再使用本帐号或找回你添加或绑定的任何内容或信息!",
                    "开始注销", "取消注销", true, new IOnBtnClick() {
                        @Override
                        public void onClick(Object... datas) {
                            // Only button index 0 starts cancellation; the first datas value is
                            // cast to int, so the dialog has to pass an Integer there.
                            if (datas != null && datas.length > 0) {
                                int buttonIndex = (int) datas[0];
                                if (buttonIndex == 0) {
                                    //注销账号
                                    startZhuxiao();
                                }
                            }
                        }
                    });
        }
    }

    private void startZhuxiao() {
        HashMap<String, String> map = new HashMap<>();
        // The request carries only the action field WriteOff.
        map.put("action", "WriteOff");
        HttpUtil.getInstance().postFormRequest(this, UrlFianl.ACCOUNT, map, "", new HttpUtil.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // An empty body ends the flow silently, with no toast, and the screen stays open.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(result);
                // A missing status key counts as -1, so only an explicit 0 is success; any other
                // value, e.g. 1, shows nothing and leaves the screen open.
                int status = jsonObject.has("status") ? jsonObject.getInt("status") : -1;
                if (status == 0) {
                    DialogUtil.getInstance().showZhuxiaoDialog(ZhuXiaoActivity.this, "温馨提示",
                            "感谢使用，您的账号已注销成功！",
                            "知道了", "", false, new IOnBtnClick() {
                                @Override
                                public void onClick(Object... datas) {
                                    if (datas != null && datas.length > 0) {
                                        int buttonIndex = (int) datas[0];
                                        if (buttonIndex == 0) {
                                            //清除本地数据并返回结果
                                            SharedPreferencesUtil.getInstance(ZhuXiaoActivity.this).clearData();
                                            Intent intent = new Intent();
                                            intent.putExtra("zhuxiao_status", true);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    }
                                }
                            });
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A transport failure only shows a toast; the user can tap start again to retry.
                ToastUtils.showShortToast("请检查当前网络!");
            }

        });
    }

}
