/*
 * Drives the alert threshold flow from start to finish: alertSetup walks from a playing feed to
 * the alert screen, enter types a number and presses Ok, and rows and tap read and press the rows
 * of the Alarm tab's lists. Each helper gets its screen through AppHost.screen, which waits until
 * that screen is the one shown. enter and tap then idle the main looper, so the app's posted work
 * has run before anything is asserted. Each test begins with AppHost.launch, which resets the
 * app's static fields, so tests share no alert state through them.
 */
package com.bradetro.fox.scannerradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlertSetupTest {

	static Activity setUp(AppHost app, String feed, String threshold) {
		return enter(alertSetup(app, feed), threshold);
	}

	/**
	 * Player > options > alert.
	 */
	static PlayingT3 alertSetup(AppHost app, String feed) {
		// Each click is followed by a wait for the next screen, so a broken step fails with a
		// timeout that names the screen that never appeared.
		Stations.play(app, "Top Feeds", feed).findViewById(23).performClick();
		app.screen(PlayingT2.class).findViewById(21).performClick();
		return app.screen(PlayingT3.class);
	}

	/**
	 * Types the number into the screen's field and presses its Ok.
	 */
	static Activity enter(Activity screen, String number) {
		AppHost.find(screen.getWindow().getDecorView(), EditText.class).setText(number);
		screen.findViewById(21).performClick();
		AppHost.idle();
		return screen;
	}

	/**
	 * The texts of each row that the list of the screen on the Alarm tab shows.
	 */
	static List<List<String>> rows(AppHost app, Class<? extends Activity> screen) {
		// The list's laid-out children are read rather than its adapter, so the result holds drawn
		// rows, not every entry the adapter has.
		ListView list = AppHost.find(app.screen(screen).getWindow().getDecorView(), ListView.class);
		List<List<String>> rows = new ArrayList<List<String>>();
		for (int i = 0; i < list.getChildCount(); i++) {
			List<String> texts = new ArrayList<String>();
			AppHost.texts(list.getChildAt(i), texts);
			rows.add(texts);
		}
		return rows;
	}

	/**
	 * Taps a button of a row of the edit list.
	 */
	static void tap(AppHost app, int row, String button) {
		View v = AppHost.find(app.screen(AlarmT2.class).getWindow().getDecorView(), ListView.class).getChildAt(row);
		// row is a child index, counted from the first drawn row; when neither button's label
		// matches, nothing is pressed and no error is raised.
		for (int id : new int[] { R.id.button1, R.id.button2 })
			if (((Button) v.findViewById(id)).getText().toString().equals(button))
				v.findViewById(id).performClick();
		AppHost.idle();
	}

	@Test
	public void anAlertIsListedAndItsEditListDeletesAndReEditsEntries() {
		AppHost app = AppHost.launch();
		setUp(app, "Columbus Police Dispatch", "500");
		setUp(app, "Fulton County Fire Rescue", "800");
		// The newer alert comes first: Fulton, saved second, heads the list, and each row shows
		// title, genre, location and threshold.
		assertEquals(Arrays.asList(
				Arrays.asList("Fulton County Fire Rescue", "Public Safety", "Fulton County, GA", "800"),
				Arrays.asList("Columbus Police Dispatch", "Public Safety", "Columbus, OH", "500")), rows(app, AlarmT1.class));

		Stations.longPress(app.list(app.screen(AlarmT1.class)), "Columbus Police Dispatch");
		// The edit list still runs newest first at this point, so Columbus is row 1.
		tap(app, 1, "Edit");
		enter(app.screen(AlarmT3.class), "900");
		// The edited entry moves to the top, which the later edit list confirms with Columbus in
		// row 0.
		assertEquals(Arrays.asList("Columbus Police Dispatch", "Public Safety", "Columbus, OH", "900"), rows(app, AlarmT1.class).get(0));

		Stations.longPress(app.list(app.screen(AlarmT1.class)), "Columbus Police Dispatch");
		assertEquals(Arrays.asList(
				Arrays.asList("Columbus Police Dispatch", "Public Safety", "Columbus, OH", "900", "Edit", "Delete"),
				Arrays.asList("Fulton County Fire Rescue", "Public Safety", "Fulton County, GA", "800", "Edit", "Delete")), rows(app, AlarmT2.class));
		// Two stored rows after the edit show that editing updates the entry instead of adding a
		// second one.
		assertEquals(2, new ToDoDB_Alarm(app.tab).Notes().getCount());
		tap(app, 1, "Delete");
		app.screen(AlarmT2.class).findViewById(R.id.back).performClick();
		AppHost.idle();
		assertEquals(Arrays.asList(Arrays.asList("Columbus Police Dispatch", "Public Safety", "Columbus, OH", "900")), rows(app, AlarmT1.class));
	}

	static void refused(AppHost app, Activity screen, String number, String message) {
		enter(screen, number);
		assertEquals(message, ShadowToast.getTextOfLatestToast());
		// The same screen still being shown proves the number was not taken, since an accepted
		// entry leaves it.
		assertSame(screen, app.screen());
	}

	@Test
	public void zeroAndAnEmptyThresholdAreRefusedAndSaveNothing() {
		AppHost app = AppHost.launch();
		PlayingT3 setup = alertSetup(app, "Columbus Police Dispatch");
		refused(app, setup, "", "Please input ");
		refused(app, setup, "0", "Please input the number zero ");
		// 3000000000 is past the int maximum of 2147483647 and gets the same prompt as an empty
		// field.
		refused(app, setup, "3000000000", "Please input ");
		app.openTab(2);
		// An empty alarm list proves that none of the three refused entries was saved.
		assertEquals(0, rows(app, AlarmT1.class).size());
		// Back on tab 4 the alert screen is still current, so the same setup object can take a
		// valid entry.
		app.openTab(4);
		enter(setup, "500");
		Stations.longPress(app.list(app.screen(AlarmT1.class)), "Columbus Police Dispatch");
		tap(app, 0, "Edit");
		AlarmT3 edit = app.screen(AlarmT3.class);
		refused(app, edit, "", "Please input ");
		refused(app, edit, "0", "Please input the number zero ");
		refused(app, edit, "3000000000", "Please input ");
		edit.findViewById(22).performClick();
		assertEquals(Arrays.asList(Arrays.asList("Columbus Police Dispatch", "Public Safety", "Columbus, OH", "500", "Edit", "Delete")), rows(app, AlarmT2.class));
	}
}
