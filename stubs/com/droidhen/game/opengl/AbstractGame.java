package com.droidhen.game.opengl;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the maker's engine: the game loop that GL2DView drives.
 */
public abstract class AbstractGame {
	private static boolean _paused;

	public AbstractGame() {
		_paused = false; // a new game starts running
	}

	public static boolean isPaused() {
		return _paused;
	}

	public void pause() {
		_paused = true;
	}

	public void resume() {
		_paused = false;
	}

	/** The engine's own per-frame work; the stand-in has none. */
	public void updateFrame() {
	}

	public abstract void drawFrame(GL10 gl);

	public abstract void lazyload();
}
