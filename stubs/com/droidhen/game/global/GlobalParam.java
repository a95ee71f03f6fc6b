package com.droidhen.game.global;

/**
 * Stand-in for the maker's engine: its shared switches.
 */
public class GlobalParam {
	public static boolean GLResetFlag;
	public static boolean needShowAd;
	public static boolean needShowHeighBright = true;
	public static boolean soundOn = true;
}
