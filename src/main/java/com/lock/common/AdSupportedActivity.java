package com.lock.common;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.startapp.android.publish.StartAppAd;

public class AdSupportedActivity extends Activity {
	/** Shared by the whole app: the lock flag and the scan count. */
	protected SharedPreferences prefs;
	protected StartAppAd startAppAd;

	/** Call before super.onCreate. */
	protected void initStartApp(String developerId, String appId) {
		StartAppAd.init(this, developerId, appId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("lock_prefs", MODE_PRIVATE);
		startAppAd = new StartAppAd(this);
	}
}
