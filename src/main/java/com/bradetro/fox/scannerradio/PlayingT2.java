/*
 * Shows the options page for the current station: the station title, read from PlayingT1's static
 * fields and colored by whether it is playing, plus two large buttons that switch PlayingActivity
 * to tab 2 (alert setup) or tab 3 (sleep timer). The back button and the back key both return to
 * tab 0. onResume hides the alert button and its label for weather stations. findView builds the
 * widgets in code onto one RelativeLayout through AdaptScreen.
 */
package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PlayingT2 extends Activity implements View.OnClickListener {

	static final int back_W = 480;
	static final int back_H = 60;
	static final int back_X = 0;
	static final int back_Y = 0;

	/**
	 * Vertical gap between the two rows: the sleep button sits at 106 + 200 = 306 and its label at
	 * 276 + 200 = 476.
	 */
	static final int move_Y = 200;
	Button opto1, opto2, back;
	TextView o1;
	// children button
	static final int alarm_W = 163;
	static final int alarm_H = 163;
	static final int alarm_X = 158;
	static final int alarm_Y = 106;

	static final int inf_W = 400;
	static final int inf_H = 30;
	static final int inf_X = 40;
	static final int inf_Y = 276;

	/**
	 * Taken from the inflated layout by id rather than built in code like the other widgets.
	 */
	static TextView CurrentTitle;
	LinearLayout layout;
	Button gg;

	void addAdmob() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findView();
		addAdmob();
	}

	// when back
	@Override
	protected void onResume() {

		// The color reflects PlayingT1.Play at the moment of resume and is not updated while the
		// tab stays visible.
		if (PlayingT1.Play) {
			CurrentTitle.setTextColor(Color.parseColor("#FFFFFF33"));
		} else {
			CurrentTitle.setTextColor(Color.parseColor("#FF666666"));
		}
		CurrentTitle.setText(PlayingT1.title);

		if (PlayingT1.isWeather) {
			opto1.setVisibility(Button.INVISIBLE);
			o1.setVisibility(Button.INVISIBLE);
		} else {
			opto1.setVisibility(Button.VISIBLE);
			o1.setVisibility(Button.VISIBLE);
		}
		super.onResume();
	}

	private void findView() {
		setContentView(R.layout.adapte);
		layout = (LinearLayout) findViewById(R.id.set1);
		RelativeLayout relativeLayout = new RelativeLayout(this);
		AdaptScreen ads = new AdaptScreen(this);

		CurrentTitle = (TextView) findViewById(R.id.CurrentRadio);

		LinearLayout ab = new LinearLayout(this);
		ads.addLinearLayout(ab, R.drawable.topband40, back_W, back_H, back_X,
				back_Y, relativeLayout);
		back = new Button(this);
		ads.addButton(back, R.drawable.back40, 45, 45, 15, 7, relativeLayout);
		back.setId(12);
		back.setOnClickListener(this);
		opto1 = new Button(this);
		opto1.setOnClickListener(this);
		opto1.setId(21);
		ads.addButton(opto1, R.drawable.alert200, alarm_W, alarm_H, alarm_X,
				alarm_Y, relativeLayout);
		o1 = new TextView(this);
		o1.setGravity(Gravity.CENTER);
		o1.setText("Alert Setup");
		ads.addTextView(o1, 0, inf_W, inf_H, inf_X, inf_Y, relativeLayout);
		opto2 = new Button(this);
		opto2.setOnClickListener(this);
		opto2.setId(22);
		ads.addButton(opto2, R.drawable.sleep200, alarm_W, alarm_H, alarm_X,
				alarm_Y + move_Y, relativeLayout);
		TextView o2 = new TextView(this);
		o2.setGravity(Gravity.CENTER);
		o2.setText("Sleep Timer");
		ads.addTextView(o2, 0, inf_W, inf_H, inf_X, inf_Y + move_Y,
				relativeLayout);
		layout.addView(relativeLayout);
	}

	/**
	 * The back key goes to tab 0, like the back button, and returns false, so the key is not
	 * consumed here.
	 */
	public boolean onKeyDown(int keycode, KeyEvent msg) {
		if (keycode == KeyEvent.KEYCODE_BACK) {
			PlayingActivity.changeTab(0);
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		// These ids are the ones assigned in findView; the vibration below runs after every click.
		switch (v.getId()) {
		case R.id.back:
		case 12:
			PlayingActivity.changeTab(0);
			break;
		case 21:
			PlayingActivity.changeTab(2);
			break;
		case 22:
			PlayingActivity.changeTab(3);
			break;

		default:
			break;
		}
		SharedPreferences settings = getSharedPreferences("setting",
				Context.MODE_PRIVATE);
		Boolean vibrated = settings.getBoolean("Vibrated", false);
		if (vibrated)
			ScannerRadioTab.vibrator.vibrate(100);
	}

	// dialog
	protected void onDialog(String Name) {

		AlertDialog.Builder b = new AlertDialog.Builder(this)
				.setTitle(Name)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setView(new EditText(this))
				.setPositiveButton("OK", null)
				.setNegativeButton("Cancel", null);
		b.show();
	}
}
