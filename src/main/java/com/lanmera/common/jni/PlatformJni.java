/*
 * Declares static native methods implemented outside Java; each returns void, so Java hands data
 * to the native side only through arguments, such as login-verify result strings.
 */
package com.lanmera.common.jni;

public class PlatformJni {
	
	public static native void nativeOpenYouaiGame(String serverUrl,
			String authorKey, int logType);
	
	public static native void nativeGetGameParam();
	
	public static native void nativeDoLogout();
	
	public static native void nativeChargeGame(String chargePlayer);
	
	public static native void nativePostLoginVerify(String verifyResult);
	
	public static native void nativeOnInit();

	public static native void nativeExitXGame();
}
