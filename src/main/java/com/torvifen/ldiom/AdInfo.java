/*
 * Holds ad identifiers as public static fields that are not final, so any code can change them;
 * DJNUM is an int and the rest are strings.
 */
package com.torvifen.ldiom;

public class AdInfo {

	public static String VGanzhi = "VG_ANZHI_APP_ID_PLACEHOLDER";
	public static String VGanzhuo = "VG_ANZHUO_APP_ID_PLACEHOLDER";
	public static String VGbaidu = "VG_BAIDU_APP_ID_PLACEHOLDER";

	public static String ANZHI1 = "ANZHI_BANNER_ID_PLACEHOLDER";


	public static String DYD = "DYD_APP_ID_PLACEHOLDER";

	/**
	 * These values differ from dm_1_banner and dm_2_banner in com.ad.Ad_ID, so that pair is not
	 * interchangeable.
	 */
	public static String DOMOD1 = "DOMOB_PUBLISHER_ID_2_PLACEHOLDER";
	public static String DOMOD2 = "DOMOB_PLACEMENT_ID_2_PLACEHOLDER";

	/**
	 * Same value as Ad_ID.dj_1_banner.
	 */
	public static int DJNUM = 42816;
	public static String DJ = "DJ_APP_KEY_PLACEHOLDER";

}
