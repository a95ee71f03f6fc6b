/*
 * Hosts the game's OpenGL view. onCreate sets up the session, resources, saves, ads and
 * purchasing, decides the texture size class, then builds Game and binds it to the view. Lifecycle
 * callbacks pause and resume the view, stop sound, and register the accelerometer in onResume and
 * unregister it in onStop. Touches and the back key are passed to Game, and a Handler carries
 * HandlerID messages to the UI thread. The activity, game, view and textures are kept in static
 * fields so resetGame can rebuild the game from static code.
 */
package brarirel.kupqfg.sink;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.droidhen.game.global.GlobalParam;
import com.droidhen.game.global.GlobalSession;
import com.droidhen.game.layout.GameLayout;
import com.droidhen.game.layout.Screen;
import com.droidhen.game.opengl.AbstractGLTextures;
import com.droidhen.game.opengl.GL2DView;
import com.droidhen.game.purchase.GamePurchaseObserver;
import com.mobilehkcn.billingtest.impl.BillingService;
import com.mobilehkcn.billingtest.impl.ResponseHandler;

import java.util.Locale;

public class GameActivity extends Activity {

	/**
	 * This is updated on every focus change so other code can read it statically.
	 */
	public static boolean windowHasFocus = false;

	/**
	 * Holds the start timestamp from onStart, and onStop reports the elapsed milliseconds.
	 */
	private long singleGameTime;

	/**
	 * These ids pass through showDialog into onCreateDialog.
	 */
	public static final int DLG_CANNOT_CONNECT_ID = 123;
	public static final int DLG_BILLING_NOT_SUPPORTED_ID = 124;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The static reference must be set before anything calls resetGame.
		_act = this;
		GameLayout gameLayout = new GameLayout(this);
		setContentView(gameLayout.gen());
		// The handler has to exist before GameResourse.init, which receives it on the next lines.
		handlerInit();

		GlobalSession.init(this);
		GameResourse.init(this, _handler);
		GlobalParam.GLResetFlag = true;

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Save.init(this);
		Save.initSoundFlags();
		DataProvider.init(this);

		// Ads are initialised only when the saved value under "N" is 0.
		GlobalParam.needShowAd = Save.loadData("N") == 0;
		if (GlobalParam.needShowAd) {
			AdController.initAd(this);
		}
		
		initPurchase();
		CrystalDiscountManager.getInstance().updateDiscountRate();
		
		_glView = findViewById(R.id.game_view);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			_glView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}

		// The screen counts as small when its longer side is at most 480. For example, 800x480 is
		// not small but 480x320 is. This is decided before GLTextures is constructed.
		if (Math.max(Screen.CURRENT_SCREEN.getHeight(), Screen.CURRENT_SCREEN.getWidth()) > 480) {
			AbstractGLTextures.isSmallScreen = false;
		} else {
			AbstractGLTextures.isSmallScreen = true;
		}

		_textures = new GLTextures();

		_game = new Game(this, _textures);
		_glView.bindGame(_game, _textures);

		// Only the manager is fetched here, and the listener is registered in onResume.
		_sensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
	}

	private void handlerInit() {
		// The Handler is created in onCreate, so messages run on the UI thread. Ids not listed in
		// the switch are ignored.
		_handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HandlerID.AD_HIDE:
					AdController.hideAd();
					break;
				case HandlerID.AD_SHOW:
					AdController.showAd(msg.arg1);
					break;
				case HandlerID.SHOW_MORE:
					GlobalParam.needShowHeighBright = false;
					break;
				case HandlerID.SHOW_SPONSOR_PAY:
					Save.loadDeviceID();
					break;
				case HandlerID.CHECK_PURCHASE_SUPPORT:
					checkPurchaseSupportted();
					break;
				}
			}
		};
	}

	SensorManager _sensorMgr;
	static GL2DView _glView;
	private static GameActivity _act;
	private static Game _game;
	private static Handler _handler;
	static GLTextures _textures;

	/**
	 * The view is rebound with a new Game and the same textures, which also replaces the static
	 * career panel.
	 */
	public static void resetGame() {
		_game = new Game(_act, _textures);
		_glView.rebindGame(_game, _textures);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handle = super.dispatchTouchEvent(ev);
		if (!handle) {
			if (_game != null) {
				_game.touch(ev);
			} else { // reset to get back
				resetGame();
			}
		}
		return false; // activity will not handle touch event
	}

	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {
		windowHasFocus = hasFocus;
		if (hasFocus) {
			if (Param.currentMusic != null && !Game.isPaused())
				Game.sound.playSound(Param.currentMusic);
		} else {
			Game.sound.stopAll();
		}
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onStart() {
		EventT.start();
		singleGameTime = System.currentTimeMillis();
		super.onStart();
	}

	@Override
	protected void onStop() {
		long time = System.currentTimeMillis() - singleGameTime;
		EventT.gameTime(time);
		EventT.end();
		super.onStop();
		ensureSensorUnregist();
	}

	@Override
	protected void onPause() {
		// Game and sound are stopped and GLResetFlag is cleared before the GL view pauses.
		super.onPause();
		_game.onPause();
		Game.sound.stopAll();
		GlobalParam.GLResetFlag = false;
		if (_glView != null) {
			_glView.onPause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// The view resumes before super.onResume, and then the accelerometer is registered.
		if (_glView != null) {
			_glView.onResume();
		}
		super.onResume();
		ensureSensorRegist();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The search key is swallowed. The back key goes to the game first and falls through to
		// the default handling only if the game declines it.
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (_game != null && _game.backKeyDown()) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private BillingService mBillingService;
	private GamePurchaseObserver mPurchaseObserver;
	/**
	 * This handler is given to the purchase observer created in initPurchase.
	 */
	Handler mHandler = new Handler();

	/**
	 * A false result from the request shows the unsupported dialog. Any exception is swallowed, so
	 * that failure shows nothing.
	 */
	public void buyItem(String itemId, String developerPayload) {
		try {
			if (!mBillingService.requestPurchase(itemId, developerPayload)) {
				showDialog(DLG_BILLING_NOT_SUPPORTED_ID);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * The observer is registered with ResponseHandler so purchase responses reach it.
	 */
	protected void initPurchase() {
		mPurchaseObserver = new GamePurchaseObserver(this, mHandler);
		mBillingService = new BillingService();
		mBillingService.setContext(this);
		ResponseHandler.register(mPurchaseObserver);
	}

	private boolean _supportPurchase = false;

	/**
	 * This runs when a CHECK_PURCHASE_SUPPORT message reaches the handler.
	 */
	public void checkPurchaseSupportted() {
		setSupportPurchaseFlag(mBillingService.checkBillingSupported());
	}

	/**
	 * Synchronized so the flag and the dialog decision are made together. A false flag shows the
	 * unsupported dialog.
	 */
	public synchronized void setSupportPurchaseFlag(boolean flag) {
		_supportPurchase = flag;
		if (!_supportPurchase) {
			showDialog(DLG_BILLING_NOT_SUPPORTED_ID);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DLG_CANNOT_CONNECT_ID:
			dialog = createDialog(R.string.cannot_connect_title,
					R.string.cannot_connect_message);
			break;
		case DLG_BILLING_NOT_SUPPORTED_ID:
			dialog = createDialog(R.string.billing_not_supported_title,
					R.string.billing_not_supported_message);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	/**
	 * The dialog cannot be cancelled. OK simply dismisses it, and the learn-more button opens the
	 * localised help address in a viewer.
	 */
	private Dialog createDialog(int titleId, int messageId) {
		String helpUrl = replaceLanguageAndRegion(getString(R.string.help_url));
		final Uri helpUri = Uri.parse(helpUrl);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(titleId).setIcon(android.R.drawable.stat_sys_warning)
				.setMessage(messageId).setCancelable(false)
				.setPositiveButton(android.R.string.ok, null)
				.setNegativeButton(R.string.learn_more,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(
										Intent.ACTION_VIEW, helpUri);
								startActivity(intent);
							}
						});
		return builder.create();
	}

	/**
	 * For example, with an en_US locale, "a/%lang%-%region%" becomes "a/en-us". Strings without
	 * either placeholder are returned unchanged.
	 */
	private String replaceLanguageAndRegion(String str) {
		if (str.contains("%lang%") || str.contains("%region%")) {
			Locale locale = Locale.getDefault();
			str = str.replace("%lang%", locale.getLanguage().toLowerCase());
			str = str.replace("%region%", locale.getCountry().toLowerCase());
		}
		return str;
	}

	/**
	 * This guard keeps registration and unregistration from repeating.
	 */
	private boolean _sensorRegisted;

	public synchronized void ensureSensorRegist() {
		if (!_sensorRegisted) {
			_sensorRegisted = true;
			try {
				_sensorMgr.registerListener(_lsn, SensorManager.SENSOR_ACCELEROMETER,
						SensorManager.SENSOR_DELAY_NORMAL);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	public synchronized void ensureSensorUnregist() {
		if (_sensorRegisted) {
			try {
				_sensorMgr.unregisterListener(_lsn);

			} catch (Throwable e) {
				e.printStackTrace();
			}
			_sensorRegisted = false;
		}
	}

	private SensorListener _lsn = new SensorListener() {
		// Accuracy changes are ignored.
		public void onAccuracyChanged(int sensor, int accuracy) {
		}

		// The x and y acceleration in m/s² go to the current game, which converts them to g.
		public void onSensorChanged(int sensor, float[] values) {
			float y = values[1];
			float x = values[0];
			_game.gravitySensor(x, y);
		}

	};
}
