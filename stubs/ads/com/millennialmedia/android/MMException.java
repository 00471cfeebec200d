package com.millennialmedia.android;

/**
 * Stand-in for the Millennial Media SDK's request error (the SDK is not served here).
 */
public class MMException extends Exception {

	public MMException(String message) {
		super(message);
	}
}
