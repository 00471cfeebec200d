package com.bradetro.fox.scannerradio;

import android.os.Bundle;
import android.widget.TabHost;

/**
 * Settings tab of ScannerRadioTab. Sub-screen indices: 0 start, 1 settings list, 2 vibrate,
 * 3 alert mode, 4 check interval.
 */
public class SettingsActivity extends SubTabActivity {

	static TabHost tabHost;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabHost = addTabs(SettingsT1.class, SettingsT2.class, SettingsT3.class, SettingsT4.class,
				SettingsT5.class);
	}

	static void changeTab(int toTab) {
		tabHost.setCurrentTab(toTab);
	}
}
