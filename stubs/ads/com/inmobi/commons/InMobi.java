package com.inmobi.commons;

import android.content.Context;

/**
 * Stand-in for the InMobi SDK's entry point (the SDK is not served here). It keeps nothing.
 */
public class InMobi {

	public enum LOG_LEVEL {
		DEBUG
	}

	public static void initialize(Context context, String propertyId) {
	}

	public static void setLogLevel(LOG_LEVEL level) {
	}
}
