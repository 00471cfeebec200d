package com.bradetro.fox.scannerradio;

import android.os.Bundle;
import android.widget.TabHost;

/**
 * Alarm tab of ScannerRadioTab. Sub-screen indices: 0 alert list, 1 edit list, 2 edit one entry.
 */
public class AlarmActivity extends SubTabActivity {

	static TabHost tabHost;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabHost = addTabs(AlarmT1.class, AlarmT2.class, AlarmT3.class);
	}

	static void changeTab(int toTab) {
		tabHost.setCurrentTab(toTab);
	}
}
