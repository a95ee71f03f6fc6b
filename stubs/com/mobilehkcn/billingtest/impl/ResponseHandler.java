package com.mobilehkcn.billingtest.impl;

/**
 * Stand-in for the billing library: keeps the observer that would hear purchase answers.
 */
public class ResponseHandler {
	private static Object _observer;

	public static void register(Object observer) {
		_observer = observer;
	}
}
