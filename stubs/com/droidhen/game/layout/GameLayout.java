package com.droidhen.game.layout;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import brarirel.kupqfg.sink.R;

import com.droidhen.game.opengl.GL2DView;

/**
 * Stand-in for the maker's engine: the activity's view tree, holding the game's GL view.
 */
public class GameLayout {
	private Activity _activity;

	public GameLayout(Activity activity) {
		_activity = activity;
	}

	public View gen() {
		FrameLayout root = new FrameLayout(_activity);
		GL2DView glView = new GL2DView(_activity);
		glView.setId(R.id.game_view);
		root.addView(glView);
		return root;
	}
}
