package com.mobilehkcn.billingtest.impl;

import android.content.Context;

/**
 * Stand-in for the billing library: there is no billing here, so it answers unpaid.
 */
public class BillingService {
	public void setContext(Context context) {
	}

	public boolean requestPurchase(String productId, String developerPayload) {
		return false;
	}

	public boolean checkBillingSupported() {
		return false;
	}
}
