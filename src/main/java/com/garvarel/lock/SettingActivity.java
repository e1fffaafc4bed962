/*
 * Runs the settings screen: it shows ads, lets the user set the scan count from 1 to 9, and
 * switches the lock service on or off. The count and the isActivate flag are both written to
 * prefs, under the keys that LockScreenActivity and BootCompleteReceiver read. onCreate wires the
 * plus, minus and switch views, and then initialValue restores the saved state.
 */
package com.garvarel.lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lock.common.AdSupportedActivity;
import com.startapp.android.publish.StartAppAd;
import com.garrarex.fingerprint.secure.lock.prank.free.R;

public class SettingActivity extends AdSupportedActivity implements View.OnClickListener {
	private ImageView add, sub;
	private RelativeLayout lockLayout;
	private ImageView lockImageView;
	private TextView lockCountTxt;
	/**
	 * Mirrors the saved scan count; the buttons below keep it within 1 to 9.
	 */
	public int counter1 = 1;
	int testing = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// StartApp is set up before super.onCreate, and the no-title request has to come before
		// setContentView, which Android enforces.
		initStartApp(getString(R.string.developerId), getString(R.string.startAppId));
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		StartAppAd.showSplash(this, savedInstanceState);
        setContentView(R.layout.activity_main);
		

		LinearLayout adLayout = findViewById(R.id.adlayout);
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getString(R.string.adMobId));
		adLayout.addView(adView);
		AdRequest.Builder adBuilder = new AdRequest.Builder();
		adView.loadAd(adBuilder.build());

		add = findViewById(R.id.addd);
		sub = findViewById(R.id.subbb);
		lockCountTxt = findViewById(R.id.lockImg);

		add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (counter1 < 9) {
					counter1 += 1;
					lockCountTxt.setText("" + counter1);
					// commit writes synchronously, so the lock screen reads the new count the next
					// time it opens.
					prefs.edit().putInt(Constant.SETTING_ANIMATION_COUNTER, counter1).commit();
				} else {
					Toast.makeText(getApplicationContext(), "Limit is going to exceed.", Toast.LENGTH_LONG).show();
				}
			}
		});

		sub.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (counter1 > 1) {
					counter1 -= 1;
					lockCountTxt.setText("" + counter1);
					prefs.edit().putInt(Constant.SETTING_ANIMATION_COUNTER, counter1).commit();
				} else {
					Toast.makeText(getApplicationContext(), "Limit is going to low.", Toast.LENGTH_LONG).show();
				}
			}
		});

		lockLayout = findViewById(R.id.lockLayout);
		lockImageView = findViewById(R.id.lockImgView);

		lockLayout.setOnClickListener(this);

		initialValue();
	}

	private void initialValue() {
		lockCountTxt.setText("" + prefs.getInt(Constant.SETTING_ANIMATION_COUNTER, 1));
		// Re-applies the stored switch state each time this screen opens, which also starts or
		// stops the service, rewrites the flag and shows a toast.
		imageViewState(prefs.getBoolean("isActivate", false));
		// Loads the saved count so the buttons step from it rather than from the field's default
		// of 1.
		counter1 = prefs.getInt(Constant.SETTING_ANIMATION_COUNTER, 1);
	}

	private void imageViewState(boolean isLockActive) {
		if (isLockActive) {
			lockImageView.setImageResource(R.drawable.switch_on);
			startService(new Intent(this, ScreenLockService.class));
			prefs.edit().putBoolean("isActivate", true).commit();
			Toast.makeText(getBaseContext(), "Lock screen enabled", Toast.LENGTH_SHORT).show();
		} else {
			lockImageView.setImageResource(R.drawable.switch_off);
			stopService(new Intent(this, ScreenLockService.class));
			prefs.edit().putBoolean("isActivate", false).commit();
			Toast.makeText(getBaseContext(), "Lock screen disabled", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.lockLayout:
			turnOnOffLockScreen();
			break;

		default:
			break;
		}
	}

	public void turnOnOffLockScreen() {
		// Flips the stored flag: when it is off or missing the lock turns on, and when it is on
		// the lock turns off.
		if (!prefs.getBoolean("isActivate", false)) {
			imageViewState(true);
		} else {
			imageViewState(false);
		}
	}

	@Override
	public void onBackPressed() {
		// The ad object from the base class gets the back press before the activity handles it.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

}
