package com.droidhen.game.opengl;

/**
 * Stand-in for the maker's engine: the base of the game's textures.
 */
public abstract class AbstractGLTextures {
	public static boolean isSmallScreen;
}
