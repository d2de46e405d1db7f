/*
 * Drives the app's screens from end to end in Robolectric: launch and seeding, the exit dialog,
 * the daily idiom page, the library list and the ad views. AsyncTasks go to a paused executor so
 * each test decides when background work runs, and finishTasks runs them and then idles the main
 * looper so their onPostExecute steps finish too. Every MediaPlayer made during a test is recorded
 * through the create listener, so playback checks read the newest player. A click only records the
 * intent it starts, so each test builds the next activity itself from that intent.
 */
package com.torvifen.ldiom;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.ops.appunion.sdk.banner.BaiduBanner;
import com.torvifen.ldiom.sqllite.Ldiom;
import com.torvifen.ldiom.sqllite.LdiomService;

import cn.xaby.yucp.PublicMainExitServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Prefixes that page and mp3 file names are joined to; WebViewActivityTest reuses both for its
	 * expected URLs.
	 */
	static final String HTML = "http://www.idiom-media.example/edudatas/html/";
	static final String MP3 = "http://www.idiom-media.example/edudatas/bymp3/";
	/**
	 * Installed in setUp; a test that swaps in another executor must set this one back before it
	 * relies on finishTasks.
	 */
	private final PausedExecutorService tasks = new PausedExecutorService();
	/**
	 * Filled in creation order, so the last element is always the newest player.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
			@Override
			public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
				players.add(shadow);
			}
		});
	}

	/**
	 * Builds MainActivity through create, start and resume, then lets the seeding run, so callers
	 * get a fully seeded database.
	 */
	private MainActivity launch() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		finishTasks();
		return main;
	}

	private void finishTasks() {
		// The order matters: a task's onPostExecute is posted to the main looper only after its
		// background step runs, so idling first would miss it.
		tasks.runAll();
		shadowOf(getMainLooper()).idle();
	}

	private static OtherActivity openLibrary(MainActivity main) {
		main.findViewById(R.id.mybutton2).performClick();
		// The click only records the intent; building OtherActivity from it is what actually opens
		// the library.
		return Robolectric.buildActivity(OtherActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static void pressBack(Activity activity) {
		// Only a key-down is sent; the looper is idled afterwards so a dialog or finish posted by
		// the handler has happened before the caller checks.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void firstLaunchSeedsTheIdiomsOnceBehindAProgressDialog() {
		// A seeding cut short, as when the app is killed, runs again on the next launch, and twice
		// started it stores the idioms once.
		ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
		// This launch's task goes to a throwaway executor that is never run, which stands for a
		// seeding that never finished.
		Robolectric.buildActivity(MainActivity.class).setup();
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		// This launch and the next queue their tasks in tasks, so finishTasks runs two seedings
		// over the same empty database.
		Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Read while the seeding is still pending, so the progress dialog must be showing.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		assertNotNull(main.findViewById(R.id.mybutton1));
		assertNotNull(main.findViewById(R.id.mybutton2));
		finishTasks();
		assertFalse(progress.isShowing());
		LdiomService service = new LdiomService(main);
		// 100 rows after two seedings shows that the second one did not insert again.
		assertEquals(100, service.getCount());
		assertEquals("画蛇添足", service.find(42).getTitleName());
		// The never-run first task left this flag unset; a finished seeding must leave it at 1.
		assertEquals(1, main.getSharedPreferences("db", Context.MODE_PRIVATE).getInt("init", 0));

		// A launch with the flag already set must add no rows.
		launch();
		assertEquals(100, service.getCount());
	}

	@Test
	public void backAsksBeforeExit() {
		MainActivity main = launch();
		pressBack(main);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.true_calce), shadowOf(dialog).getTitle());
		// The negative button must close the dialog and keep the screen open.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		pressBack(main);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void dailyIdiomShowsMarksAndPlaysAStoredIdiom() {
		MainActivity main = launch();
		main.findViewById(R.id.mybutton1).performClick();
		Intent daily = shadowOf(main).getNextStartedActivity();
		assertNull(daily.getExtras());

		// No mp3 can be loaded yet: the page says so.
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, daily).setup().get();
		// No media info is registered for any mp3 yet, so the shadow player fails to prepare and
		// the page shows its load-failure toast.
		assertEquals("Mp3文件加载失败", ShadowToast.getTextOfLatestToast());
		assertNotNull(page.findViewById(R.id.top_pecent));
		TextView name = (TextView) page.findViewById(R.id.web_name);
		// The idiom is looked up by the shown name, because the test cannot know which one the
		// page picked.
		Ldiom idiom = new LdiomService(page).find(name.getText().toString());
		assertEquals("已试听", idiom.getTitleState());
		// Opening the page must mark the idiom heard and give it a time other than 1970-10-10.
		assertNotEquals("1970-10-10", idiom.getTitletime());
		assertEquals(HTML + idiom.getTitleContent(), ((WebView) page.findViewById(R.id.web_content)).getUrl());

		// A tap on the name plays its mp3 again, now that it loads.
		String mp3 = MP3 + idiom.getTitleUrl();
		// Registered now with a 1000 ms duration and no preparation delay, so the next player for
		// this URL prepares and starts.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3), new ShadowMediaPlayer.MediaInfo(1000, 0));
		name.performClick();
		shadowOf(getMainLooper()).idle();
		ShadowMediaPlayer player = players.get(players.size() - 1);
		assertEquals(DataSource.toDataSource(mp3), player.getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		// Played again, the last player is let go.
		name.performClick();
		shadowOf(getMainLooper()).idle();
		// A second tap must release the earlier player, moving it to END, while the new one plays.
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());

		// Offline, nothing is played.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Counted before the offline launch so the check below proves no player was created.
		int created = players.size();
		Robolectric.buildActivity(WebViewActivity.class, daily).setup();
		assertEquals("请检查网络连接是否正常", ShadowToast.getTextOfLatestToast());
		assertEquals(created, players.size());
	}

	@Test
	public void libraryOpensAnIdiomAndReadsTheListAgainOnReturn() {
		MainActivity main = launch();
		OtherActivity library = openLibrary(main);
		ListView list = library.getListView();
		assertEquals(100, list.getAdapter().getCount());
		// Opens the first row; after the return this idiom must show up last in the reread list.
		list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));

		ShadowActivity.IntentForResult opened = shadowOf(library).getNextStartedActivityForResult();
		assertEquals(1, opened.requestCode);
		String title = opened.intent.getStringExtra("titleName");
		// The id travels as a String extra and is parsed back here to fetch the stored row for
		// comparison.
		Ldiom idiom = new LdiomService(main).find(Integer.valueOf(opened.intent.getStringExtra("titleId")));
		assertEquals(idiom.getTitleName(), title);
		assertEquals(idiom.getTitleContent(), opened.intent.getStringExtra("titleContent"));
		assertEquals(idiom.getTitleUrl(), opened.intent.getStringExtra("titleUrl"));

		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened.intent).setup().get();
		assertEquals(title, ((TextView) page.findViewById(R.id.web_name)).getText().toString());
		pressBack(page);
		assertTrue(page.isFinishing());
		// The library is fed the page's result by hand, which is what makes it query the list
		// again.
		assertEquals(1, shadowOf(page).getResultCode());
		shadowOf(library).receiveResult(opened.intent, shadowOf(page).getResultCode(), null);

		// Index 99 is the last of the 100 rows.
		Cursor last = (Cursor) library.getListView().getAdapter().getItem(99);
		assertEquals(title, last.getString(last.getColumnIndex("titleName")));
		assertEquals("已试听", last.getString(last.getColumnIndex("titleState")));
	}

	@Test
	public void screensShowTheBannerAndTheCpStartsTheExitService() {
		MainActivity main = launch();
		OtherActivity library = openLibrary(main);
		// Runs the ad tasks the library screen queued, so their onPostExecute has added the
		// banner.
		finishTasks();
		for (Activity screen : new Activity[] { main, library }) {
			ViewGroup ads = (ViewGroup) screen.findViewById(R.id.adcontainer);
			// The banner stub is an empty view, so only its type can be checked.
			assertTrue(ads.getChildAt(0) instanceof BaiduBanner);
		}
		// The library's CP step must have started the exit service.
		Intent service = shadowOf(library).getNextStartedService();
		assertEquals(PublicMainExitServer.class.getName(), service.getComponent().getClassName());
	}
}
