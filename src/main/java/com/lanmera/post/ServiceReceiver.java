/*
 * Turns each received broadcast into a status-bar notification. The intent action is looked up as
 * a key in the "Postfile" preferences, and the stored text becomes the notification's title and
 * message. The notification id is computed from the key by Str2Int. showNotification builds the
 * tap intent from the info's URL when there is one, and otherwise from an activity class named by
 * string.
 */
package com.lanmera.post;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.dorvaza.xjsy.uc.R;

import java.util.Map;

public class ServiceReceiver extends BroadcastReceiver {
	private void initConfig(Context context) {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.initConfig(context);
		// Every stored entry is scanned, so all keys equal to the action are matched and an empty
		// value produces no notification.
		SharedPreferences settings = context.getSharedPreferences("Postfile", 0);
		Map<String, ?> allContent = settings.getAll();
		String action = intent.getAction();
		for (Map.Entry<String, ?> entry : allContent.entrySet()) {
			String[] array;
			if (entry.getKey().equals(action)) {
				// The value must contain '#' followed by text, so that array[1] exists after the
				// split.
				if (!entry.getValue().equals("")) {
					// stored value has the form "title#message"
					array = (entry.getValue() + "").split("#");
					this.setNotiType(context, new PushInfo(Str2Int(entry.getKey()), entry.getKey(), array[0], array[1]));
				}
			}
		}
	}

	public void setNotiType(Context context, PushInfo mPushInfo) {
		if (mPushInfo != null) {
			// 通知
			this.showNotification(context, mPushInfo);
		}
	}

	private void showNotification(final Context context, PushInfo info) {
		NotificationManager myNotiManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		Intent intent;
		try {
			if (info.getUrl() != null) {
				intent = new Intent();
				intent.setAction("android.intent.action.MAIN");
				intent.addCategory("android.intent.category.LAUNCHER");
				intent.setData(Uri.parse(info.getUrl()));
			} else {
				// The activity class is resolved by name at run time, so a class that cannot be
				// found lands in the catch below.
				intent = new Intent(context, Class.forName("com.dorvaza.xgame.Xgame"));
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.setAction("android.intent.action.MAIN");
			}
		} catch (Exception e) {
			// Any failure while building the intent leaves the method without posting anything.
			return;
		}

		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent appIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, 0);
		Notification myNoti = new Notification();
		myNoti.tickerText = info.getMessage();
		myNoti.icon = R.drawable.icon;
		myNoti.flags = Notification.FLAG_AUTO_CANCEL;
		myNoti.setLatestEventInfo(context.getApplicationContext(), info.getTitle(), info.getMessage(), appIntent);
		// Keys made of the same letters, such as "ab" and "ba", both map to 1003, so a later
		// notification replaces an earlier one.
		myNotiManager.notify(info.getId(), myNoti);
	}

	public interface ServiceReceiverListener {
		public void showNotification(Context context, PushInfo info);
	}

	// Derives a notification id: 1000 plus the alphabet positions of all letters in the string
	private static int Str2Int(String str) {
		char[] c;
		char w = 'a';
		int weight = 1000;
		if (str != null) {

			c = str.toLowerCase().toCharArray();

			// Characters other than a to z match no letter and add nothing, so "a1" yields 1001.
			for (int i = 0; i < c.length; i++) {
				int k = 1;
				// k follows w, so 'a' adds 1 and 'z' adds 26.
				for (w = 'a'; w <= 'z'; w++) {
					if (c[i] == w) {
						weight += k;
					}
					k++;
				}
			}
		}
		return weight;
	}
}
