/*
 * Shows one level of a browsable list of scanner feeds or weather entries, and opens the next
 * level or starts playback when a row is tapped. onCreate reads the category, level, id, url,
 * location text and weather state or city from string intent extras, shows a progress dialog and
 * starts MyThread. On the worker thread, getContentsInfo fills mScannerParser or mNOAA and picks
 * the adapter kind, then posts message -3 so the UI thread builds the ListView. Taps are routed by
 * row view type: a directory row pushes a new Home_item with next-level extras, a feed row fetches
 * its detail on MyThread2 before playing, and a weather row plays at once. Parsers and the adapter
 * are written on worker threads and read on the UI thread only after the matching message arrives.
 */
package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

/**
 * Runs inside an activity group, so dialogs are built on getParent() and navigation goes through
 * Home_FirstGroupTab.group.
 */
public class Home_item extends Activity {

	/*	
	 *  ----------------------------
	 *  -- parameter description --
	 *  ----------------------------
	 *  ++ type ++
	 *   0 : Directory
	 *   1 : Genre
	 *   2 : Top Feeds List
	 *   3 : Weather
	 *   4 : Recent 
	 *   
	 *   -- sub
	 *   5 : Alert Feeds List
	 *   6 : New Feeds
	 *   7 : Off. Feeds
	 * 
	 * 
	 * 	++ level ++
	 * 	0 : root
	 * 	1 : state
	 * 	2 : city
	 *  
	 *  Genre level
	 *  10 : genre id
	 *  
	 */

	void addAdmob(){		 
  	}

	//flag
	public static final String LEVELID = "LEVELID";
	/**
	 * Keys of the intent extras; every value travels as a String, and the numeric ones are parsed
	 * with Integer.valueOf in onCreate.
	 */
	public static final String PARAMID = "PARAMID";
	public static final String PARAMURL = "PARAMURL";
	public static final String STRCATEGORYFLAG = "STRCATEGORYFLAG";
	public static final String LOCATIONDATA = "LOCATIONDATA";

	//category flag
	public static final int INTLOCATIONFLAG = 0; 		// location
	public static final int INTGENREFLAG = 1; 			// genre
	/**
	 * Top, alert, new and official feed lists build their adapter with INTGENREFLAG, so they are
	 * counted and bound like genre lists.
	 */
	public static final int INTTOPFEEDSFLAG = 2; 		// top feed		
	public static final int INTWEATHERFLAG = 3; 		// weather
	public static final int INTRECENTFLAG = 4; 			// Recent
	public static final int INTALERTFEEDSFLAG = 5; 		// Alert		
	public static final int INTNEWFEEDSFLAG = 6; 		// New
	public static final int INTOFFICIALFLAG = 7; 		// Official		
	
	//location levels
	public static final int INTLOCSTDID = 1;
	/**
	 * At city level an empty result posts message -4, which shows the no-feeds box.
	 */
	public static final int INTLOCCTDID= 2;
	
	//weather
	public static final String WEACITY = "WEACITY";
	public static final String WEASTATE = "WEASTATE";
	public static final String WEAFLAG = "WEAFLAG";
	/**
	 * Values of mWeaCFlag: 1 lists all weather entries in one flat list, 0 browses state, then
	 * city, then detail.
	 */
	public static final int INTWEAALLFLAG = 1; 			// all
	public static final int INTWEALOCATIONFLAG = 0; 	// by location
	/**
	 * These three values come from getWeatherLev and also serve as adapter kinds for the weather
	 * lists.
	 */
	public static final int INTWEALOCATIONSTATE = 10; 	// by State
	public static final int INTWEALOCATIONCITY = 11; 	// by city
	public static final int INTWEALOCATIONCITYDETAIL = 12; 	// by city detail
	
	/**
	 * Used both as the parser mode and as the adapter kind for the flat list of all weather
	 * entries.
	 */
	public static final int INTWEAALL = 100;
	
	//genre
	public static final int INTGENREID = 10;

	/**
	 * Bound to the looper of the thread running onCreate, so handleMessage runs on the UI thread
	 * even when a worker thread sends the message.
	 */
	MyHandler mHandler;
	TextView CurrentTitle;
	static Boolean enabled=false;

    Animation mAnimation;
    
    getAlarm alarmStore;
    /**
     * Refreshed in each onResume and read by getView to mark feeds whose titles are in the alarm
     * list.
     */
    ArrayList<String> alarmList;
    
	//Parser
	H_noaaparser mNOAA = null;
	H_ScannerParser mScannerParser = null;
	/**
	 * Detail parser for the last tapped feed, written by MyThread2 and read when message -1 is
	 * handled.
	 */
	H_ScannerParser tmpS;
	ItemCustomAdapterStart mAdapter = null;

	//String load param
	TextView mTxtTitle;
	String mParamUrl = "";
	String mLocAddStr = "";
	int mCFlag = 0;
	int mLevel = 0;
	/**
	 * Stays -1 when no PARAMID extra is given, as on root level screens.
	 */
	int mParamID = -1;
	
	String mWeaState = "";
	String mWeaCity = "";
	int mWeaCFlag = 0; 			// all (1) or by location (0)
	
	//for progress
    private ProgressDialog dialog;
    
	//list
	ListView list;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tab_home);

		//admob
		addAdmob();

		// onCreate runs on the UI thread, so this is the main looper.
		Looper newLooper = Looper.myLooper();
        mHandler = new MyHandler(newLooper);
        mHandler.removeMessages(0);
        
		CurrentTitle = (TextView)findViewById(R.id.CurrentRadio);
		
		alarmStore = getAlarm.getInstance(this);
		
		mTxtTitle = (TextView)findViewById(R.id.textViewCurrentTitle);

		//param
		Intent intent = getIntent();
		if (intent != null) {
			Bundle b = intent.getExtras();
			if(b != null){
				String tmpLocation = b.getString(LOCATIONDATA);
				if (tmpLocation != null && tmpLocation != "")
				{
					mLocAddStr = tmpLocation;
				}
				
				String tmpCategory = b.getString(STRCATEGORYFLAG);
				if (tmpCategory != null && tmpCategory != ""){
					// Integer.valueOf throws NumberFormatException if the extra is not a whole
					// number.
					mCFlag = Integer.valueOf(tmpCategory);
				}

				String tmpLevelID = b.getString(LEVELID);
				if (tmpLevelID != null && tmpLevelID != ""){
					mLevel = Integer.valueOf(tmpLevelID);
				}

				String tmpValueID = b.getString(PARAMID);
				if (tmpValueID != null && tmpValueID != ""){
					mParamID = Integer.valueOf(tmpValueID);
				}

				// A missing PARAMURL extra is turned into an empty string so later code never sees
				// null.
				mParamUrl = b.getString(PARAMURL);
				if (mParamUrl != null && mParamUrl != ""){
					//none
				}
				else{
					mParamUrl = "";
				}
				
				//Weather			
				String tmpState = b.getString(WEASTATE);
				if (tmpState != null && tmpState != ""){
					mWeaState = tmpState;
				}
				else{
					mWeaState = "";
				}
				
				String tmpCity = b.getString(WEACITY);
				if (tmpCity != null && tmpCity != ""){
					mWeaCity = tmpCity;
				}
				else{
					mWeaCity = "";
				}
				
				String tmpWeaFlag = b.getString(WEAFLAG);				
				if (tmpWeaFlag != null && tmpWeaFlag != ""){
					mWeaCFlag = Integer.valueOf(tmpWeaFlag);
				}				

				String tmpTitle = b.getString("tit");
				mTxtTitle.setText(tmpTitle);
			}
		}
		//show loader
		LoadIs();
		
		//get data
		new MyThread().start();
	
		//back
		Button bk = (Button) findViewById(R.id.back);
		bk.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				//vibrator
			     SharedPreferences mSP = getSharedPreferences("setting", MODE_PRIVATE);
			     // Vibration on taps is an opt-in setting stored in the "setting" preferences.
			     Boolean mOnOff = mSP.getBoolean("Vibrated", false);
			     if(mOnOff){
			    	 ScannerRadioTab.vibrator.vibrate(100);
				 }
				// Back removes this screen from the group, returning to the previous level.
				Home_FirstGroupTab.group.pop();				
			}
		});					
	}

	//this method is call by adapter click
	void openItem(int position){
		//vibrator
	     SharedPreferences mSP = getSharedPreferences("setting", MODE_PRIVATE);
	     Boolean mOnOff = mSP.getBoolean("Vibrated", false);
	     if(mOnOff){
	    	 ScannerRadioTab.vibrator.vibrate(100);
		 }
		
		// The adapter decides the row kind, so tap handling always matches how the row was drawn.
		int type = mAdapter.getItemViewType(position);
		
		//directory
		if(type == mAdapter.TYPE_DIR){
			//get more data to show
			Message msg = mHandler.obtainMessage(position, 1, 1, "null");
			mHandler.sendMessage(msg);
		}
		//list data
		else if(type == mAdapter.TYPE_ITEM_SC){
			// Fetching feed detail is network work, so it runs on MyThread2 and message -1 later
			// plays it and closes the dialog.
			LoadIs();
			MyThread2 mMyThread2 = new MyThread2(position);
			mMyThread2.start();
		}
		//play
		else if(type == mAdapter.TYPE_ITEM){
			//play now
			Message msg = mHandler.obtainMessage(-2, 1, 1, Integer.valueOf(position));
			mHandler.sendMessage(msg);
		}		
	}
	
	public void LoadIs(){
		// Only one dialog exists at a time; a second call while one is showing does nothing.
		if (dialog == null) {
            dialog = new ProgressDialog(Home_item.this.getParent());
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("Loading...");
            dialog.setIcon(android.R.drawable.ic_dialog_map);
            dialog.setIndeterminate(false);
            dialog.setCancelable(true);
            dialog.show();
		}
	}
	
	public void LoadCancel(){
        if (dialog != null) {
            // Clearing the field lets the next LoadIs build a fresh dialog, and makes a second
            // cancel a no-op.
            dialog.cancel();
            dialog = null;
        }
	}
		
	//thread
	class MyThread extends Thread {
        public MyThread() {
            super();
        }

        @Override
        public void run() {
			// Parsing runs off the UI thread; the -3 message is sent only after it returns, so the
			// handler sees the finished parser and adapter.
			getContentsInfo(mCFlag);
			Message msg = mHandler.obtainMessage(-3, 1, 1, "null");
			mHandler.sendMessage(msg);
            // The thread has no Runnable target, so Thread.run does nothing here.
            super.run();
        }
	}

	//thread
	class MyThread2 extends Thread {
		int position = 0;
        public MyThread2(int index) {
            super();
        	position = index;
        }

        @Override
        public void run() {
			//send back msg
			getRadioInfo(position);
			// Sent after tmpS is filled, so case -1 can read the detail fields.
			Message msg = mHandler.obtainMessage(-1, 1, 1, Integer.valueOf(position));
			mHandler.sendMessage(msg);
            super.run();
        }
	}
	
	@Override
	protected void onResume() {
		// The current title is drawn yellow while something is playing and grey otherwise.
		if (PlayingT1.Play)
        {
            CurrentTitle.setTextColor(Color.parseColor("#FFFFFF33"));
        }
        else
        {
        	CurrentTitle.setTextColor(Color.parseColor("#FF666666"));
        }
        
        if (HomeActivity.CurrentTitle != null)
        {
        	CurrentTitle.setText(PlayingT1.title);
        }
        //get alarm list
        alarmList = alarmStore.getAlarmItem();
        
		if (list != null){
			// Redraws the visible rows so getView rereads alarmList.
			list.invalidateViews();
		}	
    	
		CurrentTitle.requestFocus();
        
        super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key is reported as unhandled and the default Activity key handling in super is
		// skipped.
		return false;
	}
	
	private class MyHandler extends Handler {
		public MyHandler(Looper looper) {
            super(looper);
        }
		@Override
		public void handleMessage(Message msg){
			// A screen that the group has let go, its parser cleared, takes no more answers.
			if (isFinishing())
				return;
			// Codes: -4 no feeds, -3 data loaded, -2 play a weather entry, -1 play a fetched feed,
			// zero or more is a tapped directory row.
			switch (msg.what) {
			//no feeds
			case -4:
				// In the city-level case this arrives before -3, so the box shows and then an
				// empty list is built behind it.
				finishMsg("No feeds available for this area.");
				break;
			//get data
			case -3:
				loadListView(mCFlag);
				//dispose loader
				LoadCancel();
				break;
			//start play
			case -2:
				// msg.obj holds the tapped position as a boxed Integer.
				ScannerRadioTab.Tab4Play(4, true, mNOAA.getURL((Integer)msg.obj), mNOAA.getTitle((Integer)msg.obj), mNOAA.getDes((Integer)msg.obj), mNOAA.getBandWidth((Integer)msg.obj), "null", "null", "null", "null", "null");
				ScannerRadioTab.toTab4();
				LoadCancel();
				break;
			//list item detail	
			case -1:
				// Stream, listeners, id, url, genre and description come from tmpS; the title and
				// location come from the list parser, and the screen title from the extras stands
				// in for the location when none is given.
				ScannerRadioTab.Tab4Play(4, false, tmpS.getFeedIdDetailStreamURL(), mScannerParser.getTitle((Integer)msg.obj) , tmpS.getFeedIdDetailListeners(), "null", (mScannerParser.getFeedLocation((Integer)msg.obj) != "") ? mScannerParser.getFeedLocation((Integer)msg.obj) : getIntent().getExtras().getString("tit"), tmpS.getFeedIdDetailID(), tmpS.getFeedIdDetailURL(), tmpS.getFeedIdDetailGenre(), tmpS.getFeedIdDetailDes());
				ScannerRadioTab.toTab4();
				LoadCancel();
				break;
			//directory	
			default:
				//send to Home_item
				execListViewDirClick(msg.what);
			break;			
			}
		}			
	}
	
	private void loadListView(int flag){
        //layout
		LinearLayout.LayoutParams llParamsList = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							
		//add listview
		LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayoutListView);
									
		// A new ListView is added to the container each time data is loaded.
		list = new ListView(this);
		// Ten-pixel gap between rows.
		list.setDividerHeight(10);
		list.setAdapter(mAdapter);
		ll.addView(list, llParamsList);

		//event 
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	@Override
	    	public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
	    		openItem(position);
		        return;
	    	}
		});						
	}
	
	public void getContentsInfo(int flag){
		// Each branch builds a new parser and adapter; mLevel picks the parse call, and a level
		// with no matching branch leaves the parser unfilled.
		if(flag == INTLOCATIONFLAG){
			mScannerParser = new H_ScannerParser();
	        mAdapter = new ItemCustomAdapterStart(flag);
			
			if(mLevel == 0){
				mScannerParser.parse_Location_root();
			}
			else if(mLevel == INTLOCSTDID){
				mScannerParser.parse_Location_stid(mParamID);
			}
			else if(mLevel == INTLOCCTDID){
				mScannerParser.parse_Location_ctid(mParamID);
				//no feeds available
				if(mScannerParser.getCount() <= 0){
					Message msg = mHandler.obtainMessage(-4, 1, 1, "null");
					mHandler.sendMessage(msg);
					Log.e("No feeds available for this area.", "No feeds available for this area.");
				}
			}		
		}
		else if(flag == INTGENREFLAG){
			mScannerParser = new H_ScannerParser();
	        mAdapter = new ItemCustomAdapterStart(flag);
			if(mLevel == 0){				
				mScannerParser.parse_Genre_root();
			}
			else if(mLevel == INTGENREID){
				mScannerParser.parse_Genre_GenreId(mParamID, mParamUrl);
			}
		}
		else if(flag == INTTOPFEEDSFLAG){
			mScannerParser = new H_ScannerParser();
	        // Top feeds use the genre adapter kind so rows show the location reported by the
	        // parser.
	        mAdapter = new ItemCustomAdapterStart(INTGENREFLAG);
			if(mLevel == 0){
				mScannerParser.parse_Top_Feed_Root();
			}
		}
		else if(flag == INTOFFICIALFLAG){
			mScannerParser = new H_ScannerParser();
	        mAdapter = new ItemCustomAdapterStart(INTGENREFLAG);
			if(mLevel == 0){
				mScannerParser.parse_Official_Feed_Root();
			}			
		}
		else if(flag == INTALERTFEEDSFLAG){
			mScannerParser = new H_ScannerParser();
	        mAdapter = new ItemCustomAdapterStart(INTGENREFLAG);
			if(mLevel == 0){
				mScannerParser.parse_Alert_Feed_Root();
			}			
		}
		else if(flag == INTNEWFEEDSFLAG){
			mScannerParser = new H_ScannerParser();
	        mAdapter = new ItemCustomAdapterStart(INTGENREFLAG);
			if(mLevel == 0){
				mScannerParser.parse_New_Feed_Root();
			}			
		}
		//Weather
		else if(flag == INTWEATHERFLAG){
			Log.e("---------", "------flag == INTWEATHERFLAG------");
			// With mWeaCFlag 1 every weather entry is listed at once as playable rows.
			if(mWeaCFlag == INTWEAALLFLAG){
				mNOAA = new H_noaaparser(INTWEAALL, "", "");
				Log.e("---------", "------INTWEAALLFLAG------");
				mAdapter = new ItemCustomAdapterStart(INTWEAALL);
			}
			else{
				// The three parser modes match the state list, the city list for mWeaState, and
				// the detail for mWeaState plus mWeaCity.
				switch (getWeatherLev()) {
				case INTWEALOCATIONCITY:
					Log.e("---------", "------INTWEALOCATIONCITY------");
					mNOAA = new H_noaaparser(H_noaaparser.NOAAINITCITY, String.valueOf(mWeaState), "");
					mAdapter = new ItemCustomAdapterStart(INTWEALOCATIONCITY);
				break;
				case INTWEALOCATIONCITYDETAIL:
					Log.e("---------", "-----INTWEALOCATIONCITYDETAIL-------");
					mNOAA = new H_noaaparser(H_noaaparser.NOAAINITCITYDETAIL, String.valueOf(mWeaState), String.valueOf(mWeaCity));
					mAdapter = new ItemCustomAdapterStart(INTWEALOCATIONCITYDETAIL);
				break;
				default:
					Log.e("---------", "------default------");
					mNOAA = new H_noaaparser(H_noaaparser.NOAAINITSTATE, "", "");
					mAdapter = new ItemCustomAdapterStart(INTWEALOCATIONSTATE);
					break;
				}
			}		
		}
	}
	
	public void getRadioInfo(int position){
		// A new detail parser replaces the old one on each tap, using the id and url of the tapped
		// row.
		tmpS = new H_ScannerParser();
		tmpS.parse_FeedId_detail(mScannerParser.getID(position), mScannerParser.getURL(position));
	}
	
	private int getWeatherLev(){
		// For example, a state set with an empty city gives 11, the city list for that state; both
		// set gives 12, the detail list.
		int r = 0;
		if(mWeaState == null || mWeaState.equals("")){
			r = INTWEALOCATIONSTATE;
		}
		else if(mWeaCity == null || mWeaCity.equals("")){
			r = INTWEALOCATIONCITY;
		}
		else{
			r = INTWEALOCATIONCITYDETAIL;
		}
		
		return r;
	}
	
	//add message box
	private void finishMsg(String msg){
		// The box cannot be dismissed by Back; only OK closes it, which also finishes this screen.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getParent());
		builder.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								Home_item.this.finish();
							}
						});
		AlertDialog alert = builder.create();

		alert.show();
	}
	
	@Override
    protected void onDestroy() {
		// release item
		if(mAdapter != null) mAdapter.finalize();
		// Both the adapter and the parser are released here; either may still be null if loading
		// never finished.
		if(mScannerParser != null) mScannerParser.finalize();
		super.onDestroy();
    }
	
	/**
	 * mKind selects the data source: 0, 1 and 2 read mScannerParser, weather kinds 10, 11, 12 and
	 * 100 read mNOAA.
	 */
	private class ItemCustomAdapterStart extends BaseAdapter {

		private ArrayList<HashMap<String, String>> mData;
		private int mKind = 0;		
		private String mTmpStr;
		
		//show
		public final int TYPE_ITEM_SC = 2;
		public final int TYPE_ITEM = 1;
		public final int TYPE_DIR = 0;
		private final int TYPE_MAX_COUNT = TYPE_ITEM_SC+1;
		
		private TreeSet<Integer> mDirSet = new TreeSet<Integer>();
		private TreeSet<Integer> mItemSCSet = new TreeSet<Integer>();
		private LayoutInflater mInflater;
		
		public ItemCustomAdapterStart(int flag) {
			// Cache the LayoutInfalter for efficiency
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mKind = flag;

			mData = new ArrayList<HashMap<String, String>>();	
		}
		
		//show
		@Override
        public int getItemViewType(int position) {
			//deal with 100 or 12 (weather items)
			if(mKind == INTWEAALL || mKind == INTWEALOCATIONCITYDETAIL){
				return TYPE_ITEM;
			}
			//deal with 10 or 11 (weather directories)
			else if(mKind == INTWEALOCATIONSTATE || mKind == INTWEALOCATIONCITY){
				return TYPE_DIR;
			}
			//deal with 0 or 1 or 2 (feed or directory)
			else if(mKind == INTLOCATIONFLAG || mKind == INTGENREFLAG || mKind == INTTOPFEEDSFLAG){

				mTmpStr = mScannerParser.getItemType(position);
				// A row with no type text, or any type other than SCANNER_LEVEL_ITEM, is drawn as
				// a directory.
				if(mTmpStr != null && mTmpStr != ""){
					if(Integer.valueOf(mTmpStr) == mScannerParser.SCANNER_LEVEL_ITEM){
						return TYPE_ITEM_SC;
					}
				}
				return TYPE_DIR;
			}
			//other kinds
            return mItemSCSet.contains(position) ? TYPE_ITEM_SC : (mDirSet.contains(position) ? TYPE_DIR : TYPE_ITEM);
        }

		//show
        @Override
        public int getViewTypeCount() {
                return TYPE_MAX_COUNT;
        }
		
		public int getCount() {
			int i = 0;
			// Feed kinds count the scanner parser and weather kinds count the NOAA parser.
			if(mKind == INTLOCATIONFLAG || mKind == INTGENREFLAG || mKind == INTTOPFEEDSFLAG){
				i = mScannerParser.getCount();
			}
			else if(mKind == INTWEAALL || mKind == INTWEALOCATIONCITYDETAIL|| mKind == INTWEALOCATIONSTATE || mKind == INTWEALOCATIONCITY){
                i = mNOAA.getcount();
			}
			else{
				i = mData.size();
			}
			return i;
		}	

		/**
		 * The item is the position as text, since data is read from the parsers by position.
		 */
		public String getItem(int position) {
			return String.valueOf(position);
		}
		
		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * mNOAA is set only in the weather branch, so a non-null value means weather titles are
		 * wanted; this title becomes the next screen's heading.
		 */
		public String getTitle(int position) {
			String s;
			if(mNOAA != null){
				s = mNOAA.getTitle(position);
			}
			else{
				s = mScannerParser.getTitle(position);
			}
			return s;
		}
			
			
		public View getView(int position, View convertView, ViewGroup parent) {

			//show			
			int type = getItemViewType(position);
			
			// ListView hands back a recycled view of the same type, so inflation is needed only
			// when none is given.
			if (convertView == null) {
				// Inflate a New View from XML to be used for Display
				switch (type) {
	            case TYPE_ITEM:
	                    convertView = mInflater.inflate(R.layout.item_lev, null);
	                    break;
	            case TYPE_DIR:
	            		convertView = mInflater.inflate(R.layout.item_dir, null);
	                    break;
	            case TYPE_ITEM_SC:
	            		convertView = mInflater.inflate(R.layout.item_sc, null);
	                    break;
				}
			}

			// Bind Data to View
			switch (type) {
	            case TYPE_ITEM:
	            	((TextView) convertView.findViewById(R.id.text)).setText(mNOAA.getTitle(position));
					((TextView) convertView.findViewById(R.id.labCount)).setText(mNOAA.getBandWidth(position));
					((TextView) convertView.findViewById(R.id.textDes)).setText(mNOAA.getDes(position));
	                    break;
	            case TYPE_DIR:
	            	// Directory rows show the title with a trailing arrow; other kinds leave the
	            	// recycled text as it was.
	            	if(mKind == INTLOCATIONFLAG || mKind == INTGENREFLAG){
						((TextView) convertView.findViewById(R.id.textSeparator)).setText("  " + mScannerParser.getTitle(position));
						((TextView) convertView.findViewById(R.id.labStaCount)).setText("  >>");					
					}
					else if(mKind == INTWEALOCATIONSTATE || mKind == INTWEALOCATIONCITY){
						((TextView) convertView.findViewById(R.id.textSeparator)).setText("  " + mNOAA.getTitle(position));
						((TextView) convertView.findViewById(R.id.labStaCount)).setText("  >>");
					}
                    break;
	            case TYPE_ITEM_SC:
		            	//show alert mark for feeds in the alarm list
	            		if (alarmList.contains(mScannerParser.getTitle(position))){
	            			((TextView) convertView.findViewById(R.id.imageViewAlertDisplay)).setVisibility(View.VISIBLE);
						}else{
							((TextView) convertView.findViewById(R.id.imageViewAlertDisplay)).setVisibility(View.INVISIBLE);
						}

	            	((TextView) convertView.findViewById(R.id.textTitle)).setText(mScannerParser.getTitle(position));
					((TextView) convertView.findViewById(R.id.textViewGenre)).setText(mScannerParser.getFeedGenre(position));
					((TextView) convertView.findViewById(R.id.textViewlisteners)).setText(String.valueOf(mScannerParser.getFeedListeners(position)) + " listeners");

					// Location lists show mLocAddStr, the chain of names built while browsing
					// down; genre and top lists show each feed's own location.
					if(mKind == INTLOCATIONFLAG){
							((TextView) convertView.findViewById(R.id.textViewLocation)).setText(mLocAddStr);							
					}
					else if(mKind == INTGENREFLAG || mKind == INTTOPFEEDSFLAG){
						((TextView) convertView.findViewById(R.id.textViewLocation)).setText(mScannerParser.getFeedLocation(position));
					}
                    break;
			}
			return convertView;
		}

		@Override
		public void finalize() {
			mData.clear();
			mDirSet.clear();
			mItemSCSet.clear();
		}
	}

	private void execListViewDirClick(int position){
		// The next level is another Home_item pushed onto the same group, so Back pops it again.
		Intent intent = new Intent(Home_item.this, Home_item.class);
		Bundle data = new Bundle();
		
		//ID and LEVEL
		data.putString(STRCATEGORYFLAG, String.valueOf(mCFlag));			

		//deal with location radio :location or city
		if (mCFlag == INTLOCATIONFLAG){
			// Level 0 goes to state level 1, level 1 goes to city level 2.
			if (mLevel == 0){
				data.putString(LEVELID, "1");
			}
			else if(mLevel == 1){
				data.putString(LEVELID, "2");
			}
			
			data.putString(PARAMID, String.valueOf(mScannerParser.getID(position)));
				
			// Example: tapping row "B" with mLocAddStr "A" passes "B,A", so the location text
			// grows one name per level.
			String tmpPara = String.valueOf(mScannerParser.getTitle(position)) + ((mLocAddStr != null && mLocAddStr != "") ? ","+mLocAddStr : "");
			data.putString(LOCATIONDATA, tmpPara);			
		}
		//deal with genre radio
		else if (mCFlag == INTGENREFLAG){
			if (mLevel == 0){
				// Genre roots jump straight to level 10, which parses by genre id and url.
				data.putString(LEVELID, String.valueOf(INTGENREID));
				data.putString(PARAMURL, mScannerParser.getURL(position));
				data.putString(PARAMID, String.valueOf(mScannerParser.getID(position)));

				data.putString(LOCATIONDATA, mScannerParser.getTitle(position));				
			}
		}

		//deal with weather
		else if (mCFlag == INTWEATHERFLAG){
			// The all-or-location choice is passed down so the child builds the same kind of
			// weather list.
			data.putString(WEAFLAG, String.valueOf(mWeaCFlag));
			
			switch (getWeatherLev()) {
			case INTWEALOCATIONCITY:						
				// At city level the state is kept and the tapped title becomes the city, giving
				// the detail list below.
				data.putString(WEASTATE, String.valueOf(mWeaState));
				data.putString(WEACITY, mNOAA.getTitle(position));
				break;
			case INTWEALOCATIONCITYDETAIL:
				// Detail rows are playable items, so no further level is opened.
				return;
			case INTWEALOCATIONSTATE:
				// At state level the tapped title becomes the state for the city list.
				data.putString(WEASTATE, mNOAA.getTitle(position));
				break;
			default:
				break;
			}			
		}
		
		//title
		data.putString("tit", mAdapter.getTitle(position));
		
		intent.putExtras(data);
		Home_FirstGroupTab.group.addView(intent);

	}
}
