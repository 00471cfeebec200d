package com.inmobi.monetization;

import android.app.Activity;

/**
 * Stand-in for the InMobi SDK's interstitial (the SDK is not served here). It never has an ad:
 * every load ends in the listener's failure callback with "no fill".
 */
public class IMInterstitial {

	public enum State {
		INIT, READY
	}

	private IMInterstitialListener listener;

	public IMInterstitial(Activity activity, String propertyId) {
	}

	public void setIMInterstitialListener(IMInterstitialListener interstitialListener) {
		listener = interstitialListener;
	}

	public void loadInterstitial() {
		if (listener != null)
			listener.onInterstitialFailed(this, IMErrorCode.NO_FILL);
	}

	public State getState() {
		return State.INIT;
	}

	public void show() {
	}
}
