/*
 * Shows the home tab's menu of station categories as a list and, when a row is tapped, hands the
 * matching screen to the shared activity group. onCreate builds a ListView in code and fills its
 * adapter with blank separator rows alternating with category rows. Taps on odd positions go to
 * openItem. openItem picks the target activity and its extras from the tapped row's flag, stores
 * the Intent in the intent field, then posts a message. MyHandler reads that field on the UI
 * looper and passes it to Home_FirstGroupTab.group.addView, so the chosen screen is pushed inside
 * the group rather than started on its own.
 */
package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class HomeActivity extends Activity {

	View view1;
	/**
	 * Created and filled in onCreate; openItem later reads row maps and view types back from it by
	 * list position.
	 */
	MyCustomAdapterStart mAdapter = null;
	LinearLayout listLayout;
	
	void addAdmob(){
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_home1);

		addAdmob();

		Looper myLooper = Looper.myLooper();
		// The handler is bound to the looper of the thread running onCreate, the UI thread, so
		// addView in handleMessage runs there after the click callback has returned.
		mHandler = new MyHandler(myLooper);
		// Clears any pending what=0 messages on the new handler; openItem only ever sends what
		// values 1, 2 and 3.
		mHandler.removeMessages(0);
		CurrentTitle = (TextView)findViewById(R.id.CurrentRadio);

		// The list fills the container's width and takes the height its content needs.
		LinearLayout.LayoutParams llParamsList = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		listLayout = ((LinearLayout)findViewById(R.id.linearLayoutListView));
		final ListView list = new ListView(this);
		mAdapter = new MyCustomAdapterStart();
		// Rows are added before the adapter is attached; rows added later would also need
		// notifyDataSetChanged before the list showed them.
		mAdapter.setDefaultItem();
		list.setAdapter(mAdapter);

		listLayout.addView(list, llParamsList);

		final AdapterView.OnItemClickListener listLst = new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View v, 
					final int position, long id) {

				// even positions are separators
				if(position % 2 != 0) {
					// The position is passed unchanged, and openItem maps it back through
					// getMapItem, so list positions and mData indices must stay equal.
					openItem(position);
				}
			}

		};
		list.setOnItemClickListener(listLst);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Adapter over mData, a list of one-key maps whose lab_title value is one of the flag strings;
	 * indices recorded in mSeparatorsSet draw as blank separators and every other index draws as a
	 * category row.
	 */
	private class MyCustomAdapterStart extends BaseAdapter {

		/**
		 * Every row map stores its flag under this key. getView and openItem compare the stored
		 * value with == against these flag fields, so rows must hold these very String objects,
		 * not equal copies.
		 */
		public String lab_title = "title";
		public String flag_loc = "Location";
		public String flag_gen = "Genre";
		public String flag_top_feeds = "TopFeeds";
		public String flag_weather = "Weather";
		public String flag_recent = "Recent";
		public String flag_alert = "AlertFeeds";
		public String flag_new = "NewFeeds";
		public String flag_official_feeds = "OFFICIAL";

		/**
		 * ListView needs view types in the range 0 to getViewTypeCount()-1 for recycling, hence
		 * separator 0, item 1 and a count of 2.
		 */
		private static final int TYPE_ITEM = 1;
		private static final int TYPE_SEPARATOR = 0;
		private static final int TYPE_MAX_COUNT = TYPE_ITEM + 1;

		/**
		 * Indices in mData that are separators; the TreeSet keeps them ordered and free of
		 * duplicates.
		 */
		private TreeSet<Integer> mSeparatorsSet = new TreeSet<Integer>();

		private LayoutInflater mInflater;

		private ArrayList<Map<String,String>> mData;

		public MyCustomAdapterStart() {
			mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mData = new ArrayList<Map<String,String>>();
		}

		/**
		 * Builds 14 rows: a separator at each even index from 0 to 12 and a category at each odd
		 * index, namely Location 1, TopFeeds 3, official 5, Alert 7, New 9, Weather 11 and Recent
		 * 13. One shared separator map fills all seven separator slots.
		 */
		public void setDefaultItem()
		{
			Map<String, String> tmpRowMapLocation = new HashMap<String, String>();
			tmpRowMapLocation.put(lab_title, flag_loc);

			Map<String, String> tmpRowMapGenre = new HashMap<String, String>();
			tmpRowMapGenre.put(lab_title, flag_gen);

			Map<String, String> tmpRowMapTopFeeds = new HashMap<String, String>();
			tmpRowMapTopFeeds.put(lab_title, flag_top_feeds);

			Map<String, String> tmpRowMapWeather = new HashMap<String, String>();
			tmpRowMapWeather.put(lab_title, flag_weather);

			Map<String, String> tmpRowMapRec = new HashMap<String, String>();
			tmpRowMapRec.put(lab_title, flag_recent);

			Map<String, String> tmpRowMapAlert = new HashMap<String, String>();
			tmpRowMapAlert.put(lab_title, flag_alert);

			Map<String, String> tmpRowMapNew = new HashMap<String, String>();
			tmpRowMapNew.put(lab_title, flag_new);

			Map<String, String> tmpRowMapOfficial = new HashMap<String, String>();
			tmpRowMapOfficial.put(lab_title, flag_official_feeds);

			Map<String, String> hashMap = new HashMap<String, String>();
			hashMap.put(lab_title,"  ");
			mData.add(hashMap);
			// Adding size()-1 straight after each add records the index just used, e.g. 0 here,
			// then 2, 4 and so on.
			mSeparatorsSet.add(mData.size() - 1);

			mData.add(tmpRowMapLocation);
			mData.add(hashMap);
			mSeparatorsSet.add(mData.size() - 1);

			mData.add(tmpRowMapTopFeeds);
			mData.add(hashMap);
			mSeparatorsSet.add(mData.size() - 1);

			mData.add(tmpRowMapOfficial);
			mData.add(hashMap);
			mSeparatorsSet.add(mData.size() - 1);

			mData.add(tmpRowMapAlert);
			mData.add(hashMap);
			mSeparatorsSet.add(mData.size() - 1);

			mData.add(tmpRowMapNew);
			mData.add(hashMap);
			mSeparatorsSet.add(mData.size() - 1);

			mData.add(tmpRowMapWeather);
			mData.add(hashMap);
			mSeparatorsSet.add(mData.size() - 1);

			// The list ends on a category row, so it has no trailing separator.
			mData.add(tmpRowMapRec);
		}

		/**
		 * The cast holds because setDefaultItem only stores HashMap instances; p must lie in 0 to
		 * getCount()-1.
		 */
		public HashMap<String,String> getMapItem(int p)
		{
			return (HashMap<String,String>)mData.get(p);
		}

		@Override
		public int getItemViewType(int position) {
			return mSeparatorsSet.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
		}

		@Override
		public int getViewTypeCount() {
			return TYPE_MAX_COUNT;
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public String getItem(int position) {
			// Returns the position as text; code here reads row data through getMapItem instead.
			return position+"";
		}

		@Override
		public long getItemId(int position) {
			return position;
		}   

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			Map<String, String> tmpRowMap = mData.get(position);
			int type = getItemViewType(position);
			// A layout is inflated only when ListView has no view to recycle. Because
			// getItemViewType separates separators from items, a recycled convertView always comes
			// from the layout this row needs.
			if (convertView == null) {
				switch (type) {
				case TYPE_SEPARATOR:
					convertView = mInflater.inflate(R.layout.home_item_sepa , null);
					break;
				case TYPE_ITEM:
					convertView = mInflater.inflate(R.layout.home_item_dir , null);
					break;
				}

			}	
			// Separator rows keep their inflated layout as is. Item rows have their title,
			// description and ">>" set on every call, because a recycled view still shows the
			// previous row's text.
			switch (type) {
			case TYPE_SEPARATOR:

				break;
			case TYPE_ITEM:

				// Each branch matches the flag by reference and shows that category's title and
				// description, indented with leading spaces. The numbered string resources do not
				// follow list order: the official row, for example, uses title8 and des8.
				if(tmpRowMap.get(lab_title).toString() == flag_loc) {
					((TextView)convertView.findViewById(R.id.labHomeDir)).setText(
							"  "+getResources().getString(R.string.home_item_title1));
					((TextView)convertView.findViewById(R.id.textDes)).setText(
							"     "+getResources().getString(R.string.home_item_des1));
				} else if(tmpRowMap.get(lab_title).toString() == flag_gen) {
					((TextView)convertView.findViewById(R.id.labHomeDir)).setText(
							"  "+getResources().getString(R.string.home_item_title2));
					((TextView)convertView.findViewById(R.id.textDes)).setText(
							"     "+getResources().getString(R.string.home_item_des2));
				} else if(tmpRowMap.get(lab_title).toString() == flag_top_feeds) {
					((TextView)convertView.findViewById(R.id.labHomeDir)).setText(
							"  "+getResources().getString(R.string.home_item_title3));
					((TextView)convertView.findViewById(R.id.textDes)).setText(
							"     "+getResources().getString(R.string.home_item_des3));
				} else if(tmpRowMap.get(lab_title).toString() == flag_official_feeds) {
					((TextView)convertView.findViewById(R.id.labHomeDir)).setText(
							"  "+getResources().getString(R.string.home_item_title8));
					((TextView)convertView.findViewById(R.id.textDes)).setText(
							"     "+getResources().getString(R.string.home_item_des8));
				} else if(tmpRowMap.get(lab_title).toString() == flag_alert) {
					((TextView)convertView.findViewById(R.id.labHomeDir)).setText(
							"  "+getResources().getString(R.string.home_item_title6));
					((TextView)convertView.findViewById(R.id.textDes)).setText(
							"     "+getResources().getString(R.string.home_item_des6));
				} else if(tmpRowMap.get(lab_title).toString() == flag_new) {
					((TextView)convertView.findViewById(R.id.labHomeDir)).setText(
							"  "+getResources().getString(R.string.home_item_title7));
					((TextView)convertView.findViewById(R.id.textDes)).setText(
							"     "+getResources().getString(R.string.home_item_des7));
				} else if(tmpRowMap.get(lab_title).toString() == flag_weather) {
					((TextView)convertView.findViewById(R.id.labHomeDir)).setText(
							"  "+getResources().getString(R.string.home_item_title4));
					((TextView)convertView.findViewById(R.id.textDes)).setText(
							"     "+getResources().getString(R.string.home_item_des4));
				} else if(tmpRowMap.get(lab_title).toString() == flag_recent) {
					((TextView)convertView.findViewById(R.id.labHomeDir)).setText(
							"  "+getResources().getString(R.string.home_item_title5));
					((TextView)convertView.findViewById(R.id.textDes)).setText(
							"     "+getResources().getString(R.string.home_item_des5));
				}
				
				((TextView)convertView.findViewById(R.id.labCount)).setText(">>");
				break;
			}
			return convertView;
		}
	}	

	public static class ViewHolder {
		public TextView textView;
	}

	/**
	 * Static, so it is shared by all instances; Home_Recent checks it for null before copying the
	 * playing title onto its own label.
	 */
	static TextView CurrentTitle;

	/**
	 * openItem sets this just before posting a message, and MyHandler reads it when the message is
	 * handled, so the last tap before the handler runs decides which screen is added.
	 */
	Intent intent;

	MyHandler mHandler;

	LocalActivityManager lam;

	/**
	 * Turns a tapped position into an Intent for the activity group, and separator positions do
	 * nothing. Weather and Recent open their own activities with only the title extra and return
	 * early. Every other category opens Home_item with the title and a category flag; Alert, for
	 * example, sends "5".
	 */
	void openItem(int position){
		// Vibrates for 100 ms first when the Vibrated setting is on.
		if(getSharedPreferences("setting", MODE_PRIVATE).getBoolean("Vibrated", false))
			ScannerRadioTab.vibrator.vibrate(100);
		String tmpRadioType = "";
		HashMap<String, String> tmpItemMap = mAdapter.getMapItem(position);
		String tmpTitleStr = "";
		String tmpCategoryFlag = "";
		int type = mAdapter.getItemViewType(position);

		switch (type) {
		case MyCustomAdapterStart.TYPE_SEPARATOR:
			break;
		case MyCustomAdapterStart.TYPE_ITEM:
			// Flags are matched by reference, as in getView. A flag that matches no branch still
			// reaches Home_item, with empty title and category strings.
			if(tmpItemMap.get(mAdapter.lab_title).toString() == mAdapter.flag_loc) {
				tmpTitleStr = getString(R.string.home_item_title1);
				tmpRadioType = getString(R.string.home_item_des1);
				tmpCategoryFlag = "0";
			} else if (tmpItemMap.get(mAdapter.lab_title).toString() == mAdapter.flag_gen) {
				tmpTitleStr = getString(R.string.home_item_title2);
				tmpRadioType = getString(R.string.home_item_des2);
				tmpCategoryFlag = "1";
			} else if (tmpItemMap.get(mAdapter.lab_title).toString() == mAdapter.flag_top_feeds) {
				tmpTitleStr = getString(R.string.home_item_title3);
				tmpRadioType = getString(R.string.home_item_des3);
				tmpCategoryFlag = "2";
			} else if (tmpItemMap.get(mAdapter.lab_title).toString() == mAdapter.flag_weather) {
				tmpTitleStr = getString(R.string.home_item_title4);
				intent = new Intent(this, Home_weather.class);	
				Bundle tmpBun = new Bundle();
				tmpBun.putString("tit", tmpTitleStr);
				intent.putExtras(tmpBun);
				lam = Home_FirstGroupTab.group.getLocalActivityManager();
				// MyHandler ignores the message's what, arguments and obj; only the intent field
				// set above matters.
				Message m = mHandler.obtainMessage(1, 1, 1, "null");
				mHandler.sendMessage(m);
				return;
			} else if (tmpItemMap.get(mAdapter.lab_title).toString() == mAdapter.flag_recent) {
				tmpTitleStr = getString(R.string.home_item_title5);
				intent = new Intent(this, Home_Recent.class);
				Bundle tmpBun = new Bundle();
				tmpBun.putString("tit", tmpTitleStr);
				intent.putExtras(tmpBun);
				lam = Home_FirstGroupTab.group.getLocalActivityManager();
				Message m = mHandler.obtainMessage(2, 1, 1, "null");
				mHandler.sendMessage(m);
				return;
			} else if (tmpItemMap.get(mAdapter.lab_title).toString() == mAdapter.flag_alert) {
				tmpTitleStr = getString(R.string.home_item_title6);
				tmpRadioType = getString(R.string.home_item_des6);
				tmpCategoryFlag = "5";
			} else if (tmpItemMap.get(mAdapter.lab_title).toString() == mAdapter.flag_new) {
				tmpTitleStr = getString(R.string.home_item_title7);
				tmpRadioType = getString(R.string.home_item_des7);
				tmpCategoryFlag = "6";
			} else if (tmpItemMap.get(mAdapter.lab_title).toString() == mAdapter.flag_official_feeds) {
				tmpTitleStr = getString(R.string.home_item_title8);
				tmpRadioType = getString(R.string.home_item_des8);
				tmpCategoryFlag = "7";
			}
			intent = new Intent(this, Home_item.class);	
			Bundle tmpBun = new Bundle();
			tmpBun.putString("tit", tmpTitleStr);
			tmpBun.putString("STRCATEGORYFLAG", tmpCategoryFlag);
			intent.putExtras(tmpBun);
			lam = Home_FirstGroupTab.group.getLocalActivityManager();
			Message m = mHandler.obtainMessage(3, 1, 1, "null");
			mHandler.sendMessage(m);
			break;
		}

	}

	/**
	 * Back on the home list leaves the app. It clears the shared playback flags, stops any
	 * playing station, then finishes.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ScannerRadioTab.exit = true;
			ScannerRadioTab.isStart = false;
			PlayingT1.title = null;
			PlayingT4.sleep = false;
			if(PlayingT1.mediaPlayer != null){
				PlayingT1.mediaPlayer.stop();
				PlayingT1.mediaPlayer = null;
			}
			finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Handles every message the same way: whatever Intent the intent field holds when the message
	 * arrives is added to the home group.
	 */
	private class MyHandler extends Handler {

		public MyHandler(Looper L) {
			super(L);
		}
		@Override
		public void handleMessage(Message m) {

			Home_FirstGroupTab.group.addView(intent);
		}
	}

}
