package com.millennialmedia.android;

/**
 * Stand-in for the Millennial Media SDK's ad type (the SDK is not served here).
 */
public interface MMAd {
}
