/* Stand-in for the Baidu push SDK, which no registry serves: only the members PushServiceManager calls. */
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.TreeSet;

/** Keeps whether push work is started and the current tag set, and logs each call with that state. */
public class PushManager {
    private static final String TAG = "PushManager-stub";
    private static boolean started = false;
    private static final TreeSet<String> tags = new TreeSet<String>();

    public static void startWork(Context context, int loginType, String apiKey) {
        started = true;
        Log.i(TAG, "startWork type=" + loginType + " key=" + apiKey + " started=" + started + " tags=" + tags);
    }

    public static void setTags(Context context, List<String> list) {
        tags.addAll(list);
        Log.i(TAG, "setTags " + list + " started=" + started + " tags=" + tags);
    }

    public static void delTags(Context context, List<String> list) {
        tags.removeAll(list);
        Log.i(TAG, "delTags " + list + " started=" + started + " tags=" + tags);
    }

    public static void stopWork(Context context) {
        started = false;
        Log.i(TAG, "stopWork started=" + started + " tags=" + tags);
    }
}
