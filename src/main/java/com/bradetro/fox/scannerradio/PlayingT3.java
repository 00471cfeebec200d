package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.database.Cursor;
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

public class PlayingT3 extends Activity implements View.OnClickListener {
	/**
	 * Opened in onCreate and closed in onDestroy; myCursor holds the rows it selects and is
	 * requeried after each insert or delete so that its count stays current.
	 */
	private ToDoDB_Alarm myToDoDB;
	private Cursor myCursor;
	/**
	 * Row id picked for deletion; zero means none is picked, and deleteTodo sets it back to zero
	 * after each delete.
	 */
	private int _id;
	Boolean exist;
	LinearLayout layout;
	/**
	 * Each group of four gives the width, height, x and y of one view, passed in that order to the
	 * AdaptScreen add methods in findView.
	 */
	static final int back_W = 480;
	static final int back_H = 60;
	static final int back_X = 0;
	static final int back_Y = 0;
	static final int bg_W = 400;
	static final int bg_H = 200;
	static final int bg_X = 40;
	static final int bg_Y = 286;
	static final int inf_W = 380;
	static final int inf_H = 60;
	static final int inf_X = 50;
	static final int inf_Y = 286;
	static final int alarm_W = 163;
	static final int alarm_H = 163;
	static final int alarm_X = 158;
	static final int alarm_Y = 106;
	static final int ed_W = 300;
	static final int ed_H = 60;
	static final int ed_X = 90;
	static final int ed_Y = 356;
	static final int ok_W = 100;
	static final int ok_H = 52;
	static final int ok_X = 100;
	static final int ok_Y = 426;
	static final int can_W = 100;
	static final int can_H = 52;
	static final int can_X = 285;
	static final int can_Y = 426;

	Button gg;
	/**
	 * Row count at which addTodo drops the last row before inserting, so the table holds twenty
	 * rows at most.
	 */
	protected static final int maximum = 20;
	Button back;
	Button alarm;
	Button ok;
	Button cancel;
	EditText ed;
	/**
	 * Static, so it is shared across instances; set in findView and recoloured and retitled in
	 * onResume.
	 */
	static TextView CurrentTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		myToDoDB = new ToDoDB_Alarm(this);
		myCursor = myToDoDB.select();
		findView();
	}

	protected void onResume() {
		// A playing station's title is shown in a light colour, a stopped one in grey.
		if (PlayingT1.Play) {
			CurrentTitle.setTextColor(Color.parseColor("#FFFFFF33"));
		} else
			CurrentTitle.setTextColor(Color.parseColor("#FF666666"));

		// Clears the last entry each time the screen comes back.
		ed.setText("");
		CurrentTitle.setText(PlayingT1.title);
		super.onResume();

	}

	private void findView() {
		// Views are added in drawing order (top band, back button, image, background, prompt,
		// entry field, then the two buttons) to one RelativeLayout that is then placed in the
		// layout container.
		setContentView(R.layout.adapte);

		layout = (LinearLayout) findViewById(R.id.set1);

		RelativeLayout r = new RelativeLayout(this);

		AdaptScreen ads = new AdaptScreen(this);

		CurrentTitle = (TextView) findViewById(R.id.CurrentRadio);

		LinearLayout ab = new LinearLayout(this);
		ads.addLinearLayout(ab, R.drawable.topband40, back_W, back_H, back_X,
				back_Y, r);

		back = new Button(this);
		ads.addButton(back, R.drawable.back40, 45, 45, 15, 7, r);
		// These buttons are built in code and have no layout ids, so the fixed ids let onClick
		// tell them apart.
		back.setId(12);
		back.setOnClickListener(this);

		alarm = new Button(this);
		ads.addButton(alarm, R.drawable.alert200, alarm_W, alarm_H, alarm_X,
				alarm_Y, r);

		TextView bg = new TextView(this);
		ads.addTextView(bg, Color.parseColor("#FFFFFF99"), bg_W, bg_H, bg_X,
				bg_Y, r);

		TextView info = new TextView(this);
		info.setText(getString(R.string.option1));
		info.setTextColor(Color.BLACK);
		info.setGravity(Gravity.CENTER);
		ads.addTextView(info, 0, inf_W, inf_H, inf_X, inf_Y, r);

		ed = new EditText(this);
		ed.setGravity(Gravity.CENTER);
		ed.setInputType(InputType.TYPE_CLASS_NUMBER);
		ads.addEditText(ed, ed_W, ed_H, ed_X, ed_Y, r);

		ok = new Button(this);
		ok.setOnClickListener(this);
		ok.setText("Ok");
		ok.setId(21);
		ads.addButton(ok, R.drawable.yuanjiao2, ok_W, ok_H, ok_X, ok_Y, r);

		cancel = new Button(this);
		cancel.setOnClickListener(this);
		cancel.setText("Cancel");
		cancel.setId(22);
		ads.addButton(cancel, R.drawable.yuanjiao2, can_W, can_H, can_X, can_Y,
				r);

		layout.addView(r);

	}

	@Override
	protected void onDestroy() {
		// The cursor is closed before the database it reads from.
		myCursor.close();
		myToDoDB.close();
		super.onDestroy();
	}

	public boolean onKeyDown(int keycode, KeyEvent event) {

		if (keycode == KeyEvent.KEYCODE_BACK) {
			PlayingActivity.changeTab(1);
		}
		// Returning false leaves the key unconsumed, so default Back handling still runs after the
		// tab switch.
		return false;
	}

	@Override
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

				// Zero is refused; an entry such as "007" parses to 7, passes, and is stored as
				// the text typed.
				if (Integer.parseInt(str) == 0) {
					Toast.makeText(getBaseContext(),
							"Please input the number zero ", Toast.LENGTH_LONG)
							.show();

				} else {
					// The row is saved first, then the player moves to tab 0 and the main tabs to
					// tab 2.
					addTodo();
					PlayingActivity.changeTab(0);
					ScannerRadioTab.changeTab(2);
				}
			} else {
				Toast.makeText(getBaseContext(), "Please input ",
						Toast.LENGTH_LONG).show();

			}

			break;
		case 22:
		case R.id.button2:
			PlayingActivity.changeTab(0);
			break;
		}

		// Runs after every click, whatever branch was taken: a 100 ms vibration when the Vibrated
		// setting is on, which defaults to off.
		boolean vibrated = getSharedPreferences("setting", MODE_PRIVATE).getBoolean(
				"Vibrated", false);
		if (vibrated)
			ScannerRadioTab.vibrator.vibrate(100);
	}

	// Replaces any entry for the current station and keeps the list under the maximum size.
	private void addTodo() {

		// Column 3 holds the station title and column 0 the row id.
		myCursor.moveToFirst();
		while (!myCursor.isAfterLast()) {
			String ss = myCursor.getString(3);

			if (PlayingT1.title.equals(ss)) {

				_id = myCursor.getInt(0);
				exist = true;
				deleteTodo();
			}

			myCursor.moveToNext();
		}

		// Example: with 20 rows and no match, the count of 20 reaches the maximum, the last row is
		// removed and the insert brings it back to 20.
		if (myCursor.getCount() >= maximum) {

			myCursor.moveToLast();
			_id = myCursor.getInt(0);
			exist = true;
			deleteTodo();
		}

		// The entered number is stored untrimmed, as text, with the current station's details from
		// PlayingT1.
		myToDoDB.insert(PlayingT1.isWeather, PlayingT1.audioUri,
				PlayingT1.title, PlayingT1.listener, ed.getText() + "",
				PlayingT1.S_City, PlayingT1.S_Id, PlayingT1.S_Uri,
				PlayingT1.S_Genre);

		// Requery so that the next call sees the new row.
		myCursor.requery();
		_id = 0;

	}

	private void deleteTodo() {
		// Zero means no row was picked, so nothing is deleted.
		if (_id != 0) {
			myToDoDB.delete(_id);
			myCursor.requery();
			if (exist) {
			} else
				exist = false;

			_id = 0;

		}
	}

}
