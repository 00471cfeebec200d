/*
 * Settings page for the string preference "ac", chosen from "Never", "Always" and "Only" in the
 * shared "setting" file. Touch-down clears all three indicators and highlights tv4, tv6 or tv8.
 * The click then stores the value, commits, and vibrates for 100 ms when "Vibrated" is true.
 * Choosing "Only" also starts Z_TService through the intent built in onCreate. The current-title
 * display and back handling match the other settings tabs and return to tab 1.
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

public class SettingsT4 extends Activity implements View.OnClickListener,View.OnTouchListener{
	TextView tv3,tv4,tv5,tv6,tv7,tv8;
	Button back;
	SharedPreferences settings;
	SharedPreferences.Editor editor;
	/**
	 * Static and separate from the other pages' fields of the same name; onCreate points it at
	 * this layout's view.
	 */
	static TextView CurrentTitle;
	Intent intent;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_4);
		addAdmob();
		intent = new Intent(SettingsT4.this, Z_TService.class);
		tv3 = (TextView) findViewById(R.id.textView3);
		tv3.setOnTouchListener(this);
		tv3.setOnClickListener(this);
		tv4= (TextView) findViewById(R.id.textView4);
		tv4.setOnTouchListener(this);
		tv4.setOnClickListener(this);

		tv5 = (TextView) findViewById(R.id.textView5);
		tv5.setOnTouchListener(this);
		tv5.setOnClickListener(this);
		tv6=(TextView) findViewById(R.id.textView6);
		tv6.setOnTouchListener(this);
		tv6.setOnClickListener(this);
		
		tv7= (TextView) findViewById(R.id.textView7);
		tv7.setOnTouchListener(this);
		tv7.setOnClickListener(this);
		tv8=(TextView) findViewById(R.id.textView8);
		tv8.setOnTouchListener(this);
		tv8.setOnClickListener(this);
		
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(this);
		CurrentTitle=(TextView) findViewById(R.id.CurrentRadio);
		settings = getSharedPreferences("setting", MODE_PRIVATE);
		editor = settings.edit();
		// Defaults to "Never". Matching uses endsWith, so a stored value that ends in none of the
		// three words leaves every indicator unhighlighted.
		String ac = settings.getString("ac", "Never");
		if(ac.endsWith("Never")) {
			tv4.setBackgroundResource(R.drawable.selected23);
		} else if(ac.endsWith("Always")) {
			tv6.setBackgroundResource(R.drawable.selected23);
		} else if(ac.endsWith("Only")) {
			tv8.setBackgroundResource(R.drawable.selected23);
		}

	}
	
	@Override
	protected void onResume() {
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
			// Only the back key switches tabs; every key returns false, so none is reported as
			// handled.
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
			editor.putString("ac", "Never");
			break;
		case R.id.textView5:
		case R.id.textView6:
			editor.putString("ac", "Always");  
			break;	
		case R.id.textView7:
		case R.id.textView8:		
			// Runs on each click of tv7 or tv8, even when "Only" was already stored; picking
			// "Never" or "Always" on this page does not stop the service.
			startService(intent);		
			editor.putString("ac", "Only");		
			break;
		}
		// The back button also reaches this commit, which then writes nothing new but still
		// triggers the vibration check.
		editor.commit();
		boolean Vibrated = getSharedPreferences("setting", MODE_PRIVATE).getBoolean("Vibrated",
				false);
		if (Vibrated) {
			ScannerRadioTab.vibrator.vibrate(100);
		}
			
	}
	
	/**
	 * Clears all three indicators so only the one set next in onTouch stays highlighted.
	 */
	void set(){
		tv4.setBackgroundResource(R.drawable.unselected21);
		tv6.setBackgroundResource(R.drawable.unselected21);
		tv8.setBackgroundResource(R.drawable.unselected21);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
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
				case R.id.textView7:
				case R.id.textView8:		
					set();
					tv8.setBackgroundResource(R.drawable.selected23);		
					break;
			}
		}
		return false;
	}
	void addAdmob() {
		
	}

}
