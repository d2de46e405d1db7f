package cn.xaby.oico;

import android.content.Context;

/**
 * Stand-in for an ad SDK's entry point: it takes the app id and shows no ad.
 */
public class nbmi {
	private static final nbmi instance = new nbmi();

	public static nbmi getInstance() {
		return instance;
	}

	public void setYId(Context context, String id) {
	}
}
