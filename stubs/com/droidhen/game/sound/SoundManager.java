package com.droidhen.game.sound;

import com.droidhen.game.global.GlobalParam;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the maker's sound device: it plays nothing aloud, it keeps which sounds play.
 */
public class SoundManager {
	private final Set<SoundType> _playing = new HashSet<SoundType>();

	/** The stand-in has no sound files to load. */
	public void ensureAllLoaded() {
	}

	/** The stand-in has no streams to feed. */
	public void update() {
	}

	public void playSound(SoundType sound) {
		if (GlobalParam.soundOn) {
			_playing.add(sound);
		}
	}

	public void stopAll() {
		_playing.clear();
	}

	public boolean isPlaying(SoundType sound) {
		return _playing.contains(sound);
	}
}
