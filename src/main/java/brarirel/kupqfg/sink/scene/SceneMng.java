/*
 * Runs the scene for one Game. The constructor asks for help page 0, a touch or Back resumes a
 * paused game and replays its music, update queues the music once the game runs, and draw fills
 * the screen.
 */
package brarirel.kupqfg.sink.scene;

import com.droidhen.game.layout.Screen;
import com.droidhen.game.spirit.CustomMotionEvent;

import javax.microedition.khronos.opengles.GL10;

import brarirel.kupqfg.sink.GLTextures;
import brarirel.kupqfg.sink.Game;
import brarirel.kupqfg.sink.Param;
import brarirel.kupqfg.sink.Sounds;

public class SceneMng {
	public SceneMng(Game game, GLTextures glTextures) {
		_game = game;
		HelpPanel.show(0);
	}

	public void onPause() {
		_game.pause();
	}

	/** Back resumes a paused game and is used up; otherwise it is left to the activity. */
	public boolean backKeyDown() {
		return resumeGame();
	}

	public void touch(CustomMotionEvent event) {
		resumeGame();
	}

	private boolean resumeGame() {
		if (!Game.isPaused()) {
			return false;
		}
		_game.resume();
		// The music stays null until update first queues it, so a game paused before then resumes
		// silently.
		if (Param.currentMusic != null) {
			Game.sound.playSound(Param.currentMusic);
		}
		return true;
	}

	/** The music is queued once, when the game first runs. */
	public void update() {
		if (Param.currentMusic == null && !Game.isPaused()) {
			Param.currentMusic = Sounds.MUSIC;
			Game.sound.playSound(Param.currentMusic);
		}
	}

	public void draw(GL10 gl) {
		// The scene's art is missing: a dark green background.
		GLTextures.drawPlaceholder(gl, 0, 0, Screen.CURRENT_SCREEN.getWidth(),
				Screen.CURRENT_SCREEN.getHeight(), 0.1f, 0.4f, 0.2f);
	}

	/**
	 * Set only by the constructor; used by pause and resume.
	 */
	private Game _game;
}
