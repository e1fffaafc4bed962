package com.garvarel.lock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog;
import android.provider.Telephony;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrarex.fingerprint.secure.lock.prank.free.R;
import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockAppTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("lock_prefs", 0);
	private final String service = ScreenLockService.class.getName();

	private static <T extends Activity> T open(Class<T> activity) {
		return Robolectric.buildActivity(activity).setup().get();
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	private static int image(View view) {
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	private static boolean banner(Activity a) {
		return ((ViewGroup) a.findViewById(R.id.adlayout)).getChildAt(0) instanceof AdView;
	}

	private void send(String action) {
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void settingsShowSavedCountSwitchAndBanner() {
		prefs.edit().putInt(Constant.SETTING_ANIMATION_COUNTER, 4).putBoolean("isActivate", true).commit();
		SettingActivity a = open(SettingActivity.class);
		assertEquals("4", text(a.findViewById(R.id.lockImg)));
		assertEquals(R.drawable.switch_on, image(a.findViewById(R.id.lockImgView)));
		assertTrue(banner(a));
	}

	@Test
	public void plusAndMinusKeepTheCountWithinOneToNine() {
		SettingActivity a = open(SettingActivity.class);
		a.findViewById(R.id.subbb).performClick();
		assertEquals("Limit is going to low.", ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < 9; i++) {
			a.findViewById(R.id.addd).performClick();
		}
		assertEquals("Limit is going to exceed.", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.subbb).performClick();
		assertEquals("8", text(a.findViewById(R.id.lockImg)));
		assertEquals(8, prefs.getInt(Constant.SETTING_ANIMATION_COUNTER, 0));
	}

	@Test
	public void switchTurnsTheLockServiceOnAndOff() {
		SettingActivity a = open(SettingActivity.class);
		shadowOf(a).getNextStoppedService();
		a.findViewById(R.id.lockLayout).performClick();
		assertEquals(service, shadowOf(a).getNextStartedService().getComponent().getClassName());
		assertTrue(prefs.getBoolean("isActivate", false));
		a.findViewById(R.id.lockLayout).performClick();
		assertEquals(service, shadowOf(a).getNextStoppedService().getComponent().getClassName());
		assertEquals(R.drawable.switch_off, image(a.findViewById(R.id.lockImgView)));
	}

	@Test
	public void backClosesTheSettings() {
		SettingActivity a = open(SettingActivity.class);
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	@Test
	public void screenOffAndOnOpenTheLockScreenWhileTheServiceRuns() {
		ScreenLockService running = Robolectric.buildService(ScreenLockService.class).create().get();
		send(Intent.ACTION_SCREEN_OFF);
		assertEquals(LockScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		send(Intent.ACTION_SCREEN_ON);
		assertNotNull(shadowOf(app).getNextStartedActivity());
		running.onDestroy();
		send(Intent.ACTION_SCREEN_OFF);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void bootStartsTheServiceOnlyWhenTheLockIsOn() {
		send(Intent.ACTION_BOOT_COMPLETED);
		assertNull(shadowOf(app).getNextStartedService());
		prefs.edit().putBoolean("isActivate", true).commit();
		send(Intent.ACTION_BOOT_COMPLETED);
		assertEquals(service, shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void lockScreenShowsClockCountsBatteryAndBanner() {
		RoboCursor calls = new RoboCursor();
		calls.setResults(new Object[][] { {}, {} });
		shadowOf(app.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, calls);
		shadowOf(app.getContentResolver()).setCursor(Telephony.Sms.Inbox.CONTENT_URI, new RoboCursor());
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 40));
		LockScreenActivity a = open(LockScreenActivity.class);
		TextView time = a.findViewById(R.id.timeTxt);
		assertFalse(text(time).isEmpty() || text(a.findViewById(R.id.dateTxt)).isEmpty());
		assertEquals("HoboStd.otf", shadowOf(time.getTypeface()).getFontDescription().getFamilyName());
		ViewGroup logs = (ViewGroup) a.findViewById(R.id.ivPhone).getParent();
		assertEquals("2", text(logs.getChildAt(1)));
		assertEquals("", text(logs.getChildAt(3)));
		ViewGroup battery = a.findViewById(R.id.batteryLayout);
		assertEquals("40%", text(battery.getChildAt(1)));
		assertEquals(40, ((ImageView) battery.getChildAt(0)).getDrawable().getLevel());
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 2));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.crg, image(battery.getChildAt(0)));
		assertTrue(banner(a));
	}

	private static String scan(LockScreenActivity a, long heldMs) {
		View box = a.findViewById(R.id.box);
		box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// Each pass advances the clock frame by frame, so idle() would not end while it is held.
		for (long end = SystemClock.uptimeMillis() + heldMs; SystemClock.uptimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertEquals(R.drawable.thumb_, image(a.findViewById(R.id.thumbImg)));
		assertEquals(R.drawable.line_, image(a.findViewById(R.id.scannerLine)));
		box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
		return text(a.findViewById(R.id.errorTextView));
	}

	@Test
	public void countOfOneUnlocksWhenReleasedInTheFirstPass() {
		LockScreenActivity a = open(LockScreenActivity.class);
		assertEquals("Access Granted..", scan(a, 500));
		assertFalse(a.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(a.isFinishing());
	}

	@Test
	public void largerCountNeedsTwoPassesHeldPerStep() {
		prefs.edit().putInt(Constant.SETTING_ANIMATION_COUNTER, 3).commit();
		assertEquals("Access Granted..", scan(open(LockScreenActivity.class), 4500));
	}

	@Test
	public void wrongCountIsDeniedAndTheNextTouchCountsAfresh() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		prefs.edit().putInt(Constant.SETTING_ANIMATION_COUNTER, 2).commit();
		LockScreenActivity a = open(LockScreenActivity.class);
		assertEquals("Access Denied..", scan(a, 500));
		assertEquals("Access Granted..", scan(a, 2500));
	}
}
