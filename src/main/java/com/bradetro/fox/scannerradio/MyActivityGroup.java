package com.bradetro.fox.scannerradio;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import java.util.Stack;
import java.util.UUID;

/**
 * Shows one embedded child activity at a time and keeps the intents of the screens opened so far
 * on stack2, so pop can rebuild the previous one. Only the child shown stays alive.
 */
public abstract class MyActivityGroup extends ActivityGroup 
{

       Stack<Intent> stack2 ;
       // The id of the child shown now.
       String shownId;

       @Override
       protected void onCreate(Bundle savedInstanceState) 
       {

                  super.onCreate(savedInstanceState);
                  // Created here, so addView and pop must not run before onCreate.
                  stack2 = new Stack<Intent>();

       }

       abstract LinearLayout getMainView();

       void addView(Intent intent) 
       {

                  // A fresh id makes every call start a new child activity instead of reusing one
                  // with the same id.
                  String id = UUID.randomUUID().toString();
                  // Clears the current child view so only the new screen is shown.
                  getMainView().removeAllViews();
                  Window window = getLocalActivityManager().startActivity(
                                  id,
                                  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                  View view = window.getDecorView();
                  getMainView().addView(view,
                                  new LinearLayout.LayoutParams(
                                                 LinearLayout.LayoutParams.FILL_PARENT,
                                                 LinearLayout.LayoutParams.FILL_PARENT));
                  getMainView().requestFocus();
                  stack2.add(intent);
                  showOnly(id);

       }

       void pop() 
       {

                  // Needs at least two entries. With one, lastElement throws after this pop; with
                  // none, pop itself throws.
                  stack2.pop();
                  Intent intent = stack2.lastElement();
                  // The previous screen is started anew from its intent, not resumed, so its
                  // earlier view state is not kept.
                  String id = UUID.randomUUID().toString();
                  getMainView().removeAllViews();
                  Window window = getLocalActivityManager().startActivity(
                                  id,
                                  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                  getMainView().addView(window.getDecorView(),
                                  new LinearLayout.LayoutParams(
                                                 LinearLayout.LayoutParams.FILL_PARENT,
                                                 LinearLayout.LayoutParams.FILL_PARENT));
                  getMainView().requestFocus();
                  showOnly(id);

       }

       /**
        * Destroys the child that was shown before id: pop rebuilds a screen from its intent, so
        * none is kept for later.
        */
       private void showOnly(String id)
       {

                  if (shownId != null)
                                  getLocalActivityManager().destroyActivity(shownId, true);
                  shownId = id;

       }

	   @Override
			protected void onDestroy() {
		   super.onDestroy();
			}

}
