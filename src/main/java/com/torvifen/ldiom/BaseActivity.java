/*
 * Prepares every screen that extends it for a custom title bar.
 */
package com.torvifen.ldiom;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Base of the app's screens. It asks for the custom title before the screen's setContentView,
 * so that WebViewActivity can fill it with R.layout.title.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android throws if a window feature is requested after content is set, so subclasses must
		// call super.onCreate before their setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	}
}
