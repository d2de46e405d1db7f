/*
 * Both tasks share a base whose background step does no work and only hands back its first
 * argument, so each task's real work is the ad call in onPostExecute.
 */
package com.aldaza.ad_client.util;

import android.app.Activity;
import android.os.AsyncTask;

import com.aldaza.ad_client.ad.Banner;
import com.aldaza.ad_client.ad.CP;
import com.torvifen.ldiom.AdInfo;

/**
 * The ad steps of a screen. Each task is run with the screen's activity and calls the ad code on
 * the main thread, with the ids from AdInfo.
 */
public class Utils {

	private abstract static class AdTask extends AsyncTask<Activity, Void, Activity> {

		@Override
		protected Activity doInBackground(Activity... params) {
			// Needs execute to be given at least one activity; with none, this index throws.
			return params[0];
		}
	}

	public static class getBanner extends AdTask {

		@Override
		protected void onPostExecute(Activity activity) {
			Banner.banner_AD(activity, AdInfo.DOMOD1, AdInfo.DOMOD2);
		}
	}

	public static class getCP extends AdTask {

		@Override
		protected void onPostExecute(Activity activity) {
			CP.cp_AD(activity, AdInfo.VGanzhi, AdInfo.VGbaidu, 1);
		}
	}
}
