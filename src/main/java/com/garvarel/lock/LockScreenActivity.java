/*
 * Shows a mock fingerprint scanner over the lock screen, with clock, call and message, battery and
 * ad widgets set up through inherited helpers. Pressing the box starts the scanner-line animation,
 * and its end callback counts passes while the finger is held. After release, that count is
 * compared with the stored scan setting, and the activity either finishes after a short delay or
 * plays a denial sound. checkStatus, counter and scanCount are the state shared between the touch
 * listener and the animation listener.
 */
package com.garvarel.lock;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lock.common.ScreenLockActivity;
import com.garrarex.fingerprint.secure.lock.prank.free.R;

public class LockScreenActivity extends ScreenLockActivity {
	private ImageView scannerLine;
	private ImageView ivThumb;
	private TextView errorTextView;
	private RelativeLayout box;
	public Boolean checkStatus = false;
	/**
	 * It is a double so it can count half steps: 0.5 for each pass that ends while the box is
	 * held, and 1 for the pass that ends after release.
	 */
	public double counter = 0;
	private int scanCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate runs, and the views below are then found through
		// wrapperView rather than findViewById.
		layout = R.layout.activity_lock_screen;
		super.onCreate(savedInstanceState);

		LinearLayout adLayout = wrapperView.findViewById(R.id.adlayout);
		initAdMob(adLayout, getString(R.string.adMobId));

		Typeface tf = Typeface.createFromAsset(getAssets(), "HoboStd.otf");
		TextView timeTxt = wrapperView.findViewById(R.id.timeTxt);
		TextView dateTxt = wrapperView.findViewById(R.id.dateTxt);
		initClockWidget(timeTxt, dateTxt, tf);

		ImageView ivPhone = wrapperView.findViewById(R.id.ivPhone);
		ImageView ivMesg = wrapperView.findViewById(R.id.ivMesg);
		initLogsWidget(ivPhone, ivMesg, Color.BLACK, Typeface.BOLD, false);

		LinearLayout batteryLayout = wrapperView.findViewById(R.id.batteryLayout);
		initBatteryWidget(batteryLayout, R.xml.charge_level_icons, R.drawable.crg, Typeface.BOLD, 10, Color.WHITE);

		// This is the required scan count saved by SettingActivity; it is 1 when it was never
		// saved.
		scanCount = prefs.getInt(Constant.SETTING_ANIMATION_COUNTER, 1);
		scannerLine = wrapperView.findViewById(R.id.scannerLine);
		ivThumb = wrapperView.findViewById(R.id.thumbImg);
		errorTextView = wrapperView.findViewById(R.id.errorTextView);

		box = wrapperView.findViewById(R.id.box);
		final Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.move_anim);
		anim1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// While the box is still held the line restarts, so the animation loops until
				// release.
				if (LockScreenActivity.this.checkStatus) {
					scannerLine.startAnimation(anim1);
					counter += 0.5;
				} else {
					counter += 1;
					// The int is widened for the comparison, so only whole totals can match. With
					// scanCount 2, two passes ending while held give 1.0, and the pass ending
					// after release makes 2.0, which grants access. One held pass gives 1.5, which
					// is denied.
					if (scanCount == counter) {
						try {
							closeLockScreen();
						} catch (Exception ex) {
							Toast.makeText(getApplicationContext(), "Exception Catched: " + ex, Toast.LENGTH_LONG).show();
						}
					} else {
						playSound(R.raw.access_denied_voice);
						errorTextView.setText("Access Denied..");
					}
					// The counter is reset after every release, so the next press starts from zero
					// whether access was granted or denied.
					counter = 0;
				}
			}
		});
		// scanning runs while the box is held and is checked on release
		box.setOnTouchListener(new View.OnTouchListener() {
			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				box.bringToFront();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					errorTextView.setText("");
					checkStatus = true;
					scanning(true);
					scannerLine.startAnimation(anim1);
					break;
				case MotionEvent.ACTION_UP:
					checkStatus = false;
					scanning(false);
					break;
				}
				// Consuming the event keeps the following ACTION_UP coming to this listener.
				return true;
			}
		});
	}

	private void scanning(boolean c) {
		if (c == true) {
			ivThumb.setImageResource(R.drawable.thumb_);
			scannerLine.setImageResource(R.drawable.line_);

		} else {
			ivThumb.setImageResource(R.drawable.thumb);
			scannerLine.setImageResource(R.drawable.line);
		}

	}

	public void closeLockScreen() throws InterruptedException {
		errorTextView.setText("Access Granted..");
		Handler handler = new Handler();
		// finish runs one second later on this thread's looper, so the granted text stays visible
		// before the screen closes.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				finish();
			}
		}, 1000);
	}

	public void playSound(int id) {
		MediaPlayer mediaPlayer = MediaPlayer.create(this, id);
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		// Each player releases itself when its clip ends, so repeated denials do not keep players
		// alive.
		mediaPlayer.setOnCompletionListener(MediaPlayer::release);
		mediaPlayer.start(); // no need to call prepare(); create() does that
								// for you
	}
}
