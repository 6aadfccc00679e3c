/*
 * Static wrapper around the Baidu PushManager. init stores the context in a static field and
 * starts the push service. The tag, stop and preference methods all reuse that stored context, so
 * init must run before them. Errors from startWork and setTags are logged through FileUtils.prints
 * rather than thrown.
 */
package com.lanmera.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.baidu.android.pushservice.PushManager;
import com.lanmera.common.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class PushServiceManager {
	private static final String API_KEY = "YOUR_BAIDU_PUSH_API_KEY";
	public static final String SHARED_PREFERENCE_BIND = "PUSH_BIND";
	public static final String SHARED_PREFERENCE_ADD_TAG = "PUSH_ADD_TAG";
	/**
	 * This field is null until init is called.
	 */
	private static Context mContext = null;

	public PushServiceManager() {
	}

	public static void init(final Context context) {
		mContext = context;
		try {
			// login type 0: authenticate with the API key
			PushManager.startWork(context, 0, API_KEY);
		} catch (Exception e) {
			FileUtils.prints("调用百度推送api : PushManager.startWork =====> error msg : " + e.toString());
		}
	}

	public static void addTags(List<String> list) {
		try {
			PushManager.setTags(mContext, list);
		} catch (Exception e) {
			FileUtils.prints("调用百度推送api : PushManager.setTags =====> error msg : " + e.toString());
		}
	}

	/**
	 * The tag is wrapped in a one-element list so it follows the same path as addTags.
	 */
	public static void addTag(String tag) {
		List<String> list = new ArrayList<String>();
		list.add(tag);
		PushServiceManager.addTags(list);
	}

	/**
	 * Unlike init and addTags, exceptions from stopWork and delTags are not caught here.
	 */
	public static void stopService() {
		PushManager.stopWork(mContext);
	}

	public static void delTag(String tag) {
		List<String> list = new ArrayList<String>();
		list.add(tag);
		PushServiceManager.delTags(list);
	}

	public static void delTags(List<String> list) {
		PushManager.delTags(mContext, list);
	}

	private static boolean getBoolVarFromSharedPre(String flag) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		// A flag that was never stored reads as false.
		return sp.getBoolean(flag, false);
	}

	public static void setBoolVarBySharedPre(String flag, boolean var) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(flag, var);
		// commit writes synchronously, and its success result is ignored.
		editor.commit();
	}
}
