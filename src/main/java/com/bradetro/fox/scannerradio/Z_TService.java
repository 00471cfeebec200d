/*
 * Runs a background polling loop that, on a period chosen in the "setting" preferences, walks
 * every stored alarm row, looks up the listener count of the row's feed and posts a notification
 * with sound when the count reaches the row's threshold. onCreate opens the alarm cursor and takes
 * a Wi-Fi lock. onStart schedules the loop on a handler created with the service. onDestroy stops
 * the loop and frees the lock, cursor and database. Notification ids come from the shared counters
 * start and sum, so each round can clear the alerts posted by the one before. Tapping an alert
 * opens Z_startActiviyt with the row's title, count and description.
 */
package com.bradetro.fox.scannerradio;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

public class Z_TService extends Service{

	
    /**
     * Held from onCreate to onDestroy so Wi-Fi stays awake while the service polls.
     */
    public static WifiManager.WifiLock wifilock;
    public static WifiManager wifimanager;
    ActivityManager activityManager;
    List<ActivityManager.RunningAppProcessInfo> list;

	SharedPreferences.Editor editor;
	// Debugging
	private static final String TAG="TService";
	private Handler objHandler = new Handler();
	/**
	 * Ticks since the last check round; times flushRate it gives elapsed seconds, and it goes back
	 * to zero whenever a round runs.
	 */
	private int intCounter=0;
	private ToDoDB_Alarm myToDoDB;
	private Cursor myCursor;
	NotificationManager manager;
	  /**
	   * Values of the "ac" preference: Never skips checks, Always checks every round, Only checks
	   * just when a process named after this package is running.
	   */
	  String[] modes={"Never","Always","Only"};
	  /**
	   * Suffixes of the "aci" preference, matched with endsWith, that give a period of 15, 30, 45,
	   * 60 or 90 minutes.
	   */
	  String[] rateOptions={"E15","E30","E45","E60","E90"};
	/**
	 * Null until the first round reads it, which forces a round on the very first tick.
	 */
	String accessMode;
	String rateSetting;
	@Override
	public IBinder onBind(Intent intent) {
		Log.i(TAG, "============> TService.onBind");
		return null;
	}
 
	@Override
	public boolean onUnbind(Intent intent) {
		Log.i(TAG, "============> TService.onUnbind");
		return false;
	}
 
	@Override
	public void onRebind(Intent intent) {
		Log.i(TAG, "============> TService.onRebind"); 
	}
 
	@Override
	public void onCreate() {
	    Log.d(TAG, "============> TService.onCreate");
	    manager=(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	    myToDoDB = new ToDoDB_Alarm(this);
	    myCursor = myToDoDB.select();

		wifimanager= (WifiManager) getSystemService (Context.WIFI_SERVICE); 
		wifilock = wifimanager.createWifiLock("mywifilock");
		wifilock.acquire();
	    super.onCreate();
	}
 
	/**
	 * Maps the active network to a status message: one for no connection, one for Wi-Fi, one for
	 * mobile data, and null for any other network type.
	 */
	public String whatIsConnectInternet() {
		// 步驟1：透過Context.getSystemService(Context.CONNECTIVITY_SERVICE)取得ConnectivityManager 物件
		ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// 步驟2：透過ConnectivityManager 物件的實體方法getActiveNetworkInfo()取得 NetworkInfo 物件
		NetworkInfo networkInfo = conManager.getActiveNetworkInfo();

		// 步驟3：透過 NetworkInfo 物件來判斷網路種類和連結狀態
		if (networkInfo == null) // 無連接網路
			return "当前网络没有连接";
		if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)// WIFI網路
			return "当前所用网络是WIFI";
		if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)// 3G網路
			return "当前网络是3G";
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
	    Log.i(TAG, "============> TService.onStart");
	    // The first tick runs one second after start; each tick then re-posts itself. A start
	    // while running restarts the one loop.
	    objHandler.removeCallbacks(mTasks);
	    objHandler.postDelayed(mTasks, 1000);
	    super.onStart(intent, startId);
	}
 
	@Override
	public void onDestroy() {
	    Log.i(TAG, "============> TService.onDestroy");
	    // Stopping the loop first keeps a queued tick from using the cursor and database closed
	    // below.
	    objHandler.removeCallbacks(mTasks);
	    wifilock.release();
	    myCursor.close();
	    myToDoDB.close();
	    super.onDestroy();
	}
    H_ScannerParser tmpS;
	/**
	 * Seconds between ticks; the chosen period is counted in multiples of it.
	 */
	final int flushRate = 10;// 单位：秒，刷新列表频率
	private Runnable mTasks = new Runnable() {

		public void run() {
		    intCounter++;//counter增加
	        // Preferences are read again on every tick, so a changed period or mode takes effect
	        // without restarting the service.
	        settings=getSharedPreferences("setting", MODE_PRIVATE);
		    rateSetting = settings.getString("aci","E15");
			// A value matching no suffix leaves rate as it was, starting at 6 seconds. Example:
			// "E30" gives 1800 seconds, reached after 180 ticks of 10 seconds.
			if (rateSetting.endsWith(rateOptions[0]))
				rate = 15 * 60;
			else if (rateSetting.endsWith(rateOptions[1]))
				rate = 30 * 60;
			else if (rateSetting.endsWith(rateOptions[2]))
				rate = 45 * 60;
			else if (rateSetting.endsWith(rateOptions[3]))
				rate = 60 * 60;
			else if (rateSetting.endsWith(rateOptions[4]))
				rate = 90 * 60;
				// A round runs when the period has elapsed, or on the first tick because
				// accessMode is still null then.
				if (intCounter*flushRate >= rate || accessMode == null) {
					System.out.println("true   true   true   ");
		    	intCounter=0;//置零
			    accessMode = settings.getString("ac", "Never");
			    activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);   
			     list = activityManager.getRunningAppProcesses();   
			     Boolean isRunning=false;
			     // isRunning becomes true if any running process has this app's package name; a
			     // null list leaves it false.
			     if(list!=null){
			    	 for(ActivityManager.RunningAppProcessInfo temp : list)   
			    		if(temp.processName.equals(getPackageName()))   
			    		   isRunning=true;  

			    	  }
			    	if (accessMode.equals(modes[1])||
			    	   (accessMode.equals(modes[2])&&isRunning)) {
						 // Clears the alerts posted since the last round, ids start through sum,
						 // then moves start to sum. Example: with start 2, two alerts get ids 2
						 // and 3 and sum becomes 4; the next round cancels 2 to 4.
						 for(int i = start;i<=sum;i++)
						    	manager.cancel(i);
						 start=sum;
						 System.out.println("发射   发射   发射   发射   ");

		                System.out.println("发射   发射   发射   发射   ");

		                System.out.println("发射   发射   发射   发射   ");
		      	        // requery refreshes the rows, so alarms added or removed since onCreate
		      	        // are seen.
		      	        myCursor.requery();
		      	      myCursor.moveToFirst();
		      	      while(!myCursor.isAfterLast())

		      	      {
		      	    	  try {
		      	    	    tmpS=new H_ScannerParser();
		      	    	// Columns 7 and 8 identify the feed for the detail lookup; column 5 holds
		      	    	// the threshold and column 3 the title shown in the alert.
		      	    	tmpS.parse_FeedId_detail(myCursor.getString(7),myCursor.getString(8));
		      	      int listeners=Integer.parseInt(tmpS.getFeedIdDetailListeners());
		      	      int threshold =Integer.parseInt(myCursor.getString(5).trim());
		      	      // Example: 40 listeners against a threshold of 25 posts an alert; 20
		      	      // listeners do not.
		      	      if(listeners>=threshold)
		      	      {
		      	    	  String info =String.valueOf(tmpS.getFeedIdDetailDes());
		      	    	  showNotification2(myCursor.getString(3),listeners,info);	
		      	      }
		      	    	        } catch (Exception e) {
		                                                   // Any failure in this row, such as a non-numeric
		                                                   // count or threshold, skips only this row;
		                                                   // moveToNext below still runs, so the walk goes on.
		                                                   System.out.println("异常");
		                                                   System.out.println("异常");
		                                                   System.out.println("异常");
		      			}
		      	      myCursor.moveToNext();
		    	      }
			    	}
			    }
	            Log.i("HIPPO","Counter:"+Integer.toString(intCounter*flushRate)+",  "+accessMode+",  "+rateSetting+","+rate);
	 

		    // Posting again at the end keeps one tick pending every flushRate seconds, also after
		    // ticks that ran no round.
		    objHandler.postDelayed(mTasks, flushRate * 1000);
		}
	};
	  int rate=6;
	SharedPreferences settings;
       /**
        * Gives a bound caller the running service instance.
        */
       public class LocalBinder extends Binder {
           public Z_TService getService() {
              return Z_TService.this;
           }
       }
       /**
        * sum is the id for the next notification and grows with each alert; start marks the first
        * id of the current round.
        */
       int sum=2;
       int start=2;
	/**
	 * Builds an alert whose tap opens Z_startActiviyt with the title under "s3", the listener
	 * count under "s4" and the description under "info".
	 */
	private void showNotification2(String title, int count,String info) {
	CharSequence tickerText = "Scanner Radio Alert";  
	  Notification notification = new Notification(R.drawable.alert_d,tickerText, 
	   System.currentTimeMillis());  
	  Intent intent = new Intent(this, Z_startActiviyt.class);
	  intent.putExtra("s3", title);
	  intent.putExtra("s4", count);
      intent.putExtra("info", info);
      
	  CharSequence contentText = count+" people listening " + title;  
	  // The notification id keeps each alert's intent apart, with its own title and info.
	  notification.setLatestEventInfo(getApplicationContext(),"Scanner Radio Alert" , contentText,PendingIntent.getActivity(this, sum, intent, PendingIntent.FLAG_UPDATE_CURRENT));  
	 
	  // The alert disappears once tapped and plays the default sound.
	  notification.flags |= Notification.FLAG_AUTO_CANCEL;  
	  notification.defaults |=Notification.DEFAULT_SOUND;  
	  // Posting with sum and then incrementing gives each alert in a round its own id, so none
	  // replaces another.
	  manager.notify(sum++, notification);
}
	
}
