package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class FavoriteActivity extends Activity {

	TextView mTxtTitle;
	ArrayList<String> alarmList;
	getAlarm alarmStore;
	ListView myListView ;
	String info;
	
	LinearLayout listLayout;

	private Cursor myCursor;
	private ToDoDB_Favorite myToDoDB;
	/**
	 * Row id used by getRadioInfo and deleteTodo; 0 means none.
	 */
	private int _id;

	private ProgressDialog dialog;
	static TextView CurrentTitle;

	MyHandler mHandler;
	/**
	 * Written by getRadioInfo on the worker thread and read by MyHandler after the message
	 * arrives.
	 */
	String listener;

	protected static final int maximum = 20;

	void addAdmob() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_home);

		addAdmob();
		
		CurrentTitle = (TextView) findViewById(R.id.CurrentRadio);
		alarmStore = getAlarm.getInstance(this);

		mTxtTitle = (TextView) findViewById(R.id.textViewCurrentTitle);
		mTxtTitle.setText("Favorite");

		Button bk = (Button) findViewById(R.id.back);
		bk.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ScannerRadioTab.popTab();
			}
		});

	
		myToDoDB = new ToDoDB_Favorite(this);
		myCursor = myToDoDB.select();
		
		LinearLayout.LayoutParams llParamsList = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		listLayout = (LinearLayout)findViewById(R.id.linearLayoutListView);
		
		myListView = new ListView(getBaseContext());
		myListView.setLongClickable(true);
		myListView.setDividerHeight(4);

		ItemCustomAdapterStart adapter=new ItemCustomAdapterStart(0);
		myListView.setAdapter(adapter);
		
		myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id){
				LoadIs();
				MyThread t1 = new MyThread(position);
				t1.start();
			}
		});
		
		myListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
			@Override
			public void onCreateContextMenu(ContextMenu menu, View v,
					ContextMenu.ContextMenuInfo menuInfo) {
				// Item id 2 is the case handled in onContextItemSelected.
				menu.add(0, 2, Menu.NONE, "         delect");
			}
		});
		listLayout.addView(myListView, llParamsList);

		// Called in onCreate, so this is the main looper and handleMessage runs on the UI thread,
		// where it may touch views.
		Looper looper = Looper.myLooper();
		mHandler = new MyHandler(looper);
		mHandler.removeMessages(0);
	}

	/**
	 * The null check stops a second spinner on quick repeated taps. The dialog uses the parent
	 * activity as its window context.
	 */
	public void LoadIs() {
		if (dialog == null) {
			dialog = new ProgressDialog(getParent());
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
			dialog.setMessage("Loading...");
			dialog.setIcon(android.R.drawable.ic_dialog_map);
			dialog.setIndeterminate(false);// 设置ProgressDialog 的进度条是否不明确
			dialog.setCancelable(true);// 设置进度条是否可以按退回键取消
			dialog.show();
		}
	}

	public void LoadCancel() {
		if (dialog != null) {
			dialog.cancel();
			// Cleared so the next LoadIs builds a fresh dialog.
			dialog = null;
		}
	}

	private class MyHandler extends Handler {
		public MyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// Reads the tapped row that MyThread copied into obj, plus listener and info set on the
			// worker thread. A row whose column 1 ends in "1" is passed as true.
			LoadCancel();
			String[] row = (String[]) msg.obj;

			// Column 1 is the same flag getView parses. For example, "1" gives true and the
			// item_lev layout, while "0" gives false and item_sc. The listener value comes from
			// getRadioInfo rather than a column.
			ScannerRadioTab.toTab4Play(
					4, 
					row[1].endsWith("1"),
					row[2],
					row[3],
					listener,
					row[5],
					row[6],
					row[7],
					row[8],
					row[9],
					info);
		}
	}

	class MyThread extends Thread {

		int position;
		String[] row;

		/**
		 * Built on the UI thread: it copies the tapped row there, as the list's own drawing moves
		 * and requeries the cursor.
		 */
		public MyThread(int position) {
			this.position = position;
			myCursor.moveToPosition(position);
			row = new String[myCursor.getColumnCount()];
			for (int c = 0; c < row.length; c++)
				row[c] = myCursor.getString(c);
		}

		@Override
		public void run() {
			// The message is sent only after getRadioInfo returns, so the handler sees its
			// results. The message carries the row.
			getRadioInfo(row);

			// Message with what 1, arg1 1, arg2 1 and the copied row as obj.
			Message m = mHandler.obtainMessage(1, 1, 1, row);
			mHandler.sendMessage(m);

			super.run();
		}

	}
	/**
	 * Runs on MyThread, off the UI thread, so it reads the row MyThread copied and not the cursor.
	 */
	public void getRadioInfo(String[] row) {

		SharedPreferences settings = getSharedPreferences("setting",
				MODE_PRIVATE);
		Boolean vib = settings.getBoolean("Vibrated", false);
		if (vib) {
			ScannerRadioTab.vibrator.vibrate(100);// 创建震动，参数为震动时间长度
		}

		// Column 0 is the row id.
		_id = Integer.parseInt(row[0]);

		H_ScannerParser tmpS = new H_ScannerParser();
		// Columns 7 and 8 go to the parser; its listener count is then replaced by column 4 for
		// rows flagged with a trailing "1".
		tmpS.parse_FeedId_detail(row[7], row[8]);

		listener = tmpS.getFeedIdDetailListeners();
		if (row[1].endsWith("1"))
			listener = row[4];
		info = tmpS.getFeedIdDetailDes();

	}

	@Override
	protected void onResume() {

		if (PlayingT1.Play)
			CurrentTitle.setTextColor(Color.parseColor("#FFFFFF33"));
		else
			CurrentTitle.setTextColor(Color.parseColor("#FF666666"));

		// Requery and redraw so changes made while the activity was hidden appear.
		myCursor.requery();
		myListView.invalidateViews();
		alarmList = alarmStore.getAlarmItem();
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back pops the tab and consumes nothing; other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ScannerRadioTab.popTab();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 2:
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
					.getMenuInfo();

			int position = info.position;

			// Adapter positions equal cursor positions, because getView moves the cursor to the
			// same index.
			myCursor.moveToPosition(position);
			
			_id = myCursor.getInt(0);
			deleteTodo();
		}

		return super.onContextItemSelected(item);
	}


	private void deleteTodo() {
		if (_id != 0) {
			myToDoDB.delete(_id);
			myCursor.requery();
			myListView.invalidateViews();
			_id = 0;
		}
	}


	@Override
	protected void onDestroy() {
		myCursor.close();
		myToDoDB.close();
		super.onDestroy();
	}

	/////////////////////////////
	//小标题Adapter
	private class ItemCustomAdapterStart extends BaseAdapter {
 
		/**
		 * These values are also view-type ids, so getViewTypeCount must exceed the largest, 2,
		 * hence 3.
		 */
		public final int TYPE_ITEM_SC = 2;
		public final int TYPE_ITEM = 1;
		private final int TYPE_MAX_COUNT = TYPE_ITEM_SC + 1;

		private LayoutInflater mInflater;

		public ItemCustomAdapterStart(int cItem) {
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getItemViewType(int position) {
			// Reports one type for every row, while getView picks the layout from column 1 and
			// inflates a new view each time.
			return TYPE_ITEM;
		}

		@Override
		public int getViewTypeCount() {
			return TYPE_MAX_COUNT;
		}

		@Override
		public int getCount() {
			// Requeries on every count so the list length follows the table.
			myCursor.requery();
			return myCursor.getCount();
		}

		@Override
		public String getItem(int position) {
			return position + "";
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int type;
			myCursor.moveToFirst();
			myCursor.moveToPosition(position);

			// Column 1 must parse as an int; 0 selects item_sc, and any other value selects
			// item_lev.
			type = Integer.parseInt(myCursor.getString(1));
			if (type == 0)
				type = TYPE_ITEM_SC;
			else
				type = TYPE_ITEM;

			System.out.println("getView " + position + " " + convertView
					+ " type = " + type);
			switch (type) {
			case TYPE_ITEM:
				convertView = mInflater.inflate(R.layout.item_lev, null);
				break;
			case TYPE_ITEM_SC:
				convertView = mInflater.inflate(R.layout.item_sc, null);
				break;
			default:
				break;
			}

			switch (type) {
			case TYPE_ITEM:
				// item_lev shows column 3 as the title, column 5 as the count and column 4 as the
				// description.
				System.out.println(myCursor.getString(3) + "," + myCursor.getString(4) + "," + myCursor.getString(5));
				((TextView) convertView.findViewById(R.id.text)).setText(myCursor.getString(3));
				((TextView) convertView.findViewById(R.id.labCount)).setText(myCursor.getString(5));
				((TextView) convertView.findViewById(R.id.textDes)).setText(myCursor.getString(4));
				
				break;
			case TYPE_ITEM_SC:
				
				// alarmList must be loaded before the first draw; onResume sets it.
				if(alarmList.contains(myCursor.getString(3)))
					((TextView) convertView.findViewById(R.id.imageViewAlertDisplay))
							.setVisibility(View.VISIBLE);
				else
					((TextView) convertView.findViewById(R.id.imageViewAlertDisplay))
							.setVisibility(View.INVISIBLE);
					
				((TextView) convertView.findViewById(R.id.textTitle)).setText(myCursor.getString(3));
				((TextView) convertView.findViewById(R.id.textViewGenre)).setText(myCursor.getString(9));
			

				((TextView) convertView.findViewById(R.id.textViewlisteners)).setText("");
				((TextView) convertView.findViewById(R.id.textViewLocation)).setText(myCursor.getString(6));
			}
			return convertView;
		}
	
	}
	/////////////////////////////
}
