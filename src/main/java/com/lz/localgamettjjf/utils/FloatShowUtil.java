/*
 * Builds the app's overlay panels: WeChat login, practice start, practice end, formula-table
 * start, payment confirmation, VIP unlock and ad unlock. Most methods inflate a layout into a
 * container the caller supplies. They refuse to run while that container already has a child, and
 * they close by hiding the container and clearing its children. The two unlock panels are attached
 * to the activity window instead and remove themselves on close. The practice panels turn a
 * practice type into a stamina scene and read the chosen question count back from a text view.
 * Starting consumes stamina and passes the count to a callback; watching an ad or buying VIP leads
 * back into the same start click.
 */
package com.lz.localgamettjjf.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.activity.FhtkActivity;
import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.activity.MyTotalErrorActivity;
import com.lz.localgamettjjf.activity.PracticeActivity;
import com.lz.localgamettjjf.activity.SzfjActivity;
import com.lz.localgamettjjf.bean.ClickBean;
import com.lz.localgamettjjf.bean.LockPointBean;
import com.lz.localgamettjjf.bean.UrlFianl;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.IOnBtnClick;
import com.lz.localgamettjjf.interfac.IOnStartPractice;
import com.lz.localgamettjjf.interfac.IOnStartPrint;
import com.lz.localgamettjjf.interfac.IOnWxLoginOrBind;
import com.lz.localgamettjjf.interfac.IUnlockSuccess;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.HTTPUtils.GameActionUpLoadUtil;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;
import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;
import com.lz.lzadutis.utils.AdUtils.AdPlayUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static methods, so there is no shared state between calls; each panel keeps its state in
 * the views it inflates and in fields of its anonymous listeners.
 */
public class FloatShowUtil {
    /**
     * 显示微信登录界面
     */
    public static void showWxLoginFloat(final Context context, final ViewGroup parent, final IOnWxLoginOrBind iOnWxLoginOrBind) {
        // Shows the WeChat login panel. Nothing happens with a null context or container. The
        // inflated view is added with no layout parent, so it takes the container's default layout
        // params.
        if (context == null || parent == null) {
            return;
        }
        // Every container-based method here treats a non-empty container as "panel already
        // showing". This is why each close path must call removeAllViews; otherwise later calls to
        // any of these methods with the same container return here.
        if (parent.getChildCount() > 0) {
            //如果已经有浮层显示了，禁止重复显示
            return;
        }
        // The container is made visible before the child is added so the entrance animation at the
        // end is seen; close paths set it back to GONE.
        parent.setVisibility(View.VISIBLE);
        View view = View.inflate(context, R.layout.view_float_wx_login, null);
        parent.addView(view);

        final ImageView ivCheck = view.findViewById(R.id.iv_check_box);
        ivCheck.setImageResource(R.mipmap.float_login_unselect);
        //标记是否选中，默认是不选中
        ivCheck.setTag(false);
        // The listener keeps its own check field, starting false like the tag. Each tap swaps the
        // image, then flips the field and copies it into the tag, so tap one gives true and tap
        // two gives false.
        ivCheck.setOnClickListener(new CustClickListener() {
            private boolean check;

            @Override
            protected void onViewClick(View view) {
                if (check) {
                    ivCheck.setImageResource(R.mipmap.float_login_unselect);
                } else {
                    ivCheck.setImageResource(R.mipmap.float_login_selected);
                }

                check = !check;
                ivCheck.setTag(check);
            }
        });
        //隐私政策
        TextView tvYinsi = view.findViewById(R.id.tv_yinsi);
        // Opens the privacy page by handing ClickUtil a ClickBean with method WebViewWithoutParams
        // and a JSON config holding a single url key. A JSONException is only logged, so the tap
        // then has no visible effect.
        tvYinsi.setOnClickListener(new CustClickListener() {
            @Override
            protected void onViewClick(View view) {
                try {
                    ClickBean clickBean = new ClickBean();

                    JSONObject jsonObject = new JSONObject();
                    clickBean.setMethod("WebViewWithoutParams");
                    jsonObject.put("url", UrlFianl.USER_ZHENGCE);

                    clickBean.setConfig(jsonObject.toString());

                    ClickUtil.click(context, clickBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //用户协议
        TextView tvXieyi = view.findViewById(R.id.tv_xieyi);
        // Same routing as the privacy link, but with the user agreement url constant.
        tvXieyi.setOnClickListener(new CustClickListener() {
            @Override
            protected void onViewClick(View view) {
                try {
                    ClickBean clickBean = new ClickBean();

                    JSONObject jsonObject = new JSONObject();
                    clickBean.setMethod("WebViewWithoutParams");
                    jsonObject.put("url", UrlFianl.USER_XIEYI);

                    clickBean.setConfig(jsonObject.toString());

                    ClickUtil.click(context, clickBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //立即登录
        TextView tvLogin = view.findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(new CustClickListener() {
            @Override
            protected void onViewClick(View view) {
                if (!(boolean) ivCheck.getTag()) {
                    ToastUtils.showShortToast(context, "请先勾选同意用户协议与隐私政策");
                    return;
                }

                //判断是否安装微信
                if (!ApkFile.isAPKinstall(context, "com.tencent.mm")) {
                    ToastUtils.showShortToast(context, "您的设备未安装微信客户端");

                    return;
                }

                // If AppManager is tracking a live IndexActivity, the login-or-bind callback is
                // stored on it before the request is sent. When no such activity is found, the
                // callback is not passed anywhere from this method.
                Activity activity = AppManager.getInstance().getActivity(IndexActivity.class);
                if (activity != null) {
                    IndexActivity indexActivity = (IndexActivity) activity;
                    indexActivity.setiOnWxLoginOrBind(iOnWxLoginOrBind);
                }

                // Creates the WeChat API object and registers the app id on each tap, before
                // asking the SDK whether WeChat is present.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
                api.registerApp("YOUR_WX_APP_ID");
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showShortToast(context, "您的设备未安装微信客户端");

                    return;
                }

                // Sends an OAuth request with scope snsapi_userinfo and a fixed state string. The
                // result comes back asynchronously through the WeChat SDK, not through this
                // method, and the login panel stays open.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_login";

                api.sendReq(req);
            }
        });

        final ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new CustClickListener() {
            @Override
            protected void onViewClick(View view) {
                // Hiding and clearing the container resets the child-count guard, so the next show
                // call can reuse it.
                parent.setVisibility(View.GONE);
                parent.removeAllViews();
            }
        });

        // A tap on the full-screen root is routed through the close icon, so both exits share the
        // same teardown.
        FrameLayout flRoot = view.findViewById(R.id.fl_root);
        flRoot.setOnClickListener(new CustClickListener() {
            @Override
            protected void onViewClick(View view) {
                ivClose.performClick();
            }
        });

        LinearLayout llFloat = view.findViewById(R.id.ll_float);

        // The main_in animation runs only on the inner panel; the backdrop appears at once.
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.main_in);
        llFloat.startAnimation(animation);
    }

    public static void showStartPageFloat(final PracticeActivity context, final ViewGroup parent, final String symbolType,
                                          final IOnStartPractice iOnStartPractice, final IOnStartPrint iOnStartPrint) {
        // Shows the practice start panel. The host is typed as PracticeActivity so the unlock flow
        // can park a runnable on it with setmRunnableAfterBuyVip. symbolType chooses the title,
        // the stamina scene and the key for the saved question count.
        if (context == null || parent == null) {
            return;
        }
        if (parent.getChildCount() > 0) {
            //如果已经有浮层显示了，禁止重复显示
            return;
        }
        parent.setVisibility(View.VISIBLE);
        View view = View.inflate(context, R.layout.view_float_start_page, null);
        parent.addView(view);

        // The top padding equals the status bar height, which keeps the panel content clear of the
        // status bar.
        final LinearLayout llStartPageContent = view.findViewById(R.id.ll_start_page_content);
        //给内容加一个状态栏高度的padding
        llStartPageContent.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);

        //返回按钮
        final ImageView ivBack = view.findViewById(R.id.iv_back);
        // Back finishes the whole activity rather than only closing the panel. The instanceof test
        // always passes here because context is a PracticeActivity already checked for null.
        ivBack.setOnClickListener(new CustClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.finish();
                }
            }
        });

        // Each known practice type gets an HTML title using font tags: blue #52b2ff marks addition
        // and multiplication, green #71c38c marks subtraction and division, and dark #0a2651 marks
        // the fixed words. An unmatched type leaves the title text from the layout.
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if ("kj_cou_sf".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>凑十法</font><font color=#0a2651>口诀表</font>"));
        } else if ("kj_po_sf".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>破十法</font><font color=#0a2651>口诀表</font>"));
        } else if ("kj_jie_sf".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>借十法</font><font color=#0a2651>口诀表</font>"));
        } else if ("kj_ping_sf".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>平十法</font><font color=#0a2651>口诀表</font>"));
        } else if ("kj_jia_10".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>10以内加法</font><font color=#0a2651>口诀表</font>"));
        } else if ("kj_jian_10".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>10以内减法</font><font color=#0a2651>口诀表</font>"));
        } else if ("kj_jia_jw_20".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#0a2651>20以内</font><font color=#71c38c>进位加法</font><font color=#0a2651>口诀表</font>"));
        } else if ("kj_jian_tw_20".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#0a2651>20以内</font><font color=#71c38c>退位减法</font><font color=#0a2651>口诀表</font>"));
        }else if ("jia_10".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>10</font>以内<font color=#52b2ff>加</font>法"));
        } else if ("jian_10".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#71c38c>10</font>以内<font color=#71c38c>减</font>法"));
        } else if ("jia_jian_10".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>10</font>以内<font color=#52b2ff>加</font><font color=#71c38c>减</font>混合"));
        } else if ("jia_20".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>20</font>以内<font color=#52b2ff>加</font>法"));
        } else if ("jian_20".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#71c38c>20</font>以内<font color=#71c38c>减</font>法"));
        } else if ("jia_jian_20".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>20</font>以内<font color=#52b2ff>加</font><font color=#71c38c>减</font>混合"));
        } else if ("jia_3num_20".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>20</font>以内3数字连<font color=#52b2ff>加</font>"));
        } else if ("jian_3num_20".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#71c38c>20</font>以内3数字连<font color=#71c38c>减</font>"));
        } else if ("jia_jian_3num_20".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>20</font>以内3数字<font color=#52b2ff>加</font><font color=#71c38c>减</font>"));
        } else if ("jia_50".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>50</font>以内<font color=#52b2ff>加</font>法"));
        } else if ("jian_50".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#71c38c>50</font>以内<font color=#71c38c>减</font>法"));
        } else if ("jia_jian_50".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>50</font>以内<font color=#52b2ff>加</font><font color=#71c38c>减</font>混合"));
        } else if ("jia_3num_50".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>50</font>以内3数字连<font color=#52b2ff>加</font>"));
        } else if ("jian_3num_50".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#71c38c>50</font>以内3数字连<font color=#71c38c>减</font>"));
        } else if ("jia_jian_3num_50".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>50</font>以内3数字<font color=#52b2ff>加</font><font color=#71c38c>减</font>"));
        } else if ("jia_100".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>100</font>以内<font color=#52b2ff>加</font>法"));
        } else if ("jian_100".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#71c38c>100</font>以内<font color=#71c38c>减</font>法"));
        } else if ("jia_jian_100".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>100</font>以内<font color=#52b2ff>加</font><font color=#71c38c>减</font>混合"));
        } else if ("jia_3num_100".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>100</font>以内3数字连<font color=#52b2ff>加</font>"));
        } else if ("jian_3num_100".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#71c38c>100</font>以内3数字连<font color=#71c38c>减</font>"));
        } else if ("jia_jian_3num_100".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>100</font>以内3数字<font color=#52b2ff>加</font><font color=#71c38c>减</font>"));
        } else if ("jia_1000".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>1000</font>以内<font color=#52b2ff>加</font>法"));
        } else if ("jian_1000".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#71c38c>1000</font>以内<font color=#71c38c>减</font>法"));
        } else if ("jia_jian_1000".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>1000</font>以内<font color=#52b2ff>加</font><font color=#71c38c>减</font>混合"));
        } else if ("jia_3num_1000".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>1000</font>以内3数字连<font color=#52b2ff>加</font>"));
        } else if ("jian_3num_1000".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#71c38c>1000</font>以内3数字连<font color=#71c38c>减</font>"));
        } else if ("jia_jian_3num_1000".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("<font color=#52b2ff>1000</font>以内3数字<font color=#52b2ff>加</font><font color=#71c38c>减</font>"));
        } else if ("cheng_1_1".equals(symbolType)) {
            // The times-table type gets plain text with no colour markup.
            tvTitle.setText("九九乘法表");
        } else if ("cheng_1_2".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("一位数<font color=#52b2ff>乘</font>两位数"));
        } else if ("cheng_1_3".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("一位数<font color=#52b2ff>乘</font>三位数"));
        } else if ("cheng_2_2".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("两位数<font color=#52b2ff>乘</font>两位数"));
        } else if ("cheng_2_3".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("两位数<font color=#52b2ff>乘</font>三位数"));
        } else if ("chu_1_1".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("一位数<font color=#71c38c>除以</font>一位数"));
        } else if ("chu_2_1".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("两位数<font color=#71c38c>除以</font>一位数"));
        } else if ("chu_3_1".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("三位数<font color=#71c38c>除以</font>一位数"));
        } else if ("chu_2_2".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("两位数<font color=#71c38c>除以</font>两位数"));
        } else if ("chu_3_2".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("三位数<font color=#71c38c>除以</font>两位数"));
        } else if ("cheng_chu_1_1".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("一位数<font color=#52b2ff>乘</font><font color=#71c38c>除</font>混合"));
        }  else if ("cheng_chu_n_n".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("多位数<font color=#52b2ff>乘</font><font color=#71c38c>除</font>混合"));
        }else if ("jia_jian_cheng_chu_3num_100".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("三数字<font color=#52b2ff>混合</font>"));
        } else if ("jia_jian_cheng_chu_3num_kh_100".equals(symbolType)) {
            tvTitle.setText(Html.fromHtml("三数字<font color=#52b2ff>混合</font>(带括号)"));
        }

        //题量选择框
        final LinearLayout llSelectCntContent = view.findViewById(R.id.ll_select_content);
        final FrameLayout flSelectCntPop = view.findViewById(R.id.fl_select_pop);

        //读取保存的题量
        final TextView tvCntRef;
        // The saved count is read per practice type from SharedPreferencesUtil and written as the
        // number followed by 题, for example "20题". From here on this text view is the only record
        // of the chosen count: the lock check, the start button and the print buttons all strip 题
        // from it and parse the rest.
        final int selectCnt = SharedPreferencesUtil.getInstance(context).getPracticeCnt(symbolType);
        tvCntRef = view.findViewById(R.id.tv_cnt);
        tvCntRef.setText("" + selectCnt + "题");

        final ImageView ivLockVip = view.findViewById(R.id.iv_lock_vip);
        final ImageView ivLockAd = view.findViewById(R.id.iv_lock_ad);

        ivLockVip.setVisibility(View.GONE);
        ivLockAd.setVisibility(View.GONE);

        // Maps the practice type to a stamina scene. The 8 kj_ formula types give tl_jjfkj, the 27
        // addition and subtraction types give tl_jjf, the 12 multiplication and division types
        // give tl_ccf, and the 2 three-number mixed types give tl_hhys. Any other type keeps the
        // empty string, and that empty string is then passed to every TiLiUtil call below.
        String tempTiliScene = "";
        if ("kj_jia_10".equals(symbolType) || "kj_jian_10".equals(symbolType) || "kj_jia_jw_20".equals(symbolType)
                || "kj_jian_tw_20".equals(symbolType) || "kj_cou_sf".equals(symbolType) || "kj_jie_sf".equals(symbolType)
                || "kj_po_sf".equals(symbolType) || "kj_ping_sf".equals(symbolType)) {
            tempTiliScene = "tl_jjfkj";
        } else if ("jia_10".equals(symbolType) || "jian_10".equals(symbolType) || "jia_jian_10".equals(symbolType) ||
                "jia_20".equals(symbolType) || "jian_20".equals(symbolType) || "jia_jian_20".equals(symbolType) ||
                "jia_3num_20".equals(symbolType) || "jian_3num_20".equals(symbolType) || "jia_jian_3num_20".equals(symbolType) ||
                "jia_50".equals(symbolType) || "jian_50".equals(symbolType) || "jia_jian_50".equals(symbolType) ||
                "jia_3num_50".equals(symbolType) || "jian_3num_50".equals(symbolType) || "jia_jian_3num_50".equals(symbolType) ||
                "jia_100".equals(symbolType) || "jian_100".equals(symbolType) || "jia_jian_100".equals(symbolType) ||
                "jia_3num_100".equals(symbolType) || "jian_3num_100".equals(symbolType) || "jia_jian_3num_100".equals(symbolType) ||
                "jia_1000".equals(symbolType) || "jian_1000".equals(symbolType) || "jia_jian_1000".equals(symbolType) ||
                "jia_3num_1000".equals(symbolType) || "jian_3num_1000".equals(symbolType) || "jia_jian_3num_1000".equals(symbolType)){
            tempTiliScene = "tl_jjf";
        }else if ("cheng_1_1".equals(symbolType) || "cheng_1_2".equals(symbolType) || "cheng_1_3".equals(symbolType) ||
                "cheng_2_2".equals(symbolType) || "cheng_2_3".equals(symbolType) || "chu_1_1".equals(symbolType) ||
                "chu_2_1".equals(symbolType) || "chu_3_1".equals(symbolType) || "chu_2_2".equals(symbolType) ||
                "chu_3_2".equals(symbolType) || "cheng_chu_1_1".equals(symbolType) || "cheng_chu_n_n".equals(symbolType)){
            tempTiliScene = "tl_ccf";
        }else if ("jia_jian_cheng_chu_3num_100".equals(symbolType) || "jia_jian_cheng_chu_3num_kh_100".equals(symbolType)){
            tempTiliScene = "tl_hhys";
        }
        // A final copy is needed because the scene is captured by several anonymous listeners and
        // runnables.
        final String finalTiliScene = tempTiliScene;

        //当前场景有没有体力
        boolean hasTili = TiLiUtil.hasTili(context, finalTiliScene);
        final LinearLayout llHasTili = view.findViewById(R.id.ll_has_tili);
        final LinearLayout llNoTili = view.findViewById(R.id.ll_no_tili);
        final FrameLayout flGetChanceByAd = view.findViewById(R.id.fl_get_chance_by_ad);
        final View viewNoTiliVipJianGe = view.findViewById(R.id.view_notili_vip_jiange);
        if (hasTili) {
            llHasTili.setVisibility(View.VISIBLE);
            llNoTili.setVisibility(View.GONE);
        } else {
            //当前场景没有体力了，VIP类型不显示广告获取入口
            llHasTili.setVisibility(View.GONE);
            TiLiUtil.TiliFloatType tiliFloatType = TiLiUtil.checkFloatType(context, finalTiliScene);
            if (tiliFloatType == TiLiUtil.TiliFloatType.VIP) {
                flGetChanceByAd.setVisibility(View.GONE);
                viewNoTiliVipJianGe.setVisibility(View.GONE);
            } else {
                flGetChanceByAd.setVisibility(View.VISIBLE);
                viewNoTiliVipJianGe.setVisibility(View.VISIBLE);
            }
            llNoTili.setVisibility(View.VISIBLE);
        }

        // Recomputes the lock badges and stamina sections from the count currently shown. It runs
        // once at setup and again after each count selection. The counts 10, 20, 30, 50 and 100
        // map to lock points tmcnt_10 through tmcnt_100. Any other count, or a null result from
        // LockUtil, leaves every view as it was.
        final Runnable unlockCheckRunnable = new Runnable() {
            @Override
            public void run() {
                LockPointBean lockPointBean = null;

                // Parsing succeeds because every text written to this view in this method is an
                // int followed by 题; writing any other format there would make parseInt throw.
                int parseInt = Integer.parseInt(tvCntRef.getText().toString().trim().replace("题", ""));
                if (parseInt == 10) {
                    lockPointBean = LockUtil.checkUnLockStatus("tmcnt_10");
                } else if (parseInt == 20) {
                    lockPointBean = LockUtil.checkUnLockStatus("tmcnt_20");
                } else if (parseInt == 30) {
                    lockPointBean = LockUtil.checkUnLockStatus("tmcnt_30");
                } else if (parseInt == 50) {
                    lockPointBean = LockUtil.checkUnLockStatus("tmcnt_50");
                } else if (parseInt == 100) {
                    lockPointBean = LockUtil.checkUnLockStatus("tmcnt_100");
                }

                if (lockPointBean != null) {
                    if (!lockPointBean.isUnlock()) {
                        //没有解锁，需要根据解锁方式判断是显示vip解锁还是广告解锁
                        if ("2".equals(lockPointBean.getLocktype())) {
                            //vip解锁
                            ivLockVip.setVisibility(View.VISIBLE);
                            ivLockAd.setVisibility(View.GONE);
                            flGetChanceByAd.setVisibility(View.GONE);
                            viewNoTiliVipJianGe.setVisibility(View.GONE);
                        } else {
                            //视频解锁
                            ivLockVip.setVisibility(View.GONE);
                            ivLockAd.setVisibility(View.VISIBLE);
                            flGetChanceByAd.setVisibility(View.VISIBLE);
                            viewNoTiliVipJianGe.setVisibility(View.VISIBLE);
                        }

                        llHasTili.setVisibility(View.VISIBLE);
                        llNoTili.setVisibility(View.GONE);
                    } else {
                        //题量未锁定
                        ivLockVip.setVisibility(View.GONE);
                        ivLockAd.setVisibility(View.GONE);

                        boolean b = TiLiUtil.hasTili(context, finalTiliScene);
                        if (b) {
                            llHasTili.setVisibility(View.VISIBLE);
                            llNoTili.setVisibility(View.GONE);
                        } else {
                            llHasTili.setVisibility(View.GONE);
                            TiLiUtil.TiliFloatType tiliFloatType = TiLiUtil.checkFloatType(context, finalTiliScene);
                            if (tiliFloatType == TiLiUtil.TiliFloatType.VIP) {
                                flGetChanceByAd.setVisibility(View.GONE);
                                viewNoTiliVipJianGe.setVisibility(View.GONE);
                            } else {
                                flGetChanceByAd.setVisibility(View.VISIBLE);
                                viewNoTiliVipJianGe.setVisibility(View.VISIBLE);
                            }

                            llNoTili.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        };
        // Running the check now lets the lock state of the saved count override the stamina-only
        // layout built just above.
        unlockCheckRunnable.run();

        // Each of the five count options has a highlight background and a tick image; only the
        // selected option shows them.
        final FrameLayout flTenCnt = view.findViewById(R.id.fl_ten_cnt);
        final View viewTenCntBg = view.findViewById(R.id.view_ten_cnt_bg);
        final ImageView ivTenCntOk = view.findViewById(R.id.iv_ten_cnt_ok);

        final FrameLayout flTwentyCnt = view.findViewById(R.id.fl_twenty_cnt);
        final View viewTwentyCntBg = view.findViewById(R.id.view_twenty_cnt_bg);
        final ImageView ivTwentyCntOk = view.findViewById(R.id.iv_twenty_cnt_ok);

        final FrameLayout flThrityCnt = view.findViewById(R.id.fl_thirty_cnt);
        final View viewThrityCntBg = view.findViewById(R.id.view_thirty_cnt_bg);
        final ImageView ivThrityCntOk = view.findViewById(R.id.iv_thirty_cnt_ok);

        final FrameLayout flFiftyCnt = view.findViewById(R.id.fl_fifty_cnt);
        final View viewFiftyCntBg = view.findViewById(R.id.view_fifty_cnt_bg);
        final ImageView ivFiftCntOk = view.findViewById(R.id.iv_fifty_cnt_ok);

        final FrameLayout flOneHundredCnt = view.findViewById(R.id.fl_one_hundred_cnt);
        final View viewOneHundredCntBg = view.findViewById(R.id.view_one_hundred_cnt_bg);
        final ImageView ivOneHundredCntOk = view.findViewById(R.id.iv_one_hundred_cnt_ok);

        final ImageView ivShowSelectPop = view.findViewById(R.id.iv_show_select_pop);

        final FrameLayout flSelectCnt = view.findViewById(R.id.fl_select_cnt);
        //页面展示完毕后，修改下题目选择框的内容位置，是其出现在题目选择框正好的位置
        final TextView finalTvCntRef = tvCntRef;

        // The drop-down can only be placed after flSelectCnt has been measured. The listener
        // removes itself first, so the positioning and the setup of every option listener happen
        // exactly once. Until that first layout, tapping the options or the selector does nothing.
        ViewTreeObserver viewTreeObserver = flSelectCnt.getViewTreeObserver();
        final Runnable finalUnlockCheckRunnableRef = unlockCheckRunnable;
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // These fields track the option currently highlighted, so the next selection can
            // un-highlight it. They stay null when the saved count is none of the five values.
            private View viewSelectBg;
            private ImageView ivSelectOk;

            @Override
            public void onGlobalLayout() {
                flSelectCnt.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                //计算位置
                int layoutBottom = flSelectCnt.getBottom();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llSelectCntContent.getLayoutParams();
                layoutParams.topMargin = layoutBottom + ScreenUtils.dp2px(context, 5);
                llSelectCntContent.setLayoutParams(layoutParams);

                //标记当前选中的题量
                if (selectCnt == 10) {
                    viewTenCntBg.setVisibility(View.VISIBLE);
                    ivTenCntOk.setVisibility(View.VISIBLE);

                    viewSelectBg = viewTenCntBg;
                    ivSelectOk = ivTenCntOk;
                } else if (selectCnt == 20) {
                    viewTwentyCntBg.setVisibility(View.VISIBLE);
                    ivTwentyCntOk.setVisibility(View.VISIBLE);

                    viewSelectBg = viewTwentyCntBg;
                    ivSelectOk = ivTwentyCntOk;
                } else if (selectCnt == 30) {
                    viewThrityCntBg.setVisibility(View.VISIBLE);
                    ivThrityCntOk.setVisibility(View.VISIBLE);

                    viewSelectBg = viewThrityCntBg;
                    ivSelectOk = ivThrityCntOk;
                } else if (selectCnt == 50) {
                    viewFiftyCntBg.setVisibility(View.VISIBLE);
                    ivFiftCntOk.setVisibility(View.VISIBLE);

                    viewSelectBg = viewFiftyCntBg;
                    ivSelectOk = ivFiftCntOk;
                } else if (selectCnt == 100) {
                    viewOneHundredCntBg.setVisibility(View.VISIBLE);
                    ivOneHundredCntOk.setVisibility(View.VISIBLE);

                    viewSelectBg = viewOneHundredCntBg;
                    ivSelectOk = ivOneHundredCntOk;
                }

                // A tap on the drop-down backdrop is forwarded to the selector, which closes the
                // list because it is open whenever the backdrop is visible.
                flSelectCntPop.setOnClickListener(new CustClickListener() {
                    @Override
                    protected void onViewClick(View v) {
                        flSelectCnt.performClick();
                    }
                });
                // Toggles the count list. isAnimation drops taps during the 150ms animation, and
                // isShowPop flips only in onAnimationEnd, so a fast double tap cannot leave the
                // state and the views out of step.
                flSelectCnt.setOnClickListener(new CustClickListener() {

                    private boolean isAnimation;//正在播放动画标记
                    private boolean isShowPop;//是否展示了下拉选项

                    @Override
                    protected void onViewClick(View v) {
                        if (isAnimation) {
                            return;
                        }

                        isAnimation = true;
                        if (!isShowPop) {
                            //展示下拉
                            ivShowSelectPop.setImageResource(R.mipmap.select_btn_up);

                            //展示下拉选项弹框
                            flSelectCntPop.setClickable(true);
                            flSelectCntPop.setVisibility(View.VISIBLE);

                            YoYo.with(Techniques.FadeInDown)
                                    .duration(150)
                                    .withListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);

                                            isShowPop = true;
                                            isAnimation = false;
                                        }
                                    })
                                    .playOn(llSelectCntContent);
                        } else {
                            //收起下拉
                            ivShowSelectPop.setImageResource(R.mipmap.select_btn_down);

                            // Closing waits for FadeOutUp to finish before it makes the backdrop
                            // INVISIBLE and unclickable. INVISIBLE keeps the backdrop's space in
                            // the layout while letting taps pass through.
                            YoYo.with(Techniques.FadeOutUp)
                                    .duration(150)
                                    .withListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);

                                            //影藏下拉选项弹框
                                            flSelectCntPop.setClickable(false);
                                            flSelectCntPop.setVisibility(View.INVISIBLE);

                                            isShowPop = false;
                                            isAnimation = false;
                                        }
                                    })
                                    .playOn(llSelectCntContent);
                        }
                    }
                });

                // Choosing 10 moves the highlight and closes the list through the selector. It
                // writes "10题" before rerunning the lock check, because the check parses that
                // text. If a list animation is still running, the performClick is dropped and the
                // list stays open.
                flTenCnt.setOnClickListener(new CustClickListener() {
                    @Override
                    protected void onViewClick(View v) {
                        if (viewSelectBg != null) {
                            viewSelectBg.setVisibility(View.GONE);
                        }
                        if (ivSelectOk != null) {
                            ivSelectOk.setVisibility(View.GONE);
                        }

                        viewTenCntBg.setVisibility(View.VISIBLE);
                        ivTenCntOk.setVisibility(View.VISIBLE);
                        viewSelectBg = viewTenCntBg;
                        ivSelectOk = ivTenCntOk;

                        flSelectCnt.performClick();
                        finalTvCntRef.setText("10题");

                        finalUnlockCheckRunnableRef.run();
                    }
                });
                // Same steps as the 10 option, for 20 questions.
                flTwentyCnt.setOnClickListener(new CustClickListener() {
                    @Override
                    protected void onViewClick(View v) {
                        if (viewSelectBg != null) {
                            viewSelectBg.setVisibility(View.GONE);
                        }
                        if (ivSelectOk != null) {
                            ivSelectOk.setVisibility(View.GONE);
                        }

                        viewTwentyCntBg.setVisibility(View.VISIBLE);
                        ivTwentyCntOk.setVisibility(View.VISIBLE);
                        viewSelectBg = viewTwentyCntBg;
                        ivSelectOk = ivTwentyCntOk;

                        flSelectCnt.performClick();
                        finalTvCntRef.setText("20题");

                        finalUnlockCheckRunnableRef.run();
                    }
                });
                // Same steps as the 10 option, for 30 questions.
                flThrityCnt.setOnClickListener(new CustClickListener() {
                    @Override
                    protected void onViewClick(View v) {
                        if (viewSelectBg != null) {
                            viewSelectBg.setVisibility(View.GONE);
                        }
                        if (ivSelectOk != null) {
                            ivSelectOk.setVisibility(View.GONE);
                        }

                        viewThrityCntBg.setVisibility(View.VISIBLE);
                        ivThrityCntOk.setVisibility(View.VISIBLE);
                        viewSelectBg = viewThrityCntBg;
                        ivSelectOk = ivThrityCntOk;

                        flSelectCnt.performClick();
                        finalTvCntRef.setText("30题");

                        finalUnlockCheckRunnableRef.run();
                    }
                });
                // Same steps as the 10 option, for 50 questions.
                flFiftyCnt.setOnClickListener(new CustClickListener() {
                    @Override
                    protected void onViewClick(View v) {
                        if (viewSelectBg != null) {
                            viewSelectBg.setVisibility(View.GONE);
                        }
                        if (ivSelectOk != null) {
                            ivSelectOk.setVisibility(View.GONE);
                        }

                        viewFiftyCntBg.setVisibility(View.VISIBLE);
                        ivFiftCntOk.setVisibility(View.VISIBLE);
                        viewSelectBg = viewFiftyCntBg;
                        ivSelectOk = ivFiftCntOk;

                        flSelectCnt.performClick();
                        finalTvCntRef.setText("50题");

                        finalUnlockCheckRunnableRef.run();
                    }
                });
                // Same steps as the 10 option, for 100 questions.
                flOneHundredCnt.setOnClickListener(new CustClickListener() {
                    @Override
                    protected void onViewClick(View v) {
                        if (viewSelectBg != null) {
                            viewSelectBg.setVisibility(View.GONE);
                        }
                        if (ivSelectOk != null) {
                            ivSelectOk.setVisibility(View.GONE);
                        }

                        viewOneHundredCntBg.setVisibility(View.VISIBLE);
                        ivOneHundredCntOk.setVisibility(View.VISIBLE);
                        viewSelectBg = viewOneHundredCntBg;
                        ivSelectOk = ivOneHundredCntOk;

                        flSelectCnt.performClick();
                        finalTvCntRef.setText("100题");

                        finalUnlockCheckRunnableRef.run();
                    }
                });
            }
        });

        // The default stamina amount for the scene is only used for the "获取N次" label on the ad
        // entry.
        int getTiliCnt = TiLiUtil.getDefaultTiliCnt(finalTiliScene);

        //点击开始做题按钮关闭当前所有弹层，并且准备开始做题
        FrameLayout flStartPrectice = view.findViewById(R.id.fl_start_prectice);
        final FrameLayout finalFlStartPrectice = flStartPrectice;
        // canClick is never set back to true in this listener, so practice can start at most once
        // per panel. The ad and VIP paths reach this same guarded code through performClick.
        flStartPrectice.setOnClickListener(new CustClickListener() {

            private boolean canClick = true;

            @Override
            protected void onViewClick(View v) {
                // Plays TakingOff on the whole container for 300ms, then hides and clears it.
                // Scale and alpha are reset afterwards because the animation leaves the container
                // shrunk and transparent, and the same container hosts later panels. Stamina is
                // cut and onStart receives the parsed count right away, not after the animation.
                final Runnable startPracticeRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (!canClick) {
                            return;
                        }
                        canClick = false;

                        YoYo.with(Techniques.TakingOff)
                                .duration(300)
                                .withListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);

                                        parent.setVisibility(View.GONE);
                                        parent.removeAllViews();

                                        //恢复显示
                                        parent.setScaleX(1);
                                        parent.setScaleY(1);
                                        parent.setAlpha(1);
                                    }
                                })
                                .playOn(parent);

                        //回调选项，准备开始做题
                        String trim = finalTvCntRef.getText().toString().trim();
                        if (iOnStartPractice != null && !TextUtils.isEmpty(trim)) {
                            //扣除体力
                            TiLiUtil.cutTili(context, finalTiliScene);

                            String replace = trim.replace("题", "");
                            iOnStartPractice.onStart(Integer.parseInt(replace));
                        }
                    }
                };

                // The start click itself does not check stamina. It finds the lock point for the
                // shown count and hands it to LockUtil.unLockScene. If the count has no lock
                // point, the start runnable is never reached.
                LockPointBean lockPointBean = null;
                int parseInt = Integer.parseInt(finalTvCntRef.getText().toString().trim().replace("题", ""));
                if (parseInt == 10) {
                    lockPointBean = LockUtil.checkUnLockStatus("tmcnt_10");
                } else if (parseInt == 20) {
                    lockPointBean = LockUtil.checkUnLockStatus("tmcnt_20");
                } else if (parseInt == 30) {
                    lockPointBean = LockUtil.checkUnLockStatus("tmcnt_30");
                } else if (parseInt == 50) {
                    lockPointBean = LockUtil.checkUnLockStatus("tmcnt_50");
                } else if (parseInt == 100) {
                    lockPointBean = LockUtil.checkUnLockStatus("tmcnt_100");
                }

                if (lockPointBean != null) {
                    String finalScene = lockPointBean.getScene();

                    // Unlock types 0 and 2 store the unlock flag under the lock point's scene and
                    // start at once. Type 1 parks the start on the activity until a VIP purchase
                    // completes. Any other value does nothing.
                    LockUtil.unLockScene(context, lockPointBean, new IUnlockSuccess() {
                        @Override
                        public void onSuccess(int unLockType) {
                            if (unLockType == 0 || unLockType == 2) {
                                SharedPreferencesUtil.getInstance(context).setUnlock(finalScene, true);

                                startPracticeRunnable.run();
                            } else if (unLockType == 1) {
                                context.setmRunnableAfterBuyVip(new Runnable() {
                                    @Override
                                    public void run() {
                                        startPracticeRunnable.run();
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });

        TextView tvGetChance = view.findViewById(R.id.tv_get_chance);
        tvGetChance.setText("获取" + getTiliCnt + "次");

        //获取更多次数中点击
        flGetChanceByAd.setOnClickListener(new CustClickListener() {

            // Blocks repeated taps while a rewarded ad is loading or playing; both the success and
            // the failure callbacks clear it.
            private boolean isShowAd;

            @Override
            protected void onViewClick(View v) {
                if (isShowAd) {
                    return;
                }

                isShowAd = true;
                AdPlayUtil.getInstance(context).playJlAd(context, new AdPlayUtil.AdPlayStatus() {
                    @Override
                    public void playShow(AdShowBean bean) {
                    }

                    @Override
                    public void playSuccess(AdSuccessBean bean) {
                        isShowAd = false;

                        //点击完成后，给予奖励，并直接开始做题，不需要用户再次点击了
                        //奖励和体力恢复
                        TiLiUtil.addAdTimes(context, finalTiliScene);
                        TiLiUtil.clearTili(context, finalTiliScene);

                        finalFlStartPrectice.performClick();

                        if (bean != null) {
                            String codeId = bean.getCodeid();
                            String type = bean.getType();
                            int clickCnt = bean.getClickCnt();
                            GameActionUpLoadUtil.submitAdAction(context, "get_chance", type, codeId, clickCnt);
                        }
                    }

                    @Override
                    public void playFailed(AdErrorBean bean) {
                        isShowAd = false;

                        if (bean != null) {
                            // An error code of -1 gets no toast; every other failure shows the
                            // load-failed message.
                            if (bean.getErrorCode() != -1) {
                                ToastUtils.showShortToast("广告加载失败");
                            }
                        }
                    }
                });
            }
        });

        //没有体力，显示购买vip入口
        LinearLayout llCzvip = view.findViewById(R.id.ll_czvip);
        // The VIP entry first parks a runnable that clicks the start button after purchase, then
        // sends the czVip click through ClickUtil. The instanceof test always holds for this
        // parameter type.
        llCzvip.setOnClickListener(new CustClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (context instanceof PracticeActivity) {
                    PracticeActivity activity = (PracticeActivity) context;
                    activity.setmRunnableAfterBuyVip(new Runnable() {
                        @Override
                        public void run() {
                            flStartPrectice.performClick();
                        }
                    });
                }

                ClickBean clickBean = new ClickBean();
                clickBean.setMethod("czVip");
                ClickUtil.click(context, clickBean);
            }
        });

        // One listener serves both print buttons. canClick is cleared and restored within the same
        // synchronous call, so it only blocks re-entry while iOnStartPrint.onStart is running. No
        // lock or stamina check applies to printing.
        CustClickListener printClickListener = new CustClickListener() {

            private boolean canClick = true;

            @Override
            protected void onViewClick(View view) {
                if (!canClick) {
                    return;
                }
                canClick = false;

                String trim = finalTvCntRef.getText().toString().trim();
                if (iOnStartPrint != null && !TextUtils.isEmpty(trim)) {
                    String replace = trim.replace("题", "");
                    iOnStartPrint.onStart(Integer.parseInt(replace));
                }

                canClick = true;
            }
        };

        FrameLayout flPrint1 = view.findViewById(R.id.fl_print1);
        flPrint1.setOnClickListener(printClickListener);
        FrameLayout flPrint2 = view.findViewById(R.id.fl_print2);
        flPrint2.setOnClickListener(printClickListener);
    }

    /**
     * 显示结束页浮层
     */
    public static void showEndPageFloat(final Context context, final ViewGroup parent, final String scene, final boolean isNoAction,
                                        int rightCnt, int errorCnt, long useTimeSecond, final IOnStartPractice iOnStartPrectice) {
        // Shows the results panel after a round. scene identifies the practice type, and
        // isNoAction hides every follow-up action. The counts and seconds are shown as given, and
        // iOnStartPrectice receives the size of the next round.
        if (context == null || parent == null) {
            return;
        }
        if (parent.getChildCount() > 0) {
            //如果已经有浮层显示了，禁止重复显示
            return;
        }
        parent.setVisibility(View.VISIBLE);
        View view = View.inflate(context, R.layout.view_float_end_page, null);
        parent.addView(view);

        // Same status-bar padding as the start panel, so the results sit below the status bar.
        final LinearLayout llEndPageContent = view.findViewById(R.id.ll_end_page_content);
        //给内容加一个状态栏高度的padding
        llEndPageContent.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);

        //返回按钮
        final ImageView ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new CustClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.finish();
                }
            }
        });

        // Right and wrong counts are shown as plain numbers, and the elapsed seconds are formatted
        // by MyUtils.second2TimeSecond.
        TextView tvRightCnt = view.findViewById(R.id.tv_right_cnt);
        TextView tvErrorCnt = view.findViewById(R.id.tv_error_cnt);
        TextView tvUseTime = view.findViewById(R.id.tv_use_time);
        TextView tvRightPercent = view.findViewById(R.id.tv_right_percent);
        tvRightCnt.setText("" + rightCnt);
        tvErrorCnt.setText("" + errorCnt);
        tvUseTime.setText(MyUtils.second2TimeSecond(useTimeSecond));

        // The accuracy uses float division, then multiplies by 100 and truncates: 7 right and 2
        // wrong gives 7/9 = 0.777…, shown as 77%. A zero total is handled first and shows 0%
        // instead of dividing zero by zero.
        int allCnt = rightCnt + errorCnt;
        if (allCnt <= 0) {
            tvRightPercent.setText("0%");
        } else {
            tvRightPercent.setText("" + (int) (1.0f * rightCnt / (allCnt) * 100) + "%");
        }

        LinearLayout llSeeError = view.findViewById(R.id.ll_see_error);
        LinearLayout llHasTili = view.findViewById(R.id.ll_has_tili);
        LinearLayout llNoTili = view.findViewById(R.id.ll_no_tili);

        // With isNoAction only the results and the back button remain; none of the listeners below
        // are attached.
        if (isNoAction) {
            llSeeError.setVisibility(View.GONE);
            llHasTili.setVisibility(View.GONE);
            llNoTili.setVisibility(View.GONE);
        } else {
            //查看错题按钮
            if ("szfj".equals(scene) || "fhtk".equals(scene)) {
                llSeeError.setVisibility(View.GONE);
            } else {
                llSeeError.setVisibility(View.VISIBLE);
                llSeeError.setOnClickListener(new CustClickListener() {
                    @Override
                    protected void onViewClick(View view) {
                        // A user who can use VIP opens the error collection directly. Otherwise,
                        // when the host is a PracticeActivity, opening it is parked until a VIP
                        // purchase completes. The purchase flow starts for any host, but other
                        // hosts get no follow-up after buying.
                        if (UserAccountUtil.canUseVip(context)) {
                            context.startActivity(new Intent(context, MyTotalErrorActivity.class));
                        } else {
                            if (context instanceof PracticeActivity) {
                                PracticeActivity activity = (PracticeActivity) context;
                                activity.setmRunnableAfterBuyVip(new Runnable() {
                                    @Override
                                    public void run() {
                                        context.startActivity(new Intent(context, MyTotalErrorActivity.class));
                                    }
                                });
                            }

                            //点击错题按钮，如果没有vip，那么跳转到购买vip
                            ClickBean clickBean = new ClickBean();
                            clickBean.setMethod("czVip");
                            ClickUtil.click(context, clickBean);
                        }
                    }
                });
            }

            // Same scene mapping as the start panel, plus szfj to tl_szfj and fhtk to tl_fhtk. Any
            // other scene stays empty.
            String finalTiliScene = "";
            if ("kj_jia_10".equals(scene) || "kj_jian_10".equals(scene) || "kj_jia_jw_20".equals(scene)
                    || "kj_jian_tw_20".equals(scene) || "kj_cou_sf".equals(scene) || "kj_jie_sf".equals(scene)
                    || "kj_po_sf".equals(scene) || "kj_ping_sf".equals(scene)) {
                finalTiliScene = "tl_jjfkj";
            }else if ("jia_10".equals(scene) || "jian_10".equals(scene) || "jia_jian_10".equals(scene) ||
                    "jia_20".equals(scene) || "jian_20".equals(scene) || "jia_jian_20".equals(scene) ||
                    "jia_3num_20".equals(scene) || "jian_3num_20".equals(scene) || "jia_jian_3num_20".equals(scene) ||
                    "jia_50".equals(scene) || "jian_50".equals(scene) || "jia_jian_50".equals(scene) ||
                    "jia_3num_50".equals(scene) || "jian_3num_50".equals(scene) || "jia_jian_3num_50".equals(scene) ||
                    "jia_100".equals(scene) || "jian_100".equals(scene) || "jia_jian_100".equals(scene) ||
                    "jia_3num_100".equals(scene) || "jian_3num_100".equals(scene) || "jia_jian_3num_100".equals(scene) ||
                    "jia_1000".equals(scene) || "jian_1000".equals(scene) || "jia_jian_1000".equals(scene) ||
                    "jia_3num_1000".equals(scene) || "jian_3num_1000".equals(scene) || "jia_jian_3num_1000".equals(scene)){
                finalTiliScene = "tl_jjf";
            }else if ("cheng_1_1".equals(scene) || "cheng_1_2".equals(scene) || "cheng_1_3".equals(scene) ||
                    "cheng_2_2".equals(scene) || "cheng_2_3".equals(scene) || "chu_1_1".equals(scene) ||
                    "chu_2_1".equals(scene) || "chu_3_1".equals(scene) || "chu_2_2".equals(scene) ||
                    "chu_3_2".equals(scene) || "cheng_chu_1_1".equals(scene) || "cheng_chu_n_n".equals(scene)){
                finalTiliScene = "tl_ccf";
            }else if ("szfj".equals(scene)) {
                finalTiliScene = "tl_szfj";
            } else if ("fhtk".equals(scene)) {
                finalTiliScene = "tl_fhtk";
            }else if ("jia_jian_cheng_chu_3num_100".equals(scene) || "jia_jian_cheng_chu_3num_kh_100".equals(scene)){
                finalTiliScene = "tl_hhys";
            }

            //根据体力状态，显示不同的下半部分内容
            boolean hasTili = TiLiUtil.hasTili(context, finalTiliScene);
            FrameLayout flGetChanceByAd = view.findViewById(R.id.fl_get_chance_by_ad);
            if (hasTili) {
                llHasTili.setVisibility(View.VISIBLE);
                llNoTili.setVisibility(View.GONE);
            } else {
                llHasTili.setVisibility(View.GONE);
                TiLiUtil.TiliFloatType tiliFloatType = TiLiUtil.checkFloatType(context, finalTiliScene);
                if (tiliFloatType == TiLiUtil.TiliFloatType.VIP) {
                    flGetChanceByAd.setVisibility(View.GONE);
                } else {
                    flGetChanceByAd.setVisibility(View.VISIBLE);
                }

                llNoTili.setVisibility(View.VISIBLE);
            }

            //再来一组
            final TextView tvEndPageStartAgain = view.findViewById(R.id.tv_end_page_start_again);
            //点击开始做题按钮关闭当前所有弹层，并且准备开始做题
            final String finalTiliScene1 = finalTiliScene;
            // canClick is never reset, so "play again" fires once per panel, with the same
            // TakingOff teardown and scale reset as the start panel. Stamina is cut with no lock
            // or stamina check. The next round repeats this round's size: 8 right and 2 wrong
            // gives onStart(10).
            tvEndPageStartAgain.setOnClickListener(new CustClickListener() {

                private boolean canClick = true;

                @Override
                protected void onViewClick(View v) {
                    if (!canClick) {
                        return;
                    }
                    canClick = false;

                    YoYo.with(Techniques.TakingOff)
                            .duration(300)
                            .withListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);

                                    parent.setVisibility(View.GONE);
                                    parent.removeAllViews();

                                    //恢复显示
                                    parent.setScaleX(1);
                                    parent.setScaleY(1);
                                    parent.setAlpha(1);
                                }
                            })
                            .playOn(parent);

                    //回调选项，准备开始做题
                    if (iOnStartPrectice != null) {
                        //扣除体力
                        TiLiUtil.cutTili(context, finalTiliScene1);

                        iOnStartPrectice.onStart(rightCnt + errorCnt);
                    }
                }
            });

            // Label for the ad entry, from the scene's default stamina amount.
            int getTiliCnt = TiLiUtil.getDefaultTiliCnt(finalTiliScene);

            TextView tvGetChance = view.findViewById(R.id.tv_get_chance);
            tvGetChance.setText("获取" + getTiliCnt + "次");

            // The cast to Activity means this panel must be shown from an Activity context when
            // the ad path is used. On success the ad count is raised, stamina is cleared and "play
            // again" is clicked for the user; failures follow the start-panel rule for error code
            // -1.
            flGetChanceByAd.setOnClickListener(new CustClickListener() {

                private boolean isShowAd;

                @Override
                protected void onViewClick(View v) {
                    if (isShowAd) {
                        return;
                    }

                    isShowAd = true;
                    AdPlayUtil.getInstance(context).playJlAd((Activity) context, new AdPlayUtil.AdPlayStatus() {
                        @Override
                        public void playShow(AdShowBean bean) {
                        }

                        @Override
                        public void playSuccess(AdSuccessBean bean) {
                            isShowAd = false;

                            //点击完成后，给予奖励，并直接开始做题，不需要用户再次点击了
                            //奖励和体力恢复
                            TiLiUtil.addAdTimes(context, finalTiliScene1);
                            TiLiUtil.clearTili(context, finalTiliScene1);

                            tvEndPageStartAgain.performClick();

                            if (bean != null) {
                                String codeId = bean.getCodeid();
                                String type = bean.getType();
                                int clickCnt = bean.getClickCnt();
                                GameActionUpLoadUtil.submitAdAction(context, "get_chance", type, codeId, clickCnt);
                            }
                        }

                        @Override
                        public void playFailed(AdErrorBean bean) {
                            isShowAd = false;

                            if (bean != null) {
                                if (bean.getErrorCode() != -1) {
                                    ToastUtils.showShortToast("广告加载失败");
                                }
                            }
                        }
                    });
                }
            });

            //没有体力，显示购买vip入口
            LinearLayout llCzvip = view.findViewById(R.id.ll_czvip);
            // Parks a "play again" click on whichever of the three host activity types is showing
            // the panel, then opens the VIP purchase flow. Hosts of any other type still get the
            // purchase flow.
            llCzvip.setOnClickListener(new CustClickListener() {
                @Override
                protected void onViewClick(View v) {
                    if (context instanceof PracticeActivity) {
                        PracticeActivity activity = (PracticeActivity) context;
                        activity.setmRunnableAfterBuyVip(new Runnable() {
                            @Override
                            public void run() {
                                tvEndPageStartAgain.performClick();
                            }
                        });
                    }
                    if (context instanceof SzfjActivity) {
                        SzfjActivity activity = (SzfjActivity) context;
                        activity.setmRunnableAfterBuyVip(new Runnable() {
                            @Override
                            public void run() {
                                tvEndPageStartAgain.performClick();
                            }
                        });
                    }
                    if (context instanceof FhtkActivity) {
                        FhtkActivity activity = (FhtkActivity) context;
                        activity.setmRunnableAfterBuyVip(new Runnable() {
                            @Override
                            public void run() {
                                tvEndPageStartAgain.performClick();
                            }
                        });
                    }

                    ClickBean clickBean = new ClickBean();
                    clickBean.setMethod("czVip");
                    ClickUtil.click(context, clickBean);
                }
            });
        }

        LinearLayout llFloat = view.findViewById(R.id.ll_end_page_content);

        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.main_in);
        llFloat.startAnimation(animation);
    }

    public static void showStartKouJuePageFloat(Context context, final ViewGroup parent, String symbolType, IOnBtnClick iOnBtnClick) {
        // Shows the start page for a formula table, with a title and a picture. Only the four kj
        // types with fixed images set the title and picture; any other type keeps the layout's
        // text and no picture.
        if (context == null || parent == null) {
            return;
        }
        if (parent.getChildCount() > 0) {
            //如果已经有浮层显示了，禁止重复显示
            return;
        }
        parent.setVisibility(View.VISIBLE);
        View view = View.inflate(context, R.layout.view_float_koujue_start_page, null);
        parent.addView(view);

        final LinearLayout llStartPageContent = view.findViewById(R.id.ll_start_page_content);
        //给内容加一个状态栏高度的padding
        llStartPageContent.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);

        //返回按钮
        final ImageView ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new CustClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.finish();
                }
            }
        });

        TextView tvTitle1 = view.findViewById(R.id.tv_title1);
        TextView tvTitle2 = view.findViewById(R.id.tv_title2);
        TextView tvTitle3 = view.findViewById(R.id.tv_title3);
        // The title is split over three text views with separate colours. The within-10 tables use
        // two segments and clear the third; the within-20 tables use all three.
        if ("kj_jia_10".equals(symbolType)) {
            tvTitle1.setText("10以内加法");
            tvTitle2.setText("口诀表");
            tvTitle3.setText("");

            tvTitle1.setTextColor(Color.parseColor("#52b2ff"));
            tvTitle2.setTextColor(Color.parseColor("#0a2651"));
        } else if ("kj_jian_10".equals(symbolType)) {
            tvTitle1.setText("10以内减法");
            tvTitle2.setText("口诀表");
            tvTitle3.setText("");

            tvTitle1.setTextColor(Color.parseColor("#52b2ff"));
            tvTitle2.setTextColor(Color.parseColor("#0a2651"));
        } else if ("kj_jia_jw_20".equals(symbolType)) {
            tvTitle1.setText("20以内");
            tvTitle2.setText("进位加法");
            tvTitle3.setText("口诀表");

            tvTitle1.setTextColor(Color.parseColor("#0a2651"));
            tvTitle2.setTextColor(Color.parseColor("#71c38c"));
            tvTitle3.setTextColor(Color.parseColor("#0a2651"));
        } else if ("kj_jian_tw_20".equals(symbolType)) {
            tvTitle1.setText("20以内");
            tvTitle2.setText("退位减法");
            tvTitle3.setText("口诀表");

            tvTitle1.setTextColor(Color.parseColor("#0a2651"));
            tvTitle2.setTextColor(Color.parseColor("#71c38c"));
            tvTitle3.setTextColor(Color.parseColor("#0a2651"));
        }

        //配图
        final ImageView ivKoujue = view.findViewById(R.id.iv_koujue);
        //创建的时候尺寸未计算，需要做个监听，验证在图片比例，设置图片尺寸
        final FrameLayout flImgContainer = view.findViewById(R.id.fl_img_container);
        // The picture is sized only after the container has been measured. The listener removes
        // itself first, and it gives up on a zero-sized container or an unknown type, leaving the
        // image unset.
        flImgContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                flImgContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int maxWidth = flImgContainer.getWidth();
                int maxHeight = flImgContainer.getHeight();
                if (maxWidth <= 0 || maxHeight <= 0) {
                    return;
                }

                // These pixel sizes are used only for their aspect ratio. For example, 696 by 1290
                // gives about 0.5395.
                int id = R.mipmap.kj_1;
                int imgWidth = 0;
                int imgHeight = 0;
                if ("kj_jia_10".equals(symbolType)) {
                    id = R.mipmap.kj_1;
                    imgWidth = 696;
                    imgHeight = 1290;
                } else if ("kj_jian_10".equals(symbolType)) {
                    id = R.mipmap.kj_2;
                    imgWidth = 696;
                    imgHeight = 1290;
                } else if ("kj_jia_jw_20".equals(symbolType)) {
                    id = R.mipmap.kj_3;
                    imgWidth = 696;
                    imgHeight = 1149;
                } else if ("kj_jian_tw_20".equals(symbolType)) {
                    id = R.mipmap.kj_4;
                    imgWidth = 696;
                    imgHeight = 1149;
                }

                if (imgWidth <= 0 || imgHeight <= 0) {
                    return;
                }

                //可用宽度减去30dp
                maxWidth -= ScreenUtils.dp2px(context, 30);
                float maxPercent = 1.0f * maxWidth / maxHeight;

                //计算显示尺寸
                float imagePercent = 1.0f * imgWidth / imgHeight;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivKoujue.getLayoutParams();
                if (imagePercent >= maxPercent) {
                    //图片较宽，按宽度缩放
                    layoutParams.width = maxWidth;
                    layoutParams.height = (int) (maxWidth / imagePercent);
                } else {
                    //图片较高，按高度缩放
                    layoutParams.height = maxHeight;
                    layoutParams.width = (int) (maxHeight * imagePercent);
                }
                ivKoujue.setLayoutParams(layoutParams);

                ivKoujue.setImageResource(id);
            }
        });

        //开始练习按钮
        TextView tvStartPractice = view.findViewById(R.id.tv_start_practice);
        // canClick is never reset. The panel closes at once, with no animation, before iOnBtnClick
        // runs, so the callback finds the container empty and can reuse it.
        tvStartPractice.setOnClickListener(new CustClickListener() {

            private boolean canClick = true;

            @Override
            protected void onViewClick(View v) {
                if (!canClick) {
                    return;
                }
                canClick = false;

                //关闭当前浮层
                parent.setVisibility(View.GONE);
                parent.removeAllViews();

                if (iOnBtnClick != null) {
                    iOnBtnClick.onClick();
                }
            }
        });
    }

    public static void showConfirmPayFloat(Context context, final ViewGroup parent, final String money, final String desc, final IOnBtnClick iOnBtnClick) {
        // Shows a payment confirmation panel. It shows nothing if money or desc is empty, and
        // sizes are scaled with ScreenUtils.getFitScreenSizeDp2Px.
        if (context == null || parent == null) {
            return;
        }
        if (parent.getChildCount() > 0) {
            //如果已经有浮层显示了，禁止重复显示
            return;
        }
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(desc)) {
            return;
        }
        parent.setVisibility(View.VISIBLE);
        View view = View.inflate(context, R.layout.view_confirm_pay_float, null);
        parent.addView(view);

        LinearLayout llFloat = view.findViewById(R.id.ll_float);
        // The panel gets a white background with only the top corners rounded. The radii array
        // holds x,y pairs for top-left, top-right, bottom-right and bottom-left, so the first four
        // values round the two top corners and the zeros keep the bottom square.
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(Color.parseColor("#ffffff"));
        int pixels = ScreenUtils.getFitScreenSizeDp2Px(context, 10);
        gd.setCornerRadii(new float[]{pixels, pixels, pixels, pixels, 0, 0, 0, 0});
        llFloat.setBackground(gd);

        TextView tvTitle1 = view.findViewById(R.id.tv_pay_title);
        LayoutParamsUtil.setFrameLayoutParams(tvTitle1, LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, ScreenUtils.getFitScreenSizeDp2Px(context, 23), 0, 0});

        final ImageView ivClose = view.findViewById(R.id.iv_close);
        // Padding around the close icon enlarges its touch area without changing its drawable.
        ivClose.setPadding(ScreenUtils.getFitScreenSizeDp2Px(context, 17), ScreenUtils.getFitScreenSizeDp2Px(context, 24),
                ScreenUtils.getFitScreenSizeDp2Px(context, 17), ScreenUtils.getFitScreenSizeDp2Px(context, 24));
        ivClose.setOnClickListener(new CustClickListener() {
            @Override
            protected void onViewClick(View view) {
                parent.setVisibility(View.GONE);
                parent.removeAllViews();
            }
        });

        LinearLayout llPrice = view.findViewById(R.id.ll_price);
        LayoutParamsUtil.setLinearLayoutParams(llPrice, LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, ScreenUtils.getFitScreenSizeDp2Px(context, 8), 0, 0});

        final FrameLayout flRoot = view.findViewById(R.id.fl_root);
        // A tap on the backdrop closes the panel through the close icon.
        flRoot.setOnClickListener(new CustClickListener() {

            @Override
            protected void onViewClick(View view) {
                ivClose.performClick();
            }
        });

        TextView tvMoney = view.findViewById(R.id.tv_money);
        tvMoney.setText(money);

        TextView tvDes = view.findViewById(R.id.tv_des);
        LayoutParamsUtil.setLinearLayoutParams(tvDes, LayoutParamsUtil.ORIGINNAL_SIZE, LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, ScreenUtils.getFitScreenSizeDp2Px(context, 10), 0, 0});
        tvDes.setText(desc);

        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        LayoutParamsUtil.setLinearLayoutParams(tvConfirm, LayoutParamsUtil.ORIGINNAL_SIZE, ScreenUtils.getFitScreenSizeDp2Px(context, 43),
                new int[]{ScreenUtils.getFitScreenSizeDp2Px(context, 15),
                        ScreenUtils.getFitScreenSizeDp2Px(context, 42),
                        ScreenUtils.getFitScreenSizeDp2Px(context, 15),
                        ScreenUtils.getFitScreenSizeDp2Px(context, 15)});
        // The confirm button gets a solid green background with all four corners rounded by the
        // same scaled radius.
        GradientDrawable gd2 = new GradientDrawable();//创建drawable
        gd2.setColor(Color.parseColor("#34ad4d"));
        gd2.setCornerRadius(ScreenUtils.getFitScreenSizeDp2Px(context, 5));
        tvConfirm.setBackground(gd2);
        // Confirm clears the container before iOnBtnClick runs, so the callback can show another
        // panel in the same container.
        tvConfirm.setOnClickListener(new CustClickListener() {
            @Override
            protected void onViewClick(View view) {
                ivClose.performClick();

                if (iOnBtnClick != null) {
                    iOnBtnClick.onClick();
                }
            }
        });
    }

    /**
     * 显示VIP解锁界面
     */
    public static void showVipUnLockFloat(Activity activity, IOnBtnClick iOnBtnClick) {
        // Shows the VIP unlock panel over the whole window with addContentView, not in a caller's
        // container. No child-count check applies here, so each call adds another panel. If the
        // window is null the view is never attached, and the close tap returns at the null parent.
        if (activity == null) {
            return;
        }

        final View view = View.inflate(activity, R.layout.view_vip_unlock, null);
        Window window = activity.getWindow();
        if (window != null) {
            window.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        final ImageView ivClose = view.findViewById(R.id.iv_close);
        // Close removes the panel from whatever parent it ended up in, so no container reference
        // is needed.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭浮层
                ViewParent parent = view.getParent();
                if (parent == null) {
                    return;
                }
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
        });

        // A backdrop tap behaves like the close icon.
        FrameLayout flRoot = view.findViewById(R.id.fl_root);
        flRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivClose.performClick();
            }
        });

        LinearLayout llCzvip = view.findViewById(R.id.ll_czvip);
        // The VIP button removes the panel before calling iOnBtnClick, so the callback sees the
        // window without it.
        llCzvip.setOnClickListener(new CustClickListener() {
            @Override
            protected void onViewClick(View view) {
                ivClose.performClick();

                if (iOnBtnClick != null) {
                    iOnBtnClick.onClick();
                }
            }
        });
    }

    /**
     * 显示广告解锁界面
     */
    public static void showAdUnLockFloat(Activity activity, IOnBtnClick iOnBtnClick) {
        // Window-level twin of the VIP panel, with two choices. The int passed to onClick tells
        // the caller which one was picked: 0 for watching an ad, 1 for buying VIP.
        if (activity == null) {
            return;
        }

        final View view = View.inflate(activity, R.layout.view_ad_unlock, null);
        Window window = activity.getWindow();
        if (window != null) {
            window.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        final ImageView ivClose = view.findViewById(R.id.iv_close);
        // Removes the panel from its parent; it returns early when the view was never attached.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭浮层
                ViewParent parent = view.getParent();
                if (parent == null) {
                    return;
                }
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
        });

        // A backdrop tap closes through the close icon.
        FrameLayout flRoot = view.findViewById(R.id.fl_root);
        flRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivClose.performClick();
            }
        });

        TextView tvAdMoreChance = view.findViewById(R.id.tv_ad_more_chance);
        // The ad choice closes the panel and then reports 0.
        tvAdMoreChance.setOnClickListener(new CustClickListener() {
            @Override
            protected void onViewClick(View view) {
                ivClose.performClick();

                if (iOnBtnClick != null) {
                    iOnBtnClick.onClick(0);
                }
            }
        });

        LinearLayout llCzvip = view.findViewById(R.id.ll_czvip);
        // The VIP choice closes the panel and then reports 1.
        llCzvip.setOnClickListener(new CustClickListener() {
            @Override
            protected void onViewClick(View view) {
                ivClose.performClick();

                if (iOnBtnClick != null) {
                    iOnBtnClick.onClick(1);
                }
            }
        });
    }
}
