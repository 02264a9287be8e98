/*
 * Drives the launcher's Mine tab and the pages it opens: WeChat login and logout, VIP purchase,
 * account deletion, about and update checks, sharing, feedback and agreements, against a
 * StubServer. Every activity a test starts goes through openMineTab or start, which record its
 * controller so that tearDown can destroy them newest first before stopping the server. WeChat is
 * made to look installed by registering a package under its name. Its answers are produced with
 * the SDK's own sender and then handed to the app's entry activity. Tests seed and check the
 * server by reading and rewriting its JSON state, for example to add a paid order or to find a
 * placed order.
 */
package com.lz.localgamettjjf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lz.localgamettjjf.activity.AboutUsActivity;
import com.lz.localgamettjjf.activity.AccountActivity;
import com.lz.localgamettjjf.activity.ActivityShare;
import com.lz.localgamettjjf.activity.CommonWebView;
import com.lz.localgamettjjf.activity.CommonWebViewWithoutParams;
import com.lz.localgamettjjf.activity.CzVipActivity;
import com.lz.localgamettjjf.activity.FanKuiActivity;
import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.activity.MyTotalErrorActivity;
import com.lz.localgamettjjf.activity.ZhuXiaoActivity;
import com.lz.localgamettjjf.fragment.FragmentMine;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.wxapi.WXEntryActivity;
import com.lz.localgamettjjf.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private StubServer server;
    private Application app;
    /**
     * Filled in start order and destroyed in reverse. Each destroy swallows its exception so that
     * the remaining activities and server.stop() still run.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Set by openMineTab and still null in a test until that is called.
     */
    private IndexActivity index;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (Exception ignored) {
            }
        }
        server.stop();
    }

    /**
     * Runs the full setup lifecycle and records the controller for tearDown.
     */
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The launcher on its Mine tab, with a user id from the server. */
    private View openMineTab() throws Exception {
        // StubServer.startApp is what gives the app its user id from the server before the tab
        // opens.
        ActivityController<IndexActivity> controller = StubServer.startApp();
        controllers.add(controller);
        index = controller.get();
        tap(index.findViewById(R.id.ll_tab_mine));
        return mine().getView();
    }

    /**
     * Finds the Mine fragment among all attached fragments, and fails the test when the tab has
     * not been created yet.
     */
    private FragmentMine mine() {
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMine) {
                return (FragmentMine) f;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** A tap, after the app's double-tap filter window. */
    private static void tap(View v) {
        // Unlike the launcher tests, this tap also idles after the click, so work the click posts
        // has run before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A package named like WeChat, so the app's "installed?" checks pass and its requests go out. */
    private void installWeChatStandIn() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        // The pay entry metadata goes on the package alongside the plain install, so the pay
        // request in the purchase test can be sent to the WeChat package.
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * WeChat's answer, sent as WeChat sends it: the SDK's channel (content, package and checksum)
     * plus WeChat's token, to the app's entry activity.
     */
    private <T extends Activity> T wechatAnswers(Class<T> entry, BaseResp resp) throws Exception {
        // resp.toBundle writes the answer in the SDK's format. MMessageActV2.send turns it into an
        // intent and starts it on the app context, where the shadow captures it. Popping that
        // intent here keeps it out of later checks of started activities.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=stand-in";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // The captured intent only becomes a running entry activity once it is started here. The
        // wait ends once the activity has handled the answer and finished.
        T activity = start(entry, intent);
        StubServer.idleUntil(activity::isFinishing);
        return activity;
    }

    private void wechatAnswersLogin(String code) throws Exception {
        // A successful auth answer (errCode 0) carrying the given code and the login state. Each
        // test passes its own code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wechat_sdk_login";
        wechatAnswers(WXEntryActivity.class, resp);
    }

    @Test
    public void loginAsksForAgreementThenWeChatAnswerLogsInAndLogoutReturns() throws Exception {
        View tab = openMineTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_not_login_area).getVisibility());

        // The agreement box gates login: without it, and then without WeChat, a toast is all that
        // happens.
        tap(tab.findViewById(R.id.ll_personal_info));
        assertEquals("请先勾选同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        tap(tab.findViewById(R.id.iv_yinsi_check_box));
        tap(tab.findViewById(R.id.ll_personal_info));
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        installWeChatStandIn();
        // With the box ticked and WeChat present, the tap sends an auth request for the userinfo
        // scope to the WeChat package.
        tap(tab.findViewById(R.id.ll_personal_info));
        Intent auth = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", auth.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", auth.getStringExtra("_wxapi_sendauth_req_scope"));

        // Written before login so that the user the login resolves to already owns a paid order.
        // The tab should then report VIP with an expiry date.
        writePaidOrder();
        wechatAnswersLogin("code-1");
        // Nickname, expiry line and round avatar arrive asynchronously, so the test waits for all
        // three.
        StubServer.idleUntil(() -> !text(tab, R.id.tv_nick_name).isEmpty()
                && text(tab, R.id.tv_vipinfo).startsWith("到期 ：20")
                && ((ImageView) tab.findViewById(R.id.iv_head)).getDrawable() instanceof RoundedBitmapDrawable);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_has_login).getVisibility());
        assertTrue(text(tab, R.id.tv_nick_name).startsWith("微信用户"));
        assertTrue(SharedPreferencesUtil.getInstance(app).getIsVip());

        // Logout brings back the logged-out area and the default VIP line.
        tap(tab.findViewById(R.id.tv_logout_btn));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_not_login_area).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_logout_btn).getVisibility());
        assertEquals("升级尊享专属权益", text(tab, R.id.tv_vipinfo));
    }

    /** An order this device's user paid before (only a test may: the billing stand-in never pays). */
    private void writePaidOrder() throws Exception {
        // Reads the server state, adds the order under the key "paid-before" and writes the whole
        // state back. The order is tied to the device's current user id, with waresid "1", the
        // current time and paid true.
        JsonObject s = state();
        JsonObject order = new JsonObject();
        order.addProperty("userid", SharedPreferencesUtil.getInstance(app).getUserid());
        order.addProperty("waresid", "1");
        order.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        order.addProperty("paid", true);
        s.getAsJsonObject("orders").add("paid-before", order);
        server.writeState(s.toString());
    }

    /**
     * Parses the server's current JSON state; the result is a copy, so changes need writeState.
     */
    private JsonObject state() throws Exception {
        return JsonParser.parseString(server.readState()).getAsJsonObject();
    }

    @Test
    public void buyVipOrdersAndOnlyAPaidOrderSetsVipAndRunsTheWaitingAction() throws Exception {
        View tab = openMineTab();
        installWeChatStandIn();
        wechatAnswersLogin("code-2");
        String userid = SharedPreferencesUtil.getInstance(app).getUserid();

        // For a logged-in non-VIP user, this entry starts the VIP page for a result with code
        // 10001 and keeps the wrong-answers page waiting for it.
        tap(tab.findViewById(R.id.fl_my_total_error));
        ShadowActivity.IntentForResult forResult = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(CzVipActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(10001, forResult.requestCode);
        // Pops the copy of the same start from the app-wide list, so the later wait for the pay
        // request sees only new starts.
        shadowOf(app).getNextStartedActivity(); // the same start, in the list of all starts
        CzVipActivity vip = start(CzVipActivity.class, forResult.intent);
        // Product names come from the server, so the page is used only once the third one has
        // loaded.
        StubServer.idleUntil(() -> "永久会员".equals(text(vip.getWindow().getDecorView(), R.id.tv_name_cz3)));
        View page = vip.getWindow().getDecorView();
        assertEquals("月卡会员", text(page, R.id.tv_name_cz1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_need_confirm_area).getVisibility());

        // With the second product chosen, buying needs the service agreement box. Once it is
        // ticked, a confirm float shows that product's price and name.
        tap(page.findViewById(R.id.fl_cz2));
        tap(page.findViewById(R.id.fl_lijikaitong));
        assertEquals("请先同意会员服务协议", ShadowToast.getTextOfLatestToast());
        tap(page.findViewById(R.id.fl_check_box));
        tap(page.findViewById(R.id.fl_lijikaitong));
        ViewGroup confirm = page.findViewById(R.id.fl_float);
        assertEquals("68", text(confirm, R.id.tv_money));
        assertEquals("年卡会员", text(confirm, R.id.tv_des));
        tap(confirm.findViewById(R.id.tv_confirm));

        // Confirming places one order on the server with waresid "2" and the user's id, then sends
        // a pay request to WeChat carrying the order id as extData.
        StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", pay.getComponent().getPackageName());
        JsonObject orders = state().getAsJsonObject("orders");
        assertEquals(1, orders.size());
        String orderid = orders.keySet().iterator().next();
        assertEquals("2", orders.getAsJsonObject(orderid).get("waresid").getAsString());
        assertEquals(userid, orders.getAsJsonObject(orderid).get("userid").getAsString());
        assertEquals(orderid, pay.getStringExtra("_wxapi_payreq_extdata"));

        // WeChat reports success, but the app asks the server, which still has the order unpaid.
        // So a toast shows, no VIP is set and the VIP page stays open.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.extData = orderid;
        wechatAnswers(WXPayEntryActivity.class, resp);
        assertEquals("订单未支付成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreferencesUtil.getInstance(app).getIsVip());
        assertFalse(vip.isFinishing());

        // Once the server marks the order paid, the same answer sets VIP and closes the VIP page
        // with RESULT_OK and paysuccess.
        JsonObject s = state();
        s.getAsJsonObject("orders").getAsJsonObject(orderid).addProperty("paid", true);
        server.writeState(s.toString());
        wechatAnswers(WXPayEntryActivity.class, resp);
        assertTrue(SharedPreferencesUtil.getInstance(app).getIsVip());
        assertTrue(vip.isFinishing());
        Intent result = shadowOf(vip).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        assertTrue(result.getBooleanExtra("paysuccess", false));

        // The first hand-over runs the waiting action and opens the wrong-answers page. A second
        // identical hand-over opens nothing, so the action runs only once.
        shadowOf(index).receiveResult(forResult.intent, Activity.RESULT_OK, result);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MyTotalErrorActivity.class.getName(), opened.getComponent().getClassName());
        shadowOf(index).receiveResult(forResult.intent, Activity.RESULT_OK, result);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void vipPageAsksANewUserToLogInAndThenShowsTheServersVipState() throws Exception {
        View tab = openMineTab();
        installWeChatStandIn();
        // Without a pending action the VIP page is opened by a plain start, read here from the
        // app-wide list.
        tap(tab.findViewById(R.id.ll_vip_info));
        CzVipActivity vip = start(CzVipActivity.class, shadowOf(app).getNextStartedActivity());
        View page = vip.getWindow().getDecorView();
        assertEquals("VIP权益", text(page, R.id.tv_vip_info));
        StubServer.idleUntil(() -> "永久会员".equals(text(page, R.id.tv_name_cz3)));

        // A user who has not logged in gets a login float instead of a purchase. Its privacy link
        // opens a web page, and its login button needs its own agreement box.
        tap(page.findViewById(R.id.fl_lijikaitong));
        ViewGroup loginFloat = page.findViewById(R.id.fl_float);
        tap(loginFloat.findViewById(R.id.tv_yinsi));
        assertEquals(CommonWebViewWithoutParams.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(loginFloat.findViewById(R.id.tv_login));
        assertEquals("请先勾选同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        tap(loginFloat.findViewById(R.id.iv_check_box));
        tap(loginFloat.findViewById(R.id.tv_login));
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // Logging in from the float with a paid order in place hides the float and switches the
        // info line to the VIP expiry.
        writePaidOrder();
        wechatAnswersLogin("code-4");
        StubServer.idleUntil(() -> text(page, R.id.tv_vip_info).startsWith("VIP到期"));
        assertEquals(View.GONE, loginFloat.getVisibility());
        assertTrue(SharedPreferencesUtil.getInstance(app).getIsVip());
    }

    @Test
    public void accountShowsTheUserAndItsDeletionLogsTheTabOut() throws Exception {
        View tab = openMineTab();
        installWeChatStandIn();
        tap(tab.findViewById(R.id.iv_yinsi_check_box));
        tap(tab.findViewById(R.id.ll_personal_info));
        // Pops the auth request, so the next read of the app-wide list sees the account page.
        shadowOf(app).getNextStartedActivity(); // the auth request
        wechatAnswersLogin("code-5");
        StubServer.idleUntil(() -> !text(tab, R.id.tv_nick_name).isEmpty());
        String userid = SharedPreferencesUtil.getInstance(app).getUserid();

        // When logged in, the same row opens the account page for a result instead of logging in.
        // The app-wide copy of that start is popped next.
        tap(tab.findViewById(R.id.ll_personal_info));
        ShadowActivity.IntentForResult forAccount = shadowOf(index).getNextStartedActivityForResult();
        shadowOf(app).getNextStartedActivity();
        AccountActivity account = start(AccountActivity.class, forAccount.intent);
        View page = account.getWindow().getDecorView();
        StubServer.idleUntil(() -> userid.equals(text(page, R.id.tv_userid)));
        assertEquals(text(tab, R.id.tv_nick_name), text(page, R.id.et_nickname));

        // Deletion runs through two dialogs: confirming sends the request, and a new dialog
        // appears once the server answers, by then without the user. Confirming that one closes
        // the page and clears the WeChat login flag.
        tap(page.findViewById(R.id.ll_zhuxiao));
        ShadowActivity.IntentForResult forZhuxiao = shadowOf(account).getNextStartedActivityForResult();
        shadowOf(app).getNextStartedActivity();
        ZhuXiaoActivity zhuxiao = start(ZhuXiaoActivity.class, forZhuxiao.intent);
        tap(zhuxiao.findViewById(R.id.tv_start_zhuxiao));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        StubServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        assertFalse(state().getAsJsonObject("users").has(userid));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(zhuxiao.isFinishing());
        assertFalse(SharedPreferencesUtil.getInstance(app).getIsWxLogin());

        // Results are handed back by hand, from the deletion page to the account page and from
        // there to the launcher. The account page closes on the first.
        shadowOf(account).receiveResult(forZhuxiao.intent, shadowOf(zhuxiao).getResultCode(),
                shadowOf(zhuxiao).getResultIntent());
        assertTrue(account.isFinishing());
        shadowOf(index).receiveResult(forAccount.intent, shadowOf(account).getResultCode(),
                shadowOf(account).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_not_login_area).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_logout_btn).getVisibility());
        assertEquals("", text(tab, R.id.tv_nick_name));
        // the app takes a new user id for the next run of the tab
        StubServer.idleUntil(() -> !SharedPreferencesUtil.getInstance(app).getUserid().isEmpty());
        assertTrue(state().getAsJsonObject("users").has(SharedPreferencesUtil.getInstance(app).getUserid()));
    }

    @Test
    public void aboutShowsTheAppChecksTheVersionAndOpensServiceAndRecord() throws Exception {
        View tab = openMineTab();
        tap(tab.findViewById(R.id.ll_about_us));
        AboutUsActivity about = start(AboutUsActivity.class, shadowOf(app).getNextStartedActivity());
        // The app name and version shown come from the app's resources and package info.
        assertEquals(app.getString(R.string.app_name), text(about.getWindow().getDecorView(), R.id.tv_app_name));
        assertEquals("V1.0.0", text(about.getWindow().getDecorView(), R.id.tv_app_version));

        tap(about.findViewById(R.id.fl_check_version));
        // The version check is answered asynchronously. It toasts when the server has nothing
        // newer, and the support button toasts without WeChat.
        StubServer.idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        tap(about.findViewById(R.id.fl_kefu));
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The record link opens an ACTION_VIEW intent for the registry site, for the system to
        // handle.
        tap(about.findViewById(R.id.tv_beian));
        Intent record = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, record.getAction());
        assertEquals("https://beian.miit.gov.cn/", record.getDataString());
    }

    @Test
    public void serverWithANewerVersionOffersTheUpdateOnceOnTheTabsAndInAbout() throws Exception {
        // Setting the installed versionName below the server's before the app starts makes the tab
        // offer an update dialog titled with the server's version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        View tab = openMineTab();
        StubServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 V1.0.0", shadowOf(update).getTitle().toString());
        update.dismiss();

        tap(index.findViewById(R.id.ll_tab_tiji));
        tap(index.findViewById(R.id.ll_tab_index));
        tap(index.findViewById(R.id.ll_tab_mine));
        // getShownDialogs also counts the dismissed dialog. A size of 1 after leaving and
        // re-entering the tab therefore means no second offer, even after a real 500 ms pause and
        // an idle.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        tap(tab.findViewById(R.id.ll_about_us));
        AboutUsActivity about = start(AboutUsActivity.class, shadowOf(app).getNextStartedActivity());
        // A manual check in About offers the update again, as a new dialog.
        tap(about.findViewById(R.id.fl_check_version));
        StubServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != update);
        assertEquals("发现新版本 V1.0.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void shareCopiesTheConfiguredTextAndSaysSo() throws Exception {
        View tab = openMineTab();
        tap(tab.findViewById(R.id.ll_share));
        ActivityShare share = start(ActivityShare.class, shadowOf(app).getNextStartedActivity());
        // The sheet's slide-in animation needs about a second before the copy button is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sheet slides in
        tap(share.findViewById(R.id.ll_copy));
        // The copied text is the configured share text with the server's share link appended. The
        // success note shows at once and is hidden again by 2.6 s.
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我在用这个口算练习App，每天十分钟，计算又快又准！下载地址：https://app.example/share/index.html",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(View.VISIBLE, share.findViewById(R.id.ll_success_des).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(View.INVISIBLE, share.findViewById(R.id.ll_success_des).getVisibility());
    }

    @Test
    public void feedbackIsSentToTheServer() throws Exception {
        View tab = openMineTab();
        tap(tab.findViewById(R.id.ll_fankui));
        FanKuiActivity fankui = start(FanKuiActivity.class, shadowOf(app).getNextStartedActivity());
        // An empty message only toasts. A filled one is sent with the user id and closes the page
        // once the server has it.
        tap(fankui.findViewById(R.id.tv_send));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) fankui.findViewById(R.id.et_content)).setText("希望增加乘法练习");
        tap(fankui.findViewById(R.id.tv_send));
        StubServer.idleUntil(fankui::isFinishing);
        JsonObject sent = state().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("希望增加乘法练习", sent.get("content").getAsString());
        assertEquals(SharedPreferencesUtil.getInstance(app).getUserid(), sent.get("userid").getAsString());
    }

    @Test
    public void agreementsOpenTheAssetPagesAndTheServersVipAgreement() throws Exception {
        View tab = openMineTab();
        // The privacy policy and user agreement load from bundled assets. Reading one byte shows
        // that the asset is not empty.
        tap(tab.findViewById(R.id.ll_yinsizhengce));
        assertEquals("file:///android_asset/yinsizhengce.html", loadedUrl(CommonWebViewWithoutParams.class));
        tap(tab.findViewById(R.id.tv_yonghuxieyi));
        assertEquals("file:///android_asset/yonghuxieyi.html", loadedUrl(CommonWebViewWithoutParams.class));
        assertTrue(app.getAssets().open("yonghuxieyi.html").read() > 0);

        tap(tab.findViewById(R.id.ll_vip_info));
        CzVipActivity vip = start(CzVipActivity.class, shadowOf(app).getNextStartedActivity());
        tap(vip.findViewById(R.id.tv_huiyuanxieyi));
        // The VIP agreement is a server page keyed by user id. Fetching the URL directly checks
        // that the server serves it with the agreement's title.
        String url = loadedUrl(CommonWebView.class);
        assertTrue(url, url.contains("/miniapp/com/page/vip_fwxy.aspx?userid="));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
            assertTrue(scanner.useDelimiter("\\A").next().contains("会员服务协议"));
        }
    }

    /** The url the next started page (a web page of the given class) loads. */
    private String loadedUrl(Class<? extends CommonWebView> cls) {
        // Pops the next app-wide start, checks that it is the expected web page class and starts
        // it. The WebView shadow then gives back the last URL loaded.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        CommonWebView page = start(cls, intent);
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }
}
