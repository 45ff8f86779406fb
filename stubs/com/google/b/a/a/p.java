// Stand-in for the outside analytics service's activity tracker (not rebuilt here): it writes
// a log line for each activity start and stop it is told of.
package com.google.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class p {

	private static final String TAG = "ActivityTracker";

	private static p tracker;

	/** The app's one tracker. */
	public static synchronized p a(Context context) {
		if (tracker == null) {
			tracker = new p();
		}
		return tracker;
	}

	/** An activity has started. */
	public void a(Activity activity) {
		Log.i(TAG, "start " + activity.getClass().getSimpleName());
	}

	/** An activity has stopped. */
	public void b(Activity activity) {
		Log.i(TAG, "stop " + activity.getClass().getSimpleName());
	}
}
