/*
 * Settings page for the string preference "aci", one of "E15", "E30", "E45", "E60" or "E90", kept
 * in the shared "setting" file. Unlike the other settings tabs, the rows get only touch listeners.
 * The value is therefore staged in onTouch on ACTION_DOWN together with the highlight, with no
 * click involved. onTouch commits and runs the "Vibrated" check itself, while the back button
 * vibrates only after switching to tab 1.
 */
package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class SettingsT5 extends Activity implements View.OnClickListener,View.OnTouchListener{
	TextView tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,tv11,tv12;
	Button back;
	static TextView CurrentTitle;
	SharedPreferences settings;
	SharedPreferences.Editor editor;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_5);
		addAdmob();
		// Each pair, tv3/tv4 through tv11/tv12, is one row; the even-numbered view of a pair
		// carries the selection background.
		tv3 = (TextView) findViewById(R.id.textView3);
		tv3.setOnTouchListener(this);		
		tv4= (TextView) findViewById(R.id.textView4);
		tv4.setOnTouchListener(this);		
		tv5 = (TextView) findViewById(R.id.textView5);
		tv5.setOnTouchListener(this);
		tv6= (TextView) findViewById(R.id.textView6);
		tv6.setOnTouchListener(this);
		tv7 = (TextView) findViewById(R.id.textView7);
		tv7.setOnTouchListener(this);
		tv8= (TextView) findViewById(R.id.textView8);
		tv8.setOnTouchListener(this);
		tv9 = (TextView) findViewById(R.id.textView9);
		tv9.setOnTouchListener(this);		
		tv10= (TextView) findViewById(R.id.textView10);
		tv10.setOnTouchListener(this);		
		tv11 = (TextView) findViewById(R.id.textView11);
		tv11.setOnTouchListener(this);
		tv12= (TextView) findViewById(R.id.textView12);
		tv12.setOnTouchListener(this);
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(this);
		CurrentTitle=(TextView) findViewById(R.id.CurrentRadio);
		settings = getSharedPreferences("setting", MODE_PRIVATE);
		editor = settings.edit();
		// Defaults to "E15"; a stored value ending in none of the five codes highlights nothing.
		// For example, "E45" selects tv8 and "E90" selects tv12.
		String aci = settings.getString("aci", "E15");
		if(aci.endsWith("E15")) {
			tv4.setBackgroundResource(R.drawable.selected23);
		} else if(aci.endsWith("E30")) {
			tv6.setBackgroundResource(R.drawable.selected23);
		} else if(aci.endsWith("E45")) {
			tv8.setBackgroundResource(R.drawable.selected23);
		}	else if(aci.endsWith("E60")) {
			tv10.setBackgroundResource(R.drawable.selected23);
		}	else if(aci.endsWith("E90")) {
			tv12.setBackgroundResource(R.drawable.selected23);
		}
	}
	
	@Override
	protected void onResume() {
		// Same title display as the other settings pages: bright while PlayingT1.Play is true,
		// grey otherwise.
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
		// Only the back button has a click listener on this page, so this is the single case
		// handled.
		switch (v.getId()) {
		case R.id.back:
			SettingsActivity.changeTab(1);
			boolean Vibrated = getSharedPreferences("setting", MODE_PRIVATE).getBoolean("Vibrated",
					false);
			if (Vibrated) {
				ScannerRadioTab.vibrator.vibrate(100);
		
			}
			break;
		}
	}
	
	/**
	 * Clears all five indicators before onTouch highlights exactly one.
	 */
	void set(){
		tv4.setBackgroundResource(R.drawable.unselected21);
		tv6.setBackgroundResource(R.drawable.unselected21);
		tv8.setBackgroundResource(R.drawable.unselected21);
		tv10.setBackgroundResource(R.drawable.unselected21);
		tv12.setBackgroundResource(R.drawable.unselected21);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (v.getId()) {
				case R.id.textView3:
				case R.id.textView4:
					set();
					// The put is only staged in the editor; the commit after the switch writes it.
					editor.putString("aci", "E15");	
					tv4.setBackgroundResource(R.drawable.selected23);
					break;

				case R.id.textView5:
				case R.id.textView6:
					set();
					editor.putString("aci", "E30");	
					tv6.setBackgroundResource(R.drawable.selected23);
					break;
				case R.id.textView7:
				case R.id.textView8:		
					set();
					editor.putString("aci", "E45");	
					tv8.setBackgroundResource(R.drawable.selected23);		
					break;
				case R.id.textView9:
				case R.id.textView10:		
					set();		
					editor.putString("aci", "E60");	
					tv10.setBackgroundResource(R.drawable.selected23);
					break;
				case R.id.textView11:
				case R.id.textView12:		
					set();		
					editor.putString("aci", "E90");	
					tv12.setBackgroundResource(R.drawable.selected23);
					break;	
			}
		}
		// Unlike the selection, the commit and the vibration check sit outside the ACTION_DOWN
		// test, so they run for whatever touch event type reaches this method.
		editor.commit();
		boolean Vibrated = getSharedPreferences("setting", MODE_PRIVATE).getBoolean("Vibrated",
				false);
		if (Vibrated) {
			ScannerRadioTab.vibrator.vibrate(100);
		}	
		// Returning false reports the touch as not consumed.
		return false;
	}
	
	void addAdmob() {
		
	}
	

}
