package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class AlarmT3 extends Activity implements View.OnClickListener {

	LinearLayout layout;

	Button alarm;
	EditText ed;
	Button back;
	Button ok;
	Button cancel;
	Button spareButton;

	static final int back_X = 0;
	static final int back_Y = 0;
	static final int back_W = 480;
	static final int back_H = 60;

	/**
	 * Each group of constants is passed to AdaptScreen in W, H, X, Y order. For example, bg spans
	 * x 40..440 and y 286..486, so info (50..430), ed (90..390) and both buttons (y 426..478) sit
	 * inside it.
	 */
	static final int alarm_X = 158;
	static final int alarm_Y = 106;
	static final int alarm_W = 163;
	static final int alarm_H = 163;

	static final int inf_X = 50;
	static final int inf_Y = 286;
	static final int inf_W = 380;
	static final int inf_H = 60;

	static final int ed_X = 90;
	static final int ed_Y = 356;
	static final int ed_W = 300;
	static final int ed_H = 60;

	static final int bg_X = 40;
	static final int bg_Y = 286;
	static final int bg_W = 400;
	static final int bg_H = 200;

	static final int ok_X = 100;
	static final int ok_Y = 426;
	static final int ok_W = 100;
	static final int ok_H = 52;

	static final int can_X = 285;
	static final int can_Y = 426;
	static final int can_W = 100;
	static final int can_H = 52;

	private Cursor myCursor;
	private ToDoDB_Alarm myToDoDB;
	/**
	 * Row id queued for deleteTodo; 0 means no row is pending.
	 */
	private int _id;

	static String  audioUri;
	static String title;
	static String listener;
	static String S_City;
	static String S_Id;
	static String S_Uri;
	static String S_Genre;

	static Boolean isWeather;
	Boolean exist;

	static String W_W;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		myToDoDB = new ToDoDB_Alarm(this);
		myCursor = myToDoDB.select();

		findView();
	}

	/**
	 * Static so it is reachable without an instance; it holds the view from the most recent
	 * findView.
	 */
	static TextView CurrentTitle;

	@Override
	protected void onResume() {

		if (PlayingT1.Play)
			CurrentTitle.setTextColor(Color.parseColor("#FFFFFF33"));
		else
			CurrentTitle.setTextColor(Color.parseColor("#FF666666"));

		if (PlayingT1.title != null)
			CurrentTitle.setText(PlayingT1.title + " ");

		// Clears any number left from the previous visit.
		ed.setText("");
		super.onResume();
	}

	protected static final int maximum = 20;

	private void findView() {
		setContentView(R.layout.adapte);
		layout = (LinearLayout) findViewById(R.id.set1);

		RelativeLayout relativeLayout = new RelativeLayout(this);
		AdaptScreen ads = new AdaptScreen(this);

		CurrentTitle = (TextView) findViewById(R.id.CurrentRadio);

		LinearLayout ab = new LinearLayout(this);
		ads.addLinearLayout(ab, R.drawable.topband40, back_W, back_H, back_X, back_Y, relativeLayout);

		// button back
		back = new Button(this);
		ads.addButton(back, R.drawable.back40, 45, 45, 15, 7,
				relativeLayout);
		// The ids 12, 21 and 22 set on the buttons are the ones onClick switches on.
		back.setId(12);
		back.setOnClickListener(this);

		// button alarm
		alarm = new Button(this);
		ads.addButton(alarm, R.drawable.alert200, alarm_W, alarm_H, alarm_X, alarm_Y,
				relativeLayout);

		TextView bg = new TextView(this);
		ads.addTextView(bg, Color.parseColor("#FFFFFF99"), bg_W, bg_H, bg_X, bg_Y, relativeLayout);

		// set info
		TextView info = new TextView(this);
		info.setText(getString(R.string.option1));
		info.setTextColor(Color.BLACK);
		info.setGravity(android.view.Gravity.CENTER);
		ads.addTextView(info, 0, inf_W, inf_H, inf_X, inf_Y,
				relativeLayout);

		ed = new EditText(this);
		ed.setGravity(android.view.Gravity.CENTER);
		ed.setInputType(InputType.TYPE_CLASS_NUMBER);
		ads.addEditText(ed, ed_W, ed_H, ed_X, ed_Y,
				relativeLayout);

		ok = new Button(this);
		ok.setOnClickListener(this);
		ok.setText("Ok");
		ok.setId(21);
		ads.addButton(ok, R.drawable.yuanjiao2, ok_W, ok_H, ok_X, ok_Y,
				relativeLayout);

		cancel = new Button(this);
		cancel.setOnClickListener(this);
		cancel.setText("Cancel");
		cancel.setId(22);
		ads.addButton(cancel, R.drawable.yuanjiao2, can_W, can_H, can_X,
				can_Y, relativeLayout);

		layout.addView(relativeLayout);
	}

	@Override
	protected void onDestroy() {
		myCursor.close();
		myToDoDB.close();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlarmActivity.changeTab(1);

		}
		// Returns false for every key without calling super.
		return false;
	}

	@Override
	public void onClick(View v) {
		// Every branch, including a refused entry that breaks out early, falls through to the
		// vibration check after the switch.
		switch (v.getId()) {
		case R.id.button1:
		case 21: {

			// For example, " 007 " trims to "007" (length 3), parses to 7 and is saved. "0000"
			// parses to 0 and only shows the toast.
			String a = ed.getText().toString().trim();

			// The field accepts digits only; more than nine may not fit an int and are refused
			// like an empty entry.
			if (a.length() > 0 && a.length() <= 9) {
				// Zero is rejected with a toast and nothing is saved.
				if (Integer.parseInt(a) == 0) {
					Toast.makeText(getBaseContext(),
							"Please input the number zero ", Toast.LENGTH_LONG)
							.show();
					break;
				} else {

					addTodo();
					AlarmActivity.changeTab(0);
				}
			} else {
				Toast.makeText(getBaseContext(), "Please input ",
						Toast.LENGTH_LONG).show();
				break;
			}

		}
			break;
		case R.id.button2:
		case 22:
			AlarmActivity.changeTab(1);
			break;
		case R.id.back:
		case 12:
			AlarmActivity.changeTab(1);
		}

		SharedPreferences settings = getSharedPreferences("setting",
				AlarmT3.MODE_PRIVATE);
		Boolean vib = settings.getBoolean("Vibrated", false);
		if (vib) {
			ScannerRadioTab.vibrator.vibrate(100);// 创建震动，参数为震动时间长度
		}
	}

	private void addTodo() {

		// Deletes each row whose column 3 matches the current title, so a station keeps at most
		// one alarm.
		myCursor.moveToFirst();
		while (myCursor.isAfterLast() == false) {
			String ss = myCursor.getString(3);

			if (title.equals(ss)) {
				_id = myCursor.getInt(0);
				exist = true;
				deleteTodo();
			}
			myCursor.moveToNext();
		}

		// At the cap (maximum 20), the row the cursor orders last is removed to make room.
		if (myCursor.getCount() >= maximum) {
			myCursor.moveToLast();
			_id = myCursor.getInt(0);
			exist = true;
			deleteTodo();
		}

		// The entered number is stored as text, not as the parsed int.
		myToDoDB.insert(isWeather, audioUri, title,
				listener, ed.getText() + "", S_City, S_Id, S_Uri,
				S_Genre);
		myCursor.requery();

		// Reset so a later deleteTodo call does nothing until a new id is chosen.
		_id = 0;
	}

	private void deleteTodo() {

		// The guard skips deletion when no id was chosen.
		if (_id != 0) {
			myToDoDB.delete(_id);
			myCursor.requery();
			if (!exist)
				exist = false;
			_id = 0;
		}
	}

}
