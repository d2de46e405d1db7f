package cn.xaby.yucp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the ad SDK's exit service: it starts and does nothing.
 */
public class PublicMainExitServer extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
