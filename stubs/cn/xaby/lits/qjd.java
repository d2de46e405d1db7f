package cn.xaby.lits;

import android.content.Context;

/**
 * Stand-in for the push-message ad SDK's entry point: it takes the app id and fetches no
 * message.
 */
public class qjd {
	private static final qjd instance = new qjd();

	public static qjd getInstance(Context context) {
		return instance;
	}

	public void setYId(Context context, String id) {
	}

	public void getMessage(Context context, boolean show) {
	}
}
