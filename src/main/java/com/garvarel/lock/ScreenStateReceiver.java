/*
 * Brings LockScreenActivity up when the screen turns off or on, or when the boot broadcast
 * arrives; all three branches build the same intent.
 */
package com.garvarel.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if ( intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			Intent intentToStartActivity = new Intent(context, LockScreenActivity.class);
			// NEW_TASK is required to start an activity from a receiver's context, and SINGLE_TOP
			// reuses an instance already on top instead of stacking another.
			intentToStartActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intentToStartActivity);
		}
		else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			Intent intentToStartActivity = new Intent(context, LockScreenActivity.class);
			intentToStartActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intentToStartActivity);
		}
		else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			Intent intentToStartActivity = new Intent(context, LockScreenActivity.class);
			intentToStartActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intentToStartActivity);
		}
	}
}
