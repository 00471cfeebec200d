/*
 * Builds a sleep-timer screen: the user enters minutes and, on Ok, a Timer is scheduled that
 * finishes the activity and exits the process after that delay. The view is built once in findView
 * and the title refreshed in onResume. onClick checks the entry, replaces any earlier timer held
 * in time, and sets the static sleep flag.
 */
package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class PlayingT4 extends Activity implements View.OnClickListener {

	/**
	 * Set to true once a timer is scheduled; static, so it outlives this instance, and nothing
	 * shown here sets it back.
	 */
	static Boolean sleep = false;

	LinearLayout layout;
	static final int back_W = 480;
	static final int back_H = 60;
	static final int back_X = 0;
	static final int back_Y = 0;
	static final int bg_W = 400;
	static final int bg_H = 200;
	static final int bg_X = 40;
	/**
	 * Same sizes as PlayingT3, but the prompt, entry and buttons sit higher and the image sits
	 * below them.
	 */
	static final int bg_Y = 96;
	static final int inf_W = 380;
	static final int inf_H = 60;
	static final int inf_X = 50;
	static final int inf_Y = 96;
	static final int alarm_W = 163;
	static final int alarm_H = 163;
	static final int alarm_X = 158;
	static final int alarm_Y = 306;
	static final int ed_W = 300;
	static final int ed_H = 60;
	static final int ed_X = 90;
	static final int ed_Y = 166;
	static final int ok_W = 100;
	static final int ok_H = 52;
	static final int ok_X = 100;
	static final int ok_Y = 236;
	static final int can_W = 100;
	static final int can_H = 52;
	static final int can_X = 285;
	static final int can_Y = 236;

	Button gg;

	Button back;
	Button alarm;
	Button ok;
	Button cancel;
	EditText ed;
	static TextView CurrentTitle;
	/**
	 * Holds the one pending shutdown timer, which is replaced on each valid Ok.
	 */
	Timer time;
	TimerTask task;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		findView();
	}

	protected void onResume() {
		// A playing station's title is shown in a light colour, a stopped one in grey.
		if (PlayingT1.Play)

			CurrentTitle.setTextColor(Color.parseColor("#FFFFFF33"));
		else
			CurrentTitle.setTextColor(Color.parseColor("#FF666666"));

		// Unlike PlayingT3, the entry is not cleared here, so the last value stays visible.
		CurrentTitle.setText(PlayingT1.title);

		super.onResume();

	}

	private void findView() {

		setContentView(R.layout.adapte);

		layout = (LinearLayout) findViewById(R.id.set1);

		RelativeLayout r = new RelativeLayout(this);
		AdaptScreen ads = new AdaptScreen(this);

		// Static and shared; set here and updated in onResume.
		CurrentTitle = (TextView) findViewById(R.id.CurrentRadio);

		LinearLayout ab = new LinearLayout(this);
		ads.addLinearLayout(ab, R.drawable.topband40, back_W, back_H, back_X,
				back_Y, r);

		back = new Button(this);
		ads.addButton(back, R.drawable.back40, 45, 45, 15, 7, r);
		back.setId(12);
		back.setOnClickListener(this);

		alarm = new Button(this);
		ads.addButton(alarm, R.drawable.sleep200, alarm_W, alarm_H, alarm_X,
				alarm_Y, r);

		TextView bg = new TextView(this);
		ads.addTextView(bg, Color.parseColor("#FFFFFF99"), bg_W, bg_H, bg_X,
				bg_Y, r);

		TextView info = new TextView(this);
		info.setText(getString(R.string.option2));
		info.setTextColor(Color.BLACK);
		info.setGravity(Gravity.CENTER);
		ads.addTextView(info, 0, inf_W, inf_H, inf_X, inf_Y, r);

		ed = new EditText(this);
		ed.setGravity(Gravity.CENTER);
		// Numeric keyboard; onClick still checks the length and rejects zero.
		ed.setInputType(InputType.TYPE_CLASS_NUMBER);
		ads.addEditText(ed, ed_W, ed_H, ed_X, ed_Y, r);

		ok = new Button(this);
		ok.setOnClickListener(this);
		ok.setText("Ok");
		ok.setId(21);
		ads.addButton(ok, R.drawable.yuanjiao2, ok_W, ok_H, ok_X, ok_Y, r);

		cancel = new Button(this);
		cancel.setOnClickListener(this);
		cancel.setText("Cancer");
		cancel.setId(22);
		ads.addButton(cancel, R.drawable.yuanjiao2, can_W, can_H, can_X, can_Y,
				r);

		layout.addView(r);
	}

	public boolean onKeyDown(int keycode, KeyEvent event) {
		if (keycode == KeyEvent.KEYCODE_BACK) {
			PlayingActivity.changeTab(1);

		}
		// Returning false leaves the key unconsumed, so default Back handling still runs.
		return false;
	}

	public void onClick(View v) {

		// Each action matches both the fixed id set in findView and a layout id.
		switch (v.getId()) {

		case 12:
		case R.id.back:
			PlayingActivity.changeTab(1);
			break;
		case 21:
		case R.id.button1:

			String str = ed.getText().toString().trim();
			// More than nine digits may not fit an int: they are refused like an empty entry.
			if (str.length() > 0 && str.length() <= 9) {

				// Zero is refused and the field is cleared for a new try.
				if (Integer.parseInt(str) == 0) {
					Toast.makeText(getBaseContext(),
							"Please input the number zero ", Toast.LENGTH_LONG)
							.show();
					ed.setText("");

				} else {

					// Cancelling the old timer first means that only the newest delay can end the
					// app.
					if (time != null) {
						time.cancel();
					}
					time = new Timer();
					// Closes the activity and exits the process once the sleep delay has passed.
					task = new TimerTask() {

						@Override
						public void run() {
							// Runs on the timer's own thread: it finishes the activity, then ends
							// the whole process.
							finish();
							System.exit(0);
						}
					};
					// Minutes to milliseconds: 30 gives 30 × 60 × 1000 = 1,800,000, as a long so
					// that no number of minutes overflows.
					time.schedule(task, Integer.parseInt(str) * 60L * 1000);
					// Set only after the timer is scheduled.
					sleep = true;
					PlayingActivity.changeTab(0);
					Toast.makeText(
							getBaseContext(),
							str
									+ " minutes to go before switching off.",
							Toast.LENGTH_LONG).show();
				}
			} else {
				// Reached for an empty entry or one longer than nine digits.
				Toast.makeText(getBaseContext(), "Please input time",
						Toast.LENGTH_LONG).show();

			}

			break;
		case 22:
		case R.id.button2:
			PlayingActivity.changeTab(0);
			break;
		}

		// Runs after every click: a 100 ms vibration when the Vibrated setting is on, which
		// defaults to off.
		boolean vibrated = getSharedPreferences("setting", MODE_PRIVATE).getBoolean(
				"Vibrated", false);
		if (vibrated)
			ScannerRadioTab.vibrator.vibrate(100);
	}

}
