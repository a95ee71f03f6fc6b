package com.droidhen.game.purchase;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the maker's engine: hears the billing service's answers; with no billing here none
 * come.
 */
public class GamePurchaseObserver {
	private Activity _activity;
	private Handler _handler;

	public GamePurchaseObserver(Activity activity, Handler handler) {
		_activity = activity;
		_handler = handler;
	}
}
