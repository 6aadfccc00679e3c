/* Stand-in for the game's C++ layer behind PlatformJni: a Robolectric shadow that logs each native call it receives. */
package com.lanmera.common.jni;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PlatformJni.class)
public class ShadowPlatformJni {
    public static final String TAG = "PlatformJni-native";

    @Implementation
    public static void nativeOnInit() {
        Log.i(TAG, "nativeOnInit()");
    }

    @Implementation
    public static void nativeOpenYouaiGame(String serverUrl, String authorKey, int logType) {
        Log.i(TAG, "nativeOpenYouaiGame(" + serverUrl + "," + authorKey + "," + logType + ")");
    }

    @Implementation
    public static void nativeChargeGame(String chargepalyer) {
        Log.i(TAG, "nativeChargeGame(" + chargepalyer + ")");
    }

    @Implementation
    public static void nativePostLoginVerify(String verifyResult) {
        Log.i(TAG, "nativePostLoginVerify(" + verifyResult + ")");
    }

    @Implementation
    public static void nativeExitXGame() {
        Log.i(TAG, "nativeExitXGame()");
    }
}
