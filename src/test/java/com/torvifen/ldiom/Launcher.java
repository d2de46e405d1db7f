/*
 * Runs one launch of the app under Robolectric and prints what it finds instead of asserting on
 * it. AsyncTasks are sent to a paused executor, so the seeding started during setup waits until
 * runAll. The main looper is idled afterwards so the tasks' main-thread follow-ups, such as
 * closing the progress dialog, have run before the view tree and the stored count are read.
 */
package com.torvifen.ldiom;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvifen.ldiom.sqllite.LdiomService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The app's start under Robolectric: launches MainActivity as the phone's launcher does, lets the
 * first-launch seeding finish, and prints the main screen and how many idioms are stored.
 * Run: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() {
		PausedExecutorService tasks = new PausedExecutorService();
		// Must be installed before the activity is built, or tasks started during setup would not
		// reach this executor.
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		// Gives null when the package has no launcher activity, and printing its component would
		// then fail.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.torvifen.ldiom");
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		tasks.runAll();
		shadowOf(getMainLooper()).idle();
		System.out.println(launch.getComponent().getShortClassName() + " \"" + main.getTitle() + "\"");
		print(main.findViewById(android.R.id.content), "  ");
		System.out.println("stored idioms: " + new LdiomService(main).getCount());
	}

	/**
	 * Walks the tree depth-first, adding two spaces of indent per level, and shows each view's
	 * class, its id name if it has one, and its text if it is a TextView.
	 */
	private static void print(View view, String indent) {
		// Views without an id report View.NO_ID (-1), so only positive ids are looked up as
		// resource names.
		String id = view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
