/*
 * Runs the game loop for one session by tying a scene manager, a career popup panel, a help panel
 * and the sound manager into per-frame update, draw and touch routing. drawFrame always updates
 * before drawing. The help panel sees touches first, and while it is shown the scenes stop
 * updating. Static members hold state shared across the program: filtered gravity, one Random, the
 * sound manager, and the copying of progress between the active Param fields and the boy or girl
 * slots.
 */
package brarirel.kupqfg.sink;

import android.view.MotionEvent;

import com.droidhen.game.opengl.AbstractGame;
import com.droidhen.game.sound.SoundFactory;
import com.droidhen.game.sound.SoundManager;
import com.droidhen.game.spirit.CustomMotionEvent;
import com.droidhen.game.spirit.GLText;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import brarirel.kupqfg.sink.data.CarrerData;
import brarirel.kupqfg.sink.scene.CareerShowPanel;
import brarirel.kupqfg.sink.scene.HelpPanel;
import brarirel.kupqfg.sink.scene.SceneMng;

public class Game extends AbstractGame{
	/**
	 * The text caches are reset and the default typeface set before the scene manager and career
	 * panel are built. The career panel is static, so each new Game replaces the one used by
	 * addCareerShow. Clearing currentMusic means regaining focus replays nothing until something
	 * sets it again.
	 */
	public Game(GameActivity context, GLTextures glTextures) {
		GLText.resetCaches();
		GLText.setDefaultTypeface(Param.Font2);
		sound = SoundFactory.getInstance(context, Sounds.ALL_SOUNDS);

		_cusMotionEvent = new CustomMotionEvent();
		_sceneMng = new SceneMng(this, glTextures);
		_careerShowPanel = new CareerShowPanel(glTextures);
		Param.currentMusic = null;
	}
	/**
	 * Loading every sound is left for this call rather than the constructor.
	 */
	public void lazyload(){
		sound.ensureAllLoaded();
	}

	public boolean backKeyDown() {
		return _sceneMng.backKeyDown();
	}

	public void onPause() {
		_sceneMng.onPause();
	}

	/**
	 * A reading is turned into units of g, and each call moves gX and gY a tenth of the remaining
	 * gap. For example, with gX at 0 and a reading of 9.8, curGx is 1, so gX goes to 0.1 and then
	 * 0.19 on the next call.
	 */
	public void gravitySensor(float gX, float gY) {
		curGx = gX / 9.8f;
		curGy = gY / 9.8f;

		if (Game.gX != curGx) {
			Game.gX += (curGx - Game.gX) / 10;
		}
		if (Game.gY != curGy) {
			Game.gY += (curGy - Game.gY) / 10;
		}
	}

	/**
	 * Forwards to the panel of the most recently constructed Game, so a Game must exist first.
	 */
	public static void addCareerShow(int carreerType, int curLv, int csType) {
		_careerShowPanel.addCareer(carreerType, curLv, csType);
	}

	/**
	 * If the help panel consumes the event, the scene manager never receives it.
	 */
	public void touch(MotionEvent motionEvent) {
		_cusMotionEvent.transform(motionEvent);
		if (!HelpPanel.touch(_cusMotionEvent)) {
			_sceneMng.touch(_cusMotionEvent);
		}
	}

	/**
	 * The scene is drawn first, then the career panel, then help, so later draws paint over
	 * earlier ones.
	 */
	public void drawFrame(GL10 gl) {
		updateFrame();
		_sceneMng.draw(gl);
		_careerShowPanel.draw(gl);
		HelpPanel.draw(gl);
	}

	@SuppressWarnings("static-access")
	public static void saveAvatarData(int avatar) {
		if (avatar == 0) {
			Param.stageStarBoy = Param.stageStar;
			Param.stagePlaceBoy = Param.stagePlace;
			Param.stageTimeBoy = Param.stageTime;
			Param.stageProBoy = Param.stagePro;
			Param.raceResultBoy = Param.raceResult;
			Param.raceStarBoy = Param.raceStar;
			Param.skillListBoy = Param.skillList;
			Param.carrerDataBoy = Param.carrerData;
		} else {
			Param.stageStarGirl = Param.stageStar;
			Param.stagePlaceGirl = Param.stagePlace;
			Param.stageTimeGirl = Param.stageTime;
			Param.stageProGirl = Param.stagePro;
			Param.raceResultGirl = Param.raceResult;
			Param.raceStarGirl = Param.raceStar;
			Param.skillListGirl = Param.skillList;
			Param.carrerDataGirl = Param.carrerData;
		}
	}

	@SuppressWarnings("static-access")
	public static void resetAvatarData() {
		if (Param.avatar == 0) {
			Param.stageStar = Param.stageStarBoy;
			Param.stagePlace = Param.stagePlaceBoy;
			Param.stageTime = Param.stageTimeBoy;
			Param.stagePro = Param.stageProBoy;
			Param.raceResult = Param.raceResultBoy;
			Param.raceStar = Param.raceStarBoy;
			Param.skillList = Param.skillListBoy;
			Param.carrerData = Param.carrerDataBoy;
		} else {
			Param.stageStar = Param.stageStarGirl;
			Param.stagePlace = Param.stagePlaceGirl;
			Param.stageTime = Param.stageTimeGirl;
			Param.stagePro = Param.stageProGirl;
			Param.raceResult = Param.raceResultGirl;
			Param.raceStar = Param.raceStarGirl;
			Param.skillList = Param.skillListGirl;
			Param.carrerData = Param.carrerDataGirl;
		}
		dataValidate();
		CarrerData.lvInit();
	}

	/**
	 * A stage's star count must match its place: place 1 gives 7, places 2 to 3 give 3, and places
	 * 4 to 5 give 1. Place 0 or places above 5 are skipped. For example, place 2 with 5 stars is
	 * rewritten to 3. stagePlace must be at least as long as stageStar.
	 */
	private static void dataValidate() {
		for (int i = 0; i < Param.stageStar.length; i++) {
			int place = Param.stagePlace[i];
			if (place == 0) {
				continue;
			}

			int star = 0;
			if (place == 1) {
				star = 7;
			} else if (place <= 3) {
				star = 3;
			} else if (place <= 5) {
				star = 1;
			} else {
				continue;
			}

			if (Param.stageStar[i] != star) {
				System.err.println("try to fix bug " + Param.stageStar[i]);
				Param.stageStar[i] = star;
			}
		}
	}

	/**
	 * Sound, help and the career panel update every frame, but scenes freeze while help is shown.
	 */
	public void updateFrame() {
		super.updateFrame();
		sound.update();
		HelpPanel.update();
		if (!HelpPanel.isShow()) {
			_sceneMng.update();
		}
		_careerShowPanel.update();
	}

	public static Random getRandom() {
		return _random;
	}

	private static Random _random = new Random();
	private static CareerShowPanel _careerShowPanel;
	private SceneMng _sceneMng;
	private CustomMotionEvent _cusMotionEvent;
	private float curGx, curGy;
	/**
	 * These are written only by gravitySensor, using the filtered values in g.
	 */
	public static float gX, gY;
	public static SoundManager sound;
}
