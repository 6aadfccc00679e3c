/*
 * Fetches a URL's body on a new thread and answers the listener on the main looper of the
 * constructor's context. A body gives onResponse and any IOException gives onCancelled.
 */
package com.lanmera.common.utils;

import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Makes a GET off the UI thread and answers its listener on the UI thread.
 */
public class HttpGetVisitor {
	private final Handler handler;

	public HttpGetVisitor(Context context) {
		// Bound to the main looper, so both callbacks run on the UI thread whatever thread calls
		// doGet.
		handler = new Handler(context.getMainLooper());
	}

	public void doGet(final HttpVisitorListener listener, final String url) {
		new Thread(new Runnable() {
			public void run() {
				try {
					final String body = get(url);
					handler.post(new Runnable() {
						public void run() {
							listener.onResponse(body);
						}
					});
				} catch (IOException e) {
					FileUtils.prints("http get failed : " + e);
					handler.post(new Runnable() {
						public void run() {
							listener.onCancelled();
						}
					});
				}
			}
		}).start();
	}

	private static String get(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Ten seconds each; a timeout throws SocketTimeoutException, an IOException, which ends in
		// onCancelled, as do error statuses, whose getInputStream throws.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		try {
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
