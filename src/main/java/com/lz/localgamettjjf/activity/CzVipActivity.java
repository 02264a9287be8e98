/*
 * Runs a VIP purchase page: it sizes views from a 375-unit design width, loads up to three
 * products into three cards and pays for the chosen one through the WeChat SDK. getVipWares fills
 * mListWares and makes a first selection. Card clicks move that selection by updating
 * mFrameCurrentSelect, the two mTextSelect views and mIntSelectIndex together. The purchase button
 * gets its listener only after a non-empty list arrives. It then checks WeChat, login, canbuy and,
 * in confirm mode, the agreement box before creating an order. A callback set on IndexActivity
 * reports payment success and finishes this page with a result.
 */
package com.lz.localgamettjjf.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.ClickBean;
import com.lz.localgamettjjf.bean.UrlFianl;
import com.lz.localgamettjjf.bean.UserAccountBean;
import com.lz.localgamettjjf.bean.VipInfoBean;
import com.lz.localgamettjjf.bean.VipWaresBean;
import com.lz.localgamettjjf.bean.WxPayCreateOrderBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.IOnBtnClick;
import com.lz.localgamettjjf.interfac.IOnPaySuccess;
import com.lz.localgamettjjf.interfac.IOnWxLoginOrBind;
import com.lz.localgamettjjf.utils.AppManager;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.ClickUtil;
import com.lz.localgamettjjf.utils.FloatShowUtil;
import com.lz.localgamettjjf.utils.HTTPUtils.HttpUtil;
import com.lz.localgamettjjf.utils.LayoutParamsUtil;
import com.lz.localgamettjjf.utils.RequestFailStausUtil;
import com.lz.localgamettjjf.utils.ScreenUtils;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;
import com.lz.localgamettjjf.utils.ToastUtils;
import com.lz.localgamettjjf.utils.UserAccountUtil;
import com.lz.lzadutis.utils.ApkFile;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值VIP页
 */
public class CzVipActivity extends BaseActivity {

    /**
     * The three product cards, in list order. mFrameCurrentSelect points at whichever card is
     * highlighted and stays null until getVipWares or a card click assigns it. The purchase button
     * is mFrameStartCz, and mFrameFloat hosts the login and pay-confirm overlays.
     */
    private FrameLayout mFrameCz1, mFrameCz2, mFrameCz3, mFrameCurrentSelect;
    private FrameLayout mFrameStartCz, mFrameFloat;

    /**
     * Per-card views carry suffixes 1 to 3 that match the cards. mTextSelectFuHao and
     * mTextSelectPrice point at the selected card's symbol and price views, so the next selection
     * can restyle the previous ones.
     */
    private TextView mTextDesCz1, mTextDesCz2, mTextDesCz3,
            mTextNameCz1, mTextNameCz2, mTextNameCz3,
            mTextPriceFuhaoCz1, mTextPriceFuhaoCz2, mTextPriceFuhaoCz3,
            mTextPriceCz1, mTextPriceCz2, mTextPriceCz3, mTextOldPriceCz1,
            mTextOldPriceCz2, mTextOldPriceCz3, mTextSelectFuHao, mTextSelectPrice, mTextVipInfo;

    /**
     * mLinearNeedConfirmArea and mLinearNotConfirm are shown alternately, depending on
     * mStringShow_pay_confirm.
     */
    private LinearLayout mLinearPriceCz1, mLinearPriceCz2, mLinearPriceCz3, mLinearNotConfirm, mLinearNeedConfirmArea;

    /**
     * Separators between the cards. Separators 2 and 3 are hidden when the list has fewer than
     * three products.
     */
    private View mViewCzJianGe1, mViewCzJianGe2, mViewCzJianGe3, mViewCzJianGe4, mViewCheckBoxBg;

    private ImageView mImageCheckBox;

    /**
     * Screen width in pixels. Every size below is computed as units * width / 375 with integer
     * division; on a 1080 px screen, 45 units gives 48600 / 375 = 129 px.
     */
    private int mIntScreenWidth;
    /**
     * Check-box background diameters in pixels: 14dp when unchecked and 16dp when checked. They
     * are swapped on each toggle.
     */
    private int mIntCheckBoxBgUnSelectSize, mIntCheckBoxBgSelectSize;

    /**
     * A single listener shared by every clickable view on the page, which forwards to
     * onPageViewClick where the view id picks the action.
     */
    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View view) {
            onPageViewClick(view);
        }
    };
    //商品列表
    private List<VipWaresBean.ItemsBean> mListWares;
    //当前选择的位置
    private int mIntSelectIndex = -1;

    /**
     * Main-thread handler used only for the delayed reset of isCreateOrder. Its pending callbacks
     * are removed in finish.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    // 会员服务协议复选框是否已被选中
    private boolean mBooleanHasSelectCheckBox;
    //是否显示支付确认区域
    private String mStringShow_pay_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_czvip);
        //隐藏系统UI
        ScreenUtils.hideSystemUI(this);
        //设置状态栏透明
        StatusBarUtils.setTranslucentStatusBar(this);
        StatusBarUtils.setStatusBarFontColor(this,true);

        // This must be set before any of the size calculations below, including the three
        // setPriceParams calls.
        mIntScreenWidth = ScreenUtils.getScreenWidth(this);

        ImageView ivBack = findViewById(R.id.iv_back);
        // The back icon gets a 45x52-unit box 20 units from the top. The 17-unit padding on every
        // side shrinks the drawn image while keeping the larger touch area.
        LayoutParamsUtil.setFrameLayoutParams(ivBack, 45 * mIntScreenWidth / 375, 52 * mIntScreenWidth / 375,
                new int[]{0, 20 * mIntScreenWidth / 375, 0, 0});
        int padding = 17 * mIntScreenWidth / 375;
        ivBack.setPadding(padding, padding, padding, padding);
        ivBack.setOnClickListener(mClickListener);

        ImageView ivKeFu = findViewById(R.id.iv_kefu);
        LayoutParamsUtil.setFrameLayoutParams(ivKeFu, 59 * mIntScreenWidth / 375, 59 * mIntScreenWidth / 375,
                new int[]{0, 17 * mIntScreenWidth / 375, 0, 0});
        padding = 15 * mIntScreenWidth / 375;
        ivKeFu.setPadding(padding, padding, padding, padding);
        ivKeFu.setOnClickListener(mClickListener);

        ImageView ivTop1 = findViewById(R.id.iv_top1);
        // ORIGINNAL_SIZE leaves the width as declared in the layout, so only the banner height
        // scales with the screen.
        LayoutParamsUtil.setFrameLayoutParams(ivTop1, LayoutParamsUtil.ORIGINNAL_SIZE, 183 * mIntScreenWidth / 375, null);

        ImageView ivTop2 = findViewById(R.id.iv_top2);
        LayoutParamsUtil.setLinearLayoutParams(ivTop2, LayoutParamsUtil.ORIGINNAL_SIZE, 259 * mIntScreenWidth / 375, null);

        mTextVipInfo = findViewById(R.id.tv_vip_info);
        LayoutParamsUtil.setFrameLayoutParams(mTextVipInfo, LayoutParamsUtil.ORIGINNAL_SIZE,
                LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{51 * mIntScreenWidth / 375, 156 * mIntScreenWidth / 375, 0, 0});
        // Text size is given in raw pixels so it scales with width like the layout. On a 750 px
        // screen, 12 units gives 24 px.
        mTextVipInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * mIntScreenWidth / 375);

        mFrameCz1 = findViewById(R.id.fl_cz1);
        mFrameCz2 = findViewById(R.id.fl_cz2);
        mFrameCz3 = findViewById(R.id.fl_cz3);
        mTextDesCz1 = findViewById(R.id.tv_des_cz1);
        mTextDesCz2 = findViewById(R.id.tv_des_cz2);
        mTextDesCz3 = findViewById(R.id.tv_des_cz3);
        mTextNameCz1 = findViewById(R.id.tv_name_cz1);
        mTextNameCz2 = findViewById(R.id.tv_name_cz2);
        mTextNameCz3 = findViewById(R.id.tv_name_cz3);
        mLinearPriceCz1 = findViewById(R.id.ll_price_cz1);
        mLinearPriceCz2 = findViewById(R.id.ll_price_cz2);
        mLinearPriceCz3 = findViewById(R.id.ll_price_cz3);
        mTextPriceCz1 = findViewById(R.id.tv_price_cz1);
        mTextPriceCz2 = findViewById(R.id.tv_price_cz2);
        mTextPriceCz3 = findViewById(R.id.tv_price_cz3);
        mTextPriceFuhaoCz1 = findViewById(R.id.tv_prive_fuhao_cz1);
        mTextPriceFuhaoCz2 = findViewById(R.id.tv_prive_fuhao_cz2);
        mTextPriceFuhaoCz3 = findViewById(R.id.tv_prive_fuhao_cz3);
        mTextOldPriceCz1 = findViewById(R.id.tv_old_price_cz1);
        mTextOldPriceCz2 = findViewById(R.id.tv_old_price_cz2);
        mTextOldPriceCz3 = findViewById(R.id.tv_old_price_cz3);

        // Original prices are drawn struck through, next to the current price.
        mTextOldPriceCz1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTextOldPriceCz2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTextOldPriceCz3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        mViewCzJianGe1 = findViewById(R.id.view_cz_jiange1);
        mViewCzJianGe2 = findViewById(R.id.view_cz_jiange2);
        mViewCzJianGe3 = findViewById(R.id.view_cz_jiange3);
        mViewCzJianGe4 = findViewById(R.id.view_cz_jiange4);

        // Card geometry is applied up front so the cards already have their final size before
        // product data arrives.
        setPriceParams(mFrameCz1, mTextDesCz1, mTextNameCz1, mLinearPriceCz1, mTextPriceFuhaoCz1, mTextPriceCz1, mTextOldPriceCz1);
        setPriceParams(mFrameCz2, mTextDesCz2, mTextNameCz2, mLinearPriceCz2, mTextPriceFuhaoCz2, mTextPriceCz2, mTextOldPriceCz2);
        setPriceParams(mFrameCz3, mTextDesCz3, mTextNameCz3, mLinearPriceCz3, mTextPriceFuhaoCz3, mTextPriceCz3, mTextOldPriceCz3);

        mFrameStartCz = findViewById(R.id.fl_lijikaitong);

        // The request callback uses only card views and mFrameStartCz, and all of those are bound
        // above this call.
        getVipWares();

        mFrameFloat = findViewById(R.id.fl_float);

        TextView mTextHuiYuanXieYi = findViewById(R.id.tv_huiyuanxieyi);
        TextView mTextYonghuxieyi = findViewById(R.id.tv_yonghuxieyi);
        mTextHuiYuanXieYi.setOnClickListener(mClickListener);
        mTextYonghuxieyi.setOnClickListener(mClickListener);

        mLinearNotConfirm = findViewById(R.id.ll_not_confirm_area);
        mLinearNeedConfirmArea = findViewById(R.id.ll_need_confirm_area);
        FrameLayout mFrameCheckBox = findViewById(R.id.fl_check_box);
        mImageCheckBox = findViewById(R.id.iv_check_box);
        mViewCheckBoxBg = findViewById(R.id.view_check_box_bg);
        // The check box starts unchecked, with no image and the not-confirm oval at 14dp. This
        // matches mBooleanHasSelectCheckBox being false.
        mImageCheckBox.setImageDrawable(null);
        mViewCheckBoxBg.setBackgroundResource(R.drawable.oval_not_confirm);
        mIntCheckBoxBgUnSelectSize = ScreenUtils.dp2px(this,14);
        mIntCheckBoxBgSelectSize = ScreenUtils.dp2px(this,16);
        LayoutParamsUtil.setFrameLayoutParams(mViewCheckBoxBg, mIntCheckBoxBgUnSelectSize, mIntCheckBoxBgUnSelectSize,
                null);
        TextView textView = findViewById(R.id.tv_huiyuanxieyi_confirm);
        textView.setOnClickListener(mClickListener);

        //初始未选中
        mBooleanHasSelectCheckBox = false;
        mFrameCheckBox.setOnClickListener(mClickListener);

        // The pay-confirm setting comes from a live IndexActivity. If none is found,
        // mStringShow_pay_confirm stays null, which selects the no-confirm branch below.
        Activity activity = AppManager.getInstance().getActivity(IndexActivity.class);
        if (activity != null) {
            IndexActivity indexActivity = (IndexActivity) activity;
            mStringShow_pay_confirm = indexActivity.getmStringShow_pay_confirm();
        }
        // Only the exact string "1" turns on the agreement area. Null or any other value shows the
        // plain area, and purchase then skips the check-box requirement.
        if ("1".equals(mStringShow_pay_confirm)) {
            mLinearNeedConfirmArea.setVisibility(View.VISIBLE);
            mLinearNotConfirm.setVisibility(View.GONE);
        } else {
            mLinearNeedConfirmArea.setVisibility(View.GONE);
            mLinearNotConfirm.setVisibility(View.VISIBLE);
        }

        //设置越界回弹效果
        OverScrollDecoratorHelper.setUpOverScroll((ScrollView) findViewById(R.id.scrollview));

        //查询用户VIP信息
        boolean isWxLogin = SharedPreferencesUtil.getInstance(this).getIsWxLogin();
        // During creation, VIP status is queried only for WeChat-logged-in users. Everyone else
        // sees the default label.
        if (isWxLogin) {
            getUserVipData();
        } else {
            mTextVipInfo.setText("VIP权益");
        }
    }

    /**
     * 查询用户VIP信息
     */
    private void getUserVipData() {
        // Posts action getUserVipInfo. The response stores the VIP flag in SharedPreferencesUtil
        // and sets the header label. It is called here and again after a successful login overlay.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("action", "getUserVipInfo");
        HttpUtil.getInstance().postFormRequest(CzVipActivity.this, "https://app.example//miniapp/com/vip/vip.ashx",
                paramsMap, "", new HttpUtil.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        VipInfoBean vipInfoBean = mGson.fromJson(result, VipInfoBean.class);
                        // Status 0 means success. Any other status passes the raw response to
                        // RequestFailStausUtil.
                        if (vipInfoBean.getStatus() == 0) {
                            String isvip = vipInfoBean.getIsvip();

                            //审核模式，一律切换为VIP身份
                            if (UserAccountUtil.isTestMode(CzVipActivity.this)) {
                                // In test mode the stored flag is forced to true whatever isvip
                                // says, and no expiry date is shown.
                                SharedPreferencesUtil.getInstance(CzVipActivity.this).setIsVip(true);
                                mTextVipInfo.setText("VIP权益");
                                return;
                            }

                            // The flag is true only when isvip is the string "1"; null or any
                            // other value stores false.
                            SharedPreferencesUtil.getInstance(CzVipActivity.this).setIsVip("1".equals(isvip));

                            if ("1".equals(isvip)) {
                                String expire_date = vipInfoBean.getExpire_date();
                                // Shows the expiry string as returned. An expire_date of X becomes
                                // "VIP到期  |  X".
                                mTextVipInfo.setText("VIP到期  |  " + expire_date);
                            } else {
                                mTextVipInfo.setText("VIP权益");
                            }
                        } else {
                            RequestFailStausUtil.handlerRequestErrorStatus(CzVipActivity.this, result);
                        }
                    }

                    // A network failure is ignored, so the label keeps the text it had before.
                    @Override
                    public void requestFailure(Request request, IOException e) {

                    }
                });
    }

    /**
     * 设置价格区域参数
     */
    private void setPriceParams(FrameLayout frameLayout, TextView tag, TextView name, LinearLayout priceArea,
                                TextView priceFuHao, TextView price, TextView oldPrice) {
        // Each card is 104x114 units. The tag sits 10 units above the card's top edge through a
        // negative margin, so on a 750 px screen the card is 208x228 px and the tag starts 20 px
        // above it.
        LayoutParamsUtil.setLinearLayoutParams(frameLayout, 104 * mIntScreenWidth / 375, 114 * mIntScreenWidth / 375, null);
        LayoutParamsUtil.setFrameLayoutParams(tag, 78 * mIntScreenWidth / 375, 20 * mIntScreenWidth / 375,
                new int[]{0, -10 * mIntScreenWidth / 375, 0, 0});
        // The tag text auto-sizes between 8 and 14 units in 1 px steps to fit its 78x20 box.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tag,
                8 * mIntScreenWidth / 375, 14 * mIntScreenWidth / 375, 1, TypedValue.COMPLEX_UNIT_PX);
        LayoutParamsUtil.setFrameLayoutParams(name, 100 * mIntScreenWidth / 375, LayoutParamsUtil.ORIGINNAL_SIZE,
                new int[]{0, 20 * mIntScreenWidth / 375, 0, 0});
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name,
                8 * mIntScreenWidth / 375, 15 * mIntScreenWidth / 375, 1, TypedValue.COMPLEX_UNIT_PX);
        priceFuHao.setTextSize(TypedValue.COMPLEX_UNIT_PX, 19 * mIntScreenWidth / 375);
        // The price is capped at 70 units wide, so long prices shrink through auto-size down to 8
        // units.
        price.setMaxWidth(70 * mIntScreenWidth / 375);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(price,
                8 * mIntScreenWidth / 375, 27 * mIntScreenWidth / 375, 1, TypedValue.COMPLEX_UNIT_PX);
        // Card content is stacked by top margins inside the 114-unit card: name at 20, price row
        // at 47, old price at 86.
        LayoutParamsUtil.setFrameLayoutParams(priceArea, LayoutParamsUtil.ORIGINNAL_SIZE,
                LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, 47 * mIntScreenWidth / 375, 0, 0});
        LayoutParamsUtil.setFrameLayoutParams(oldPrice, LayoutParamsUtil.ORIGINNAL_SIZE,
                LayoutParamsUtil.ORIGINNAL_SIZE, new int[]{0, 86 * mIntScreenWidth / 375, 0, 0});
        oldPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13 * mIntScreenWidth / 375);
    }

    /**
     * 获取VIP充值商品列表
     **/
    private void getVipWares() {
        // Posts action getVipWares and spreads the first three items over the cards. It then
        // guarantees a selected card and wires the purchase button.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("action", "getVipWares");
        HttpUtil.getInstance().postFormRequest(CzVipActivity.this, "https://app.example//miniapp/com/vip/vip.ashx",
                paramsMap, "", new HttpUtil.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        VipWaresBean vipWaresBean = mGson.fromJson(result, VipWaresBean.class);
                        // Gson can return null, for example when the body is only whitespace, so
                        // the result is checked before use.
                        if (vipWaresBean == null) {
                            return;
                        }
                        if (vipWaresBean.getStatus() == 0) {
                            mListWares = vipWaresBean.getItems();
                            // With a null or empty list, the cards keep their layout defaults and
                            // this code attaches no listener to the purchase button.
                            if (mListWares != null && mListWares.size() > 0) {
                                // With one product, cards 2 and 3 are hidden; with two, card 3 is
                                // hidden. The separator after each hidden card goes with it, so no
                                // stray divider remains.
                                if (mListWares.size() == 1) {
                                    mFrameCz2.setVisibility(View.GONE);
                                    mFrameCz3.setVisibility(View.GONE);

                                    mViewCzJianGe2.setVisibility(View.GONE);
                                    mViewCzJianGe3.setVisibility(View.GONE);

                                    setWaresData(mListWares.get(0), mFrameCz1, mTextDesCz1, mTextNameCz1,
                                            mLinearPriceCz1, mTextPriceFuhaoCz1, mTextPriceCz1, mTextOldPriceCz1);

                                } else if (mListWares.size() == 2) {
                                    mFrameCz3.setVisibility(View.GONE);
                                    mViewCzJianGe3.setVisibility(View.GONE);

                                    setWaresData(mListWares.get(0), mFrameCz1, mTextDesCz1, mTextNameCz1,
                                            mLinearPriceCz1, mTextPriceFuhaoCz1, mTextPriceCz1, mTextOldPriceCz1);

                                    setWaresData(mListWares.get(1), mFrameCz2, mTextDesCz2, mTextNameCz2,
                                            mLinearPriceCz2, mTextPriceFuhaoCz2, mTextPriceCz2, mTextOldPriceCz2);

                                } else {
                                    // With three or more items only the first three are shown;
                                    // items from index 3 on are never displayed or selectable.
                                    setWaresData(mListWares.get(0), mFrameCz1, mTextDesCz1, mTextNameCz1,
                                            mLinearPriceCz1, mTextPriceFuhaoCz1, mTextPriceCz1, mTextOldPriceCz1);

                                    setWaresData(mListWares.get(1), mFrameCz2, mTextDesCz2, mTextNameCz2,
                                            mLinearPriceCz2, mTextPriceFuhaoCz2, mTextPriceCz2, mTextOldPriceCz2);

                                    setWaresData(mListWares.get(2), mFrameCz3, mTextDesCz3, mTextNameCz3,
                                            mLinearPriceCz3, mTextPriceFuhaoCz3, mTextPriceCz3, mTextOldPriceCz3);
                                }
                                //若因价格过期等原因导致无法购买，则选中第一个
                                if (mFrameCurrentSelect == null) {
                                    // setWaresData selects the first card whose canbuy is "1". If
                                    // none qualifies, card 1 is highlighted here anyway. Tapping
                                    // purchase then reaches the canbuy check, which shows the
                                    // item's buymsg when canbuy is "0".
                                    mIntSelectIndex = 0;
                                    mFrameCurrentSelect = mFrameCz1;
                                    mTextSelectFuHao = mTextPriceFuhaoCz1;
                                    mTextSelectPrice = mTextPriceCz1;
                                    mTextPriceFuhaoCz1.setTextColor(Color.parseColor("#ff7f81"));
                                    mTextPriceCz1.setTextColor(Color.parseColor("#ff7f81"));
                                    mFrameCz1.setBackgroundResource(R.drawable.bg_vip_card_on);
                                }
                                // The purchase button is wired only here, after at least one card
                                // has data and a selection exists.
                                mFrameStartCz.setOnClickListener(mClickListener);
                            }
                        } else {
                            RequestFailStausUtil.handlerRequestErrorStatus(CzVipActivity.this, result);
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {

                    }
                });
    }

    /**
     * 给各个控件赋值
     */
    private void setWaresData(VipWaresBean.ItemsBean itemsBean, FrameLayout frameLayout, TextView tag, TextView name,
                              LinearLayout priceArea, TextView priceFuHao, TextView price, TextView oldPrice) {
        // A null item hides its card, and no selection or listener is set for it.
        if (itemsBean == null) {
            frameLayout.setVisibility(View.GONE);
            return;
        }
        frameLayout.setVisibility(View.VISIBLE);
        // Cards are filled in order 1, 2, 3, so the first buyable one takes the selection. For
        // canbuy values "0", "1", "1", card 2 is selected with index 1 and card 3 gets the off
        // background.
        if ("1".equals(itemsBean.getCanbuy()) && mFrameCurrentSelect == null) {
            mFrameCurrentSelect = frameLayout;
            mFrameCurrentSelect.setBackgroundResource(R.drawable.bg_vip_card_on);
            mTextSelectFuHao = priceFuHao;
            mTextSelectPrice = price;
            priceFuHao.setTextColor(Color.parseColor("#ff7f81"));
            price.setTextColor(Color.parseColor("#ff7f81"));
            if (frameLayout == mFrameCz1) {
                mIntSelectIndex = 0;
            } else if (frameLayout == mFrameCz2) {
                mIntSelectIndex = 1;
            } else if (frameLayout == mFrameCz3) {
                mIntSelectIndex = 2;
            }
        } else {
            frameLayout.setBackgroundResource(R.drawable.bg_vip_card_off);
            priceFuHao.setTextColor(Color.parseColor("#ff7f81"));
            price.setTextColor(Color.parseColor("#ff7f81"));
        }
        // Every visible card is clickable, including ones that cannot be bought; the purchase path
        // checks canbuy later.
        frameLayout.setOnClickListener(mClickListener);

        String tagText = itemsBean.getTag();
        // INVISIBLE hides the tag but keeps its space in the layout.
        if (!TextUtils.isEmpty(tagText)) {
            tag.setVisibility(View.VISIBLE);
            // Server strings are URL-encoded and decoded with the one-argument URLDecoder.decode,
            // which uses the platform default charset and turns '+' into a space. For example,
            // "12%2E8" becomes "12.8".
            tag.setText(URLDecoder.decode(tagText));
        } else {
            tag.setVisibility(View.INVISIBLE);
        }

        String nameText = itemsBean.getWaresname();
        if (!TextUtils.isEmpty(nameText)) {
            name.setText(URLDecoder.decode(nameText));
        } else {
            name.setText("");
        }

        String priceText = itemsBean.getNprice();
        if (!TextUtils.isEmpty(priceText)) {
            // Without a price the whole price row is hidden, so no lone currency symbol is left.
            price.setText(URLDecoder.decode(priceText));
            priceArea.setVisibility(View.VISIBLE);
        } else {
            priceArea.setVisibility(View.INVISIBLE);
        }

        String oPriceText = itemsBean.getOprice();
        if (!TextUtils.isEmpty(oPriceText)) {
            // The old price gets a yen prefix, so an oprice of "30" shows as "¥ 30".
            oldPrice.setText("¥ " + URLDecoder.decode(oPriceText));
        } else {
            oldPrice.setText("");
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (mHandler != null) {
            // Drops any pending isCreateOrder reset so it cannot run on a finished page.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Set true when an order request starts. It resets 3 s after a success response or immediately
     * on failure. While it is true, payRunnable returns without sending another request.
     */
    private boolean isCreateOrder;

    /**
     * 页面级别点击事件统一处理
     */
    private void onPageViewClick(View view) {
        //防止抖动
        if (mAntiShake.check(view)) {
            // A true result from mAntiShake.check drops the click as a repeat tap.
            return;
        }

        int id = view.getId();
        //返回键
        if (id == R.id.iv_back) {
            finish();

        } else if (id == R.id.fl_cz1) {
            // The previous card is restyled before the pointers are reassigned, because afterwards
            // its views can no longer be reached. The same steps repeat for cards 2 and 3.
            if (mFrameCurrentSelect != null) {
                mFrameCurrentSelect.setBackgroundResource(R.drawable.bg_vip_card_off);
                mTextSelectFuHao.setTextColor(Color.parseColor("#ff7f81"));
                mTextSelectPrice.setTextColor(Color.parseColor("#ff7f81"));
            }
            mFrameCurrentSelect = mFrameCz1;
            mTextSelectFuHao = mTextPriceFuhaoCz1;
            mTextSelectPrice = mTextPriceCz1;
            mTextPriceFuhaoCz1.setTextColor(Color.parseColor("#ff7f81"));
            mTextPriceCz1.setTextColor(Color.parseColor("#ff7f81"));
            mFrameCz1.setBackgroundResource(R.drawable.bg_vip_card_on);
            // The index must match the card order, because purchase reads
            // mListWares.get(mIntSelectIndex). Selecting a card does not check canbuy.
            mIntSelectIndex = 0;

        } else if (id == R.id.fl_cz2) {
            if (mFrameCurrentSelect != null) {
                mFrameCurrentSelect.setBackgroundResource(R.drawable.bg_vip_card_off);
                mTextSelectFuHao.setTextColor(Color.parseColor("#ff7f81"));
                mTextSelectPrice.setTextColor(Color.parseColor("#ff7f81"));
            }
            mFrameCurrentSelect = mFrameCz2;
            mTextSelectFuHao = mTextPriceFuhaoCz2;
            mTextSelectPrice = mTextPriceCz2;
            mTextPriceFuhaoCz2.setTextColor(Color.parseColor("#ff7f81"));
            mTextPriceCz2.setTextColor(Color.parseColor("#ff7f81"));
            mFrameCz2.setBackgroundResource(R.drawable.bg_vip_card_on);
            mIntSelectIndex = 1;

        } else if (id == R.id.fl_cz3) {
            if (mFrameCurrentSelect != null) {
                mFrameCurrentSelect.setBackgroundResource(R.drawable.bg_vip_card_off);
                mTextSelectFuHao.setTextColor(Color.parseColor("#ff7f81"));
                mTextSelectPrice.setTextColor(Color.parseColor("#ff7f81"));
            }
            mFrameCurrentSelect = mFrameCz3;
            mTextSelectFuHao = mTextPriceFuhaoCz3;
            mTextSelectPrice = mTextPriceCz3;
            mTextPriceFuhaoCz3.setTextColor(Color.parseColor("#ff7f81"));
            mTextPriceCz3.setTextColor(Color.parseColor("#ff7f81"));
            mFrameCz3.setBackgroundResource(R.drawable.bg_vip_card_on);
            mIntSelectIndex = 2;

        } else if (id == R.id.iv_kefu) {//客服
            //检查是否安装微信
            boolean isWxInstall = ApkFile.isAPKinstall(this, "com.tencent.mm");
            // Customer service requires WeChat. When it is installed, a ClickBean with method
            // OpenWxfk goes to ClickUtil.
            if (!isWxInstall) {
                ToastUtils.showShortToast(this, "您的设备未安装微信客户端");
                return;
            }
            ClickBean clickBean = new ClickBean();
            clickBean.setMethod("OpenWxfk");
            ClickUtil.click(this, clickBean);

        } else if (id == R.id.fl_check_box) {
            // Toggles the agreement box. Checking sets the image and a filled oval at 16dp;
            // unchecking restores the empty image and the 14dp not-confirm oval.
            if (mBooleanHasSelectCheckBox) {
                //恢复为初始图片
                mImageCheckBox.setImageDrawable(null);
                mViewCheckBoxBg.setBackgroundResource(R.drawable.oval_not_confirm);
                LayoutParamsUtil.setFrameLayoutParams(mViewCheckBoxBg, mIntCheckBoxBgUnSelectSize,
                        mIntCheckBoxBgUnSelectSize, null);
            } else {
                mImageCheckBox.setImageResource(R.mipmap.g);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.OVAL);
                gradientDrawable.setColor(Color.parseColor("#4caefd"));
                mViewCheckBoxBg.setBackground(gradientDrawable);
                LayoutParamsUtil.setFrameLayoutParams(mViewCheckBoxBg, mIntCheckBoxBgSelectSize,
                        mIntCheckBoxBgSelectSize, null);
            }
            // The flag is flipped after the visuals change. Purchase reads it only in confirm
            // mode.
            mBooleanHasSelectCheckBox = !mBooleanHasSelectCheckBox;
        } else if (id == R.id.fl_lijikaitong) {
            //检查是否安装微信
            boolean isWxInstall = ApkFile.isAPKinstall(this, "com.tencent.mm");
            // Guards run in order: WeChat installed, index set, list non-empty, index in range,
            // logged in, item non-null, then canbuy not "0".
            if (!isWxInstall) {
                ToastUtils.showShortToast(this, "您的设备未安装微信客户端");
                return;
            }
            if (mIntSelectIndex < 0) {
                return;
            }
            if (mListWares == null || mListWares.size() <= 0) {
                return;
            }
            // With a two-item list, an index of 2 fails here and the tap does nothing.
            if (mListWares.size() <= mIntSelectIndex) {
                return;
            }

            //检查登录信息
            boolean isWxLogin = SharedPreferencesUtil.getInstance(this).getIsWxLogin();
            if (!isWxLogin) {
                // For a user who is not logged in, the login overlay is shown. On login it is
                // hidden and cleared, and VIP info is refreshed. The purchase is not resumed, so
                // the user must tap again.
                FloatShowUtil.showWxLoginFloat(this, mFrameFloat, new IOnWxLoginOrBind() {
                    @Override
                    public void onBindOrLoginResult(UserAccountBean userAccountBean) {
                        //隐藏登录框
                        mFrameFloat.setVisibility(View.GONE);
                        mFrameFloat.removeAllViews();
                        //刷新用户VIP信息
                        CzVipActivity.this.getUserVipData();
                    }
                });
                return;
            }
            final VipWaresBean.ItemsBean itemsBean = mListWares.get(mIntSelectIndex);
            if (itemsBean == null) {
                return;
            }
            // Only canbuy "0" blocks the purchase, showing the decoded buymsg if there is one. Any
            // other value goes on to ordering.
            if ("0".equals(itemsBean.getCanbuy())) {
                String buymsg = itemsBean.getBuymsg();
                if (!TextUtils.isEmpty(buymsg)) {
                    ToastUtils.showShortToast(URLDecoder.decode(buymsg));
                }
                return;
            }

            // The order flow is wrapped so that it can run either directly or from the confirm
            // overlay's button. itemsBean is captured when the tap happens.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {

                    // Blocks a second order while a request is in flight or inside the 3 s window
                    // after a response.
                    if(isCreateOrder){
                        return;
                    }

                    isCreateOrder = true;

                    //下单
                    HashMap<String, String> paramsMap = new HashMap<>();
                    // The selected item's waresid is the only parameter sent to create the order.
                    paramsMap.put("waresid", itemsBean.getWaresid());
                    HttpUtil.getInstance().postFormRequest(CzVipActivity.this,
                            "https://app.example//miniapp/com/vip/pay/wx/createOrder.ashx", paramsMap, "", new HttpUtil.DataCallBack() {
                        @Override
                        public void requestSuccess(String result) throws Exception {
                            //这个用于3秒内禁止重复请求
                            if (mHandler != null) {
                                // The reset is scheduled before any parsing, so every success
                                // response, including empty or failed ones that return early
                                // below, releases the guard after 3000 ms.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isCreateOrder = false;
                                    }
                                }, 3000);
                            }

                            if (TextUtils.isEmpty(result)) {
                                return;
                            }
                            WxPayCreateOrderBean wxPayCreateOrderBean = mGson.fromJson(result, WxPayCreateOrderBean.class);
                            if (wxPayCreateOrderBean == null) {
                                return;
                            }

                            // Status 0 carries order data. All eight fields must be non-empty,
                            // otherwise the flow stops silently with no message.
                            if (wxPayCreateOrderBean.getStatus() == 0) {
                                WxPayCreateOrderBean.OrderDataBean orderDataBean = wxPayCreateOrderBean.getOrderData();
                                if (orderDataBean == null) {
                                    return;
                                }
                                String appid, partnerid, prepayid, packageValue, noncestr, timestamp, sign, orderid;

                                appid = orderDataBean.getAppid();
                                partnerid = orderDataBean.getPartnerid();
                                prepayid = orderDataBean.getPrepayid();
                                packageValue = orderDataBean.getPackagevalue();
                                noncestr = orderDataBean.getNoncestr();
                                timestamp = orderDataBean.getTimestamp();
                                sign = orderDataBean.getSign();
                                orderid = orderDataBean.getOrderid();

                                if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(partnerid)
                                        || TextUtils.isEmpty(prepayid) || TextUtils.isEmpty(packageValue)
                                        || TextUtils.isEmpty(noncestr) || TextUtils.isEmpty(timestamp)
                                        || TextUtils.isEmpty(sign) || TextUtils.isEmpty(orderid)) {
                                    return;
                                }
                                // The API object is created with the appid from the order response
                                // and registered before sending. prepayid, packageValue and sign
                                // are URL-decoded, while the other fields are passed as received.
                                // orderid travels in extData.
                                IWXAPI iwxapi = WXAPIFactory.createWXAPI(CzVipActivity.this, appid, false);
                                iwxapi.registerApp(appid);
                                PayReq payReq = new PayReq();
                                payReq.appId = appid;
                                payReq.partnerId = partnerid;
                                payReq.prepayId = URLDecoder.decode(prepayid);
                                payReq.packageValue = URLDecoder.decode(packageValue);
                                payReq.nonceStr = noncestr;
                                payReq.timeStamp = timestamp;
                                payReq.sign = URLDecoder.decode(sign);
                                payReq.extData = orderid;
                                iwxapi.sendReq(payReq);

                                //回调接口
                                Activity activity = AppManager.getInstance().getActivity(IndexActivity.class);
                                // The success callback is set on IndexActivity after sendReq. If
                                // no IndexActivity is alive, none is set and this page stays open
                                // after payment.
                                if (activity != null) {
                                    IndexActivity indexActivity = (IndexActivity) activity;
                                    indexActivity.setiOnPaySuccess(new IOnPaySuccess() {
                                        @Override
                                        public void onSuccess() {
                                            //设置VIP状态
                                            SharedPreferencesUtil.getInstance(CzVipActivity.this).setIsVip(true);
                                            ToastUtils.showShortToast("VIP升级成功，已开启无限畅玩");
                                            //关闭下单页
                                            Intent intent = new Intent();
                                            // The caller receives RESULT_OK with the paysuccess
                                            // extra set to true, after the VIP flag has been
                                            // stored locally.
                                            intent.putExtra("paysuccess", true);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    });
                                }
                            } else {
                                // A non-zero status passes the raw response to
                                // RequestFailStausUtil. The guard still resets through the delayed
                                // runnable above.
                                RequestFailStausUtil.handlerRequestErrorStatus(CzVipActivity.this, result);
                            }

                        }

                        @Override
                        public void requestFailure(Request request, IOException e) {
                            // On failure the guard clears immediately, so the user can retry at
                            // once.
                            isCreateOrder = false;
                        }
                    });
                }
            };

            // In confirm mode the agreement box must be checked. A confirmation overlay then shows
            // the price and name, and the order starts only from its button. Otherwise the order
            // starts right away.
            if ("1".equals(mStringShow_pay_confirm)) {
                if (!mBooleanHasSelectCheckBox) {
                    ToastUtils.showShortToast("请先同意会员服务协议");
                    return;
                }
                String nPrice = itemsBean.getNprice();
                // Missing price or name values become empty strings so the overlay never receives
                // null.
                final String priceText = TextUtils.isEmpty(nPrice) ? "" : URLDecoder.decode(nPrice);
                String waresname = itemsBean.getWaresname();
                final String nameText = TextUtils.isEmpty(waresname) ? "" : URLDecoder.decode(waresname);
                FloatShowUtil.showConfirmPayFloat(this, mFrameFloat, priceText, nameText, new IOnBtnClick() {
                    @Override
                    public void onClick(Object... objects) {
                        payRunnable.run();
                    }
                });
            } else {
                payRunnable.run();
            }

        } else if (id == R.id.tv_huiyuanxieyi || id == R.id.tv_huiyuanxieyi_confirm) {
            // Both VIP agreement links open UrlFianl.VIP_XIEYI through ClickUtil, using method
            // WebView and a JSON config of {"url": ...}. A JSONException is only printed.
            try {
                ClickBean clickBean = new ClickBean();
                JSONObject jsonObject = new JSONObject();
                clickBean.setMethod("WebView");
                jsonObject.put("url", UrlFianl.VIP_XIEYI);
                clickBean.setConfig(jsonObject.toString());
                ClickUtil.click(this, clickBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (id == R.id.tv_yonghuxieyi) {
            try {
                ClickBean clickBean = new ClickBean();
                JSONObject jsonObject = new JSONObject();
                // The user agreement uses method WebViewWithoutParams with the same JSON config
                // shape.
                clickBean.setMethod("WebViewWithoutParams");
                jsonObject.put("url", UrlFianl.USER_XIEYI);
                clickBean.setConfig(jsonObject.toString());
                ClickUtil.click(this, clickBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
