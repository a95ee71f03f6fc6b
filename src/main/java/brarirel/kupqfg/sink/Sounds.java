/*
 * One music sound, which is also the only entry in ALL_SOUNDS.
 */
package brarirel.kupqfg.sink;

import com.droidhen.game.sound.SoundType;

public class Sounds {
	public static final SoundType MUSIC = new SoundType();
	public static final SoundType[] ALL_SOUNDS = { MUSIC };
}
