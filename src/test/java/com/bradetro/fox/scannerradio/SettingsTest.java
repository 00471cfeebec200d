/*
 * Robolectric tests of the settings pages. Choices made on three pages are saved to the "setting"
 * preferences and shown with the selected background after a relaunch. Choosing the Only mode
 * starts the alert service. The helpers reach each page through tab 3 and the list page
 * SettingsT2, from whichever settings page is showing.
 */
package com.bradetro.fox.scannerradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Settings > the list (from the start page, or back from a page) > the page of a list row.
	 */
	static <T extends Activity> T open(AppHost app, int listRow, Class<T> page) {
		// Tab 3 may show the first settings page, the list page or a page opened from it. Each
		// branch brings the tab to SettingsT2 before the row is tapped.
		app.openTab(3);
		if (app.screen() instanceof SettingsT1)
			app.screen().findViewById(R.id.textView3).performClick();
		else if (!(app.screen() instanceof SettingsT2))
			app.screen().findViewById(R.id.back).performClick();
		app.screen(SettingsT2.class).findViewById(listRow).performClick();
		return app.screen(page);
	}

	/**
	 * A choice is made as a finger does it: down moves the highlight, up clicks.
	 */
	static void choose(Activity page, int id) {
		View v = page.findViewById(id);
		AppHost.touch(v, MotionEvent.ACTION_DOWN);
		v.performClick();
		AppHost.idle();
	}

	static boolean selected(Activity page, int id) {
		// A row counts as selected when its background was inflated from R.drawable.selected23.
		return shadowOf(page.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.selected23;
	}

	@Test
	public void choicesAreKeptAndShownSelectedWhenThePagesOpenAgain() {
		AppHost app = AppHost.launch();
		// Each line names the list row that opens a page and the choice tapped on it. These three
		// choices give Vibrated true, ac "Always" and aci "E60" below.
		choose(open(app, R.id.textView7, SettingsT3.class), R.id.textView3);
		choose(open(app, R.id.textView3, SettingsT4.class), R.id.textView5);
		choose(open(app, R.id.textView5, SettingsT5.class), R.id.textView9);
		SharedPreferences setting = app.tab.getSharedPreferences("setting", Context.MODE_PRIVATE);
		assertTrue(setting.getBoolean("Vibrated", false));
		assertEquals("Always", setting.getString("ac", null));
		assertEquals("E60", setting.getString("aci", null));
		app.close();

		// A second launch opens each page anew and checks that the earlier choices are marked
		// again.
		app = AppHost.launch();
		SettingsT3 vibrate = open(app, R.id.textView7, SettingsT3.class);
		// On each page the view marked is the one after the view tapped: 4 after 3, 6 after 5, 10
		// after 9.
		assertTrue(selected(vibrate, R.id.textView4));
		assertTrue(!selected(vibrate, R.id.textView6));
		SettingsT4 mode = open(app, R.id.textView3, SettingsT4.class);
		assertTrue(selected(mode, R.id.textView6));
		assertTrue(!selected(mode, R.id.textView4));
		assertTrue(selected(open(app, R.id.textView5, SettingsT5.class), R.id.textView10));
	}

	@Test
	public void choosingOnlyStartsTheAlertService() {
		AppHost app = AppHost.launch();
		SettingsT4 mode = open(app, R.id.textView3, SettingsT4.class);
		// Drains every service start queued so far, including the one asked for at launch, so that
		// the next check sees only a start caused by the choice.
		while (shadowOf(app.tab.getApplication()).getNextStartedService() != null)
			;
		// textView7 on the mode page stores "Only".
		choose(mode, R.id.textView7);
		assertEquals("Only", app.tab.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("ac", null));
		assertEquals(Z_TService.class.getName(), shadowOf(app.tab.getApplication()).getNextStartedService().getComponent().getClassName());
	}
}
