/*
 * Game activity whose lifecycle callbacks each forward to one static XgamePlatform call, after
 * onCreate has stored the activity and a main-looper handler in Globals.
 */
package com.dorvaza.xgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lanmera.common.platform.XgamePlatform;
import com.lanmera.push.PushServiceManager;

/**
 * 游戏主界面：画面由原生层绘制，这里只把生命周期交给平台
 */
public class Xgame extends Activity {
	/**
	 * Same object as Globals.getContext, typed as Context, and null until onCreate has run.
	 */
	public static Context getContext() {
		return Globals.getContext();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede push and platform setup, since code that reads Globals, such as
		// XgameHelper's preference access, needs this activity.
		Globals.init(this, new Handler(Looper.getMainLooper()));
		PushServiceManager.init(this);
		XgamePlatform.createPlatform();
		XgamePlatform.initPlatform();
	}

	@Override
	protected void onStart() {
		super.onStart();
		XgamePlatform.startPlatform();
	}

	@Override
	protected void onResume() {
		super.onResume();
		XgamePlatform.resumePlatform();
	}

	@Override
	protected void onPause() {
		super.onPause();
		XgamePlatform.pausePlatform();
	}

	@Override
	protected void onStop() {
		super.onStop();
		XgamePlatform.stopPlatform();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		XgamePlatform.newIntentPlatform();
	}
}
