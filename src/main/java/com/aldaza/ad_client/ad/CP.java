/*
 * Registers one fixed app id with three ad SDK singletons, calls showCp, asks qjd for messages,
 * then starts PublicMainExitServer as a service, all in one call.
 */
package com.aldaza.ad_client.ad;

import android.app.Activity;
import android.content.Intent;

import cn.xaby.lits.qjd;
import cn.xaby.oico.nbmi;
import cn.xaby.yucp.PublicMainExitServer;
import cn.xaby.yucp.zoqh;

public class CP {

	public static void cp_AD(Activity activity,String ad_id_1,String ad_id_2,int isopen){

		try {
			String ycad = "YC_APP_ID_PLACEHOLDER";
			// The id is set on zoqh before showCp is called on that same singleton.
			zoqh.getInstance().setYId(activity,ycad);
			zoqh.getInstance().showCp(activity);
			
			nbmi.getInstance().setYId(activity,ycad);
			
			qjd.getInstance(activity).setYId(activity,ycad);
			qjd.getInstance(activity).getMessage(activity,false);
		
			Intent intent = new Intent(activity, PublicMainExitServer.class);
			activity.startService(intent);

		}catch (Exception e){
			// Any exception stops the steps that follow, so an early SDK failure also skips
			// starting the service; the error is only printed.
			e.printStackTrace();
		}
	}
}
