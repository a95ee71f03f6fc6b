/*
 * Draws the bound game each frame, first calling its lazyload once after every bind.
 */
package com.droidhen.game.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the maker's engine: a GL view that is its own renderer and draws the bound game.
 */
public class GL2DView extends GLSurfaceView implements GLSurfaceView.Renderer {
	private AbstractGame _game;
	private boolean _loaded;

	public GL2DView(Context context) {
		super(context);
		setRenderer(this);
	}

	public void bindGame(AbstractGame game, AbstractGLTextures textures) {
		_game = game;
		_loaded = false;
	}

	public void rebindGame(AbstractGame game, AbstractGLTextures textures) {
		bindGame(game, textures);
	}

	public void onDrawFrame(GL10 gl) {
		if (!_loaded) {
			_game.lazyload();
			_loaded = true;
		}
		_game.drawFrame(gl);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
	}
}
