/*
 * Robolectric tests that set up the Xgame activity, then call XgamePlatform's static entry points
 * as the native layer would, and check the outcome in log lines from the UC SDK stub, the push
 * stub and the PlatformJni shadow, plus toasts, dialogs, notifications and preferences. Work
 * posted to the main looper runs only once a test idles it, so steps are followed by idle().
 */
package com.dorvaza.xgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import cn.uc.gamesdk.UCGameSDK;

import com.lanmera.common.jni.ShadowPlatformJni;
import com.lanmera.common.platform.XgamePlatform;
import com.lanmera.platform.UcManager;
import com.lanmera.post.ServiceReceiver;
import com.lanmera.push.PushServiceManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each job as the game runs it: Xgame started, then the calls the native layer makes. */
@RunWith(RobolectricTestRunner.class)
public class XgameJobsTest {
    /**
     * Its fields reappear in the asserts: chargeurl prefixes notifyUrl and the native charge URL,
     * while platform and loginname fill two slots of customInfo, 12|Bob|android|5|bob01.
     */
    private static final String CHARGE_JSON = "{\"chargeurl\":\"http://127.0.0.1:1\",\"platform\":\"android\","
            + "\"loginname\":\"bob01\",\"sign\":\"s\",\"unixtime\":\"1\"}";

    private ActivityController<Xgame> controller;
    private Xgame game;

    @Before
    public void resetProcessState() throws Exception {
        // A new test is a new process for the game: no UC manager yet, exit flag unset.
        Field manager = UcManager.class.getDeclaredField("ucManager");
        // The field is private, so access is opened first; set with a null target works only
        // because the field is static.
        manager.setAccessible(true);
        manager.set(null, null);
        XgamePlatform.isShowPlatformExitDialog = false;
    }

    private void start() {
        // setup() runs create, start, postCreate, resume and visible in order, so onCreate's init
        // happens here.
        controller = Robolectric.buildActivity(Xgame.class).setup();
        game = controller.get();
        idle();
    }

    private static void idle() {
        // Advances the paused main looper's clock by 200 ms, running each task due by then; tasks
        // delayed longer stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static List<String> logs(String tag) {
        List<String> out = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    private static List<String> nativeCalls() {
        return logs(ShadowPlatformJni.TAG);
    }

    private static List<String> ucCalls() {
        return logs("UCGameSDK-stub");
    }

    private void login() {
        XgamePlatform.loginPlatform();
        idle();
    }

    private static void charge(String json) {
        // Traced through the asserts: "5" becomes the server id in customInfo and the charge URL,
        // "Bob" the role name, 6 the amount 6.0, "12" the role and player id, "3" the grade.
        XgamePlatform.chargePlatform("5", "Bob", 6, "cb", "12", "3", json);
        idle();
    }

    @Test
    public void startInitialisesPushAndUcAndTellsNative() {
        start();
        assertSame(game, Globals.getContext());
        assertSame(game, Xgame.getContext());
        // startWork is the first push-stub line, so push work begins during onCreate.
        assertTrue(logs("PushManager-stub").get(0).startsWith("startWork type=0 key=YOUR_BAIDU_PUSH_API_KEY started=true"));
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在初始化", shadowOf(dialog).getMessage());
        assertFalse(dialog.isShowing());
        assertTrue(XgamePlatform.isShowPlatformExitDialog);
        assertEquals(Arrays.asList("nativeOnInit()"), nativeCalls());
    }

    @Test
    public void initParamErrorIsNotRetriedForever() {
        UCGameSDK.defaultSDK().setInitParamsAccepted(false);
        // The SDK stub is one instance for the JVM, so finally restores the switch for later tests
        // even if start() throws.
        try {
            start();
        } finally {
            UCGameSDK.defaultSDK().setInitParamsAccepted(true);
        }
        // With init answering -100, one dialog in total shows init was not tried again; the flag
        // stays false and native init never runs.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("初始化参数错误", ShadowToast.getTextOfLatestToast());
        assertFalse(XgamePlatform.isShowPlatformExitDialog);
        assertTrue(nativeCalls().isEmpty());
    }

    @Test
    public void loginShowsFloatButtonAndOpensGameWithSid() {
        start();
        login();
        assertEquals("开始执行登录，请稍后!", ShadowToast.getTextOfLatestToast());
        String sid = UCGameSDK.defaultSDK().getSid();
        assertNotNull(sid);
        // Login window titled Xgame, then the float button created for this activity and shown at
        // 100,50.
        assertEquals(Arrays.asList("login window: Xgame", "createFloatButton " + Xgame.class.getName(),
                "showFloatButton 100,50 true"), ucCalls());
        // Index 0 is nativeOnInit; the game opens with an empty first argument, the stub's session
        // id and 0.
        assertEquals("nativeOpenYouaiGame(," + sid + ",0)", nativeCalls().get(1));
    }

    @Test
    public void chargePaysThroughUcAndReachesNativeOnlyWhenPaid() {
        start();
        charge(CHARGE_JSON);
        // serverId is 0 although charge passed "5"; that value only goes into customInfo, and
        // roleId, roleName and grade take 12, Bob and 3.
        assertEquals(Arrays.asList("pay customInfo=12|Bob|android|5|bob01, notifyUrl=http://127.0.0.1:1/charge.php/UcxjsyCharge,"
                + " amount=6.0, serverId=0, roleId=12, roleName=Bob, grade=3"), ucCalls());
        // The stub answers -500 with no order by default, and only nativeOnInit is logged, so an
        // unpaid charge never reaches native.
        assertEquals(1, nativeCalls().size());

        UCGameSDK.defaultSDK().setPaymentsAccepted(true);
        try {
            charge(CHARGE_JSON);
        } finally {
            UCGameSDK.defaultSDK().setPaymentsAccepted(false);
        }
        assertTrue(nativeCalls().get(1).matches("nativeChargeGame\\(.+\\)"));
    }

    @Test
    public void chargeWithoutChargeUrlPaysNothing() {
        start();
        charge("{\"platform\":\"android\",\"loginname\":\"bob01\"}");
        charge("not json");
        assertTrue(ucCalls().isEmpty());
    }

    @Test
    public void chargeUrlForNativeCarriesChargeFields() {
        start();
        charge(CHARGE_JSON);
        // playerId=12 and serverId=5 come from the charge arguments, platform, loginname, sign and
        // unixtime from CHARGE_JSON.
        assertEquals("http://127.0.0.1:1/charge.php/charge/create?playerId=12&nickname=Bob&platform=android"
                + "&serverId=5&loginname=bob01&sign=s&unixtime=1", XgamePlatform.getChargePlatfromUrl());
    }

    @Test
    public void logoutEndsSessionAndDestroysFloatButton() {
        start();
        login();
        XgamePlatform.logoutPlatform();
        idle();
        assertNull(UCGameSDK.defaultSDK().getSid());
        assertEquals("destoryFloatButton", ucCalls().get(ucCalls().size() - 1));
    }

    @Test
    public void submitDataNotifiesZone() {
        start();
        XgamePlatform.submitData("12", "Bob", "5", "S5");
        idle();
        // The zone sent is 0, not the "5" or "S5" passed in, followed by role id and name.
        assertEquals(Arrays.asList("notifyZone 0|12|Bob"), ucCalls());
    }

    @Test
    public void showFloatButtonPassesVisibility() {
        start();
        XgamePlatform.showFloatButton(false);
        idle();
        assertEquals(Arrays.asList("showFloatButton 100,50 false"), ucCalls());
    }

    @Test
    public void levelIsSubmittedOnceWithServer() {
        start();
        XgamePlatform.loginServer(5);
        XgamePlatform.updateLevel(30);
        XgamePlatform.updateLevel(31);
        idle();
        List<String> calls = ucCalls();
        // Two level updates after loginServer give one submitExtendData, with the first level, 30,
        // and zoneId 5 from loginServer; 31 sends nothing.
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("submitExtendData loginGameRole {"));
        assertTrue(calls.get(0).contains("\"roleLevel\":30"));
        assertTrue(calls.get(0).contains("\"zoneId\":5"));
    }

    @Test
    public void exitDialogOnlyAfterInitThenExitsNative() {
        assertFalse(XgamePlatform.showExitDialog());
        start();
        assertTrue(XgamePlatform.showExitDialog());
        // idle() runs only tasks due now, without moving the clock, so delayed tasks stay queued
        // for the removal below.
        shadowOf(Looper.getMainLooper()).idle();
        // drop the delayed home screen and System.exit, which would end the test JVM
        Globals.getHandler().removeCallbacksAndMessages(null);
        assertEquals(Arrays.asList("nativeOnInit()", "nativeExitXGame()"), nativeCalls());
    }

    /**
     * Shared with the test server: reply is what it sends back, lastQuery the path and query it
     * last received.
     */
    private String lastQuery;
    private String reply;

    private String verify(String base, String openId) throws InterruptedException {
        // Field mapping shown by loginVerifySendsLoginToServer: uc to platform, 7 to platform_id,
        // openId, 1700000000 to timestamp, imei, phone to phone_type, wifi to net_type, android to
        // os, 0 to debug; the token is the SDK session id, not x.
        XgamePlatform.loginVerify(base + "|uc|7|" + openId + "|1700000000|x|imei|phone|wifi|android|0");
        int before = nativeCalls().size();
        // Up to 500 rounds of about 20 ms: each runs what reached the main looper, then sleeps so
        // the request can proceed off it.
        for (int i = 0; i < 500 && nativeCalls().size() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return nativeCalls().get(before);
    }

    private HttpServer verifyServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastQuery = exchange.getRequestURI().toString();
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    @Test
    public void loginVerifySendsLoginToServer() throws Exception {
        start();
        login();
        HttpServer server = verifyServer();
        try {
            reply = "success";
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals("nativePostLoginVerify(2)", verify(base, "o7"));
            assertEquals("/index.php?r=verifylogin&platform=uc&platform_id=7&openId=o7&timestamp=1700000000&token="
                    + UCGameSDK.defaultSDK().getSid() + "&imei=imei&phone_type=phone&net_type=wifi&os=android&debug=0",
                    lastQuery);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void loginVerifyRepliesMapToNativeCodes() throws Exception {
        start();
        HttpServer server = verifyServer();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            reply = "server_closed";
            // Mapping exercised: server_closed gives 4, "login faile" gives 1, a JSON success with
            // data gives code 3 with accountid and session_id as openid and token, a null result
            // gives 1.
            assertEquals("nativePostLoginVerify(4)", verify(base, "o7"));
            reply = "login faile";
            assertEquals("nativePostLoginVerify(1)", verify(base, "o7"));
            reply = "{\"result\":\"success\",\"data\":{\"accountid\":\"a1\",\"session_id\":\"t1\"}}";
            assertEquals("nativePostLoginVerify(code=3|openid=a1|token=t1)", verify(base, ""));
            reply = "{\"result\":null}";
            assertEquals("nativePostLoginVerify(1)", verify(base, ""));
        } finally {
            server.stop(0);
        }
        int closedPort;
        // Takes a free port and closes it at once, so connecting there fails; that failure also
        // gives 1.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertEquals("nativePostLoginVerify(1)", verify("http://127.0.0.1:" + closedPort, "o7"));
    }

    @Test
    public void postfileBroadcastShowsNotificationOpeningGame() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the receiver finds "Hi#There", split at # into title
        // and text.
        context.getSharedPreferences("Postfile", 0).edit().putString("ab", "Hi#There").commit();
        context.sendBroadcast(new Intent("ab").setClass(context, ServiceReceiver.class));
        // No Postfile entry exists for "zz", and the count of one shows it adds nothing.
        context.sendBroadcast(new Intent("zz").setClass(context, ServiceReceiver.class));
        idle();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(1003);
        assertEquals("Hi", shadowOf(notification).getContentTitle());
        assertEquals("There", shadowOf(notification).getContentText());
        assertEquals(Xgame.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pushTagsAndFlagsReachPushService() {
        start();
        PushServiceManager.addTag("a");
        PushServiceManager.addTags(Arrays.asList("b", "c"));
        PushServiceManager.delTag("a");
        PushServiceManager.delTags(Arrays.asList("b"));
        PushServiceManager.stopService();
        // subList(1, 6) skips the startWork line from start(); the stub logs its sorted tag set
        // after each call.
        assertEquals(Arrays.asList("setTags [a] started=true tags=[a]", "setTags [b, c] started=true tags=[a, b, c]",
                "delTags [a] started=true tags=[b, c]", "delTags [b] started=true tags=[c]",
                "stopWork started=false tags=[c]"), logs("PushManager-stub").subList(1, 6));
        PushServiceManager.setBoolVarBySharedPre(PushServiceManager.SHARED_PREFERENCE_BIND, true);
        // SHARED_PREFERENCE_BIND is kept under PUSH_BIND in the default preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(game).getBoolean("PUSH_BIND", false));
    }

    @Test
    public void callsWithoutUcCaseOnlyStoreValues() {
        start();
        XgamePlatform.destroyPlatform();
        XgamePlatform.loginServer(9);
        XgamePlatform.updateNickName("Ann");
        XgamePlatform.showCeneter();
        XgamePlatform.createPlayerSubmit("p");
        XgamePlatform.showStopPage();
        controller.pause().stop().newIntent(new Intent()).start().resume();
        idle();
        assertTrue(ucCalls().isEmpty());
        assertEquals(Arrays.asList("nativeOnInit()"), nativeCalls());
        // No charge runs here, yet the charge URL exists and holds the nickname from
        // updateNickName.
        assertTrue(XgamePlatform.getChargePlatfromUrl().contains("nickname=Ann&"));
    }
}
