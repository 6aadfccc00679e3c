/*
 * Routes platform requests from the game's shared layer to the UC SDK wrapper. handlePlatform
 * takes a call code and a PlatformBean carrying role, server and payment fields. It fetches the
 * singleton UcManager for the Globals activity and forwards to the method matching the code. A
 * code with no case does nothing. The login case first posts a toast, and the float-button case
 * calls the SDK directly on the UI thread of Xgame's context instead of going through the manager.
 */
package com.lanmera.platform;

import android.app.Activity;
import android.widget.Toast;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.lanmera.common.platform.PlatformBean;
import com.lanmera.common.platform.XgamePlatform;
import com.lanmera.common.utils.FileUtils;
import com.dorvaza.xgame.Globals;
import com.dorvaza.xgame.Xgame;

public class Platform {

    public static void handlePlatform(int callCode, PlatformBean bean) {
        // Only the first call ever stores an activity in the manager; later calls pass the current
        // context, but it is ignored once the singleton exists.
        UcManager manager = UcManager.instanceUcManager(Globals.getContext());
        switch (callCode) {
            case XgamePlatform.INIT:
                manager.ucSdkInit();
                break;
            case XgamePlatform.LOGIN:
                FileUtils.prints("uc login");
                // Toasts must be shown from the UI thread; this runnable is posted before
                // ucSdkLogin posts its own, so the message is queued ahead of the login screen.
                Globals.getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Globals.getContext(), "开始执行登录，请稍后!", Toast.LENGTH_SHORT).show();
                    }
                });
                manager.ucSdkLogin();
                break;
            case XgamePlatform.CHARGE:
                // Role name, amount, role id and grade are copied from the bean; the server id
                // used for payment comes from UcManager's own static field, not from the bean.
                manager.ucSdkPay(bean.getRoleName(),
                        bean.getPayAmount(),
                        bean.getCallback(),
                        bean.getRoleId(),
                        bean.getGrade());
                break;
            case XgamePlatform.LOGOUT:
                FileUtils.prints(" uc logout ");
                manager.ucSdkLogout();//不需要回调了
                break;
            case XgamePlatform.SUBMIT:
                // Reports zone entry to the SDK with the bean's role data.
                manager.paintGame(bean.getRoleId(),bean.getRoleName(),bean.getServerId(),bean.getServerName());
                break;
            case XgamePlatform.DESTROY:
                manager.closeUC();
                break;
            case XgamePlatform.FLOATBUTTON:
                // Copied into a local so the anonymous Runnable can capture it, since captured
                // locals must be effectively final.
                boolean isShowButton = bean.isFloatButton();
                ((Activity) Xgame.getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Uses the same position arguments as UcManager.ucSdkShowFloatButton;
                            // passing false hides the button instead of showing it.
                            UCGameSDK.defaultSDK().showFloatButton((Activity) Xgame.getContext(), 100, 50, isShowButton);
                        } catch (UCCallbackListenerNullException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case XgamePlatform.UPDATE_LEVEL:
                // UcManager submits role data only on its first update_level call, so later level
                // changes coming through here are not sent.
                manager.update_level(bean.getRoleId(),bean.getRoleName(),bean.getRoleLevel(),bean.getServerId(),bean.getServerName());
                break;
            case XgamePlatform.EXIT_SHOW_DIALOG:
                manager.showExitDialog();
                break;
            case XgamePlatform.LOGIN_VERIFY:
                manager.loginVerify();
                break;
        }
    }
}
