/*
 * Holds only a count of queued popups: addCareer adds one, update retires the front one after
 * SHOW_FRAMES calls, and draw shows the bar while any remain.
 */
package brarirel.kupqfg.sink.scene;

import com.droidhen.game.layout.Screen;

import javax.microedition.khronos.opengles.GL10;

import brarirel.kupqfg.sink.GLTextures;

/**
 * Career popups show one after another, each for SHOW_FRAMES frames.
 */
public class CareerShowPanel {
	public static final int SHOW_FRAMES = 60;

	private int _waiting; // popups queued, the first of them showing
	private int _frames;

	public CareerShowPanel(GLTextures glTextures) {
		// The popup's art is missing, so the textures are not needed.
	}

	public void addCareer(int carreerType, int curLv, int csType) {
		_waiting++; // the placeholder popup shows none of its values
	}

	public void update() {
		// The frame count grows only while a popup waits and restarts at each removal, so two
		// popups clear after 120 updates.
		if (_waiting > 0 && ++_frames >= SHOW_FRAMES) {
			_waiting--;
			_frames = 0;
		}
	}

	public void draw(GL10 gl) {
		if (_waiting > 0) {
			// The popup's art is missing: an orange bar at the top.
			int height = Screen.CURRENT_SCREEN.getHeight();
			GLTextures.drawPlaceholder(gl, 0, height - height / 6, Screen.CURRENT_SCREEN.getWidth(),
					height / 6, 1f, 0.6f, 0.1f);
		}
	}
}
