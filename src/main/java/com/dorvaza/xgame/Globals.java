package com.dorvaza.xgame;

import android.app.Activity;
import android.os.Handler;

/**
 * The running game activity and the main-thread handler that queued platform calls post to.
 */
public class Globals {
	private static Activity context;
	private static Handler handler;

	/**
	 * Filled only here, from Xgame.onCreate; both getters give null before then.
	 */
	public static void init(Activity activity, Handler mainHandler) {
		context = activity;
		handler = mainHandler;
	}

	public static Activity getContext() {
		return context;
	}

	public static Handler getHandler() {
		return handler;
	}
}
