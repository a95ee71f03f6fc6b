package com.droidhen.game.spirit;

/**
 * Stand-in for the maker's engine: its text drawing, which the stand-in leaves out, so it keeps
 * no glyph caches and no typeface.
 */
public class GLText {
	public static void resetCaches() {
	}

	public static void setDefaultTypeface(String font) {
	}
}
