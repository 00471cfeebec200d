/*
 * Shows a short list of two weather choices, Location and All, each after a separator row, inside
 * a tab's activity group, with a back button that pops that group. Tapping any row shows a
 * spinner; a one-shot Timer then posts the row's position through a Handler after one second, and
 * openItem builds extras for Home_item and pushes it onto the group. onResume colors and fills the
 * current-title label from PlayingT1's static fields.
 */
package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

public class Home_weather extends Activity 
{
    TextView CurrentTitle;
    /**
     * Both are rebuilt by timeout on every tap, because a TimerTask can be scheduled only once and
     * a cancelled Timer takes no more tasks.
     */
    Timer time ;
    TimerTask task;
    Handler handler;
    MyCustomAdapterStart mAdapter = null;
    LinearLayout                listContainer;
	/**
	 * Null whenever no spinner is shown; LoadIs and LoadCancel keep it that way.
	 */
	private ProgressDialog dialog;
	Animation mAnimation;

	void addAdmob()
	{
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_home);
		
		addAdmob();
		
		CurrentTitle  = (TextView) findViewById(R.id.CurrentRadio); 
		TextView title = (TextView) findViewById(R.id.textViewCurrentTitle);
	
		// Expects the starting intent to carry extras holding a "tit" string; getExtras returns
		// null when the intent has none.
		title.setText(this.getIntent().getExtras().getString("tit"));
	
		
    	listContainer       = (LinearLayout) findViewById(R.id.linearLayoutListView);
       
    	LinearLayout.LayoutParams 
    	llParamsList        = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 
    			                                            LinearLayout.LayoutParams.WRAP_CONTENT);
    	
    	ListView listView                   = new ListView(this);
    	// setDefaultItem must run before the adapter is attached so the list has its four rows on
    	// first layout.
    	mAdapter                        = new MyCustomAdapterStart();
    	mAdapter.setDefaultItem();
    	listView.setAdapter(mAdapter);
    	listContainer.addView(listView, 
    			               llParamsList);
    	
    	
    	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
    	{  
    		@Override  
    	    public void onItemClick(AdapterView<?> parent, View view,final int position, long id) 
    		{   			
    			// The spinner goes up first; openItem closes it when the delayed message arrives,
    			// even for a separator row.
    			LoadIs();
    			timeout(position);
    			// Must follow timeout(position), which makes this Timer and task; the one-second
    			// delay runs on the timer's thread, not the main thread.
    			time.schedule(task, 1000);
    		}
    	});		
    		
      
		Button bk = (Button)this.findViewById(R.id.back);
		bk.setOnClickListener(new View.OnClickListener() 
		{  
			@Override  
			public void onClick(View v) 
			{
				// Vibrates only when the "Vibrated" flag in the "setting" preferences is true,
				// defaulting to off.
				boolean vibrated = getSharedPreferences("setting", MODE_PRIVATE).getBoolean("Vibrated", false);
				if(vibrated) ScannerRadioTab.vibrator.vibrate(100);
				Home_FirstGroupTab.group.pop();
			}
		});
	}
	@Override
	protected void onResume()
	{			
		// One color while PlayingT1.Play is set and the other otherwise; the text is left as it
		// was when PlayingT1.title is null.
		if(  PlayingT1.Play)  CurrentTitle.setTextColor(Color.parseColor("#FFFFFF33"));
		else  CurrentTitle.setTextColor(Color.parseColor("#FF666666"));
		if(PlayingT1.title!=null)  CurrentTitle.setText(PlayingT1.title + " ");	
		super.onResume();
	}
	
	private void timeout(final long position) 
	{
    	 time = new Timer();			
		 // Made on the main thread, so handleMessage and openItem run there even though the
		 // TimerTask runs on the timer thread.
		 handler = new Handler()
		 {
			 @Override
			 public void handleMessage(Message msg) 
			 {					
				 openItem(msg.what);
				 super.handleMessage(msg);
			 }
		 };
		  
		 task = new TimerTask()
		 {
			 @Override
			 public void run() 
	         { 
				 Message message = new Message(); 
				 // position fits in an int here since it came from onItemClick's int position.
				 message.what = (int)position; 
				 handler.sendMessage(message); 
				 // The one task has run: the timer's thread is let go.
				 time.cancel();
			 }
		 };
	}
   void openItem(int position)
    {
    	// Separator rows reach this method too: the type check skips them, so only LoadCancel runs
    	// for them.
    	boolean vibrated = getSharedPreferences("setting", MODE_PRIVATE).getBoolean("Vibrated", false);
		if(vibrated)  ScannerRadioTab.vibrator.vibrate(100);
		HashMap<?, ?> tmpItemMap        = mAdapter.getMapItem(position);	
		String tmpTitleStr              = "";
		String tmpWeatherFlag                   = "";
		String tmpDesStr                = "";
		if(mAdapter.getItemViewType(position)!=0) 
		{	
			// The reference comparison matches because the row map holds the very same String
			// objects flag_loc and flag_all that setDefaultItem put there; for example, position 1
			// holds flag_loc and gives WEAFLAG "0", and position 3 holds flag_all and gives "1".
			if(tmpItemMap.get(mAdapter.lab_title).toString()==mAdapter.flag_loc) 
			{
				tmpTitleStr = getString(R.string.home_item_title1);
				tmpDesStr   = getString(R.string.home_item_des1);
				tmpWeatherFlag = "0";
			}
            else if(tmpItemMap.get(mAdapter.lab_title).toString()==mAdapter.flag_all)  
			{
				tmpTitleStr = getString(R.string.home_item_title2);
				tmpDesStr   = getString(R.string.home_item_des2);
				tmpWeatherFlag = "1";
			}
            Intent intent = new Intent(this, Home_item.class);
            
            Bundle data = new Bundle();
            data.putString("WEAFLAG", tmpWeatherFlag);
            data.putString("STRCATEGORYFLAG","3"); 
            data.putString("tit", tmpTitleStr);
        	  
        	
        	intent.putExtras(data);          
        	// Opens Home_item inside the same group, so the back button there can pop back to this
        	// list.
        	Home_FirstGroupTab.group.addView(intent);
		}
		LoadCancel();
    }
   
   public void LoadIs()
   {
	   // A tap made while a spinner is already up reuses it instead of stacking a second dialog.
	   if(dialog == null)
		{
		    // The dialog is built on the parent activity, the group hosting this screen, rather
		    // than on this embedded child.
		    dialog = new ProgressDialog(this.getParent());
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
	   if(dialog != null)
   	    {
       	  dialog.cancel();
       	  // Clearing the field lets the next LoadIs create a fresh dialog.
       	  dialog = null;
   	    }
   }
   @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
     {
		
		// Returns false without calling super, so this screen handles no key itself, the back key
		// included.
		return false;
     }

	public void DisplayDialog(String msg)
	{
		showDialog(msg);
	}
	
	private void showDialog(String msg) 
	 {
		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		  // Not cancelable, so only the OK button, whose listener does nothing more, closes the
		  // alert.
		  builder.setMessage(msg)
		     .setCancelable(false)
		        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		      	 	@Override
		      	 	public void onClick(DialogInterface dialog, int id) {
		         }
		      });
		   
		  AlertDialog alert = builder.create();
		  alert.show();  
	 }
	private class MyCustomAdapterStart extends BaseAdapter 
	{
	    /**
	     * Separator rows report type 0 and choice rows type 1; the view type count is therefore 2,
	     * which lets ListView hand getView a recycled view of the matching layout.
	     */
	    private static final int TYPE_SEPARATOR = 0;
	    private static final int TYPE_ITEM = 1;
	    private static final int TYPE_MAX_COUNT = TYPE_ITEM + 1;
	        
	    public    String          lab_title       = "title";
        public    String          flag_loc     = "Location";
        public    String          flag_all     = "All";
	       
	    /**
	     * Holds the positions of separator rows; getItemViewType decides a row's type only from
	     * this set.
	     */
	    private   TreeSet<Integer> mSeparatorsSet = new TreeSet<Integer>();
	    private   LayoutInflater    mInflater;
	    private   ArrayList<Map<String, String>>    mData = new ArrayList<Map<String, String>>();
	   
	    public MyCustomAdapterStart() 
	    {
	        // Uses the outer activity's system service, so the adapter can only be made once the
	        // activity has a context, as in onCreate.
	        mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }
	    
	    public void setDefaultItem()
	    {
	        Map<String, String> tmpRowMapLocation     = new HashMap<String, String>();
	        tmpRowMapLocation.put(lab_title, flag_loc);        
            Map<String, String> tmpRowMapAll      = new HashMap<String, String>();
            tmpRowMapAll.put(lab_title, flag_all);
            Map<String, String> hashMap = new HashMap<String, String>();
            hashMap.put(lab_title, "  ");          
	    
	        mData.add(hashMap);
	        // The same blank map fills both separator rows; here size is 1, so position 0 is
	        // marked, and after the third add position 2 is marked, giving rows 0 separator, 1
	        // Location, 2 separator, 3 All.
	        mSeparatorsSet.add(mData.size()-1);
	        mData.add(tmpRowMapLocation);
	        mData.add(hashMap);
	        mSeparatorsSet.add(mData.size()-1);
	        mData.add(tmpRowMapAll);
	    }
	    
	    public HashMap<String, String> getMapItem(int position)
	    {
	    	// The cast holds because setDefaultItem stores only HashMap rows.
	    	return (HashMap<String, String>) mData.get(position);    	
	    }
	    @Override
	    
	    public int getItemViewType(int position) 
	    {
	        return mSeparatorsSet.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
	    }
	    
	    @Override
	    public int getViewTypeCount() 
	    {
	        return TYPE_MAX_COUNT;
	    }
	   
	 
	    @Override
	    public int getCount() 
	    {
	        return mData.size();
	    }
	    
	    @Override
	    public String getItem(int position) 
	    {
	        // Returns the position as text rather than the row's map; callers wanting the data use
	        // getMapItem.
	        return String.valueOf(position);
	    }
	    
	    @Override
	    public long getItemId(int position) 
	    {
	        return position;
	    }
	    
	    @Override
	    public View getView(final int position, View convertView, ViewGroup parent) 
	    {
	        Map<String, String> tmpRowMap = ((Map<String, String>)mData.get(position));        
	        final int type = getItemViewType(position);
	        // A new view is inflated only when ListView has none to recycle; since each type has
	        // its own layout, a recycled view always matches the row's type.
	        if (convertView == null) 
	        {
	            switch (type) 
	            {
		            case TYPE_SEPARATOR:
		            	 convertView = mInflater.inflate(R.layout.home_item_sepa, null);
		                 break;
		            case TYPE_ITEM:
		                convertView = mInflater.inflate(R.layout.home_item_dir, null);
		                break;
	     	}
	            
	      }
	        switch (type) 
	        {
	            // Separator rows keep their layout as inflated; no text is set on them.
	            case TYPE_SEPARATOR:		           	
		            break;
		            
	            case TYPE_ITEM:
	            	  if(tmpRowMap.get(lab_title).toString()==flag_loc)
                      {
	            		  ((TextView) convertView.findViewById(R.id.labHomeDir))
                          .setText("  "+getResources().getString(R.string.weather_item_title1));
	            		  ((TextView) convertView.findViewById(R.id.textDes))
                          .setText("     "+getResources().getString(R.string.weather_item_des1));
                      }
                      else if(tmpRowMap.get(lab_title).toString()==flag_all)
	            	  {
                    	  ((TextView) convertView.findViewById(R.id.labHomeDir))
                          .setText("  "+getResources().getString(R.string.weather_item_title2));
	            		  ((TextView) convertView.findViewById(R.id.textDes))
                          .setText("     "+getResources().getString(R.string.weather_item_des2));
	            	  }
	            	
		              ((TextView) convertView.findViewById(R.id.labCount))
				                         .setText(">>");
		              
		            
		              break;
	     
	        }
	        return convertView;
	    }
	 
	}
	 public static class ViewHolder
	    { 
	       public  TextView  textView;
	    }
	};
