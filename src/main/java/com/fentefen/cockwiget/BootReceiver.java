/*
 * Constructs an Airpush instance with the application context each time a broadcast arrives; the
 * received intent itself is never read.
 */
package com.fentefen.cockwiget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.airpush.android.Airpush;

public class BootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(final Context context, Intent intent) {
        new Airpush(context, "YOUR_AIRPUSH_APP_ID", "YOUR_AIRPUSH_API_KEY", false, true, true);
	}
}
