/*
 * Second settings page: six option rows and a back button, each mapped to a SettingsActivity tab
 * index. Back (the key or the button) goes to 0, textView3 and textView4 go to 3, textView5 and
 * textView6 go to 4, and textView7 and textView8 go to 2. Each resume copies PlayingT1's title
 * into CurrentTitle and colors it by play state. After every click it vibrates for 100 ms when the
 * "Vibrated" flag in the "setting" preferences is true, using the vibrator that ScannerRadioTab
 * fetched in its onCreate.
 */
package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class SettingsT2 extends Activity implements View.OnClickListener {
	Button back;
	static 	TextView CurrentTitle;
	TextView tv1, tv2, tv3, tv4, tv5, tv6;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_2);
		addAdmob();
		tv1 = (TextView) findViewById(R.id.textView3);
		tv1.setOnClickListener(this);
		tv2 = (TextView) findViewById(R.id.textView4);
		tv2.setOnClickListener(this);
		tv3 = (TextView) findViewById(R.id.textView5);
		tv3.setOnClickListener(this);
		tv4 = (TextView) findViewById(R.id.textView6);
		tv4.setOnClickListener(this);
		tv5 = (TextView) findViewById(R.id.textView7);
		tv5.setOnClickListener(this);
		tv6 = (TextView) findViewById(R.id.textView8);
		tv6.setOnClickListener(this);
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(this);
		CurrentTitle = (TextView) findViewById(R.id.CurrentRadio);
	}

	void addAdmob(){
		 
	}

	protected void onResume() {
		if (PlayingT1.Play)
			CurrentTitle.setTextColor(Color.parseColor("#FFFFFF33"));
		else CurrentTitle.setTextColor(Color.parseColor("#FF666666"));
		
		// Copied on every resume, so the title stays current after changes made on other tabs.
		CurrentTitle.setText(PlayingT1.title);

		super.onResume();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SettingsActivity.changeTab(0);
		}
		return false;
		
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.back:
			SettingsActivity.changeTab(0);
			break;
		case R.id.textView3:
		case R.id.textView4:
			SettingsActivity.changeTab(3);
			break;

		case R.id.textView5:
		case R.id.textView6:
			SettingsActivity.changeTab(4);
			break;
		case R.id.textView7:
		case R.id.textView8:
			SettingsActivity.changeTab(2);
			break;

		}
		
		if(getSharedPreferences("setting", MODE_PRIVATE)
				.getBoolean("Vibrated", false))
		ScannerRadioTab.vibrator.vibrate(100);

	}

}
