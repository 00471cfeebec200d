/*
 * First settings page: shows the current station title and colors it by play state on every
 * resume. The back key and the back button step back through the main tab history with
 * ScannerRadioTab.popTab, and every other click asks SettingsActivity for its tab 1. After each
 * click it vibrates for 100 ms when the "Vibrated" preference is on.
 */
package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class SettingsT1 extends Activity implements View.OnClickListener {
	Button back;
	/**
	 * Static so ScannerRadioTab's tab listener can set the title when the user lands on this tab.
	 */
	static 	TextView CurrentTitle;
	TextView tv1;
	TextView tv2;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_1);
		addAdmob();

		CurrentTitle = (TextView) findViewById(R.id.CurrentRadio);
		tv1 = (TextView) findViewById(R.id.textView3);
		tv1.setOnClickListener(this);
		tv2 = (TextView) findViewById(R.id.textView4);
		tv2.setOnClickListener(this);
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(this);
	}
	void addAdmob(){
		 
	}
	protected void onResume() {
		if (PlayingT1.Play)
			CurrentTitle.setTextColor(Color.parseColor("#FFFFFF33"));
		else CurrentTitle.setTextColor(Color.parseColor("#FF666666"));
		super.onResume();
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ScannerRadioTab.popTab();
		}
		return false;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back:
			ScannerRadioTab.popTab();
			break;
		case R.id.textView4:
		case R.id.textView3:
		default:
			SettingsActivity.changeTab(1);
			break;
		}
		if(getSharedPreferences("setting", MODE_PRIVATE)
				.getBoolean("Vibrated", false))
		ScannerRadioTab.vibrator.vibrate(100);

	}

}
