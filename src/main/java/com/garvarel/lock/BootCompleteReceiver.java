/*
 * Restarts ScreenLockService after a broadcast only when the isActivate flag in the lock_prefs
 * file is set; a missing flag counts as off, so nothing starts.
 */
package com.garvarel.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootCompleteReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences("lock_prefs", Context.MODE_PRIVATE);
		boolean isActivate = prefs.getBoolean("isActivate", false);
		
		if (isActivate) {
			Intent startServiceIntent = new Intent(context, ScreenLockService.class);
			context.startService(startServiceIntent);
		}
	}

}
