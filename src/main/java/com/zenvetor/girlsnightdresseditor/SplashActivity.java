/*
 * Splash screen that resets app state through AppState.resetState, shows its layout, and after
 * 7000 ms runs a FrontScreenLauncher through a Handler on the main thread.
 */
package com.zenvetor.girlsnightdresseditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import app.editor.FrontScreenLauncher;

import state.AppState;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends Activity {
	/**
	 * onCreate does not call super.onCreate itself, so setUp is the only place it happens and must
	 * stay first.
	 */
	public final void setUp(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppState.resetState(this);
	}

	/** Called when the activity is first created. */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		setUp(savedInstanceState);
		setContentView(R.layout.activity_splash);
		new Handler().postDelayed(new FrontScreenLauncher(12,this), 7000);
	}
}
