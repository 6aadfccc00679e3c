/*
 * Wraps the UC game SDK around a single activity: a lazily created singleton keeps that activity
 * in a static field and routes init, login, payment, float-button, zone and role reporting, and
 * the exit dialog through UCGameSDK.defaultSDK(). ucSdkInit registers a logout-notify listener,
 * sets game parameters and starts SDK init behind a non-cancelable progress dialog; on success it
 * notifies native code through PlatformJni. SDK status codes drive recovery: -10 reruns init and
 * -11 reruns login. A successful payment passes its order id to native code through the shared
 * payResultListener, and login's -600 path re-reads the session id and hands it to native code.
 */
package com.lanmera.platform;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import cn.uc.gamesdk.GameUserLoginResult;
import cn.uc.gamesdk.IGameUserLogin;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.lanmera.common.jni.PlatformJni;
import com.lanmera.common.platform.XgamePlatform;
import com.lanmera.common.utils.FileUtils;
import com.lanmera.common.utils.XgameHelper;
import com.dorvaza.xjsy.uc.R;

import org.json.JSONObject;

public class UcManager {

    /**
     * Set once by the first instanceUcManager call; every SDK call and UI-thread post uses it, so
     * a null activity at that first call would break all later methods.
     */
    private static Activity me;
    private static  UcManager ucManager = null;
    /**
     * Cleared by the first update_level call; because the manager is a static singleton, role data
     * is submitted at most once per process.
     */
    private  Boolean isFirstEnterGame=true;
    /**
     * Set when login returns code 0; the -600 login branch acts only while this is true.
     */
    private boolean loginSuccess = false;
    //cpid
    private static int cpId = 0;
    //gameId
    private static int gameId = 0;
    /**
     * Static server id (0 here) used for both GameParamInfo and PaymentInfo; the String serverId
     * parameters of paintGame and update_level shadow it inside those methods.
     */
    private static int serverId = 0;
    //调试模式
    private static boolean debugMode = false;

    //服务器地址
    private static  String notifyUrl = "http://pay.example/charge.php/UcxjsyCharge";

    /**
     * Private so that instances come only from instanceUcManager.
     */
    private UcManager(){}

    public void loginVerify() {
        XgamePlatform.commonLoginVerify();
    }


    /**
     * Lazy creation without synchronization; the context argument is stored only when the instance
     * is first created.
     */
    public static UcManager instanceUcManager(Activity context) {
        if(ucManager==null){
            ucManager = new UcManager();
            me = context;
        }
        return ucManager;
    }

    public void showExitDialog(){
        UCGameSDK.defaultSDK().exitSDK(me, new UCCallbackListener<String>() {
            @Override
            public void callback(int statuscode, String data) {
                // Only status -702 ends the game; any other status from the exit dialog leaves it
                // running.
                if (-702 == statuscode) {
                    //退出游戏
                    FileUtils.exitGame();
                }
            }
        });
    }
    /**
     * 获取服务器地址
     * @return
     */
    public String getNotifyUrl() {
        String url = XgameHelper.getChargeUrl("charge_url");
        // An empty configured base falls back to the fixed notifyUrl; otherwise the path is
        // appended, for example base "X" yields "X/charge.php/UcxjsyCharge".
        if (url.equals("")) {
            return notifyUrl;
        }
        return url + "/charge.php/UcxjsyCharge";
    }

    public void ucSdkInit() {
        // Indeterminate and non-cancelable, so the user cannot back out while init runs; only the
        // initSDK callback dismisses it.
        final ProgressDialog dialog = ProgressDialog.show(me, "",
                "正在初始化", true);
        dialog.setCancelable(false);// 设置是否可以通过点击Back键取消
        // 设置退出通知监听器,请保证该语句在最前面
        try {
            // Re-entry is possible: a -10 notification calls ucSdkInit again, which shows a new
            // dialog and registers this listener again.
            UCGameSDK.defaultSDK().setLogoutNotifyListener(
                    new UCCallbackListener<String>() {
                        public void callback(int statuscode, String msg) {
                            String s = "游戏接收到用户退出通知。" + msg + statuscode;
                            android.util.Log.e("UCGameSDK", s);
                            if (statuscode == -10) {
                                // 需要重新初始化SDK
                                UcManager.this.ucSdkInit();
                            }
                            if (statuscode == -11) {
                                // 需要重新登录
                                UcManager.this.ucSdkLogin();
                            }
                            // Status 0 removes the float button; statuses not matched here are
                            // only logged.
                            if (statuscode == 0) {
                                // 需要销毁sdk浮标
                                UcManager.this.ucSdkDestoryFloatButton();
                            }
                            if (statuscode == -2) {
                                // Status -2 triggers an SDK logout.
                                UcManager.this.ucSdkLogout();
                            }
                        }
                    });
        } catch (UCCallbackListenerNullException e) {
            FileUtils.prints("调用第三方api： UCGameSDK.defaultSDK().setLogoutNotifyListener ===> exception msg : " + e.toString());
        }

        try {
            // All GameParamInfo ids come from the static fields, which are 0 as declared.
            GameParamInfo gpi = new GameParamInfo();
            gpi.setCpId(cpId);
            gpi.setGameId(gameId);
            gpi.setServerId(serverId);
            gpi.setFeatureSwitch(new FeatureSwitch(true, false));
            UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
            UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
            UCGameSDK.defaultSDK().initSDK(me, UCLogLevel.ERROR, debugMode,
                    gpi, new UCCallbackListener<String>() {
                        @Override
                        public void callback(int code, String msg) {
                            // Dismissed for every result code, including failures, so the dialog
                            // never outlives the callback.
                            dialog.dismiss();
                            Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据"+
                                    " msg:" + msg + ",code:" + code + ",debug:" + debugMode
                                            + "\n");
                            // -100 is not retried: the parameters are fixed, so a retry fails the
                            // same way; only 0 signals the native side.
                            switch (code) {
                                case -100:
                                    // 初始化参数错误，提示而不重新初始化
                                    me.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(UcManager.me, "初始化参数错误", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    break;
                                case 0:
                                    // The flag is set before native code is notified, so anything
                                    // native code does on init already sees it.
                                    XgamePlatform.isShowPlatformExitDialog = true;
                                    PlatformJni.nativeOnInit();
                                    break;
                            }
                        }
                    });
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (Exception e) {
            //异常处理
            e.printStackTrace();
        }
    }

    @SuppressWarnings({ "deprecation", "unused" })
    private String verifyGameUser(String account, String sid) {
        String realSid = "";
        // Returns the fixed placeholder only when account and sid are equal strings, and ""
        // otherwise.
        if (account.equals(sid)) {
            // 验证通过
            realSid = "SID_PLACEHOLDER";
        }
        return realSid;
    }

    public void ucSdkLogin() {
        // The whole login setup runs on the UI thread; only UCCallbackListenerNullException is
        // caught there.
        me.runOnUiThread(new Runnable() {//需要在主线程中执行
            @Override
            public void run() {
                try {

                    // The title comes from the app package's R resources, not from MyR.
                    String gameAccountTitle = me.getResources().getString(
                            R.string.app_name);// 游戏帐号登录文案
                    // Fixed true selects the three-argument login, which passes the game-account
                    // handler and title.
                    boolean gameAccountEnable =true;//是否启用游戏帐号登录(用于游戏自己的帐号登录)

                    UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
                        @Override
                        public void callback(int code, String msg) {
                            Log.e("UCGameSDK",
                                    "UCGameSdk登录接口返回数据:" + "code=" + code + ",msg="
                                            + msg);
                            switch (code) {
                                case 0:
                                    FileUtils.prints("uc login success");
                                    // 进入游戏界面时，请调用SDK提供的浮标接口，以供玩家充值，进入个人中心及论坛等操作
                                    UcManager.this.ucSdkCreateFloatButton();// 创建悬浮按钮功能
                                    UcManager.this.ucSdkShowFloatButton();// 显示悬浮按钮功能
                                    // Set after the float-button posts are queued; it is what lets
                                    // a later -600 callback refresh the session.
                                    loginSuccess = true;
                                    break;
                                case -10:
                                    // 确保初始化成功
                                    UcManager.this.ucSdkInit();
                                    break;
                                case -600:
                                    // 已登录过时重新取sid，取不到则销毁浮标并提示重新登录
                                    if (loginSuccess) {
                                        String newSid = UCGameSDK.defaultSDK().getSid();
                                        // Without a usable sid, the float button is removed and
                                        // the player is asked to log in again.
                                        if (newSid == null || "".equals(newSid)) {
                                            UcManager.this.ucSdkDestoryFloatButton();
                                            me.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(UcManager.me, "登录失败，请重新点击登录！", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        } else {
                                            // The token is stored on the platform side before
                                            // native code is told to open the game with the same
                                            // sid.
                                            XgamePlatform.setPlatformToken(newSid);
                                            PlatformJni.nativeOpenYouaiGame("",newSid,0);
                                        }
                                    }
                                    break;
                            }
                        }
                    };

                    if(gameAccountEnable){
                        //有游戏帐号登录的展示界面
                        IGameUserLogin gameUserLogin = new IGameUserLogin() {
                            // The username and password are not inspected; the result depends only
                            // on the SDK's current sid, e.g. sid "abc" gives result 0 with sid
                            // "abc", while null gives -201 with "".
                            public GameUserLoginResult process(final String userName, final String passWord) {
                                GameUserLoginResult loginResult = new GameUserLoginResult();
                                String sid = UCGameSDK.defaultSDK().getSid();
                                if ((sid != null) && sid != "" && sid.length() > 0) {
                                    loginResult.setLoginResult(0);
                                    loginResult.setSid(sid);
                                } else {
                                    loginResult.setLoginResult(-201);//sid为空错误码
                                    loginResult.setSid("");//此处sid为空返回参数
                                }
                                return loginResult;
                            }
                        };
                        UCGameSDK.defaultSDK().login(me,loginCallbackListener, //
                                gameUserLogin, //
                                gameAccountTitle); //启用游戏帐号登录
                    }
                    else{
                        UCGameSDK.defaultSDK().login(me,loginCallbackListener); //只使用UC框架登录
                    }
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void ucSdkExit() {
    }

    public void ucSdkLogout() {
        try {
            // A UCCallbackListenerNullException from logout is swallowed without logging.
            UCGameSDK.defaultSDK().logout();//登出
        } catch (UCCallbackListenerNullException e) {
        }
    }

    private void ucSdkCreateFloatButton() {
        // Float-button creation is posted to the UI thread; its callback only logs the status and
        // data.
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    UCGameSDK.defaultSDK().createFloatButton(me,
                            new UCCallbackListener<String>() {
                                @Override
                                public void callback(int statuscode, String data) {
                                    Log.d("SelectServerActivity`floatButton Callback", "statusCode == " + statuscode + "  data == " + data);
                                }
                            });
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                } catch (UCFloatButtonCreateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void ucSdkShowFloatButton() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Called right after creation on a successful login; true makes the button
                    // visible.
                    UCGameSDK.defaultSDK().showFloatButton(me, 100, 50, true);
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void ucSdkDestoryFloatButton() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Also posted to the UI thread, so it runs after any create or show that is
                // already queued.
                UCGameSDK.defaultSDK().destoryFloatButton(me);
            }
        });
    }

    public void closeUC() {
        ucSdkExit();
    }

    /**
     *  个人中心展示
     */
    private void ucSdkEnterUserCenter() {
        // Status -11 reruns login and -10 reruns init; other statuses are ignored, and any
        // exception is only printed.
        try {
            UCGameSDK.defaultSDK().enterUserCenter(me,
                    new UCCallbackListener<String>() {
                        @Override
                        public void callback(int statuscode, String data) {
                            switch (statuscode) {
                                case -11:
                                    //需要重新登录
                                    UcManager.this.ucSdkLogin();
                                    break;
                                case -10:
                                    //未初始化，请先初始化
                                    UcManager.this.ucSdkInit();
                                    break;

                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ucSdkPay( String nickName, float payAmount ,String callback,String roleId, String grade) {

        // The custom info attached to the payment is taken from XgamePlatform.getChargStr().
        String callbackInfo=XgamePlatform.getChargStr();
        PaymentInfo pInfo = new PaymentInfo();
        FileUtils.prints("callback = "+callbackInfo);
        pInfo.setCustomInfo(callbackInfo);
        // This is the static serverId field (0), not a value from the caller.
        pInfo.setServerId(serverId);
        pInfo.setRoleId(roleId);
        pInfo.setRoleName(nickName);
        pInfo.setGrade(grade);
        // Resolved at each payment, so the charge_url setting in effect at that moment decides the
        // notify address.
        pInfo.setNotifyUrl(getNotifyUrl());
        pInfo.setAmount(payAmount);
        // Pays through the shared payResultListener; a UCCallbackListenerNullException here is
        // dropped silently.
        try {
            //真正支付
            UCGameSDK.defaultSDK().pay(me, pInfo, payResultListener);
        } catch (UCCallbackListenerNullException e) {
        }
    }

    /**
     * One listener shared by every payment; only statusCode 0 with a non-null order reaches native
     * code, and only the order id is passed on.
     */
    private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
        @Override
        public void callback(int statusCode, OrderInfo orderInfo) {
            // statusCode是充值状态码，根据状态码判断充值是否成功
            // orderInfo是充值订单信息，包含订单号、充值金额、充值方式等信息
            if(statusCode == 0 && orderInfo != null){
                // 得到订单号，进而查询充值结果
                String orderId = orderInfo.getOrderId();
                float orderAmount = orderInfo.getOrderAmount();
                int payWay = orderInfo.getPayWay();
                String payWayName = orderInfo.getPayWayName();
                // Uses print without a newline, so consecutive orders run together on stdout.
                System.out.print(orderId+","+orderAmount+","+payWay+","+payWayName);
                //给jni返回
                PlatformJni.nativeChargeGame(orderId);
            }
        }
    };


    /**
     * Always reports partition "0"; serverId and serverName are only logged.
     */
    public void paintGame(String roleId, String roleName, String serverId, String serverName){ //进入游戏场景
        //上传uc角色服务器信息
        FileUtils.prints("======enter game  ,roleId="+roleId+",serverId="+serverId);
        ucSdkNotifyZone("0",roleId,roleName);
    }

    /**
     * 通知SDK用户进入游戏分区
     * @param partition 通知UC游戏区的id
     * @param roleId 通知UC角色id
     * @param roleName 通知UC角色名
     */
    private void ucSdkNotifyZone(String partition, String roleId, String roleName) {
        // Not wrapped in a try, and the log that follows is written unconditionally.
        UCGameSDK.defaultSDK().notifyZone(partition, roleId, roleName);
        Log.e("UCGameSDK", "通知SDK用户进入游戏分区功能调用成功");
    }

    /**
     * 提交角色扩展数据
     * @param roleId 角色id
     * @param roleName 角色名
     * @param roleLevel 角色等级
     * @param serverId uc分服服务器id
     * @param serverName 角色所在区服务器名称
     */
    private void ucSdkSubmitExtendData(String roleId, String roleName, int roleLevel ,String serverId,String serverName){
        try {
            JSONObject jsonExData = new JSONObject();
            jsonExData.put("roleId", roleId);
            jsonExData.put("roleName", roleName);
            jsonExData.put("roleLevel", roleLevel);
            // Integer.parseInt throws for non-numeric ids, for example "s1"; the empty catch then
            // skips the submit, while "12" becomes zoneId 12.
            jsonExData.put("zoneId", Integer.parseInt(serverId));
            jsonExData.put("zoneName", serverName);
            UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
            Log.e("UCGameSDK",
                    "提交游戏扩展数据功能调用成功");
        } catch (Exception e) {
        }
    }

    public void update_level( String roleId, String roleName, int roleLevel ,String serverId,String serverName) {//只在首次进入游戏时提交
        if(isFirstEnterGame){
            // The flag is cleared before submitting, so a submit that fails in the catch is not
            // retried on a later call.
            isFirstEnterGame=false;
            FileUtils.prints("======enter game  ,roleLevel="+roleLevel+",serverId="+serverId);
            ucSdkSubmitExtendData(roleId,roleName,roleLevel,serverId,serverName);
        }
    }

}
