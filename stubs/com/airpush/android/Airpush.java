// A plain stand-in for the Airpush ad SDK, which no registry serves: ad services are not rebuilt.
// It shows no ads and only logs that the app started it.
package com.airpush.android;

import android.content.Context;
import android.util.Log;

public class Airpush {
    public Airpush(Context context, String appId, String apiKey, boolean option1, boolean option2, boolean option3) {
        Log.i("Airpush", "stand-in started for " + context.getPackageName());
    }
}
