package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Home_Recent extends Activity {

	ListView myListView;
	private ToDoDB_Record myToDoDB;
	private Cursor myCursor;
	/**
	 * The record id chosen for delete, also set by getRadioInfo from a tapped row; zero means
	 * none, and deleteTodo then does nothing.
	 */
	private int _id;
	
	private ProgressDialog dialog;
	
	/**
	 * info and listener are written by getRadioInfo on the worker thread and read by MyHandler
	 * only after the message sent next.
	 */
	String info;
	String listener;
	TextView mTxtTitle;
	
	
	/**
	 * Filled in onResume and read by getView for compact rows, which show the alert marker when
	 * their column 3 title is in it.
	 */
	ArrayList<String> alarmList;
	getAlarm alarmStore;
	
	void addAdmob(){
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_home_recent);

		addAdmob();

		alarmStore = getAlarm.getInstance(this);


		Looper myLooper = Looper.myLooper();
		mHandler = new MyHandler(myLooper);
		mHandler.removeMessages(0);
		CurrentTitle = (TextView)findViewById(R.id.CurrentRadio);
		mTxtTitle = (TextView) findViewById(R.id.textViewCurrentTitle);
		// getExtras() must not be null here; HomeActivity's openItem supplies the tit entry.
		mTxtTitle.setText(getIntent().getExtras().getString("tit"));
		Button bk = (Button)findViewById(R.id.back);
		bk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(getSharedPreferences("setting", MODE_PRIVATE).getBoolean("Vibrated", false))
					ScannerRadioTab.vibrator.vibrate(100);
				// The back button pops this screen off the home group instead of finishing it.
				Home_FirstGroupTab.group.pop();
			}
		});
		myToDoDB = new ToDoDB_Record(this);
        
        // This one cursor is shared by the adapter, the tap (on the UI thread) and the context-menu
        // delete.
        myCursor = myToDoDB.select();
		myListView = (ListView)findViewById(R.id.listView1);
		myListView.setDividerHeight(10);
		ItemCustomAdapterStart adapter = new ItemCustomAdapterStart(0);
		myListView.setAdapter(adapter);
		
		final AdapterView.OnItemClickListener listLst = new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View v, 
					final int position, long id) {
				// The spinner is shown first; MyThread2's constructor then copies the tapped row
				// synchronously, before the thread starts.
				LoadIs();

				MyThread2 myt2 = new MyThread2(position);
				myt2.start();

			}
		};
		
		myListView.setOnItemClickListener(listLst);

		myListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener(){
			@Override
			public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
				// Item id 2 is the one onContextItemSelected handles.
				menu.add(0, 2, Menu.NONE, "         delect");
			}
		});

	}

	
    
    protected static final int maximum = 20;
    
    @Override
	public boolean onContextItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case 2:
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
			int position = info.position;
			// Runs on the UI thread; the list position equals the cursor position because the
			// adapter maps rows one to one.
			myCursor.moveToPosition(position);
			_id = myCursor.getInt(0);
			deleteTodo();
			break;
		}
		return super.onContextItemSelected(item);
	}

    @Override
    protected void onResume() {      
        
		// The current-title label gets one color while PlayingT1.Play is set and another
		// otherwise.
		if(PlayingT1.Play){
			CurrentTitle.setTextColor(Color.parseColor("#FFFFFF33"));
		}
		else{
			CurrentTitle.setTextColor(Color.parseColor("#FF666666"));
		}
		if(HomeActivity.CurrentTitle != null){
			CurrentTitle.setText(PlayingT1.title);
		}
        
        //requery() need to refresh the information on the Cursor
        myCursor.requery();
        
        //then invalidateViews()
		myListView.invalidateViews();
		
		// Read on every resume. invalidateViews above only schedules a redraw, which runs later on
		// the UI thread and so already sees this list.
		alarmList = alarmStore.getAlarmItem();
		
		super.onResume();
    }
    
    /**
     * Reads straight from myCursor; the row count is the cursor's count and each view is built
     * from the row at its position.
     */
    private class ItemCustomAdapterStart extends BaseAdapter {

    	private LayoutInflater mInflater;
    	
    	public final int TYPE_ITEM_SC = 2;
    	public final int TYPE_ITEM = 1;
    	private final int TYPE_MAX_COUNT = TYPE_ITEM_SC + 1;
    	
    	public ItemCustomAdapterStart(int flag) {
			mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

    	/**
    	 * Every row reports TYPE_ITEM, and getView picks the real layout. getView inflates a new
    	 * view on each call, so a recycled view of the other layout is never reused.
    	 */
    	@Override
    	public int getItemViewType(int position) {
    		return TYPE_ITEM;
    	}
    	
    	@Override
    	public int getViewTypeCount() {
    		return TYPE_MAX_COUNT;
    	}
    	
    	@Override
		public int getCount() {
        	// Requerying here keeps the count in step with the table after deletes, at the cost of
        	// a query each time the list asks for its size.
        	myCursor.requery();
			return myCursor.getCount();
		}

		@Override
		public String getItem(int p) {
			return p+"";
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			myCursor.moveToFirst();
			// Moves the shared cursor to this row, which is why MyThread2 copies its row before
			// drawing can move the cursor again.
			myCursor.moveToPosition(position);
			int type = 0; 
			// Column 1 must hold an integer string: "0" selects TYPE_ITEM_SC and the item_sc
			// layout, and any other number selects item_lev.
			if(Integer.parseInt(myCursor.getString(1)) == 0) type = TYPE_ITEM_SC;
			else type = TYPE_ITEM;
			
				switch (type) {
				case TYPE_ITEM:
					convertView = mInflater.inflate(R.layout.item_lev , null);
					break;
				case TYPE_ITEM_SC:
					convertView = mInflater.inflate(R.layout.item_sc , null);
					break;
				}

				
			
			switch (type) {
			// Plain rows show column 3 as the text, column 5 as the count and column 4 as the
			// description.
			case TYPE_ITEM:
				((TextView)convertView.findViewById(R.id.text)).setText(myCursor.getString(3));
				((TextView)convertView.findViewById(R.id.labCount)).setText(myCursor.getString(5));
				((TextView)convertView.findViewById(R.id.textDes)).setText(myCursor.getString(4));
        		break;
			case TYPE_ITEM_SC:
				// Compact rows show the title (column 3), genre (column 9) and location (column
				// 6), leave listeners blank, and show the alert marker only for titles in
				// alarmList.
				if(alarmList.contains(myCursor.getString(3))){
					((TextView)convertView.findViewById(R.id.imageViewAlertDisplay)).setVisibility(View.VISIBLE);
				}
				else{
					((TextView)convertView.findViewById(R.id.imageViewAlertDisplay)).setVisibility(View.INVISIBLE);
				}
				((TextView)convertView.findViewById(R.id.textTitle)).setText(myCursor.getString(3));
				((TextView)convertView.findViewById(R.id.textViewGenre)).setText(myCursor.getString(9));

				((TextView)convertView.findViewById(R.id.textViewlisteners)).setText("");
				((TextView)convertView.findViewById(R.id.textViewLocation)).setText(myCursor.getString(6));
        		break;
			}


			return convertView;
		}
    	
    }
    
    static TextView CurrentTitle;
    
    MyHandler mHandler;
    
    Animation mAnimation;
	
	/**
	 * Bound in onCreate to the UI thread's looper, so playback starts and the spinner closes on
	 * the UI thread.
	 */
	private class MyHandler extends Handler {

		public MyHandler(Looper L) {
			super(L);
		}
		@Override
		public void handleMessage(Message m) {
			// obj is the tapped row as MyThread2 read it, whatever row the list has moved the
			// shared cursor to since.
			String[] row = (String[]) m.obj;
			// The second argument is true when column 1 ends in "1"; getRadioInfo uses the same
			// test to take listener from column 4.
			ScannerRadioTab.toTab4Play(4,row[1].endsWith("1"), row[2], 
					row[3], listener, row[5],
					row[6], row[7], 
					row[8], row[9], info);
			LoadCancel();

		}
	}
	
	/**
	 * Runs on MyThread2, off the UI thread, so it reads the row MyThread2 copied and not the
	 * cursor. It sets _id, listener and info for the handler to use.
	 */
	void getRadioInfo(String[] row){
		if(getSharedPreferences("setting", MODE_PRIVATE).getBoolean("Vibrated", false))
			ScannerRadioTab.vibrator.vibrate(100);

		_id = Integer.parseInt(row[0]);
		
		// The detail lookup uses columns 7 and 8. listener gets the parsed listener text plus a
		// trailing space, unless the record's column 1 ends in "1".
		H_ScannerParser tmpS = new H_ScannerParser();
		tmpS.parse_FeedId_detail(row[7],row[8]);
		listener = tmpS.getFeedIdDetailListeners()+" ";
		if(row[1].endsWith("1")) listener = row[4];
		info = tmpS.getFeedIdDetailDes();
	}
    
	public void LoadIs()
	{
		// Only one spinner at a time: a tap while one is showing keeps the existing dialog.
		if (dialog == null)
		{
			// Built on getParent(), the activity this screen is embedded in.
			dialog = new ProgressDialog(getParent());
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setMessage("Loading...");
			dialog.setIcon(android.R.drawable.ic_dialog_map);
			dialog.setIndeterminate(false);
			dialog.setCancelable(true);
			dialog.show();
		}
	}
	public void LoadCancel()
	{
		if (dialog != null)
		{
			dialog.cancel();
			// Cleared so the next LoadIs builds a fresh dialog.
			dialog = null;
		}
	}
	
	class MyThread2 extends Thread {
		int position;
		String[] row;
		/**
		 * Built on the UI thread: it copies the tapped row there, as the list's own drawing moves
		 * and requeries the shared cursor.
		 */
		public MyThread2(int position) {
			this.position = position;
			myCursor.moveToPosition(position);
			row = new String[myCursor.getColumnCount()];
			for (int c = 0; c < row.length; c++)
				row[c] = myCursor.getString(c);
		}
		@Override
		public void run() {
			getRadioInfo(row);
			// obj carries the row for the handler.
			Message m = mHandler.obtainMessage(1, 1, 1, row);
			mHandler.sendMessage(m);
			super.run();
		}
	}
	
    private void deleteTodo() {
    	// Zero is the cleared state, so a repeat call without a new selection does nothing.
    	if (_id != 0) {
    		// Delete the todo item with the corresponding _id
    		myToDoDB.delete(_id);
            
    		//remember to call requery() of the Cursor
            myCursor.requery();            
            
    		//then invalidateViews() of ListView
    		myListView.invalidateViews();
            
    		// Reset after deleting, so the same id cannot be deleted a second time.
    		_id = 0;
    	}
    }
    int i = 0;

	@Override
	protected void onDestroy() {
		// The cursor is closed before the database it was read from.
		myCursor.close();
		myToDoDB.close();
		super.onDestroy();
	}

}
