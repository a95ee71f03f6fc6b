package com.droidhen.game.sound;

import android.content.Context;

/**
 * Stand-in for the maker's engine: makes the sound device for the game's sounds.
 */
public class SoundFactory {
	public static SoundManager getInstance(Context context, SoundType[] sounds) {
		return new SoundManager();
	}
}
