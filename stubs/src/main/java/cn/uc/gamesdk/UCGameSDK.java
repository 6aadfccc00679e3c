/* Stand-in for the UC game SDK (sign-in and billing service), which no registry serves: only the members this project calls. */
package cn.uc.gamesdk;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Answers its listeners at once on the caller's thread. Sign-in makes a local session; billing
 * answers unpaid unless a test calls setPaymentsAccepted(true).
 */
public class UCGameSDK {
    private static final String TAG = "UCGameSDK-stub";
    private static final UCGameSDK SDK = new UCGameSDK();

    private UCCallbackListener<String> logoutListener;
    private UCOrientation orientation;
    private UCLoginFaceType loginFaceType;
    private boolean ready = false;
    private String sid = null;
    private boolean paymentsAccepted = false;
    private boolean initParamsAccepted = true;

    public static UCGameSDK defaultSDK() {
        return SDK;
    }

    /** Test switch: only a test's own call makes pay succeed. */
    public void setPaymentsAccepted(boolean accepted) {
        paymentsAccepted = accepted;
    }

    /** Test switch: init answers a parameter error (-100) while this is false. */
    public void setInitParamsAccepted(boolean accepted) {
        initParamsAccepted = accepted;
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        requireListener(listener);
        logoutListener = listener;
    }

    public void setOrientation(UCOrientation orientation) {
        this.orientation = orientation;
    }

    public void setLoginUISwitch(UCLoginFaceType faceType) {
        this.loginFaceType = faceType;
    }

    public void initSDK(Activity activity, UCLogLevel level, boolean debug, GameParamInfo info,
            UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        requireListener(listener);
        if (!initParamsAccepted) {
            listener.callback(-100, "param error");
            return;
        }
        ready = true;
        listener.callback(0, "init ok");
    }

    public void login(Activity activity, UCCallbackListener<String> listener, IGameUserLogin gameUserLogin,
            String gameAccountTitle) throws UCCallbackListenerNullException {
        requireListener(listener);
        Log.i(TAG, "login window: " + gameAccountTitle);
        login(activity, listener);
    }

    public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        requireListener(listener);
        if (!ready) {
            listener.callback(-10, "not initialized");
            return;
        }
        sid = UUID.randomUUID().toString();
        listener.callback(0, "login ok");
        listener.callback(-600, "login window closed");
    }

    public String getSid() {
        return sid;
    }

    public void logout() throws UCCallbackListenerNullException {
        requireListener(logoutListener);
        sid = null;
        logoutListener.callback(0, "logout ok");
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        requireListener(listener);
        if (activity == null) {
            throw new UCFloatButtonCreateException("no activity");
        }
        Log.i(TAG, "createFloatButton " + activity.getClass().getName());
    }

    public void showFloatButton(Activity activity, int x, int y, boolean visible) throws UCCallbackListenerNullException {
        Log.i(TAG, "showFloatButton " + x + "," + y + " " + visible);
    }

    public void destoryFloatButton(Activity activity) {
        Log.i(TAG, "destoryFloatButton");
    }

    public void notifyZone(String partition, String roleId, String roleName) {
        Log.i(TAG, "notifyZone " + partition + "|" + roleId + "|" + roleName);
    }

    public void submitExtendData(String type, JSONObject data) {
        Log.i(TAG, "submitExtendData " + type + " " + data);
    }

    public void pay(Activity activity, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
            throws UCCallbackListenerNullException {
        requireListener(listener);
        Log.i(TAG, "pay " + info);
        if (!paymentsAccepted) {
            // unpaid: the player did not complete the payment, no order
            listener.callback(-500, null);
            return;
        }
        listener.callback(0, new OrderInfo(UUID.randomUUID().toString(), info.getAmount(), 0, "stub"));
    }

    public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
        // the player confirms leaving the game
        listener.callback(-702, "exit");
    }

    public void enterUserCenter(Activity activity, UCCallbackListener<String> listener) {
    }

    private static void requireListener(Object listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
    }
}
