package com.lanmera.post;

/**
 * One notification: id, preference key, title and message; a url, when set, opens instead of the
 * game.
 */
public class PushInfo {
	private int id;
	private String key;
	private String title;
	private String message;
	private String url;

	/**
	 * Takes no url and the class has no setter for it, so getUrl gives null.
	 */
	public PushInfo(int id, String key, String title, String message) {
		this.id = id;
		this.key = key;
		this.title = title;
		this.message = message;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getUrl() {
		return url;
	}
}
