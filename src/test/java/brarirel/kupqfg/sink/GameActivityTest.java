/*
 * Robolectric tests start GameActivity with an accelerometer present and drive it with touches,
 * keys, sensor readings, lifecycle steps and handler messages. Each frame is drawn into a proxy
 * GL10 that records only the arguments to glClearColor, so the list of colours shows which
 * rectangles drew and in what order. Static state in Param, Game and HelpPanel carries between
 * steps.
 */
package brarirel.kupqfg.sink;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.droidhen.game.global.GlobalParam;
import com.droidhen.game.opengl.AbstractGLTextures;
import com.droidhen.game.opengl.GL2DView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import brarirel.kupqfg.sink.scene.CareerShowPanel;
import brarirel.kupqfg.sink.scene.HelpPanel;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * The r, g, b values that SceneMng, CareerShowPanel and HelpPanel pass to drawPlaceholder, in
	 * the format the proxy uses to join them.
	 */
	static final String SCENE = "0.1 0.4 0.2", CAREER = "1.0 0.6 0.1", HELP = "0.2 0.3 0.8";

	ActivityController<GameActivity> controller;
	GameActivity activity;
	SensorManager sensors;
	final List<String> colours = new ArrayList<String>();
	/**
	 * Every call returns null, which suits the void GL calls that the placeholders and GL2DView
	 * make.
	 */
	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> {
				if (method.getName().equals("glClearColor")) {
					colours.add(args[0] + " " + args[1] + " " + args[2]);
				}
				return null;
			});

	@Before
	public void start() {
		// helpShow is static and each SceneMng asks for page 0, so clearing it lets every test see
		// the help page again.
		Arrays.fill(Param.helpShow, 0);
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Calls the renderer directly on the test thread; GL2DView runs the game's lazyload before the
	 * first drawFrame.
	 */
	List<String> frame() {
		colours.clear();
		((GL2DView) activity.findViewById(R.id.game_view)).onDrawFrame(gl);
		return colours;
	}

	void touch(int action) {
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	boolean key(int action, int code) {
		return activity.dispatchKeyEvent(new KeyEvent(action, code));
	}

	void idle() {
		// Messages posted to GameResourse.handler wait in the main looper until this runs them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	ViewGroup content(GameActivity a) {
		return (ViewGroup) a.findViewById(android.R.id.content);
	}

	boolean musicPlays() {
		return Game.sound.isPlaying(Sounds.MUSIC);
	}

	@Test
	public void startBindsTheGameToTheGlViewWithAnAdOnASmallScreen() {
		// The default Robolectric display counts as small. The content view holds the game layout
		// and the banner, and the first frame draws the scene and then help page 0.
		assertTrue(AbstractGLTextures.isSmallScreen);
		assertEquals(2, content(activity).getChildCount());
		assertEquals(Arrays.asList(SCENE, HELP), frame());
	}

	@Test
	public void storedSwitchesTurnAdAndSoundOffAndALargeScreenIsLarge() {
		// The keys go into the file Save reads, and a second activity is built to read them: N at
		// 1 is expected to leave out the banner, and S at 1 makes initSoundFlags turn sound off.
		activity.getSharedPreferences("save", 0).edit().putInt("N", 1).putInt("S", 1).commit();
		RuntimeEnvironment.setQualifiers("w800dp-h480dp");
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertFalse(AbstractGLTextures.isSmallScreen);
		assertEquals(1, content(activity).getChildCount());
		// The up touch closes help, so the next frame's scene update queues the music, which
		// playSound ignores while sound is off.
		touch(MotionEvent.ACTION_UP);
		frame();
		assertFalse(musicPlays());
	}

	@Test
	public void frameDrawsSceneThenCareerThenHelp() {
		Game.addCareerShow(0, 1, 0);
		assertEquals(Arrays.asList(SCENE, CAREER, HELP), frame());
	}

	@Test
	public void touchReachesTheSceneOnceHelpDeclinesAndResumesGameAndMusic() {
		touch(MotionEvent.ACTION_UP);
		frame();
		controller.pause();
		// With help closed, the down touch reaches SceneMng.touch, which resumes the game and
		// replays the music that the pause stopped.
		touch(MotionEvent.ACTION_DOWN);
		assertFalse(Game.isPaused());
		assertTrue(musicPlays());
	}

	@Test
	public void backResumesAPausedGameElseFinishesAndSearchIsSwallowed() {
		controller.pause();
		assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(Game.isPaused());
		assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
		// With the game running, Back is left to the activity, whose default handling is expected
		// to finish it on the key-up.
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}

	void tilt(float x) {
		Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
				.setValues(new float[] { -x, 0, 0 }).setTimestamp(1).build());
	}

	@Test
	public void tiltIsSmoothedWhileRunningAndDroppedOnStop() {
		Game.gX = 0;
		tilt(9.8f);
		// The expected 0.1 and then 0.19 match keeping nine tenths of gX and adding 0.1 per
		// reading: 0.9 × 0.1 + 0.1 = 0.19.
		assertEquals(0.1f, Game.gX, 1e-5);
		tilt(9.8f);
		assertEquals(0.19f, Game.gX, 1e-5);
		controller.pause().stop();
		tilt(9.8f);
		assertEquals(0.19f, Game.gX, 1e-5);
	}

	@Test
	public void sceneQueuesMusicAndFocusReplaysItUnlessPaused() {
		touch(MotionEvent.ACTION_UP);
		frame();
		assertSame(Sounds.MUSIC, Param.currentMusic);
		// Losing focus is expected to stop the music and regaining it to replay it, except while
		// the game is paused.
		controller.windowFocusChanged(false);
		assertFalse(musicPlays());
		controller.windowFocusChanged(true);
		assertTrue(musicPlays());
		controller.pause();
		controller.windowFocusChanged(true);
		assertFalse(musicPlays());
	}

	@Test
	public void pauseStopsSoundAndKeepsTheGamePausedAndStopLogsPlayTime() {
		touch(MotionEvent.ACTION_UP);
		frame();
		controller.pause();
		assertFalse(musicPlays());
		controller.resume();
		assertTrue(Game.isPaused());
		ShadowLog.clear();
		controller.pause().stop();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EventT");
		assertTrue(logs.get(0).msg.startsWith("gameTime "));
		assertEquals("end", logs.get(1).msg);
	}

	@Test
	public void handlerMessagesHideAndShowTheAdLoadTheDeviceIdAndCheckBilling() {
		// Set before SHOW_SPONSOR_PAY is handled, which is expected to read the id through
		// Save.loadDeviceID.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
		View banner = content(activity).getChildAt(1);
		GameResourse.handler.sendEmptyMessage(HandlerID.AD_HIDE);
		GameResourse.handler.sendEmptyMessage(HandlerID.SHOW_MORE);
		GameResourse.handler.sendEmptyMessage(HandlerID.SHOW_SPONSOR_PAY);
		idle();
		assertEquals(View.GONE, banner.getVisibility());
		assertFalse(GlobalParam.needShowHeighBright);
		assertEquals("device-7", Save.deviceID);
		// arg1 0 is expected to reach AdController.showAd, where 0 means the top.
		GameResourse.handler.obtainMessage(HandlerID.AD_SHOW, 0, 0).sendToTarget();
		// BillingService.checkBillingSupported answers false here, so a dialog is expected.
		GameResourse.handler.sendEmptyMessage(HandlerID.CHECK_PURCHASE_SUPPORT);
		idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void unsupportedPurchaseShowsADialogThatClosesOrOpensLocalHelp() {
		// The help link is expected to take its language and country from the default locale, so
		// the locale is fixed first.
		Locale.setDefault(Locale.US);
		activity.buyItem("crystal", "");
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		activity.buyItem("crystal", "");
		idle();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("https://example.com/billing/help?hl=en&gl=us",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void avatarDataSwitchesSetsFixesStarsFromPlacesOneToFiveAndSetsCareerLevels() {
		Param.avatar = 0;
		Param.carrerData[2] = 30;
		Param.stagePlace = new int[] { 0, 1, 2, 3, 4, 5, 6 };
		Param.stageStar = new int[] { 5, 0, 0, 0, 0, 0, 5 };
		// Saves the points, places and stars as avatar 0; avatar 1's career array then holds no
		// points, so its level is 0.
		Game.saveAvatarData(0);
		Param.avatar = 1;
		Game.resetAvatarData();
		assertSame(Param.carrerDataGirl, Param.carrerData);
		assertEquals(0, Param.carrerLv[2]);
		Param.avatar = 0;
		Game.resetAvatarData();
		assertEquals(2, Param.carrerLv[2]);
		// Places 1 to 5 are expected to set stars 7, 3, 3, 1 and 1, while places 0 and 6 keep
		// their 5.
		assertArrayEquals(new int[] { 5, 7, 3, 3, 1, 1, 5 }, Param.stageStar);
	}

	@Test
	public void careerPopupsShowOneAfterAnotherAndGo() {
		Game.addCareerShow(0, 1, 0);
		Game.addCareerShow(1, 2, 0);
		int shown = 0;
		for (int i = 0; i < 3 * CareerShowPanel.SHOW_FRAMES; i++) {
			shown += frame().contains(CAREER) ? 1 : 0;
		}
		// 2 × 60 − 1 = 119 holds when each frame updates before it draws: frame 60's update passes
		// to the second popup, and frame 120's update removes it before that frame's draw.
		assertEquals(2 * CareerShowPanel.SHOW_FRAMES - 1, shown);
	}

	@Test
	public void helpShowsOnceAndWhileShownTakesTouchesAndHoldsTheScene() {
		controller.pause();
		// Help page 0 is still open, so HelpPanel takes the down touch and the game stays paused.
		touch(MotionEvent.ACTION_DOWN);
		frame();
		assertTrue(HelpPanel.isShow());
		assertTrue(Game.isPaused());
		touch(MotionEvent.ACTION_UP);
		assertFalse(HelpPanel.isShow());
		assertNull(Param.currentMusic);
		// resetGame is expected to leave the game running. Help stays closed because page 0 is
		// already marked, so the next frame queues the music.
		GameActivity.resetGame();
		frame();
		assertFalse(HelpPanel.isShow());
		assertSame(Sounds.MUSIC, Param.currentMusic);
	}
}
