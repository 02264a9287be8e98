/*
 * Collects the app's fixed addresses as static constants. The server endpoints (config, login,
 * account, VIP, WeChat pay, version check and stats) are all built by adding a path to HOST_URL.
 * The user agreement and privacy policy point to HTML files packed in the app's assets. Since
 * every value is a compile-time constant, changing a host means editing these expressions and
 * rebuilding.
 */
package com.lz.localgamettjjf.bean;

/**
 * 接口地址
 */
public class UrlFianl {

    /**
     * isDebug and TEST_HOST_URL have no effect on the URLs below, because each of them is built
     * from HOST_URL.
     */
    public static final boolean isDebug=false;
    public static final String HOST_URL = "https://app.example/";
    public static final String TEST_HOST_URL = "http://apptest.example/";
    /**
     * Every path starts with "/" and HOST_URL already ends in "/", so the joined string has two
     * slashes after the host.
     */
    public static final String  STARTAPP_CONFIG = HOST_URL+"/webservice/config/appConfig.ashx";//启动app时获取的参数配置
    public static final String  SCENE_LOGIN = HOST_URL+"/webservice/config/sceneConfig.ashx";//场景配置
    public static final String  AD_CONFIG= HOST_URL+"/webservice/config/adConfig.ashx";//广告配置参数
    public static final String  VIP = HOST_URL+"/miniapp/com/vip/vip.ashx";//会员
    public static final String  VIP_XIEYI = HOST_URL+"/miniapp/com/page/vip_fwxy.aspx";//会员服务协议

    public static final String  USER_XIEYI = "file:///android_asset/yonghuxieyi.html";//用户协议
    public static final String  USER_ZHENGCE = "file:///android_asset/yinsizhengce.html";//隐私政策


    public static final String  AUTO_LOGIN = HOST_URL+"/webservice/base/AutoLogin.ashx";//自动登录
    public static final String  WX_LOGIN = HOST_URL+"/webservice/base/LoginWeChat.ashx";//微信登录
    public static final String  USER_REGISTER = HOST_URL+"/webservice/base/UserReg.ashx";//注册用户信息

    public static final String  USER_INFO = HOST_URL+"/webservice/account/UserInfo.ashx";//查询用户信息
    public static final String  ACCOUNT = HOST_URL+"/webservice/account/account.ashx";//账户管理
    public static final String  FEEDBACK = HOST_URL+"/miniapp/com/feedback.ashx";//反馈意见

    /**
     * Ordering and order lookup are two separate endpoints; a payment is created with the first
     * and its state is then read back with the second.
     */
    public static final String  WXPAY_CREATE_ORDER = HOST_URL+"/miniapp/com/vip/pay/wx/createOrder.ashx";//微信支付下单
    public static final String  WXPAY_CHECK_ORDER = HOST_URL+"/miniapp/com/vip/pay/wx/queryOrder.ashx";//微信支付订单查询
    public static final String  VERISON_CHECK = HOST_URL+"/webservice/base/VersionCheck.ashx";//升级检查
    public static final String  TONGJI = HOST_URL+"/webservice/game/tongji.ashx";//统计接口





}
