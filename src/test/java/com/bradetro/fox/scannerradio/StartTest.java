/*
 * Tests what launch brings: five tabs, Home's category list and a request to start the alert
 * service. A stop posts an ongoing notification, and a restart removes it. The options menu's
 * "more" item opens a store page.
 */
package com.bradetro.fox.scannerradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsTabsAndHomeCategoriesAndAsksForTheAlertService() {
		AppHost app = AppHost.launch();
		assertEquals(5, app.tab.getTabWidget().getTabCount());
		assertTrue(app.screen() instanceof HomeActivity);
		ListView list = app.list(app.screen());
		for (String category : Arrays.asList("Location", "Top Feeds", "Official Feeds", "Alert Feeds", "New Feeds", "Weather", "Recent"))
			AppHost.position(list, category);
		// The list has 14 rows, more than the seven categories named, so the loop above only
		// checks that each category is present.
		assertEquals(14, list.getCount());
		assertEquals(Z_TService.class.getName(), shadowOf(app.tab.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void leavingPostsTheOngoingNotificationAndComingBackRemovesIt() {
		AppHost app = AppHost.launch();
		NotificationManager manager = (NotificationManager) app.tab.getSystemService(Context.NOTIFICATION_SERVICE);
		// Pause then stop stands for leaving the app; the notification is read from the shadow
		// manager.
		app.controller.pause().stop();
		assertEquals("Click here to open...", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText());
		assertTrue(shadowOf(shadowOf(manager).getAllNotifications().get(0)).isOngoing());
		// Restart then resume stands for coming back; afterwards no notification remains.
		app.controller.restart().resume();
		assertEquals(0, shadowOf(manager).getAllNotifications().size());
	}

	@Test
	public void moreOpensTheStorePage() {
		AppHost app = AppHost.launch();
		// The menu is built and its item picked by direct calls, without any menu being shown.
		RoboMenu menu = new RoboMenu(app.tab);
		app.tab.onCreateOptionsMenu(menu);
		assertEquals("more", menu.getItem(0).getTitle());
		app.tab.onOptionsItemSelected(menu.getItem(0));
		Intent store = shadowOf((Activity) app.tab).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.bradetro.fox.scannerradio&showAll=1", store.getDataString());
	}
}
