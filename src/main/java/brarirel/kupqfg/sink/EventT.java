/*
 * Writes each session event to the log at info level under the tag EventT; gameTime appends its
 * number unconverted.
 */
package brarirel.kupqfg.sink;

import android.util.Log;

/**
 * Stand-in for the analytics service: each event goes to the log.
 */
public class EventT {
	private static final String TAG = "EventT";

	public static void start() {
		Log.i(TAG, "start");
	}

	public static void gameTime(long time) {
		Log.i(TAG, "gameTime " + time);
	}

	public static void end() {
		Log.i(TAG, "end");
	}
}
