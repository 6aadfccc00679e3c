package com.lanmera.common.utils;

import android.util.Log;

import com.lanmera.common.platform.XgamePlatform;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {
	private static final String TAG = "Xgame";

	/**
	 * 调试日志
	 */
	public static void prints(String msg) {
		Log.d(TAG, msg);
	}

	/**
	 * 退出游戏：由平台完成原生退出、返回桌面并结束进程
	 */
	public static void exitGame() {
		XgamePlatform.exitGame();
	}

	/**
	 * Value of key in the JSON text as a string (an object as its JSON text); null when the text is
	 * null, not JSON, or lacks the key.
	 */
	public static String getVarFromJson(String json, String key) {
		// Checked here because only JSONException is caught below.
		if (json == null) {
			return null;
		}
		try {
			Object value = new JSONObject(json).opt(key);
			// A JSON null counts as absent: {"k":null} gives null, not the text "null".
			if (value == null || value == JSONObject.NULL) {
				return null;
			}
			// Other types come back as text: {"n":5} gives "5".
			return value.toString();
		} catch (JSONException e) {
			return null;
		}
	}
}
