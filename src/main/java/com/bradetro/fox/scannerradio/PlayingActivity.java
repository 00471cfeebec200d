package com.bradetro.fox.scannerradio;

import android.os.Bundle;
import android.widget.TabHost;

/**
 * Player tab of ScannerRadioTab. Sub-screen indices: 0 player, 1 options, 2 alert setup,
 * 3 sleep timer.
 */
public class PlayingActivity extends SubTabActivity {

	static TabHost tabHost;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabHost = addTabs(PlayingT1.class, PlayingT2.class, PlayingT3.class, PlayingT4.class);
	}

	static void changeTab(int toTab) {
		tabHost.setCurrentTab(toTab);
	}
}
