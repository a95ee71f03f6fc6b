package com.droidhen.game.spirit;

/**
 * Stand-in for the maker's engine: its text drawing, which the stand-in leaves out.
 */
public class GLText {
	private static String _defaultTypeface;

	/** The stand-in draws no text, so it keeps no glyph caches. */
	public static void resetCaches() {
	}

	public static void setDefaultTypeface(String font) {
		_defaultTypeface = font;
	}
}
