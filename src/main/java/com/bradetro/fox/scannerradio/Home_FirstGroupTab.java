/*
 * Hosts the home tab's stack of embedded screens and publishes itself through the static group
 * field. HomeActivity and Home_Recent use that field to add and pop screens. onCreate starts
 * HomeActivity under the id firstActivity and adds it, and Back pops the stack.
 */
package com.bradetro.fox.scannerradio;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * First activity group of the home tab. Its first child is HomeActivity.
 */
public class Home_FirstGroupTab extends MyActivityGroup {

	public static MyActivityGroup group;

    static int i = 0;
	static Boolean newStation = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	setContentView(R.layout.index);
    	
		// Set before the first child starts, so any screen started from here can reach the group
		// through this static field.
		Home_FirstGroupTab.group = this;

		Intent i = new Intent(this, HomeActivity.class).addFlags(
										 Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	Window w = group.getLocalActivityManager().startActivity("firstActivity",i);
        w.getDecorView();
        group.addView(i);
    } 
    
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean result = true;
    	if(keyCode == KeyEvent.KEYCODE_BACK) {
    		// Back pops the group's stack instead of finishing the host activity.
    		group.pop();
    	}
		else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	LinearLayout getMainView() {
		return (LinearLayout)findViewById(R.id.main2);
	}
    
}
