package com.baidu.ops.appunion.sdk.banner;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Baidu app-union ad SDK's banner: a plain, empty view that holds the place of
 * the ad. It loads and shows no ad.
 */
public class BaiduBanner extends View {

	public BaiduBanner(Context context) {
		super(context);
	}
}
