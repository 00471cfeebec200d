/*
 * Plays the selected station's stream, shows its details, records each newly chosen station in a
 * history table and, on request, in a favorites table. onResume detects a new station through
 * Home_FirstGroupTab.newStation, shows a loading dialog and fills the labels in returnTo. returnTo
 * then stores the history row and starts play() on a Timer thread one second later. play() reports
 * back through MyHandler with what=1 (stopped) or what=2 (playing), and both close the dialog. The
 * player and station fields are static so other tabs read them, and Play is checked under the
 * class lock so a stop tap and a pending start do not overlap.
 */
package com.bradetro.fox.scannerradio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Player tab for the selected station. Its state lives in static fields (title, audioUri,
 * isWeather, Play, mediaPlayer), so other tabs such as PlayingT2 read it directly.
 */
public class PlayingT1 extends Activity implements View.OnClickListener {

	/**
	 * Selects the row layout written by addTodo and addTodo2, and keeps the alarm icon hidden.
	 */
	static Boolean isWeather = false;

	/**
	 * Row id for deleteTodo to remove from the history table; 0 means no row is chosen.
	 */
	private int _id;

	private Cursor myCursor;

	private ToDoDB_Record myToDoDB;

	/**
	 * Matched against column 3 of stored rows to find duplicates and looked up in the alarm items;
	 * null means no station is chosen, and the favorite and settings buttons check for that.
	 */
	static String title = null;

	Button play, stop, sleepView, options, share, back, favo, gg;

	/**
	 * True from the start of play() until a stop tap or a failed prepare; the play button's touch
	 * listener uses it to choose between starting and stopping.
	 */
	static Boolean Play = false;

	SeekBar seekbar;

	/**
	 * At most one player is held here: play() stops and releases the previous one before creating
	 * another.
	 */
	static MediaPlayer mediaPlayer;

	/**
	 * Width, height, x and y of each widget, passed in that order to the AdaptScreen add methods
	 * in findView.
	 */
	static final int back_W = 480;

	static final int back_H = 60;

	static final int back_X = 0;

	static final int back_Y = 0;

	static final int seekBg_W = 480;

	static final int seekBg_H = 80;

	static final int seekBg_X = 0;

	static final int seekBg_Y = 486;

	static final int play_W = 160;

	static final int play_H = 40;

	static final int play_X = 40;

	static final int play_Y = 336;

	static final int Info_W = 420;

	static final int Info_H = 120;

	static final int Info_X = 30;

	static final int Info_Y = 186;

	static final int seek_W = 360;

	static final int seek_H = 60;

	static final int seek_X = 50;

	static final int seek_Y = 496;

	static final int sleep_W = 67;

	static final int sleep_H = 67;

	static final int sleep_X = 360;

	static final int sleep_Y = 306;

	static final int b1_W = 102;

	static final int b1_H = 67;

	static final int b1_X = 40;

	static final int b1_Y = 386;

	static final int b2_W = 67;

	static final int b2_H = 67;

	static final int b2_X = 240;

	static final int b2_Y = 386;

	static final int b3_W = 96;

	static final int b3_H = 60;

	static final int b3_X = 360;

	static final int b3_Y = 389;

	static final int backInfo_W = 440;

	static final int backInfo_H = 110;

	static final int backInfo_X = 20;

	static final int backInfo_Y = 61;

	/**
	 * Passed to setDataSource in play() and stored in the first string column of both tables.
	 */
	static String audioUri;

	DisplayMetrics dm = new DisplayMetrics();

	/**
	 * Stored in the last four columns of non-weather rows; weather rows write the string "null"
	 * there.
	 */
	static String S_City, S_Id, S_Uri, S_Genre;

	static String listener;

	static String S_info;

	/**
	 * Stored in the fifth column of weather rows only.
	 */
	static String W_W;

	/**
	 * History cap: with 20 rows, addTodo deletes one and then inserts, which brings the count back
	 * to 20.
	 */
	protected static final int maximum = 20;

	protected static final int maximum2 = 20;

	MyHandler mHandler;

	private ProgressDialog dialog;

	static AudioManager am;

	/**
	 * Music volume saved before a call mutes it; 0 means nothing is saved, because muting only
	 * happens from a non-zero volume.
	 */
	static int voice = 0;

	MarqueeTextView tit;

	TextView lis, IsPlay, uri, info;

	getAlarm alarmStore;

	ImageView alarmview;

	LinearLayout layout;

	private Cursor myCursor2;

	private ToDoDB_Favorite myToDoDB2;

	private int _id2;

	Boolean exist2;

	MyPhoneCallListener myPhoneCallListener;

	void addAdmob() {

	}

	// create activity
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findView();
		addAdmob();
		// Both cursors stay open for the activity's life, are requeried after every insert or
		// delete, and are closed in onDestroy.
		myToDoDB = new ToDoDB_Record(this);
		myCursor = myToDoDB.select();
		myToDoDB2 = new ToDoDB_Favorite(this);
		myCursor2 = myToDoDB2.select();

		alarmStore = getAlarm.getInstance(this);
		Looper looper = Looper.myLooper();
		mHandler = new MyHandler(looper);
		mHandler.removeMessages(0);

		// The call listener is registered here and removed in onDestroy with LISTEN_NONE.
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		myPhoneCallListener = new MyPhoneCallListener();
		tm.listen(myPhoneCallListener, PhoneStateListener.LISTEN_CALL_STATE);

	}

	@Override
	protected void onDestroy() {
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(myPhoneCallListener, PhoneStateListener.LISTEN_NONE);
		// Closing these before super.onDestroy releases the cursors and databases opened in
		// onCreate.
		myCursor.close();
		myToDoDB.close();
		myCursor2.close();
		myToDoDB2.close();
		super.onDestroy();
	}

	// when activity is resumed
	@Override
	protected void onResume() {
		// newStation is set when a new station has been chosen. returnTo() clears it, so coming back
		// to this tab later does not restart playback.
		if (Home_FirstGroupTab.newStation) {

			IsPlay.setText("Stopped...");
			play.setBackgroundResource(R.drawable.stop64);
			LoadIs();

			returnTo();

		}

		// The alarm icon shows only for a non-weather station whose title is among the stored
		// alarm items.
		if (isWeather)
			alarmview.setVisibility(Button.INVISIBLE);
		else if (alarmStore.getAlarmItem().contains(title))
			alarmview.setVisibility(Button.VISIBLE);
		else
			alarmview.setVisibility(Button.INVISIBLE);

		// The sleep indicator follows PlayingT4.sleep, which may have changed while this tab was
		// away.
		IsSleep(PlayingT4.sleep);
		// Resyncs the bar with the stream volume, which may have changed elsewhere.
		seekbar.setProgress(getVoiceVolume());
		super.onResume();
	}

	// keydown according
	@Override
	public boolean onKeyDown(int keycode, KeyEvent msg) {
		if (keycode == KeyEvent.KEYCODE_BACK) {
			ScannerRadioTab.popTab();
		} else if (keycode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			// Moves the bar one step; setProgress clamps to 0..max, and because the change is not
			// from the user, SetSeekBar leaves the volume alone. Returning false leaves the key
			// unconsumed.
			seekbar.setProgress(getVoiceVolume() - 1);
		} else if (keycode == KeyEvent.KEYCODE_VOLUME_UP) {
			seekbar.setProgress(getVoiceVolume() + 1);
		}
		return false;
	}

	// button click according
	public void onClick(View v) {

		// Ids 12, 13, 22 and 23 are assigned to the code-built buttons in findView.
		switch (v.getId()) {
		case R.id.back:
		case 12:
			ScannerRadioTab.popTab();
			break;
		case 13:// favourite
			if (title != null) {
				addTodo2();

				Toast.makeText(getApplication(), "Have been added to the collection!", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(getApplication(), "Please select a radio", Toast.LENGTH_LONG).show();
			}

			break;
		case 22:// share
			share();
			break;
		case 23:// settings
			if (title == null) {
				Toast.makeText(getApplication(), "Please select a radio", Toast.LENGTH_LONG).show();
				ScannerRadioTab.changeTab(0);
			} else {
				PlayingActivity.changeTab(1);
			}
			break;

		default:
			break;
		}
		// Runs after every click, including ids that match no case.
		SharedPreferences settings = getSharedPreferences("setting", Context.MODE_PRIVATE);
		Boolean vibrated = settings.getBoolean("Vibrated", false);
		if (vibrated)
			ScannerRadioTab.vibrator.vibrate(100);
	}

	// share
	private void share() {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "One of my favorite Android App: Police Scanner");
			intent.putExtra(Intent.EXTRA_TEXT,
					"Be  aware of important news, weather, events and major crime waves happening in your town, so check out this app at : http://www.amazon.com/gp/mas/dl/android?p=" + getPackageName());
			startActivity(Intent.createChooser(intent, "Police Scanner"));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "There are no clients installed.", Toast.LENGTH_SHORT).show();
		}
	}

	// when it loading
	public void LoadIs() {
		// Only one dialog exists at a time; LoadCancel nulls the field so the next load builds a
		// fresh one.
		if (dialog == null) {
			dialog = new ProgressDialog(this.getParent());// parent activity of the tab
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setMessage("Loading...");
			dialog.setIcon(android.R.drawable.ic_dialog_map);
			dialog.setIndeterminate(false);
			dialog.setCancelable(true);
			dialog.show();
		}
	}

	// close the load dialog
	public void LoadCancel() {
		if (dialog != null) {
			dialog.cancel();
			dialog = null;
		}
	}

	// show the sleepview
	private void IsSleep(Boolean f) {

		if (f)
			sleepView.setVisibility(Button.VISIBLE);
		else
			sleepView.setVisibility(Button.INVISIBLE);

	}

	// return according
	private void returnTo() {

		// Fills the labels from the static fields that were set when the station was chosen.
		tit.setText(title);
		lis.setText(listener + " listeners");

		if (isWeather) {

			Intent intent = new Intent();
			intent.setAction("MyAction");
			sendBroadcast(intent);

			alarmview.setVisibility(Button.INVISIBLE);
			uri.setText("Audio from WunderGround.com");
			info.setText("  ");
		} else {

			uri.setText("Audio from RadioReference.com");
			info.setText(S_info);
			if (alarmStore.getAlarmItem().contains(title))
				alarmview.setVisibility(Button.VISIBLE);
			else
				alarmview.setVisibility(Button.INVISIBLE);
		}
		// Clearing the flag makes later resumes skip reloading, and addTodo records the station
		// before playback is scheduled.
		Home_FirstGroupTab.newStation = false;
		addTodo();

		// Playback starts 1000 ms later on a Timer thread, so the blocking prepare() in play()
		// does not run on the UI thread from here. The timer's thread ends with its one task.
		Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			public void run() {
				play();
				timer.cancel();

			}

		};
		timer.schedule(task, 1000);

	}

	// init
	private void findView() {

		// Every widget is placed on one RelativeLayout, which is added to the set1 container at
		// the end.
		setContentView(R.layout.adapte);
		layout = (LinearLayout) findViewById(R.id.set1);

		RelativeLayout relativeLayout = new RelativeLayout(this);
		AdaptScreen ads = new AdaptScreen(this);

		LinearLayout ab = new LinearLayout(this);
		ads.addLinearLayout(ab, R.drawable.topband40, back_W, back_H, back_X, back_Y, relativeLayout);

		back = new Button(this);
		ads.addButton(back, R.drawable.back40, 45, 45, 15, 7, relativeLayout);

		favo = new Button(this);
		ads.addButton(favo, R.drawable.heart40, 45, 45, 366, 7, relativeLayout);

		// These ids route back and favorite taps to onClick.
		back.setId(12);back.setOnClickListener(this);favo.setId(13);favo.setOnClickListener(this);

		TextView bg = new TextView(this);
		ads.addTextView(bg, Color.parseColor("#FFFFFF99"), 480, backInfo_H, 0, backInfo_Y, relativeLayout);

		tit = new MarqueeTextView(this);
		tit.setTypeface(Typeface.DEFAULT_BOLD);
		tit.setTextColor(Color.BLACK);
		tit.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		tit.setSingleLine(true);
		// A repeat limit of -1 keeps the marquee scrolling indefinitely.
		tit.setMarqueeRepeatLimit(-1);
		ads.addTextView(tit, 0, backInfo_W, 30, backInfo_X, backInfo_Y + 5, relativeLayout);

		lis = new TextView(this);
		lis.setTextColor(Color.BLACK);
		lis.setGravity(Gravity.RIGHT);
		ads.addTextView(lis, 0, backInfo_W, 35, backInfo_X, backInfo_Y + 5 + 35, relativeLayout);

		alarmview = new ImageView(this);
		alarmview.setVisibility(Button.INVISIBLE);
		ads.addImageView(alarmview, R.drawable.alert_d, 35, 35, backInfo_X, backInfo_Y + 75, relativeLayout);

		uri = new TextView(this);
		uri.setTextColor(Color.BLACK);
		uri.setGravity(Gravity.RIGHT);
		ads.addTextView(uri, 0, backInfo_W - 20, 35, backInfo_X + 20, backInfo_Y + 75, relativeLayout);

		info = new TextView(this);
		info.setMaxLines(4);
		ads.addTextView(info, 0, Info_W, Info_H, Info_X, Info_Y, relativeLayout);

		IsPlay = new TextView(this);
		IsPlay.setTextColor(Color.WHITE);
		IsPlay.setTextSize(18);
		ads.addTextView(IsPlay, 0, play_W, play_H, play_X, play_Y, relativeLayout);
		sleepView = new Button(this);
		ads.addButton(sleepView, R.drawable.sleep200, sleep_W, sleep_H, sleep_X, sleep_Y, relativeLayout);
		play = new Button(this);

		// Uses touch rather than click. ACTION_DOWN shows the pressed look of the state the button
		// is about to enter, and ACTION_UP acts on it. Returning false leaves the event to the
		// button's own handling.
		play.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				SharedPreferences settings = getSharedPreferences("setting", Context.MODE_PRIVATE);
				Boolean vibrated = settings.getBoolean("Vibrated", false);
				if (vibrated)
					ScannerRadioTab.vibrator.vibrate(100);
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (!Play) {

						IsPlay.setText("Playing...");
						play.setBackgroundResource(R.drawable.play64p);
					} else {
						IsPlay.setText("Stopped...");
						play.setBackgroundResource(R.drawable.stop64p);
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (!Play) {
						// Called here, play() runs prepare() on the UI thread rather than on the
						// Timer thread used by returnTo.
						play();
					} else {
						// play() may still be making the player on the Timer thread: it starts
						// nothing once Play is false, and a player not started has nothing to stop.
						synchronized (PlayingT1.class) {
							Play = false;
							if (mediaPlayer != null && mediaPlayer.isPlaying())
								mediaPlayer.stop();
						}
						IsPlay.setText("Stopped...");
						play.setBackgroundResource(R.drawable.stop64);
					}
				}
				return false;
			}
		});
		ads.addButton(play, R.drawable.stop64, b1_W, b1_H, b1_X, b1_Y, relativeLayout);
		share = new Button(this);
		share.setId(22);share.setOnClickListener(this);
		ads.addButton(share, R.drawable.share64, b2_W, b2_H, b2_X, b2_Y, relativeLayout);
		options = new Button(this);
		options.setId(23);options.setOnClickListener(this);
		ads.addButton(options, R.drawable.option80_40, b3_W, b3_H, b3_X, b3_Y, relativeLayout);

		TextView bg2 = new TextView(this);
		ads.addTextView(bg2, 0, seekBg_W, seekBg_H, seekBg_X, seekBg_Y, relativeLayout);

		seekbar = new SeekBar(this);

		am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The bar's maximum equals the music stream maximum, so each progress step is one volume
		// step.
		int MaxSound = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		seekbar.setMax(MaxSound);
		seekbar.setOnSeekBarChangeListener(new SetSeekBar());

		Resources resources = getResources(); 
		Drawable drawable = resources.getDrawable(R.drawable.point);		
		seekbar.setThumb(drawable);
		drawable=resources.getDrawable(R.drawable.progress_horizontal);
		seekbar.setProgressDrawable(drawable);

		ads.addSeekBar(seekbar, seek_W, seek_H, seek_X, seek_Y, relativeLayout);

		layout.addView(relativeLayout);
	}

	/**
	 * Scales a BitmapDrawable by windH/800 on both axes; the drawable must be a BitmapDrawable or
	 * the cast fails. With windH 1280 the factor is 1.6, so a 100x50 bitmap becomes 160x80.
	 */
	public BitmapDrawable zoomImage(Drawable drawable) {

		BitmapDrawable bd = (BitmapDrawable) drawable;
		Bitmap bitmap = bd.getBitmap();
		// gain bmp
		float width = bitmap.getWidth();
		float height = bitmap.getHeight();

		float newWidth = 1f * width * ScannerRadioTab.windH / 800;
		float newHeight = 1f * height * ScannerRadioTab.windH / 800;

		float scaleWidth = (newWidth / width);
		float scaleHeight = (newHeight / height);

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);

		return new BitmapDrawable(resizedBitmap);
	}

	class SetSeekBar implements SeekBar.OnSeekBarChangeListener {
		public void onStopTrackingTouch(SeekBar seekBar) {
		}

		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Only drags set the volume; the code's own setProgress calls from resume, volume keys
			// and call restore pass fromUser false.
			if (fromUser) {
				am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
			}
		}
	}

	private void play() {
		// Set before prepare so a stop tap during the blocking prepare can clear it, and the check
		// under the lock below then sees that.
		Play = true;
		// A stopped player is let go as well as a playing one.
		if (mediaPlayer != null) {

			if (mediaPlayer.isPlaying())
				mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;

		}
		mediaPlayer = new MediaPlayer();

		try {
			mediaPlayer.reset();

			mediaPlayer.setDataSource(audioUri);
			// Blocks until the stream is ready or fails; any exception lands in the catch below.
			mediaPlayer.prepare();
		} catch (Exception e) {
			// On failure, the player is let go, Play is reset and what=1 is posted, which restores
			// the stopped look and closes the loading dialog.
			Play = false;
			mediaPlayer.release();
			mediaPlayer = null;
			Message m = mHandler.obtainMessage(1, 1, 1, "null");
			mHandler.sendMessage(m);
			e.printStackTrace();
			return;
		}
		synchronized (PlayingT1.class) {
			// Stop was tapped while the player was made: it is let go unstarted.
			if (!Play) {
				mediaPlayer.release();
				mediaPlayer = null;
				mHandler.sendMessage(mHandler.obtainMessage(1, 1, 1, "null"));
				return;
			}
			mediaPlayer.start();
		}

		Message m = mHandler.obtainMessage(2, 1, 1, "null");
		mHandler.sendMessage(m);
	}

	/**
	 * Bound to the looper of onCreate, so the view updates run on that thread whichever thread
	 * sent the message; only what is read.
	 */
	private class MyHandler extends Handler {

		public MyHandler(Looper L) {
			super(L);
		}

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				IsPlay.setText("Stopped...");
				play.setBackgroundResource(R.drawable.stop64);
				LoadCancel();
				break;
			case 2:
				IsPlay.setText("Playing...");
				play.setBackgroundResource(R.drawable.play64);
				LoadCancel();
				break;
			default:
				break;
			}
		}
	}

	class MyPhoneCallListener extends PhoneStateListener {

		public void onCallStateChanged(int state, String incomingnumber) {
			// Ringing and off-hook both save and mute a non-zero volume. For example, at volume 7,
			// ringing saves 7 and sets 0; off-hook then reads 0 and keeps the saved 7; idle
			// restores 7 and clears the saved value.
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:
				if (voice != 0) {
					am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
					am.setStreamVolume(AudioManager.STREAM_MUSIC, voice, 0);
					seekbar.setProgress(voice);
					// Restored once: a later call finds nothing saved unless it mutes music itself.
					voice = 0;
				}
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				if (getVoiceVolume() != 0) {
					voice = getVoiceVolume();
					am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
					am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
				}
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				if (getVoiceVolume() != 0) {
					voice = getVoiceVolume();
					am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
					am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
				}
				break;

			}
			super.onCallStateChanged(state, incomingnumber);
		}

	}

	/**
	 * Also refreshes the shared am field before reading the music stream volume.
	 */
	int getVoiceVolume() {

		am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		return am.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Needs a non-null title. It removes every row whose column 3 equals the title, trims the
	 * table to the cap, then inserts the station as a new row.
	 */
	private void addTodo() {
		String t = null;

		myCursor.moveToFirst();
		while (!myCursor.isAfterLast()) {
			t = myCursor.getString(3);

			if (title.equals(t)) {
				_id = myCursor.getInt(0);
				deleteTodo();
			}
			myCursor.moveToNext();
		}

		if (myCursor.getCount() >= maximum) {
			// The row removed is whichever one the cursor returns last, so the order comes from
			// select().
			myCursor.moveToLast();
			_id = myCursor.getInt(0);

			deleteTodo();
		}
		if (isWeather) {
			myToDoDB.insert(isWeather,// 0
					audioUri,// 1
					title,// 2
					listener,// 3
					W_W,// 4
					"null",// 5
					"null",// 6
					"null",// 7
					"null");// 8
		} else {
			myToDoDB.insert(isWeather,// 0
					audioUri,// 1
					title,// 2
					listener,// 3
					"null",// 4
					S_City,// 5
					S_Id,// 6
					S_Uri,// 7
					S_Genre);// 8
		}

		myCursor.requery();

		// Resetting _id keeps a later deleteTodo call from removing a row.
		_id = 0;

	}

	private void deleteTodo() {
		// An id of 0 means nothing to delete.
		if (_id != 0) {
			myToDoDB.delete(_id);
			myCursor.requery();
			_id = 0;

		}
	}

	/**
	 * Same steps as addTodo, applied to the favorites table with its own cap; onClick calls it
	 * only when title is non-null.
	 */
	private void addTodo2() {
		String t = null;

		myCursor2.moveToFirst();
		while (!myCursor2.isAfterLast()) {
			t = myCursor2.getString(3);

			if (title.equals(t)) {
				_id2 = myCursor2.getInt(0);
				exist2 = true;
				deleteTodo2();
			}
			myCursor2.moveToNext();
		}

		if (myCursor2.getCount() >= maximum2) {
			myCursor2.moveToLast();
			_id2 = myCursor2.getInt(0);
			exist2 = true;
			deleteTodo2();
		}
		System.out.println(isWeather  +","+ listener);
		System.out.println(isWeather  +","+ listener);
		System.out.println(isWeather  +","+ listener);
		if (isWeather) {
			System.out.println(",aaaa");
			myToDoDB2.insert(isWeather,// 0
					audioUri,// 1
					title,// 2
					listener,// 3
					W_W,// 4
					"null",// 5
					"null",// 6
					"null",// 7
					"null");// 8
		} else {		System.out.println(",bbbb");
			myToDoDB2.insert(isWeather,// 0
					audioUri,// 1
					title,// 2
					listener,// 3
					"null",// 4
					S_City,// 5
					S_Id,// 6
					S_Uri,// 7
					S_Genre);// 8
		}

		myCursor2.requery();

		_id2 = 0;

	}

	private void deleteTodo2() {
		// An id of 0 means nothing to delete.
		if (_id2 != 0) {
			myToDoDB2.delete(_id2);
			myCursor2.requery();

			if (!exist2) {
				exist2 = false;
			}

			_id2 = 0;

		}
	}

}
