/*
 * Runs the page that fetches today's idiom against a local IdiomServer on port 9999, then once
 * more after that server is stopped. Two launches with the server up must each show and play the
 * served idiom, and still leave one stored row between them. With the server gone the page must
 * show its no-service dialog instead.
 */
package com.torvifen.ldiom;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.webkit.WebView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.torvifen.ldiom.sqllite.LdiomService;

import idiomservice.IdiomServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	@Test
	public void todaysUpdateSavesOnceAndPlaysTheServedIdiom() throws Exception {
		// A one-element array, so the anonymous listener can replace the captured player.
		final ShadowMediaPlayer[] played = new ShadowMediaPlayer[1];
		ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
			@Override
			public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
				played[0] = shadow;
			}
		});
		String mp3 = MainActivityTest.MP3 + "101.MP3";
		// Registered so the shadow player for this URL prepares and starts instead of failing.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3), new ShadowMediaPlayer.MediaInfo(1000, 0));
		Intent today = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
				.putExtra("titleName", "今日成语");
		LdiomService service = new LdiomService(RuntimeEnvironment.getApplication());

		// Serves name, html file, mp3 file and type, written in that order.
		HttpServer server = IdiomServer.start(9999, "愚公移山", "101.html", "101.MP3", "0");
		try {
			for (int launch = 0; launch < 2; launch++) {
				WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, today).setup().get();
				// Idled so the page's posted response handling and playback have run before the
				// checks.
				shadowOf(getMainLooper()).idle();
				assertEquals("愚公移山", ((TextView) page.findViewById(R.id.web_name)).getText().toString());
				assertEquals(MainActivityTest.HTML + "101.html",
						((WebView) page.findViewById(R.id.web_content)).getUrl());
				assertEquals(DataSource.toDataSource(mp3), played[0].getDataSource());
				assertEquals(ShadowMediaPlayer.State.STARTED, played[0].getState());
				// Still 1 on the second pass: saving the same served idiom again must not add a
				// row.
				assertEquals(1, service.getCount());
				assertEquals("已试听", service.find("愚公移山").getTitleState());
			}
		} finally {
			// Stopped in finally so the port is freed even when an assertion fails.
			server.stop(0);
		}

		WebViewActivity offline = Robolectric.buildActivity(WebViewActivity.class, today).setup().get();
		assertEquals(offline.getString(R.string.noservice),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
}
