/*
 * One static overlay is shared by all callers: show arms it and restarts the slide count, update
 * raises that count to SLIDE_FRAMES, and draw turns the count into a width. Callers learn from
 * touch returning true that the event was taken. Param.helpShow is never cleared here.
 */
package brarirel.kupqfg.sink.scene;

import android.view.MotionEvent;

import com.droidhen.game.layout.Screen;
import com.droidhen.game.spirit.CustomMotionEvent;

import javax.microedition.khronos.opengles.GL10;

import brarirel.kupqfg.sink.GLTextures;
import brarirel.kupqfg.sink.Param;

public class HelpPanel {
	private static final int SLIDE_FRAMES = 10;

	private static boolean _show;
	private static int _slide;

	/** Each page shows once; Param.helpShow marks the pages already shown. */
	public static void show(int page) {
		if (Param.helpShow[page] == 0) {
			Param.helpShow[page] = 1;
			_show = true;
			_slide = 0;
		}
	}

	public static boolean isShow() {
		return _show;
	}

	/** While shown the panel takes every touch, and the page closes when the finger lifts. */
	public static boolean touch(CustomMotionEvent event) {
		if (!_show) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			_show = false;
		}
		return true;
	}

	/** The page slides in from the left. */
	public static void update() {
		if (_show && _slide < SLIDE_FRAMES) {
			_slide++;
		}
	}

	public static void draw(GL10 gl) {
		// E.g. at slide 3 of 10 on a screen 800 pixels wide, the panel is 240 wide; at slide 0 its
		// width is 0.
		if (_show) {
			// The help art is missing: a blue panel.
			GLTextures.drawPlaceholder(gl, 0, 0, Screen.CURRENT_SCREEN.getWidth() * _slide / SLIDE_FRAMES,
					Screen.CURRENT_SCREEN.getHeight(), 0.2f, 0.3f, 0.8f);
		}
	}
}
