package com.mobilehkcn.billingtest.impl;

/**
 * Stand-in for the billing library: no purchase answers come here, so no observer is kept.
 */
public class ResponseHandler {
	public static void register(Object observer) {
	}
}
