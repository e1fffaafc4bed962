package com.lock.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.Telephony;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScreenLockActivity extends Activity {
	/** Set by the subclass before super.onCreate. */
	protected int layout;
	protected View wrapperView;
	protected SharedPreferences prefs;
	private final List<BroadcastReceiver> receivers = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// It opens when the screen goes off: show it over the keyguard.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		prefs = getSharedPreferences("lock_prefs", MODE_PRIVATE);
		wrapperView = getLayoutInflater().inflate(layout, null);
		setContentView(wrapperView);
	}

	@Override
	protected void onDestroy() {
		for (BroadcastReceiver receiver : receivers) {
			unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

	protected void initAdMob(LinearLayout layout, String adUnitId) {
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(adUnitId);
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}

	protected void initClockWidget(final TextView timeText, final TextView dateText, Typeface typeface) {
		timeText.setTypeface(typeface);
		dateText.setTypeface(typeface);
		BroadcastReceiver clock = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Date now = new Date();
				timeText.setText(DateFormat.getTimeFormat(context).format(now));
				dateText.setText(DateFormat.format("EEEE, d MMMM", now));
			}
		};
		clock.onReceive(this, null);
		listen(clock, Intent.ACTION_TIME_TICK);
	}

	/** textStyle is a Typeface style for the counts; showZero shows a count of 0, else left blank. */
	protected void initLogsWidget(ImageView phoneIcon, ImageView messageIcon, int colour, int textStyle, boolean showZero) {
		int calls = count(CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE, CallLog.Calls.MISSED_TYPE);
		int messages = count(Telephony.Sms.Inbox.CONTENT_URI, Telephony.Sms.READ, 0);
		besideIcon(phoneIcon, colour, textStyle).setText(calls > 0 || showZero ? "" + calls : "");
		besideIcon(messageIcon, colour, textStyle).setText(messages > 0 || showZero ? "" + messages : "");
	}

	/** textStyle (a Typeface style) and textSize (sp) are for the percentage. */
	protected void initBatteryWidget(LinearLayout layout, final int levelIcons, final int chargingIcon, int textStyle,
			int textSize, int colour) {
		final ImageView icon = new ImageView(this);
		layout.addView(icon);
		final TextView percent = besideIcon(icon, colour, textStyle);
		percent.setTextSize(textSize);
		listen(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
						/ intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
				boolean plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
				icon.setImageResource(plugged ? chargingIcon : levelIcons);
				icon.setImageLevel(level);
				percent.setText(level + "%");
			}
		}, Intent.ACTION_BATTERY_CHANGED);
	}

	private void listen(BroadcastReceiver receiver, String action) {
		receivers.add(receiver);
		registerReceiver(receiver, new IntentFilter(action));
	}

	private int count(Uri uri, String column, int value) {
		Cursor cursor = getContentResolver().query(uri, null, column + "=?", new String[] { "" + value }, null);
		if (cursor == null) {
			return 0;
		}
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	private TextView besideIcon(ImageView icon, int colour, int textStyle) {
		TextView text = new TextView(this);
		text.setTextColor(colour);
		text.setTypeface(null, textStyle);
		ViewGroup parent = (ViewGroup) icon.getParent();
		parent.addView(text, parent.indexOfChild(icon) + 1);
		return text;
	}
}
