package com.droidhen.game.global;

import android.content.Context;
import android.util.DisplayMetrics;

import com.droidhen.game.layout.Screen;

/**
 * Stand-in for the maker's engine: the session layer; it reads the display's size.
 */
public class GlobalSession {
	public static void init(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		Screen.CURRENT_SCREEN = new Screen(dm.widthPixels, dm.heightPixels);
	}
}
