package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class AlarmT1 extends Activity {
	private ToDoDB_Alarm myToDoDB;
	private Cursor myCursor;
	private ListView myListView;
	TextView back;
	/**
	 * Static, so it refers to the view of whichever AlarmT1 instance was created last.
	 */
	static TextView CurrentTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm);
		addAdmob();
		CurrentTitle = (TextView) findViewById(R.id.CurrentRadio);

		back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				boolean b = AlarmT1.this.getSharedPreferences(
						"setting", Activity.MODE_PRIVATE).getBoolean("Vibrated",
						false);
				if (b) {
					ScannerRadioTab.vibrator.vibrate(100);
				}
				ScannerRadioTab.popTab();
			}
		});
		myToDoDB = new ToDoDB_Alarm(this);
		myCursor = myToDoDB.select();
		myListView = (ListView) findViewById(R.id.listView1);
		myListView.setDividerHeight(10);

		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
				R.layout.alarm_item1, myCursor, new String[] { "todo_text3",
						"todo_text9", "todo_text6", "todo_text5" },
				new int[] { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4 });
		myListView.setAdapter(adapter);
		myListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				boolean b = AlarmT1.this.getSharedPreferences(
						"setting", Activity.MODE_PRIVATE).getBoolean("Vibrated",
						false);
				if (b) {
					ScannerRadioTab.vibrator.vibrate(100);
				}
				AlarmActivity.changeTab(1);	
				// Reports the long press as not consumed.
				return false;
			}
		});
	}

	void addAdmob() {

	}

	protected void onResume() {
		// The title colour is set from PlayingT1.Play each time the screen comes back.
		if (PlayingT1.Play) {
			CurrentTitle.setTextColor(Color.parseColor("#FFFFFF33"));
		} else {
			CurrentTitle.setTextColor(Color.parseColor("#FF666666"));
		}
		// requery reloads the rows, so alarms changed elsewhere show up without recreating the
		// adapter.
		myCursor.requery();
		myListView.invalidate();
		super.onResume();
	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The cursor is closed before the database that produced it.
		myCursor.close();
		myToDoDB.close();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ScannerRadioTab.popTab();
		}
		// Returns false for every key, so the event is reported as unhandled, even after popTab
		// runs.
		return false;
	}

}
