/*
 * Hosts the app's five-tab screen, tracks which tabs were visited, and may show an interstitial ad
 * from one of three ad networks before switching to the playing tab. onCreate sets up the
 * Millennial Media and InMobi interstitials, starts an AdMob load and builds the tabs. If the
 * launch intent has a station tag, it also starts a one-second timer whose Handler finds that
 * station in the alarm database and opens it on tab index 4. Other screens use the static members:
 * toTab4 tries to show an ad, and both an ad's close callback and the no-ad case end in
 * adsComAndContinueAction, which selects tab 4 and reloads AdMob; a failed AdMob load falls back
 * to InMobi, and a failed InMobi load to Millennial Media. The tab-change listener pushes each
 * visited tab index onto a stack, and popTab pops it to go back. An ongoing notification is posted
 * on stop unless exit is set.
 */
package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.RequestListener;

import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

public class ScannerRadioTab extends TabActivity {

	// 1 admob, 2 inmob, 3 mmbob
	static final int IS_ADMOB = 1;
	static final int IS_INMOBI = 2;
	static final int IS_MM = 3; 
	/**
	 * Returned by adsLoadedIndex when no network has an ad ready; showInterstitialAds then shows
	 * nothing and returns false.
	 */
	static final int IS_NULL = 0;
	/**
	 * Set by addTab during onCreate and shared so static helpers and other activities can switch
	 * tabs; it is null until setTabs has run.
	 */
	static TabHost tabHost;
	/**
	 * windH and windW hold the longer and shorter sides of the display whatever the orientation,
	 * e.g. a 720x1280 display gives windH 1280 and windW 720.
	 */
	static int windH;
	static int windW;
	static Context context;
	/**
	 * Visited tab indices with the most recent on top; pushTab removes an earlier copy before
	 * pushing, so an index appears at most once.
	 */
	static Stack<Integer> stack;
	static Vibrator vibrator;
	/**
	 * When true, onStop skips the notification; onResume sets it back to false.
	 */
	static boolean exit = false;
	static Boolean isStart = false;
	/**
	 * The activity set in onCreate; every ad object is built from it, and initInMobInterstitial
	 * casts it to Activity.
	 */
	private static Context mC_Context;
	private static InterstitialAd interstitialAd;
	private static IMInterstitial inMobInterstitial;
	private static MMInterstitial mmMyInterstitial;
	private static long mPauseMs = 0;
	private static long mTmpMs = 0;
	/**
	 * Wall-clock milliseconds of the last shown or opened ad; it starts at 0, so the first check
	 * finds the last ad far in the past.
	 */
	public static long mShowAds = 0;

	// init inmob
	private static int mInmobDebug = 0; 
	private static String myInMobPropertyID = "YOUR_INMOBI_PROPERTY_ID";	
	
							/**
							 * Must run before the IMInterstitial is created; debug logging is
							 * turned on only when mInmobDebug is 1.
							 */
							protected static void initInMobSdk() {
								InMobi.initialize(mC_Context, myInMobPropertyID);
								if (mInmobDebug == 1)
									InMobi.setLogLevel(InMobi.LOG_LEVEL.DEBUG);
							}
							
							protected static void initInMobInterstitial() {
								inMobInterstitial = new IMInterstitial((Activity) mC_Context, myInMobPropertyID);
							}
							
							/**
							 * Creates the interstitial if needed, then installs the callbacks:
							 * dismissing the ad continues to tab 4, and a failed load passes the
							 * request on to Millennial Media.
							 */
							protected static void initInMobAdListener() {
								if (inMobInterstitial == null) initInMobInterstitial();
								
								inMobInterstitial.setIMInterstitialListener(new IMInterstitialListener() {
									// ads_us end and continue the action
									public void onDismissInterstitialScreen(IMInterstitial arg0) {
										adsComAndContinueAction();
									}
		
									public void onInterstitialFailed(IMInterstitial arg0, IMErrorCode arg1) {
										requestMMAds();
									}
		
									public void onInterstitialInteraction(IMInterstitial arg0, Map<String, String> arg1) {
									}
		
									public void onInterstitialLoaded(IMInterstitial arg0) {
									}
		
									public void onLeaveApplication(IMInterstitial arg0) {
									}
		
									public void onShowInterstitialScreen(IMInterstitial arg0) {
									}
		
								});		
							}
							
							/**
							 * Creates the interstitial and its listener on first use;
							 * loadInterstitial starts the load, and adsLoadedIndex later checks
							 * for State.READY.
							 */
							protected static void requestInMobAds() {
								if (inMobInterstitial == null) {
									initInMobInterstitial();
									initInMobAdListener();
								}
								inMobInterstitial.loadInterstitial();
							}

							protected static void initInMob() {
								initInMobSdk();
								initInMobInterstitial();
								initInMobAdListener();
							}

							
	// init mmbob
	// Should call initMMInterstitial() in onCreate()
	private static String mmMyApid = "YOUR_MM_APID";
	/**
	 * Each call replaces the interstitial object, so a listener must be installed again
	 * afterwards, as requestMMAds and initMM do.
	 */
	protected static void initMMInterstitial() {
		mmMyInterstitial = new MMInterstitial(mC_Context);
		
		MMRequest mmRequest = new MMRequest();
    	mmRequest.setIncome("65000");
    	mmMyInterstitial.setMMRequest(mmRequest);
		
		mmMyInterstitial.setApid(mmMyApid);
	}
	
						/**
						 * Only closing the overlay acts; requestFailed does nothing, so if this
						 * last network fails no ad is ready and the next execAdsAction switches
						 * tabs at once.
						 */
						protected static void initMMAdListener() {
							if (mmMyInterstitial == null) initMMInterstitial();
							
							mmMyInterstitial.setListener(new RequestListener.RequestListenerImpl() {
		
								public void MMAdOverlayClosed(com.millennialmedia.android.MMAd arg0) {
									adsComAndContinueAction();
								}
		
								public void MMAdOverlayLaunched(com.millennialmedia.android.MMAd arg0) {
								}
		
								public void MMAdRequestIsCaching(com.millennialmedia.android.MMAd arg0) {
								}
		
								public void onSingleTap(com.millennialmedia.android.MMAd arg0) {
								}
		
								public void requestCompleted(com.millennialmedia.android.MMAd arg0) {
								}
		
								public void requestFailed(com.millennialmedia.android.MMAd arg0,	MMException arg1) {
								}
							});
						}
	
										/**
										 * fetch loads the ad; isAdAvailable in adsLoadedIndex
										 * reports when it is ready to display.
										 */
										protected static void requestMMAds() {
											if (mmMyInterstitial == null) {
												initMMInterstitial();
												initMMAdListener();
											}
											mmMyInterstitial.fetch();
										}
								
										protected static void initMM() {						
											initMMInterstitial();
											initMMAdListener();
										}

										
	// init admob
	private static String myAdmobInterstitialid = "YOUR_ADMOB_INTERSTITIAL_ID";
	
	/**
	 * Every call builds a new InterstitialAd and replaces the previous one.
	 */
	protected static void addAdmobInterstitialAd() {
		// new InterstitialAd
		interstitialAd = new InterstitialAd(mC_Context);
		interstitialAd.setAdUnitId(myAdmobInterstitialid);
	}
	
							/**
							 * Reuses the existing interstitial, installs a new listener and starts
							 * a fresh load on every call, so onCreate and each finished ad cycle
							 * leave an AdMob request under way for the next toTab4.
							 */
							protected static void createAdmobInterstitialAd() {
								if (interstitialAd == null) addAdmobInterstitialAd();
								interstitialAd.setAdListener(new RadioAdmobAdListener(mC_Context));
								// initilize AdRequest for interstitialAd
								AdRequest request = new AdRequest.Builder().build();      
								interstitialAd.loadAd(request);
							}

										protected static class RadioAdmobAdListener extends AdListener{
											private Context mContext;
											public RadioAdmobAdListener(Context context) {
												mContext = context;
											}

											public void onAdClosed() {
												// ads_us end and continue the action
												adsComAndContinueAction();
											}

											/**
											 * Any error code, whatever its value, passes the
											 * request on to InMobi.
											 */
											public void onAdFailedToLoad(int errorCode) {
												// fall back to InMobi on any error
												switch (errorCode) {											
													default:
														requestInMobAds();
													break;
												}
											}

											public void onAdLeftApplication() {
											}

											public void onAdLoaded() {
											}

											public void onAdOpened() {
												// record the time
												ScannerRadioTab.mShowAds = System.currentTimeMillis();
											}
										}

									
			// ads show priority = admob > inmob > mmbob
			public static int mShowInterstitialAd = 1; 
	
							/**
							 * Checks the networks in a fixed order and returns the first that is
							 * ready, so a ready AdMob ad wins even when the others are loaded too.
							 * All three objects must exist, as onCreate ensures.
							 */
							static int adsLoadedIndex() {
								if (interstitialAd.isLoaded()) return IS_ADMOB;
								if (inMobInterstitial.getState() == IMInterstitial.State.READY) return IS_INMOBI;
								if (mmMyInterstitial.isAdAvailable())  return IS_MM;
								return IS_NULL;
							}

										/**
										 * Returns true only when an ad was shown; the caller then
										 * waits for that network's close callback. Example: the
										 * first call after start has mShowAds 0, so roll stays 0
										 * and any ready ad shows; three minutes after an ad, a
										 * roll of 1 shows the next one, and a roll of 7 returns
										 * false.
										 */
										static boolean showInterstitialAds() {
											boolean retStatus = false;
											int  tmpIndex = ScannerRadioTab.adsLoadedIndex();
											int roll = 0;
											// 600000 ms is 10 minutes. Past that, roll stays 0
											// and any loaded ad is shown; within it, 2 of the 10
											// values 0..9 pass.
											if(System.currentTimeMillis() - mShowAds <= 600000) 
												roll = (int) (Math.random()*10); // within 10 min of the last ad, show only 20% of the time
											if (roll < 2) {												
												// tmpIndex holds a single value, so at most one of
												// these three branches runs.
												if (tmpIndex == IS_ADMOB) { 
													interstitialAd.show();
													mShowAds = System.currentTimeMillis();
													retStatus = true;
												}
												if (tmpIndex == IS_INMOBI){
													inMobInterstitial.show();
													mShowAds = System.currentTimeMillis();
													retStatus = true;
												}
												
												if (tmpIndex == IS_MM) { 
													mmMyInterstitial.display();
													mShowAds = System.currentTimeMillis();
													retStatus = true;
												}
											}
											
											return retStatus;
										}
							
												/**
												 * Every ad path ends here: index 4 is the fifth tab
												 * added by setTabs, and the AdMob reload prepares
												 * the ad for the next cycle.
												 */
												private static void adsComAndContinueAction() {
													tabHost.setCurrentTab(4); // switch to the playing tab
													createAdmobInterstitialAd();
												}
												
												/**
												 * When an ad is shown, the tab switch waits until
												 * that network reports the ad closed; otherwise it
												 * happens at once.
												 */
												public static void execAdsAction() {
													if (showInterstitialAds()) {
														// ads will show 
													} else adsComAndContinueAction();	
												}

										
	
	DisplayMetrics dm = new DisplayMetrics();
	Handler handler;
	Timer time;
	TimerTask task;
	/**
	 * Taken from the launch intent extras s3, s4 and info, and read by returnTo after the timer
	 * fires.
	 */
	String stationTag;
	int listenerNo;
	String info;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.push_left_in2, R.anim.push_left_out2);
		setContentView(R.layout.main);
		
		// Must be set before the ad setup below, because every ad object is built from mC_Context.
		mC_Context = this;
		mPauseMs = System.currentTimeMillis();
		
		// The Millennial Media and InMobi objects must exist before the AdMob load starts, since a
		// failed load calls requestInMobAds and adsLoadedIndex reads all three.
		initMM();
		initInMob();		
		createAdmobInterstitialAd();
		
		isStart = true;
		context = this;
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		windH = dm.widthPixels > dm.heightPixels ? dm.widthPixels
				: dm.heightPixels;
		windW = dm.heightPixels < dm.widthPixels ? dm.heightPixels
				: dm.widthPixels;
		// Created before setTabs, which installs the tab-change listener that pushes onto this
		// stack.
		stack = new Stack<Integer>();
		setTabs();
		
		Intent it = getIntent();
		// Without the s3 extra nothing is scheduled; a missing s4 gives 0 listeners.
		stationTag = it.getStringExtra("s3");
		if (stationTag != null) {
			listenerNo = it.getIntExtra("s4", 0);
			info = it.getStringExtra("info");
			Toast.makeText(getBaseContext(), "Please wait a moment",
					Toast.LENGTH_LONG).show();
			// timeout must build the timer and task before they can be scheduled.
			timeout();
			time.schedule(task, 1000);
		}
		// The settings screens use this static vibrator for their click feedback.
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		
		mPauseMs = System.currentTimeMillis();
	}
	
	
	@Override
	protected void onResume() {
		mTmpMs = System.currentTimeMillis();

		// Cleared on every resume so the next onStop posts the notification unless exit is set
		// true first.
		exit = false;
		startServer();
		super.onResume();

	}

	/**
	 * The TimerTask runs on the timer's own thread, so it only posts a Message; this Handler,
	 * created in onCreate on the main thread, runs returnTo there, where the database and tab work
	 * happen.
	 */
	private void timeout() {
		time = new Timer();
		handler = new Handler() {
			public void handleMessage(Message msg) {
				returnTo();
				super.handleMessage(msg);
			}
		};
		task = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
				// The one task has run: the timer's thread is let go.
				time.cancel();
			}
		};
	}

	
	/**
	 * Only the first alarm row whose column 3 ends with stationTag is used. An empty cursor is
	 * already after-last, so nothing happens. The cursor and database are closed on every path.
	 */
	private void returnTo() {
		Long nowTime = System.currentTimeMillis();
		ToDoDB_Alarm myToDoDB = new ToDoDB_Alarm(this);
		Cursor myCursor = myToDoDB.select();
		myCursor.moveToFirst();
		while (!myCursor.isAfterLast()) {
			if (myCursor.getString(3).endsWith(stationTag)) {
				H_ScannerParser tmpS = new H_ScannerParser();
				tmpS.parse_FeedId_detail(myCursor.getString(7), myCursor.getString(8));

				Boolean isWeather;
				// A type column ending in "1" marks a weather station, whose listener text comes
				// from column 4; other stations use the intent's count, e.g. 25 becomes "25
				// listener".
				if (myCursor.getString(1).endsWith("1")) {
					isWeather = true;
				} else
					isWeather = false;
				toTab4Play(4, isWeather, myCursor.getString(2),
						myCursor.getString(3), // title
						isWeather ? myCursor.getString(4) : listenerNo + " listener", // listener
																							// number
						myCursor.getString(5), // weather_w
						myCursor.getString(6), // city
						myCursor.getString(7), myCursor.getString(8), // s_id,
																			// s_uri
						myCursor.getString(9), // s_genre
						info);
				changeTab(4);
				break;
			} else {
				myCursor.moveToNext();
			}
		}
		myCursor.close();
		myToDoDB.close();

	}

	/**
	 * The tabs get indices 0 to 4 in this order; other code uses 0 for home and 4 for playing. The
	 * listener is installed only after all five tabs exist.
	 */
	private void setTabs() {
		addTab("1", R.drawable.tab_home, Home_FirstGroupTab.class); // 1
		addTab("2", R.drawable.tab_fav, FavoriteActivity.class); // 2
		addTab("3", R.drawable.tab_ara, AlarmActivity.class); // 3
		addTab("4", R.drawable.tab_set, SettingsActivity.class); // 4
		addTab("5", R.drawable.tab_pla, PlayingActivity.class); // 5

		ScannerRadioTab.tabHost.setOnTabChangedListener(new TabChangeListener());
	}

	private void addTab(String labelId, int drawableId, Class<?> c) {
		// getTabHost returns the activity's one host, so assigning it on every call is harmless.
		ScannerRadioTab.tabHost = getTabHost();

		// Create an Intent to launch an Activity for the tab (to be reused)
		Intent intent = new Intent(this, c);

		// Initialize a TabSpec for each tab and add it to the TabHost
		TabHost.TabSpec spec = ScannerRadioTab.tabHost.newTabSpec("tab"
				+ labelId);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Passing the tab widget as parent with attach set to false applies its layout params
		// without adding the view twice.
		View view = inflater.inflate(R.layout.tab_indicator,
				getTabWidget(), false);
		ImageView iv = (ImageView) view.findViewById(R.id.icon);
		iv.setImageResource(drawableId);
		spec.setIndicator(view);
		spec.setContent(intent);
		ScannerRadioTab.tabHost.addTab(spec);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Reports every key as not handled and skips the superclass, so back navigation comes from
		// the tab activities, which call popTab.
		return false;
	}

	static void changeTab(int toTab) {
		ScannerRadioTab.tabHost.setCurrentTab(toTab);
	}

	/**
	 * Writes the station into PlayingT1's static fields, which the playing screen reads, marks a
	 * new station, and then selects toTab right away, with no ad.
	 */
	static void toTab4Play(int toTab, Boolean isWeath, String audioUri,
			String title, String listener, String weatherW,
			String city, String id, String uri, String genre, String info) {
		Home_FirstGroupTab.newStation = true;
		PlayingT1.isWeather = isWeath;
		PlayingT1.audioUri = audioUri;
		PlayingT1.title = title;
		PlayingT1.listener = listener;
		PlayingT1.W_W = weatherW;
		PlayingT1.S_City = city;
		PlayingT1.S_Id = id;
		PlayingT1.S_Uri = uri;
		PlayingT1.S_Genre = genre;
		PlayingT1.S_info = info;
		ScannerRadioTab.tabHost.setCurrentTab(toTab);

	}

	/**
	 * Sets the same fields as toTab4Play but does not switch tabs, so the caller chooses when to
	 * switch, for example through toTab4 so an ad can show first.
	 */
	static void Tab4Play(int toTab, Boolean isWeath, String audioUri,
			String title, String listener, String weatherW,
			String city, String id, String uri, String genre, String info) {

		Home_FirstGroupTab.newStation = true;

		PlayingT1.isWeather = isWeath;
		PlayingT1.audioUri = audioUri;
		PlayingT1.title = title;
		PlayingT1.listener = listener;
		PlayingT1.W_W = weatherW;
		PlayingT1.S_City = city;
		PlayingT1.S_Id = id;
		PlayingT1.S_Uri = uri;
		PlayingT1.S_Genre = genre;
		PlayingT1.S_info = info;
	}

	/**
	 * Goes to the playing tab through the ad path, so the switch may wait until an ad is closed.
	 */
	static void toTab4() {
		ScannerRadioTab.execAdsAction();
	}

	/**
	 * Selecting a tab fires the listener, which pushes that tab again. Example: stack [2,4] pops
	 * 4, selects 2, leaves [2] and returns 4. With [2], the stack is cleared and home is selected,
	 * whose push empties it; the pop then throws and is caught, so -1 is returned.
	 */
	static int popTab() {
		int end = -1;
		if (stack.size() == 1) {
			stack.removeAllElements();
			changeTab(0);
		}
		try {
			end = stack.pop();
			changeTab(stack.get(stack.size() - 1));
			System.out.println(stack.size() + ", popTab  :" + end);
		} catch (Exception e) {

		}
		return end;
	}

	/**
	 * The Integer cast selects remove(Object), which deletes the value; a plain int would pick
	 * remove(int), which deletes by position. Pushing 0 (home) empties the stack, so history
	 * starts over at home. Returns true whenever the push succeeds.
	 */
	private Boolean pushTab(int index) {
		int end = -1;
		try {
			stack.remove((Integer) (index));
			end = stack.push(index);
			if (end == 0)
				stack.removeAllElements();
			System.out.println(stack.size() + ",push  :" + index);
			System.out.println(stack);

		} catch (Exception e) {

		}
		return end != -1;
	}

	protected void onStop() {
		super.onStop();
		
		mPauseMs = System.currentTimeMillis();

		// Leaves an ongoing notification that reopens the app while it is in the background.
		if (!exit) {
			showNotification();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the one that onOptionsItemSelected maps to more().
		menu.add(0, 1, 1, "more");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == 1) {
			more();
		}
		// Returns true for every item, so even unknown items count as handled.
		return true;
	}

	protected void onRestart() {
		// Removes the notification that onStop posted; both use id 0.
		cancelNotification();
		super.onRestart();
	}

	public void showNotification() {

		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification notification = new Notification(R.drawable.icon,
				"Scanner Radio", System.currentTimeMillis());
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.defaults = Notification.DEFAULT_LIGHTS;
		notification.ledARGB = Color.BLUE;
		notification.ledOnMS = 800;

		CharSequence contentTitle = "Scanner Radio";
		CharSequence contentText = "Click here to open...";

		// A launcher-style intent for this activity's own class; with request code 0 and
		// FLAG_UPDATE_CURRENT, each new post refreshes the same PendingIntent.
		Intent notificationIntent = new Intent(context, context.getClass()); // main
																				// entrance
																				// class
																				// of
																				// the
																				// app

		notificationIntent.setAction(Intent.ACTION_MAIN);
		notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		PendingIntent contentIntent = PendingIntent.getActivity(
				ScannerRadioTab.context, 0, notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(ScannerRadioTab.context, contentTitle,
				contentText, contentIntent);

		// Id 0 makes each post replace the previous notification and matches cancelNotification.
		mNotificationManager.notify(0, notification);

	}

	public void cancelNotification() {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(0);
	}

	/**
	 * Opens an app-store listing built from this package name with ACTION_VIEW; startActivity
	 * throws if no installed app can handle the URI.
	 */
	private void more() {
		String url = "http://www.amazon.com/gp/mas/dl/android?p=" + this.getPackageName() + "&showAll=1";

		Uri uri = Uri.parse(url);
		Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent2);

		System.out.println("http://www.amazon.com/gp/mas/dl/android?p="
				+ this.getPackageName() + "&showAll=1");

	}

	/**
	 * Looks for the service's ":remote" process among running processes and starts Z_TService only
	 * when it is absent; a null process list counts as not running.
	 */
	private void startServer() {
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
		Boolean isRunning = false;
		if (list != null) {
			for (ActivityManager.RunningAppProcessInfo temp : list) {
				if (temp.processName.equals("com.bradetro.fox.scannerradio:remote")) {
					isRunning = true;
				}
			}
		}
		if (isRunning == false) {
			Intent intent2 = new Intent("android.intent.action.RUN");
			intent2.setClass(this, Z_TService.class);
			startService(intent2);
		}
	}

	/**
	 * Records each newly selected tab in the history stack and copies the playing station's title
	 * into that tab's title view. The case number is the tab index plus one, so the playing tab
	 * reaches default, and nothing is copied while PlayingT1.title is null.
	 */
	private class TabChangeListener implements
			android.widget.TabHost.OnTabChangeListener {

		public void onTabChanged(String tabId) {
			pushTab(tabHost.getCurrentTab());
			
			if (PlayingT1.title != null)
				switch (tabHost.getCurrentTab() + 1) {
				case 1:
					if (HomeActivity.CurrentTitle == null)
						break;
					if (PlayingT1.Play)
						HomeActivity.CurrentTitle.setTextColor(Color
								.parseColor("#FFFFFF33"));
					else
						HomeActivity.CurrentTitle.setTextColor(Color
								.parseColor("#FF666666"));
					HomeActivity.CurrentTitle.setText(PlayingT1.title + " ");
					break;
				case 2:
					if (FavoriteActivity.CurrentTitle != null)
						FavoriteActivity.CurrentTitle.setText(PlayingT1.title
								+ " ");

					break;
				case 3:
					if (AlarmT1.CurrentTitle != null)
						AlarmT1.CurrentTitle.setText(PlayingT1.title + " ");
					break;
				case 4:
					if (SettingsT1.CurrentTitle != null)
						SettingsT1.CurrentTitle.setText(PlayingT1.title + " ");
					break;
				default:
					break;
				}

		}
	}
}
