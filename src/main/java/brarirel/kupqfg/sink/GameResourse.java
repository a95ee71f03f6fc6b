/*
 * Holds the context and handler from init in static fields; both stay null until init runs, and a
 * second init replaces them.
 */
package brarirel.kupqfg.sink;

import android.content.Context;
import android.os.Handler;

/**
 * The game's parts reach the activity through these: HandlerID messages go to the handler.
 */
public class GameResourse {
	public static Context context;
	public static Handler handler;

	public static void init(Context context, Handler handler) {
		GameResourse.context = context;
		GameResourse.handler = handler;
	}
}
