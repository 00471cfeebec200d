package com.bradetro.fox.scannerradio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import feedserver.FeedServer;

/**
 * The host's part of a test or of the start: it brings up the stand-in feed server, lets the
 * player's MediaPlayer know only the streams that server really serves, starts the app from
 * ScannerRadioTab as a phone would, and steps the main looper while the app's own threads run.
 */
class AppHost {

	ActivityController<ScannerRadioTab> controller;
	ScannerRadioTab tab;

	static AppHost launch() {
		return launch(new Intent(RuntimeEnvironment.getApplication(), ScannerRadioTab.class));
	}

	/**
	 * Starts the app as a phone starts it in a new process.
	 */
	static AppHost launch(Intent intent) {
		freshProcess();
		FeedServer.start();
		ShadowMediaPlayer.setMediaInfoProvider(source -> served(ReflectionHelpers.getField(source, "dataSource"))
				? new ShadowMediaPlayer.MediaInfo(600000, 0) : null);
		AppHost host = new AppHost();
		host.controller = Robolectric.buildActivity(ScannerRadioTab.class, intent).setup();
		host.tab = host.controller.get();
		idle();
		return host;
	}

	/**
	 * The app keeps its state in static fields, which here outlive one test's application: this
	 * gives them the values a new process starts with.
	 */
	static void freshProcess() {
		getAlarm.instance = null;
		PlayingT1.title = null;
		PlayingT1.Play = false;
		PlayingT1.mediaPlayer = null;
		PlayingT1.isWeather = false;
		PlayingT4.sleep = false;
		Home_FirstGroupTab.newStation = false;
		ScannerRadioTab.exit = false;
		ScannerRadioTab.isStart = false;
		ScannerRadioTab.mShowAds = 0;
	}

	/**
	 * True when the stand-in answers the address with audio.
	 */
	static boolean served(String address) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
			boolean audio = c.getResponseCode() == 200 && String.valueOf(c.getContentType()).startsWith("audio/");
			c.disconnect();
			return audio;
		} catch (Exception e) {
			return false;
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the main looper, and the time its delayed messages wait for, until the condition holds;
	 * the app's worker threads and timers meanwhile run in real time.
	 */
	static void waitUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			idle();
			if (condition.getAsBoolean())
				return;
			SystemClock.sleep(10);
		}
		assertTrue("timed out waiting for " + what, condition.getAsBoolean());
	}

	static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Builds and starts the service that the app asked the system for last, as the system would.
	 */
	ServiceController<Z_TService> startRequestedService() {
		Intent requested = null;
		for (Intent i; (i = shadowOf(tab.getApplication()).getNextStartedService()) != null;)
			requested = i;
		assertTrue("the app asked for no service", requested != null);
		return Robolectric.buildService(Z_TService.class, requested).create().startCommand(0, 1);
	}

	void openTab(int index) {
		tab.getTabWidget().getChildTabViewAt(index).performClick();
		idle();
	}

	/**
	 * The screen shown in a tab: for a group, the child it shows now.
	 */
	Activity screen() {
		Activity a = tab.getCurrentActivity();
		while (a instanceof ActivityGroup && ((ActivityGroup) a).getLocalActivityManager().getCurrentActivity() != null)
			a = ((ActivityGroup) a).getLocalActivityManager().getCurrentActivity();
		return a;
	}

	@SuppressWarnings("unchecked")
	<T extends Activity> T screen(Class<T> type) {
		waitUntil(type.getSimpleName() + " on screen", () -> type.isInstance(screen()));
		return (T) screen();
	}

	/**
	 * Every text the screen shows, in view order.
	 */
	List<String> texts() {
		List<String> out = new ArrayList<String>();
		texts(tab.getWindow().getDecorView(), out);
		return out;
	}

	static void texts(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0)
			out.add(((TextView) v).getText().toString().trim());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
	}

	static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root) && root.getVisibility() == View.VISIBLE)
			return type.cast(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * The list of a screen once its rows are shown.
	 */
	ListView list(Activity screen) {
		waitUntil("the list of " + screen.getClass().getSimpleName(), () -> {
			ListView l = find(screen.getWindow().getDecorView(), ListView.class);
			return l != null && l.getChildCount() > 0;
		});
		return find(screen.getWindow().getDecorView(), ListView.class);
	}

	/**
	 * Taps the row whose texts hold the given text, scrolling the list to it first.
	 */
	void tapRow(ListView list, String text) {
		int position = position(list, text);
		list.setSelection(position);
		idle();
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		idle();
	}

	static int position(ListView list, String text) {
		for (int p = 0; p < list.getCount(); p++) {
			View row = list.getAdapter().getView(p, null, list);
			List<String> rowTexts = new ArrayList<String>();
			texts(row, rowTexts);
			if (rowTexts.contains(text))
				return p;
		}
		throw new AssertionError("no row shows " + text);
	}

	static void touch(View v, int action) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
		idle();
	}

	void close() {
		controller.pause().stop().destroy();
		idle();
	}
}
