/*
 * Checks the alert service: start stores the alert mode under "ac" in the "setting" preferences,
 * makes the app ask for Z_TService by pausing and resuming it, builds that service, and advances
 * the main looper one second to its first check. check destroys the service after that first check
 * and returns what was posted. open replays a notification's saved intent on Z_startActiviyt. All
 * notifications are cancelled before each start, so alerts reflects only the latest check.
 */
package com.bradetro.fox.scannerradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlertTest {

	/**
	 * With the alert mode chosen, the service that the app asks for makes its first check, a second
	 * after it starts.
	 */
	static ServiceController<Z_TService> start(AppHost app, String mode) {
		// commit writes before it returns, so the mode is already stored when the pause and resume
		// below run.
		app.tab.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("ac", mode).commit();
		((NotificationManager) app.tab.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		app.controller.pause().resume();
		ServiceController<Z_TService> service = app.startRequestedService();
		AppHost.idleFor(1000);
		return service;
	}

	static List<Notification> alerts(AppHost app) {
		return shadowOf((NotificationManager) app.tab.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/**
	 * The alerts of a first check; the service stops after it.
	 */
	static List<Notification> check(AppHost app, String mode) {
		// Destroying the service keeps a later check from adding or clearing notifications before
		// they are read.
		start(app, mode).destroy();
		return alerts(app);
	}

	static List<String> texts(List<Notification> alerts) {
		List<String> texts = new ArrayList<String>();
		for (Notification n : alerts)
			texts.add(shadowOf(n).getContentText().toString());
		return texts;
	}

	/**
	 * Opens the alert's activity as the notification's intent would.
	 */
	static Activity open(Notification alert) {
		return Robolectric.buildActivity(Z_startActiviyt.class, shadowOf(alert.contentIntent).getSavedIntent()).setup().get();
	}

	@Test
	public void aFeedAtItsThresholdPostsAnAlertThatOpensTheStationOnThePlayingTab() {
		AppHost app = AppHost.launch();
		AlertSetupTest.setUp(app, "Columbus Police Dispatch", "1287");
		AlertSetupTest.setUp(app, "Fulton County Fire Rescue", "847");
		// Columbus's threshold equals its 1287 listeners and brings an alert; Fulton's threshold
		// of 847 brings none.
		List<Notification> alerts = check(app, "Always");
		assertEquals(Arrays.asList("1287 people listening Columbus Police Dispatch"), texts(alerts));
		// Once the check is done, the service must no longer hold its wifi lock.
		assertFalse(Z_TService.wifilock.isHeld());
		open(alerts.get(0));
		Stations.playing(app, "Columbus Police Dispatch");
	}

	@Test
	public void onlyAlertsWhileTheAppRunsAndAClosedAppIsBroughtUpOnTheStation() {
		AppHost app = AppHost.launch();
		AlertSetupTest.setUp(app, "Columbus Police Dispatch", "1000");
		assertEquals(Arrays.asList("1287 people listening Columbus Police Dispatch"), texts(check(app, "Only")));
		assertEquals(0, check(app, "Never").size());
		ActivityManager am = (ActivityManager) app.tab.getSystemService(Context.ACTIVITY_SERVICE);
		// An empty process list makes the app look not running, so mode "Only" posts nothing.
		shadowOf(am).setProcesses(new ArrayList<ActivityManager.RunningAppProcessInfo>());
		assertEquals(0, check(app, "Only").size());
		List<Notification> alerts = check(app, "Always");

		app.close();
		// The statics are reset, so the alert meets the app as in a new process; its activity
		// finishes and the intent it started launches the app.
		AppHost.freshProcess();
		Activity opened = open(alerts.get(0));
		AppHost.waitUntil("the alert's activity to hand over", opened::isFinishing);
		app = AppHost.launch(shadowOf(opened).getNextStartedActivity());
		assertEquals("Please wait a moment", ShadowToast.getTextOfLatestToast());
		Stations.playing(app, "Columbus Police Dispatch");
	}

	@Test
	public void theServiceChecksAgainOnceTheChosenIntervalHasPassedAndClearsItsLastAlerts() {
		AppHost app = AppHost.launch();
		AlertSetupTest.setUp(app, "Columbus Police Dispatch", "1287");
		app.tab.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("aci", "E30").commit();
		start(app, "Always");
		assertEquals(1, alerts(app).size());
		Stations.longPress(app.list(app.screen(AlarmT1.class)), "Columbus Police Dispatch");
		AlertSetupTest.tap(app, 0, "Edit");
		// 1288 is one above the 1287 listeners, so the next check finds nothing to alert on.
		AlertSetupTest.enter(app.screen(AlarmT3.class), "1288");
		// With the 1 s from start, the clock stands 29 min 51 s after the service started, and 30
		// min 1 s after the next 10 s; the alert must survive the first point and be gone at the
		// second.
		AppHost.idleFor(30 * 60000 - 10000);
		assertEquals(1, alerts(app).size());
		AppHost.idleFor(10000);
		assertEquals(0, alerts(app).size());
	}
}
