/*
 * Shows the title of a tapped alert and, one second later, hands the alert on to ScannerRadioTab
 * and closes itself. A Timer fires after the delay and posts message 1 to a Handler, so the
 * hand-over runs on the thread that created the handler, not on the timer's thread. The alarm
 * cursor opened in onCreate is used to find the matching row and is closed in onDestroy.
 */
package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class Z_startActiviyt extends Activity {
	String alertTitle;
	int listenerCount;
	Handler handler;
	TimerTask task;
	ToDoDB_Alarm myToDoDB;
	Timer time;
	Cursor myCursor;
	String info;
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.z_sa);
	    Intent intent = getIntent();
	    alertTitle=intent.getStringExtra("s3");
	    listenerCount=intent.getIntExtra("s4", 0);
	    info=intent.getStringExtra("info");
	    TextView tv = (TextView) findViewById(R.id.textView1);
	    tv.setText(alertTitle);
	   myToDoDB = new ToDoDB_Alarm(this);
	   myCursor = myToDoDB.select();
	      // timeout has to build the timer and task before they are scheduled here.
	      timeout();
		  time.schedule(task, 1000);
	  }

	private void timeout()  
	{   
		time = new Timer();    
		handler = new Handler(){  

	@Override  
	public void handleMessage(Message msg) {  
		// Message 1 is the only one handled; the screen finishes right after handing over.
		switch (msg.what) {  
		case 1:             
			returnTo();
			finish();
			break;  
		}  
		super.handleMessage(msg);  
	}  
		};  
		task = new TimerTask() {    
			@Override    
			public void run() {    
				Message message = new Message();  
				message.what = 1;  
				handler.sendMessage(message);   
			}   
		};        
	}

	@Override
	protected void onStop() {
		// Finishing on stop keeps this screen out of the back stack; a hand-over not yet made is
		// not made once the user has left.
		finish();
		time.cancel();
		handler.removeMessages(1);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		myCursor.close();
		myToDoDB.close();
		super.onDestroy();
	}

	  private void returnTo()
	  {
		  // When the tab screen has not started, it is launched with the alert's extras to handle
		  // them itself; otherwise the running one is brought forward and given the alert
		  // directly.
		  if(!ScannerRadioTab.isStart){
			  Intent intent = new Intent(Z_startActiviyt.this, ScannerRadioTab.class);
			  intent.putExtra("s3", alertTitle);
			  intent.putExtra("s4", listenerCount);
			  intent.putExtra("info", info);
	  			startActivity(intent);
		  }
		  else {
		            Intent notificationIntent = new Intent(this,ScannerRadioTab.class);
		            notificationIntent.setAction(Intent.ACTION_MAIN);
		            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
	  			startActivity(notificationIntent);
	  			ScannerRadioTab.changeTab(2);
	  // Picks the first row whose column 3 ends with the alert title; with no title or no match,
	  // only the tab switch happens.
	  if(alertTitle!=null){
      myCursor.moveToFirst();
      while (!myCursor.isAfterLast()){

          if(myCursor.getString(3).endsWith(alertTitle))
          {
          
                      H_ScannerParser tmpS = new H_ScannerParser();
                      tmpS.parse_FeedId_detail(myCursor.getString(7), myCursor
                              .getString(8));
         
                      Boolean isWeather;
                      // Column 1 ending in "1" marks a weather row, which passes its column 4
                      // text; other rows pass the listener count, for example "40 listener".
                      isWeather = myCursor.getString(1).endsWith("1");
                      ScannerRadioTab.toTab4Play(4,isWeather, myCursor.getString(2), myCursor
                              .getString(3), (isWeather) ? myCursor.getString(4)
                              : listenerCount + " listener", myCursor.getString(5),
                              myCursor.getString(6), myCursor.getString(7), myCursor
                                      .getString(8), myCursor.getString(9),info
                              );
                      break;

          }
          myCursor.moveToNext();
      }
	  } 
	  
}
	  }
}
