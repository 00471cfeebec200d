package com.millennialmedia.android;

import android.content.Context;

/**
 * Stand-in for the Millennial Media SDK's interstitial (the SDK is not served here). It never has
 * an ad: every fetch ends in the listener's failure callback.
 */
public class MMInterstitial implements MMAd {

	private RequestListener listener;

	public MMInterstitial(Context context) {
	}

	public void setMMRequest(MMRequest request) {
	}

	public void setApid(String apid) {
	}

	public void setListener(RequestListener requestListener) {
		listener = requestListener;
	}

	public void fetch() {
		if (listener != null)
			listener.requestFailed(this, new MMException("no ad available"));
	}

	public boolean isAdAvailable() {
		return false;
	}

	public void display() {
	}
}
