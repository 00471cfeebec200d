package com.bradetro.fox.scannerradio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Steps that the player's tests share: playing a feed from a Home list as a user does, and a long
 * press on a row with the choice from the context menu it opens.
 */
class Stations {

	/**
	 * Home > the list > the feed; returns the player once it plays that feed.
	 */
	static PlayingT1 play(AppHost app, String list, String feed) {
		app.openTab(0);
		while (!(app.screen() instanceof HomeActivity))
			app.screen().findViewById(R.id.back).performClick();
		app.tapRow(app.list(app.screen(HomeActivity.class)), list);
		app.tapRow(app.list(app.screen(Home_item.class)), feed);
		return playing(app, feed);
	}

	static PlayingT1 playing(AppHost app, String feed) {
		PlayingT1 player = app.screen(PlayingT1.class);
		AppHost.waitUntil(feed + " playing", () -> app.screen() == player && feed.equals(player.tit.getText().toString())
				&& "Playing...".equals(player.IsPlay.getText().toString()));
		return player;
	}

	/**
	 * A long press on the row that shows the text, as the list hands it on.
	 */
	static void longPress(ListView list, String text) {
		int position = AppHost.position(list, text);
		list.setSelection(position);
		AppHost.idle();
		list.getChildAt(position - list.getFirstVisiblePosition()).performLongClick();
		AppHost.idle();
	}

	/**
	 * Once the tapped row's feed is read, and before the app takes the answer, the list draws
	 * another row, as a redraw or a scroll does.
	 */
	static void drawWhileLoading(ListView list, String row) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 30000; shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end;)
			Thread.sleep(10);
		list.getAdapter().getView(AppHost.position(list, row), null, list);
	}

	/**
	 * Chooses the item of the context menu shown last.
	 */
	static void choose(String item) {
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		for (int i = 0; i < shadowOf(menu).getAdapter().getCount(); i++)
			if (shadowOf(menu).getAdapter().getItem(i).toString().trim().equals(item)) {
				shadowOf(menu).clickOnItem(i);
				AppHost.idle();
				return;
			}
		assertEquals("a menu item", item);
	}
}
