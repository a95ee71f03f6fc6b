/*
 * Lists message codes posted to GameActivity's handler, whose switch acts on AD_HIDE, AD_SHOW,
 * SHOW_MORE, SHOW_SPONSOR_PAY and CHECK_PURCHASE_SUPPORT.
 */
package brarirel.kupqfg.sink;

public class HandlerID {
	public static final int AD_HIDE = 0;
	public static final int AD_SHOW = 1;
	public static final int SHOW_MORE = 2;
	public static final int SHOW_SHARE = 3;
	public static final int SHOW_RATE = 4;
	public static final int SHOW_RECOMMEND = 5;
	public static final int SHOW_SPONSOR_PAY = 6;
	public static final int CHECK_PURCHASE_SUPPORT = 7;
}
