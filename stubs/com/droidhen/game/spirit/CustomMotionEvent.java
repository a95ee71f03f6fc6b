package com.droidhen.game.spirit;

import android.view.MotionEvent;

/**
 * Stand-in for the maker's engine: a touch copied for the game's panels and scenes.
 */
public class CustomMotionEvent {
	private int _action;

	public void transform(MotionEvent event) {
		_action = event.getAction();
	}

	public int getAction() {
		return _action;
	}
}
