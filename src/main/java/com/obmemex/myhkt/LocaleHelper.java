package com.obmemex.myhkt;

import android.content.Context;

import java.util.Locale;

/**
 * The language the app's resources are shown in.
 */
public class LocaleHelper {

	public static String getLanguage(Context context) {
		Locale locale = context.getResources().getConfiguration().getLocales().get(0);
		return locale != null ? locale.getLanguage() : Locale.getDefault().getLanguage();
	}
}
