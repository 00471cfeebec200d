package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class AlarmT2 extends Activity {
	private ToDoDB_Alarm myToDoDB;
	private Cursor myCursor;
	private ListView myListView;
	/**
	 * Database id of the row to delete; 0 means none is pending, and deleteTodo resets it to 0
	 * after use.
	 */
	private int _id;
	static int flushRate = 0;
	TextView back;
	static TextView CurrentTitle;

	protected static final int maximum = 20;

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
				boolean b = AlarmT2.this.getSharedPreferences(
						"setting", Activity.MODE_PRIVATE).getBoolean("Vibrated",
						false);
				if (b) {
					ScannerRadioTab.vibrator.vibrate(100);
				}
				AlarmActivity.changeTab(0);
			}
		});
		myToDoDB = new ToDoDB_Alarm(this);
		myCursor = myToDoDB.select();
		myListView = (ListView) findViewById(R.id.listView1);
		myListView.setDividerHeight(10);

	}

	void addAdmob() {

	}

	protected void onResume() {
		if (PlayingT1.Play) {
			CurrentTitle.setTextColor(Color.parseColor("#FFFFFF33"));
		} else {
			CurrentTitle.setTextColor(Color.parseColor("#FF666666"));
		}
		// A space is appended to the title; a null title leaves the previous text in place.
		if (PlayingT1.title != null) {
			CurrentTitle.setText(PlayingT1.title + " ");
		}
		myCursor.requery();
		ArrayList<HashMap<String, Object>> remoteWindowItem = new ArrayList<HashMap<String, Object>>();
		// Builds one map per cursor row, in cursor order, so list index i and cursor position i
		// refer to the same alarm. Columns 3, 9, 6 and 5 feed tv1 to tv4, the same columns AlarmT1
		// shows.
		for (int i = 0; i < myCursor.getCount(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", R.drawable.ic_launcher);
			map.put("ItemCloseWin",
					android.R.drawable.ic_menu_close_clear_cancel);
			myCursor.moveToFirst();
			myCursor.moveToPosition(i);

			map.put("tv1", myCursor.getString(3));
			map.put("tv2", myCursor.getString(9));

			map.put("tv3", myCursor.getString(6));
			map.put("tv4", myCursor.getString(5));
			remoteWindowItem.add(map);
		}
		// The two image keys only hold places: getView uses valueViewID 0 and 1 for the buttons
		// and reads keyString 2 to 5 for text, so keys and ids must keep this order.
		lvButtonAdapter adapter = new lvButtonAdapter(this, remoteWindowItem,
				R.layout.alarm_item2, new String[] { "ItemImage",
						"ItemCloseWin", "tv1", "tv2", "tv3", "tv4" },
				new int[] { R.id.button1, R.id.button2, R.id.textView1,
						R.id.textView2, R.id.textView3, R.id.textView4 });
		myListView.setAdapter(adapter);
		myListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				boolean b = AlarmT2.this.getSharedPreferences(
						"setting", Activity.MODE_PRIVATE).getBoolean("Vibrated",
						false);
				if (b) {
					ScannerRadioTab.vibrator.vibrate(100);
				}
				return false;
			}
		});
		myListView.invalidate();
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlarmActivity.changeTab(0);
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		myCursor.close();
		myToDoDB.close();
		super.onDestroy();
	}

	private void deleteTodo() {
		// Skips the delete when no id was set, so a call with nothing pending does nothing.
		if (this._id != 0) {
			myToDoDB.delete(_id);
			myCursor.requery();
			myListView.invalidate();
			this._id = 0;
		}
	}

	class lvButtonAdapter extends BaseAdapter {
		private Context mContext;
		private buttonViewHolder holder;
		private LayoutInflater mInflater;
		private ArrayList<HashMap<String, Object>> mAppList;
		private String[] keyString;
		private int[] valueViewID;

		public lvButtonAdapter(Context c,
				ArrayList<HashMap<String, Object>> appList, int resource,
				String[] from, int[] to) {
			mAppList = appList;
			mContext = c;
			mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The arrays are copied, so later changes by the caller do not alter the bindings.
			keyString = new String[from.length];
			valueViewID = new int[to.length];
			System.arraycopy(from, 0, keyString, 0, from.length);
			System.arraycopy(to, 0, valueViewID, 0, to.length);
		}

		@Override
		public int getCount() {
			return mAppList.size();
		}

		@Override
		public Object getItem(int resourcesId) {
			return mAppList.get(resourcesId);
		}

		@Override
		public long getItemId(int id) {
			return id;
		}

		public void removeItem(int position) {
			mAppList.remove(position);
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row already carries its holder as a tag, while a new row is inflated and
			// its views are looked up once. holder is a single adapter field and is left pointing
			// at the last row bound.
			if (convertView != null) {
				holder = (buttonViewHolder) convertView.getTag();
			} else {
				convertView = mInflater.inflate(R.layout.alarm_item2, null);

				holder = new buttonViewHolder();
				holder.del = (Button) convertView
						.findViewById(valueViewID[0]);
				holder.edi = (Button) convertView
						.findViewById(valueViewID[1]);
				holder.tv1 = (TextView) convertView
						.findViewById(valueViewID[2]);
				holder.tv2 = (TextView) convertView
						.findViewById(valueViewID[3]);
				holder.tv3 = (TextView) convertView
						.findViewById(valueViewID[4]);
				holder.tv4 = (TextView) convertView
						.findViewById(valueViewID[5]);
				holder.l = (LinearLayout) convertView.findViewById(R.id.linearLayout2);
				convertView.setTag(holder);
			}
			HashMap<String, Object> appInfo = mAppList.get(position);
			if (appInfo != null) {
				String tv1 = (String) appInfo.get(keyString[2]);
				String tv2 = (String) appInfo.get(keyString[3]);
				String tv3 = (String) appInfo.get(keyString[4]);
				String tv4 = (String) appInfo.get(keyString[5]);

				holder.tv1.setText(tv1);
				holder.tv2.setText(tv2);
				holder.tv3.setText(tv3);
				holder.tv4.setText(tv4);

				// Listeners are recreated on each bind, so a recycled row reports its current
				// position, not the one it first showed.
				holder.del.setOnClickListener(new delButtonListener(position));
				holder.edi.setOnClickListener(new edButtonListener(position));
				// A long press on the row layout switches to tab 0 and reports the press as not
				// consumed.
				holder.l.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View arg0) {
						AlarmActivity.changeTab(0);

						return false;
					}
				});
			}

			return convertView;
		}

		private class buttonViewHolder {

			Button del;
			Button edi;
			TextView tv1;
			TextView tv2;
			TextView tv3;
			TextView tv4;
			LinearLayout l;

		}

		class delButtonListener implements View.OnClickListener {
			private int position;

			delButtonListener(int pos) {
				position = pos;
			}

			@Override
			public void onClick(View v) {
				// Every row inflates the same layout, so comparing against holder.del's id matches
				// any row's delete button, whichever row holder last pointed to.
				int vid = v.getId();
				if (vid == holder.del.getId()) {
					removeItem(position);
				}
				// The cursor has not been requeried yet, so position still indexes the row as it
				// was when the list was built; that row's column 0 is the id that gets deleted.
				myCursor.moveToFirst();
				myCursor.moveToPosition(position);
				_id = myCursor.getInt(0);
				deleteTodo();
				myCursor.requery();
				// invalidateViews rebinds the visible rows from the shortened list.
				myListView.invalidateViews();
			}
		}

		class edButtonListener implements View.OnClickListener {
			private int position;

			edButtonListener(int pos) {
				position = pos;
			}

			@Override
			public void onClick(View v) {
				int vid = v.getId();
				// The row leaves the in-memory list before its values are read from the cursor,
				// which removeItem does not affect.
				if (vid == holder.edi.getId()) {
					removeItem(position);
				}
				myCursor.moveToFirst();
				myCursor.moveToPosition(position);
				// Column 1 marks a weather alarm when its text ends in "1"; columns 2 to 9 fill
				// the other AlarmT3 fields before the switch to tab 2.
				AlarmT3.isWeather = myCursor.getString(1).endsWith("1");
				AlarmT3.audioUri = myCursor.getString(2);
				AlarmT3.title = myCursor.getString(3);
				AlarmT3.listener = myCursor.getString(4);
				AlarmT3.W_W = myCursor.getString(5);
				AlarmT3.S_City = myCursor.getString(6);
				AlarmT3.S_Id = myCursor.getString(7);
				AlarmT3.S_Uri = myCursor.getString(8);
				AlarmT3.S_Genre = myCursor.getString(9) ;
				AlarmActivity.changeTab(2);
			}
		}
	}

}
