/*
 * Runs the app against the server process from StubServer and checks both sides: the screens and
 * preferences, and the server's JSON state file read through state(). The tests cover the first
 * start, which registers a user and loads the config that sets the badges and share text, a
 * counted tap, a WeChat login answer delivered through the SDK's channel, and HttpUtil's failure
 * path when nothing answers. Network answers arrive on OkHttp's threads, so each check that
 * depends on them waits with StubServer.idleUntil, which keeps running the main looper while it
 * polls.
 */
package com.lz.localgamettjjf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lz.localgamettjjf.activity.ActivityShare;
import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.bean.Config;
import com.lz.localgamettjjf.bean.UrlFianl;
import com.lz.localgamettjjf.bean.UserAccountBean;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.HTTPUtils.HttpUtil;
import com.lz.localgamettjjf.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app joined to its server (the stand-in), started as the user starts it. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    /**
     * Replaced by a fresh server at the end of the server-down test, so tearDown always has one to
     * stop.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Parses the whole state file on every call, so each read shows the server's latest save:
     * users keyed by user id, taps keyed by point id.
     */
    private JsonObject state() throws IOException {
        return JsonParser.parseString(server.readState()).getAsJsonObject();
    }

    @Test
    public void startGetsUserIdAndTheConfigSetsBadgesAndShareText() throws Exception {
        IndexActivity index = StubServer.startApp().get();
        String userid = SharedPreferencesUtil.getInstance(app).getUserid();
        // The id saved on the device must be a key in the server's users map, so it came from the
        // server rather than being made up locally.
        assertTrue(state().getAsJsonObject("users").has(userid));

        // the home page's badges follow locked_points: jia_20 ad, jia_jian_20 VIP, jia_10 none
        assertEquals(View.VISIBLE, index.findViewById(R.id.iv_ad_add_twenty).getVisibility());
        assertEquals(View.GONE, index.findViewById(R.id.iv_vip_add_twenty).getVisibility());
        assertEquals(View.VISIBLE, index.findViewById(R.id.iv_vip_add_cut_twenty).getVisibility());
        assertEquals(View.GONE, index.findViewById(R.id.iv_ad_add_cut_twenty).getVisibility());
        assertEquals(View.GONE, index.findViewById(R.id.iv_ad_add_ten).getVisibility());
        // The share URL is copied from the server's config into preferences during start.
        assertEquals("https://app.example/share/index.html", SharedPreferencesUtil.getInstance(app).getShareUrl());

        // Mine tab -> share -> copy gives the server's share text
        index.findViewById(R.id.ll_tab_mine).performClick();
        index.findViewById(R.id.ll_share).performClick();
        // Robolectric records the started intent instead of launching it, so the share page is
        // built here from that intent.
        Intent shareIntent = shadowOf(index).getNextStartedActivity();
        ActivityShare share = Robolectric.buildActivity(ActivityShare.class, shareIntent).setup().get();
        share.findViewById(R.id.ll_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我在用这个口算练习App，每天十分钟，计算又快又准！下载地址：https://app.example/share/index.html",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // a second start keeps the install's user
        Robolectric.buildActivity(IndexActivity.class).setup();
        // Runs what the second start posted to the main thread before checking that it kept the
        // stored user.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(userid, SharedPreferencesUtil.getInstance(app).getUserid());
        // Still one user on the server, so the second start did not register again.
        assertEquals(1, state().getAsJsonObject("users").size());
    }

    @Test
    public void aTapOnACountedViewIsCountedByTheServer() throws Exception {
        IndexActivity index = StubServer.startApp().get();
        index.findViewById(R.id.ll_tab_tiji).performClick(); // tj point 102
        // The tap is reported asynchronously, so the test polls the state file until point 102
        // appears.
        StubServer.idleUntil(() -> {
            try {
                JsonObject taps = state().getAsJsonObject("taps");
                return taps.has("102");
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        JsonObject taps = state().getAsJsonObject("taps");
        assertEquals(1, taps.get("102").getAsInt());
        // Exactly one counted point: the start itself and the tab switch report nothing else.
        assertEquals(1, taps.size());
    }

    @Test
    public void aWeChatLoginAnswerLogsTheUserIn() throws Exception {
        IndexActivity index = StubServer.startApp().get();
        String installUser = SharedPreferencesUtil.getInstance(app).getUserid();
        List<UserAccountBean> results = new ArrayList<>();
        // Collects whatever account IndexActivity passes on once the login or bind finishes.
        index.setiOnWxLoginOrBind(results::add);

        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 marks the response as a successful authorization carrying the code.
        resp.errCode = 0;
        resp.code = "wx-code-1";
        // WeChat answers through the SDK's channel (content, checksum), marked with its token
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + Config.wx_appid;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // Under Robolectric, send only records the activity start, so the intent is taken back
        // from the application's shadow.
        MMessageActV2.send(app, args);
        Intent answer = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        // The entry activity finishes once it has handled the answer, which is the point at which
        // the results list should hold the account.
        StubServer.idleUntil(entry::isFinishing);

        assertEquals(1, results.size());
        // The login binds WeChat to the install's user instead of creating a new one.
        assertEquals(installUser, results.get(0).getUserid());
        assertTrue(SharedPreferencesUtil.getInstance(app).getIsWxLogin());
        assertEquals(installUser, SharedPreferencesUtil.getInstance(app).getUserid());
        // The server recorded a non-null wx value for that same user.
        assertFalse(state().getAsJsonObject("users").getAsJsonObject(installUser).get("wx").isJsonNull());
    }

    @Test
    public void serverDownAnswersFailureOnTheMainThreadAndANullCallbackIsAccepted() throws Exception {
        // stop() clears ttjjf.host, so the failing host is set after it and the next requests go
        // there.
        server.stop();
        System.setProperty("ttjjf.host", "http://127.0.0.1:1/");
        List<String> calls = new ArrayList<>();
        // A null callback must not throw when the failure comes back.
        HttpUtil.getInstance().postFormRequest(app, UrlFianl.STARTAPP_CONFIG, new HashMap<>(), "", null);
        HttpUtil.getInstance().postFormRequest(app, UrlFianl.STARTAPP_CONFIG, new HashMap<>(), "", new HttpUtil.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                calls.add("success");
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Records whether the failure was delivered on the main looper, which is what
                // callers touching views rely on.
                calls.add("failure main=" + (Looper.myLooper() == Looper.getMainLooper()));
            }
        });
        StubServer.idleUntil(() -> !calls.isEmpty());
        // Exactly one call, the failure, on the main thread; the null-callback request added
        // nothing.
        assertEquals("[failure main=true]", calls.toString());
        // Starts a server again so tearDown stops a running process and clears the property.
        server = new StubServer();
    }
}
