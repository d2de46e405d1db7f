/*
 * Holds ad identifiers as public static fields that are not final, so any code can read or
 * reassign them; only dj_1_banner is an int, the rest are strings.
 */
package com.ad;

public class Ad_ID {
	public static String anzhi_banner="ANZHI_BANNER_ID_PLACEHOLDER";
	public static String dm_1_banner="DOMOB_PUBLISHER_ID_1_PLACEHOLDER";
	public static String dm_2_banner="DOMOB_PLACEMENT_ID_1_PLACEHOLDER";
	public static int dj_1_banner=42816;
	public static String dj_2_banner="DJ_APP_KEY_PLACEHOLDER";
	
	public static String vg_anzhi="VG_ANZHI_APP_ID_PLACEHOLDER";
	public static String vg_baidu="VG_BAIDU_APP_ID_PLACEHOLDER";
	public static String dyd_ts="DYD_APP_ID_PLACEHOLDER";
}
