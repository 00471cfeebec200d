/*
 * Settings page that toggles the boolean "Vibrated" preference in the "setting" file. A touch-down
 * on either view of a choice (tv3/tv4 or tv5/tv6) clears both indicators and highlights tv4 or
 * tv6. The click that follows stores true or false, commits, and vibrates for 100 ms through
 * ScannerRadioTab.vibrator when the stored value is true. onResume shows PlayingT1.title, coloured
 * by PlayingT1.Play, and both the back key and the back button switch the host to tab 1 through
 * SettingsActivity.changeTab.
 */
package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class SettingsT3 extends Activity implements View.OnClickListener,View.OnTouchListener{
	TextView tv3,tv4,tv5,tv6;
	Button back;
	/**
	 * Static, so each onCreate replaces it with the newest instance's view, which onResume then
	 * recolours and retitles.
	 */
	static TextView CurrentTitle;
	SharedPreferences settings;
	SharedPreferences.Editor editor;
	
	Intent intent;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_3);
		addAdmob();
		intent = new Intent(SettingsT3.this, Z_TService.class);
		
		tv3 = (TextView) findViewById(R.id.textView3);
		tv3.setOnTouchListener(this);
		tv3.setOnClickListener(this);
		tv4= (TextView) findViewById(R.id.textView4);
		tv4.setOnTouchListener(this);
		tv4.setOnClickListener(this);

		tv5 = (TextView) findViewById(R.id.textView5);
		tv5.setOnTouchListener(this);
		tv5.setOnClickListener(this);
		tv6= (TextView) findViewById(R.id.textView6);
		tv6.setOnTouchListener(this);
		tv6.setOnClickListener(this);
		
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(this);
		CurrentTitle=(TextView) findViewById(R.id.CurrentRadio);
		
		// The other settings pages read "Vibrated" from this same "setting" file.
		settings = getSharedPreferences("setting", MODE_PRIVATE);
		editor = settings.edit();

		// A missing key reads as false, so a first visit highlights tv6.
		Boolean vibrated = settings.getBoolean("Vibrated", false);
		if(vibrated){
			tv4.setBackgroundResource(R.drawable.selected23);
		}else{
			tv6.setBackgroundResource(R.drawable.selected23);
		}
	
	}
	@Override
	protected void onResume() {
		// The text is drawn in a bright colour while PlayingT1.Play is true and in grey otherwise.
		if(PlayingT1.Play){
			CurrentTitle.setTextColor(Color.parseColor("#FFFFFF33"));
		}else{
			CurrentTitle.setTextColor(Color.parseColor("#FF666666"));
		}
		CurrentTitle.setText(PlayingT1.title);
		super.onResume();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SettingsActivity.changeTab(1);
		}
		return false;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			SettingsActivity.changeTab(1);
			break;
		case R.id.textView3:
		case R.id.textView4:
			editor.putBoolean("Vibrated", true);
			break;
		case R.id.textView5:
		case R.id.textView6:
			editor.putBoolean("Vibrated", false);
			break;	
		}
		// Commit runs for every click, back included, and writes synchronously, so the re-read
		// below already sees the new value: tapping tv4 stores true and vibrates at once, tapping
		// tv6 stores false and stays silent.
		editor.commit();
		boolean Vibrated = getSharedPreferences("setting", MODE_PRIVATE).getBoolean("Vibrated",
				false);
		if (Vibrated) {
			ScannerRadioTab.vibrator.vibrate(100);
		}
		
	}

	void set(){
		tv4.setBackgroundResource(R.drawable.unselected21);
		tv6.setBackgroundResource(R.drawable.unselected21);		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the event unconsumed, so the click listener still fires and saves
		// the choice highlighted here.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (v.getId()) {
				case R.id.textView3:
				case R.id.textView4:
					set();
					tv4.setBackgroundResource(R.drawable.selected23);
					break;

				case R.id.textView5:
				case R.id.textView6:
					set();
					tv6.setBackgroundResource(R.drawable.selected23);
					break;

			}
		}
		return false;
	}
	void addAdmob() {
		
	}
}
