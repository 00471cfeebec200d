package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's listener (the SDK is not served here): the callbacks that the app
 * overrides, doing nothing by default.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}
}
