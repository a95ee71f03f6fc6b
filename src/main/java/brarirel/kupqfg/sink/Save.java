/*
 * Wraps the private preferences file named save. init must come first, since every other method
 * uses the context or preferences it stores, and any missing key reads as 0.
 */
package brarirel.kupqfg.sink;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.droidhen.game.global.GlobalParam;

public class Save {
	public static String deviceID; // for the sponsor-pay offer

	private static Context _context;
	private static SharedPreferences _prefs;

	public static void init(Context context) {
		_context = context;
		_prefs = context.getSharedPreferences("save", Context.MODE_PRIVATE);
	}

	public static int loadData(String key) {
		return _prefs.getInt(key, 0);
	}

	/** Sound is on unless the stored "S" is 1. */
	public static void initSoundFlags() {
		// With nothing stored, 0 leaves sound on.
		GlobalParam.soundOn = loadData("S") != 1;
	}

	public static void loadDeviceID() {
		deviceID = Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
