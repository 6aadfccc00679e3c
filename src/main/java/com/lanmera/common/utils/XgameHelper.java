package com.lanmera.common.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dorvaza.xgame.Globals;

public class XgameHelper {
	private static final String CHARGE_URL = "charge_url";

	/**
	 * Reads the charge URL field from the charge JSON and keeps it under "charge_url"; false when
	 * the JSON can't be read or lacks the field.
	 */
	public static boolean saveChargeUrl(String jsonParam, String key) {
		// Stored under "charge_url" whatever key it was read from.
		String url = FileUtils.getVarFromJson(jsonParam, key);
		if (url == null) {
			return false;
		}
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Globals.getContext()).edit();
		editor.putString(CHARGE_URL, url);
		// The commit result is not checked, so true only means the field was found.
		editor.commit();
		return true;
	}

	/**
	 * The value kept under name, "" when none.
	 */
	public static String getChargeUrl(String name) {
		// The value saveChargeUrl keeps is read with the name "charge_url".
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Globals.getContext());
		return sp.getString(name, "");
	}
}
