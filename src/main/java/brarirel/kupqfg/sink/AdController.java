/*
 * Keeps one grey view, full width and 50 pixels high, which initAd adds to the activity's content
 * view alongside what is already there and holds in a static field. hideAd and showAd do nothing
 * before initAd has run.
 */
package brarirel.kupqfg.sink;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The ad service is not here: its banner is a grey placeholder bar over the game.
 */
public class AdController {
	private static View _banner;

	public static void initAd(Activity activity) {
		_banner = new View(activity);
		_banner.setBackgroundColor(Color.GRAY);
		activity.addContentView(_banner, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, 50, Gravity.BOTTOM));
	}

	public static void hideAd() {
		if (_banner != null) {
			_banner.setVisibility(View.GONE);
		}
	}

	/** 0 shows the banner at the top, any other value at the bottom. */
	public static void showAd(int position) {
		if (_banner != null) {
			// The cast relies on the FrameLayout.LayoutParams given in initAd; only the gravity is
			// rewritten.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) _banner.getLayoutParams();
			params.gravity = position == 0 ? Gravity.TOP : Gravity.BOTTOM;
			_banner.setLayoutParams(params);
			_banner.setVisibility(View.VISIBLE);
		}
	}
}
