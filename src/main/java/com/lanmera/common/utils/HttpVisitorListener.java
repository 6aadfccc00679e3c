/*
 * Receives an HttpGetVisitor.doGet outcome on the main thread.
 */
package com.lanmera.common.utils;

public interface HttpVisitorListener {
	public void onResponse(String response);

	public void onCancelled();
}
