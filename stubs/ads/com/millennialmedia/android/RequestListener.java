package com.millennialmedia.android;

/**
 * Stand-in for the Millennial Media SDK's request listener (the SDK is not served here).
 */
public interface RequestListener {

	void MMAdOverlayClosed(MMAd ad);

	void MMAdOverlayLaunched(MMAd ad);

	void MMAdRequestIsCaching(MMAd ad);

	void onSingleTap(MMAd ad);

	void requestCompleted(MMAd ad);

	void requestFailed(MMAd ad, MMException exception);

	class RequestListenerImpl implements RequestListener {

		public void MMAdOverlayClosed(MMAd ad) {
		}

		public void MMAdOverlayLaunched(MMAd ad) {
		}

		public void MMAdRequestIsCaching(MMAd ad) {
		}

		public void onSingleTap(MMAd ad) {
		}

		public void requestCompleted(MMAd ad) {
		}

		public void requestFailed(MMAd ad, MMException exception) {
		}
	}
}
