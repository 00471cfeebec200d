package com.bradetro.fox.scannerradio;

import android.content.Context;
import android.widget.TextView;

/**
 * Single-line title of the player. A marquee only scrolls in a focused TextView, so this one
 * always reports itself focused.
 */
public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context) {
		super(context);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
}
