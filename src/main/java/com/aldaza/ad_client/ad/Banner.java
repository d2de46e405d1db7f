/*
 * Adds a BaiduBanner view to the RelativeLayout with id adcontainer in the given activity's
 * current layout.
 */
package com.aldaza.ad_client.ad;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.baidu.ops.appunion.sdk.banner.BaiduBanner;
import com.torvifen.ldiom.R;

public class Banner {

	public static void banner_AD(Activity activity,String ad_id_1,String ad_id_2){
		try {

			//1.自定义banner位置布局-adcontainer
			RelativeLayout mAdContainer = (RelativeLayout) activity.findViewById(R.id.adcontainer);
			// 2.创建BaiduBanner
			BaiduBanner banner=new BaiduBanner(activity);
			// 3.添加到容器
			mAdContainer.addView(banner);

		} catch (Exception e) {
			// Errors are printed and swallowed so the activity keeps running, for example when
			// findViewById returns null and addView throws, or the view is not a RelativeLayout.
			e.printStackTrace();
		}
	}
}
