package cn.xaby.yucp;

import android.content.Context;

/**
 * Stand-in for the interstitial ("CP") ad SDK's entry point: it takes the app id and shows no
 * ad.
 */
public class zoqh {
	private static final zoqh instance = new zoqh();

	public static zoqh getInstance() {
		return instance;
	}

	public void setYId(Context context, String id) {
	}

	public void showCp(Context context) {
	}
}
