package com.millennialmedia.android;

/**
 * Stand-in for the Millennial Media SDK's request (the SDK is not served here). It keeps nothing.
 */
public class MMRequest {

	public void setIncome(String income) {
	}
}
