package com.inmobi.monetization;

/**
 * Stand-in for the InMobi SDK's error codes (the SDK is not served here).
 */
public enum IMErrorCode {
	NO_FILL
}
