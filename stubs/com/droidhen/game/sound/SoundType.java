package com.droidhen.game.sound;

/**
 * Stand-in for the maker's engine: one sound of the game.
 */
public class SoundType {
}
