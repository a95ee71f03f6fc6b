package com.droidhen.game.purchase;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the maker's engine: hears the billing service's answers; with no billing here none
 * come, so it keeps nothing.
 */
public class GamePurchaseObserver {
	public GamePurchaseObserver(Activity activity, Handler handler) {
	}
}
