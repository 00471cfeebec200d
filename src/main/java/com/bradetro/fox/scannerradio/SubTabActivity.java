package com.bradetro.fox.scannerradio;

import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

/**
 * A tab of ScannerRadioTab that holds its own sub-screens as hidden tabs. The sub-screens switch
 * among themselves through the static changeTab of the subclass, so no tab bar is shown.
 */
public abstract class SubTabActivity extends TabActivity {

	/**
	 * Adds one hidden tab per screen, in the order given; that order fixes the changeTab indices.
	 */
	TabHost addTabs(Class<?>... screens) {
		TabHost host = getTabHost();
		for (int i = 0; i < screens.length; i++) {
			TabHost.TabSpec spec = host.newTabSpec("sub" + i);
			spec.setIndicator(new View(this));
			spec.setContent(new Intent(this, screens[i]));
			host.addTab(spec);
		}
		getTabWidget().setVisibility(View.GONE);
		return host;
	}
}
